/*
 * Lays out one horizontal row of up to five cells for mutually liked users, each with an avatar, a
 * name fetched off the main thread and a "new" marker. setCount must be called before setData,
 * because the total count, not the list size, decides the layout. A count above five gives four
 * users plus a "more" cell; otherwise every listed user is shown, padded with blank cells. Taps on
 * a user cell or on the more cell go to OnMutualLoveItemClickListener, which is read at click
 * time, so it may be set before or after setData.
 */
package com.nd.photomeet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.ent.EntStringUtil;
import com.nd.ent.EntUiUtil;
import com.nd.photomeet.PhotoMeetComponent;
import com.nd.photomeet.UcOrgUtil;
import com.nd.photomeet.sdk.entity.UserInfo;
import com.nd.photomeet.ui.util.ImageUtil;
import com.nd.photomeet.ui.util.PreferenceUtil;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.OrgException;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MutualLoveView extends LinearLayout {
    /**
     * Width of the row in cells; a count above this adds the more cell.
     */
    public static final int EXPAND_MIN_SIZE = 5;
    private static final String TAG = "MutualLoveView";
    private int mCount;
    private OnMutualLoveItemClickListener mOnMutualLoveItemClickListener;
    /**
     * Once set by setData, it stays true for later setData calls on the same view.
     */
    private boolean mIsShowMore;

    public MutualLoveView(Context context) {
        super(context);
        init();
    }

    public MutualLoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutualLoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setOnMutualLoveItemClickListener(OnMutualLoveItemClickListener pOnMutualLoveItemClickListener) {
        mOnMutualLoveItemClickListener = pOnMutualLoveItemClickListener;
    }

    public void setCount(int pCount) {
        mCount = pCount;
    }

    /**
     * Null or empty input leaves the view unchanged. Views are only added, never removed, so each
     * call appends to the existing children.
     */
    public void setData(List<UserInfo> pInfos) {
        if (pInfos == null || pInfos.isEmpty())
            return;
        int size = pInfos.size();

        // With a count of 8, size becomes 4 and the fifth cell is left for the more view; the loop
        // then reads the first four list entries. A count of exactly 5 keeps every listed user.
        if (EXPAND_MIN_SIZE < mCount) {
            size = EXPAND_MIN_SIZE - 1;
            mIsShowMore=true;
        }

        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START;
        // Each cell gets a fifth of the width left after subtracting 12dp and the horizontal
        // padding on both sides. For example, a 1080px screen with 12dp = 36px and 48px padding
        // gives (1080 - 36 - 96) / 5 = 189 by integer division.
        params.width = (EntUiUtil.getScreenWidth(getContext()) - EntUiUtil.dip2px(getContext(), 12) - (getResources().getDimensionPixelSize(R.dimen.photomeet_activity_horizontal_padding) * 2)) / 5;
        for (int i = 0; i < size; i++) {
            final UserInfo userInfo = pInfos.get(i);
            // params is shared and changed in place, so the 3dp gap set from the second cell on
            // also applies to later cells. Each addView gets its own copy, so later changes to
            // params do not move views already added.
            if (i != 0)
                params.leftMargin = EntUiUtil.dip2px(getContext(), 3);
            // A null entry is skipped and gets no cell, but the blank padding below still counts
            // from size.
            if (userInfo != null) {
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.photomeet_item_mutual_love, this, false);
                ImageView userImage = (ImageView) view.findViewById(R.id.iv_item_mutual_love_head);
                ImageView iv_item_mutual_love_new = (ImageView) view.findViewById(R.id.iv_item_mutual_love_new);
                showNewTip(iv_item_mutual_love_new, String.valueOf(userInfo.getmUid()));

                // The tag holds the entry's index in the list.
                view.setTag(i);
                ImageUtil.getInstance().displayAvatar(userInfo.getmUid(), userImage);
                // The name lookup runs on the io scheduler and its result is delivered on the main
                // thread, where the cell's views are touched.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> pSubscriber) {
                        try {
                            String realName = UcOrgUtil.getUserInfoRealName(userInfo.getmUid());
                            // Emits only while still subscribed; both checked exceptions turn into
                            // onError, which just logs.
                            if (!pSubscriber.isUnsubscribed()) {
                                pSubscriber.onNext(realName);
                                pSubscriber.onCompleted();
                            }

                        } catch (DaoException e) {
                            if (!pSubscriber.isUnsubscribed()) {
                                pSubscriber.onError(e);
                            }
                        } catch (OrgException e) {
                            if (!pSubscriber.isUnsubscribed()) {
                                pSubscriber.onError(e);
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable pThrowable) {
                                Logger.e(TAG, pThrowable.getMessage());
                            }

                            @Override
                            public void onNext(String pString) {
                                // The name and the click handler are set only for a non-empty
                                // name, so a cell whose lookup fails or returns nothing stays
                                // unnamed and cannot be clicked.
                                if (!EntStringUtil.isEmpty(pString)) {
                                    TextView userName = (TextView) view.findViewById(R.id.tv_item_mutual_love_name);
                                    userName.setText(pString);
                                    view.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View pView) {
                                            if (mOnMutualLoveItemClickListener != null) {
                                                mOnMutualLoveItemClickListener.gotoHomePage(userInfo);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                addView(view, new LinearLayout.LayoutParams(params));
            }
        }

        if (mIsShowMore) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.photomeet_item_mutual_love_more, this, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View pView) {
                    if (mOnMutualLoveItemClickListener != null) {
                        mOnMutualLoveItemClickListener.showMoreMutualLove();
                    }
                }
            });
            // The more cell uses a 2dp gap instead of 3dp.
            params.leftMargin = EntUiUtil.dip2px(getContext(), 2);
            addView(view, new LinearLayout.LayoutParams(params));
        } else
            for (int i = 0; i < (EXPAND_MIN_SIZE - size); i++) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout
                            .photomeet_item_mutual_love_more,
                        this, false);
                // Reuses the more layout but blanks its text and drawables, and sets no click
                // handler, so the padding cell shows nothing and does nothing when tapped.
                view.setText("             ");
                view.setCompoundDrawables(null, null, null, null);
                addView(view, new LinearLayout.LayoutParams(params));
            }
    }


    /**
     * Reads a comma-separated id list from preferences, under a key formatted from a string
     * resource and the current user id. The marker is shown only when pUserId is absent from that
     * list. An empty stored value splits into one empty string, so any non-empty id is then shown
     * as new.
     */
    protected void showNewTip(View view, String pUserId) {
        view.setVisibility(GONE);
        String newUserId = PreferenceUtil.read(getContext(), String.format(Locale.US, getContext().getString(R.string.photomeet_new_mutual_love_key), PhotoMeetComponent.getUserId()), "");
        String[] split = newUserId.split(",");
        boolean isNew=true;
        for(String pNewId:split){
            if(pNewId.equals(pUserId)){
                isNew=false;
                break;
            }
        }
        if(isNew)
            view.setVisibility(VISIBLE);

    }


    public interface OnMutualLoveItemClickListener {
        void gotoHomePage(UserInfo pUserInfo);

        void showMoreMutualLove();

    }
}
