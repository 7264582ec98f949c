/*
 * Placeholder view that trades places with a bound content view to show a loading spinner with
 * text, an empty message or an error message. Each state method records the state in mState and
 * sets the spinner and the message. Every state method except success also hides the bound view;
 * success shows it and hides this view. Taps only act in the Error state. They call either the
 * reload listener set up in init or, after bindClick, a method found by reflection; bindClick
 * replaces the first click handler, so only one of the two is ever active.
 */
package com.nd.photomeet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.ent.EntUiUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 包含空显示、加载中、错误页面，使用示例
 * 在布局中添加布局 ：
 * <com.nd.photomeet.widget.EmptyView
 * android:id="@+id/emptyView"
 * android:layout_width="match_parent"
 * android:layout_height="match_parent" />
 * </com.nd.photomeet.widget.EmptyView>
 * <p/>
 * <p/>
 * listView.setEmptyView(emptyView);
 * emptyView.bindView(listView); 绑定列表，作为模式的显示控件
 *
 * @see #success()
 */
public class EmptyView extends LinearLayout {
    private static final String TAG = "EmptyView";

    /**
     * Records which display method ran last; the click handlers read it to decide whether a tap
     * retries.
     */
    public enum State {
        Normal,
        Empty,
        Loading,
        Error;
    }

    public interface OnReloadDataListener {
        void onReloadData();
    }

    private ProgressBar mPbLoading;
    private TextView mTvMessage;


    private String mEmptyText;
    private String mLoadingText;
    private String mErrorText;
    private View mBindView;
    private OnReloadDataListener mReloadDataListener;

    private State mState = State.Normal;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices 0, 1 and 2 are read as loading, error and empty text; a missing
        // attribute gives null, which init replaces with a default string.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.photomeet_EmptyView, 0, 0);
        String emptyText = a.getString(2);
        String errorText = a.getString(1);
        String loadingText = a.getString(0);

        // Recycled before init, since only the three strings are needed from it.
        a.recycle();
        init(emptyText, loadingText, errorText);

    }


    public void setReloadDataListener(OnReloadDataListener pReloadDataListener) {
        mReloadDataListener = pReloadDataListener;
    }

    /**
     * The spinner and the message are added here in code, spinner first, side by side in a
     * horizontal row centred both ways with 10dp vertical padding.
     */
    private void init(String pEmptyText, String pLoadingText, String pErrorText) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setPadding(0, EntUiUtil.dip2px(getContext(), 10), 0, EntUiUtil.dip2px(getContext(), 10));

        mEmptyText = pEmptyText;
        mLoadingText = pLoadingText;
        mErrorText = pErrorText;
        // Empty values as well as null ones fall back to the resource strings.
        if (TextUtils.isEmpty(pEmptyText))
            mEmptyText = getContext().getString(R.string.photomeet_no_result);
        if (TextUtils.isEmpty(pLoadingText))
            mLoadingText = getContext().getString(R.string.photomeet_loading);
        if (TextUtils.isEmpty(pErrorText))
            mErrorText = getContext().getString(R.string.photomeet_click_retry);

        mPbLoading = new ProgressBar(getContext());
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mPbLoading, params);

        mTvMessage = new TextView(getContext());
        LinearLayout.LayoutParams tvMessageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // setMarginStart exists only from API 17 on, so older versions fall back to a left margin
        // of the same 5dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            tvMessageParams.setMarginStart(EntUiUtil.dip2px(getContext(), 5));
        else
            tvMessageParams.leftMargin = EntUiUtil.dip2px(getContext(), 5);
        addView(mTvMessage, tvMessageParams);


        // The reload listener is read at click time, so a listener set after construction is still
        // used.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (State.Error.equals(mState) && mReloadDataListener != null)
                    mReloadDataListener.onReloadData();
            }
        });

    }

    /**
     * Without a bound view, the state methods change only this view's own visibility.
     */
    public void bindView(View pView) {
        mBindView = pView;
    }

    public void loading() {
        mState = State.Loading;
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mPbLoading.setVisibility(VISIBLE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(mLoadingText);
    }

    /**
     * Hides this whole view rather than its children, so the spinner and message keep their last
     * settings until the next state call.
     */
    public void success() {
        mState = State.Normal;
        setVisibility(GONE);
        if (mBindView != null) {
            mBindView.setVisibility(VISIBLE);
        }

    }

    public void empty() {
        mState = State.Empty;
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mPbLoading.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(mEmptyText);
    }

    /**
     * Same as empty(), but shows the given text this once without replacing mEmptyText.
     */
    public void empty(String pEmptyText) {
        mState = State.Empty;
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mPbLoading.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(pEmptyText);
    }

    public void error() {
        mState = State.Error;
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mPbLoading.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(mErrorText);
    }

    /**
     * Same as error(), but shows the given message this once; a tap still retries because the
     * state is Error.
     */
    public void error(String pErrorMessage) {
        mState = State.Error;
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mPbLoading.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(pErrorMessage);
    }

    /**
     * Parameter types come from the runtime classes of pParams, with Object for a null, and are
     * looked up with getDeclaredMethod on the target's own class. The method must therefore be
     * declared there with exactly those types; for example, an Integer argument matches only an
     * Integer parameter, not int. A failed lookup is only logged.
     */
    public void bindClick(final Object pObject, final String pMethod, final Object... pParams) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (State.Error.equals(mState)) {

                    int length = pParams.length;
                    Class<?>[] paramsTypes = new Class[length];
                    for (int i = 0; i < length; i++) {
                        paramsTypes[i] = pParams[i] != null ? pParams[i].getClass() : Object.class;
                    }
                    try {
                        Method declaredMethod = pObject.getClass().getDeclaredMethod(pMethod, paramsTypes);
                        // Lets private methods of the target be called.
                        declaredMethod.setAccessible(true);
                        // Exceptions thrown by the invoked method arrive wrapped in
                        // InvocationTargetException and are logged, not rethrown.
                        declaredMethod.invoke(pObject, pParams);
                    } catch (NoSuchMethodException e) {
                        Log.e(TAG, e.getMessage(), e);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, e.getMessage(), e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }
        });
    }
}
