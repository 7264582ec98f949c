/*
 * Wires emotion-capable edit fields to a companion counter view. bindEmotionText fills the field
 * and switches field and counter between editable and read-only, while addWordCounter installs a
 * TextWatcher showing the remaining characters and then calls addLimitFilter. addLimitFilter
 * rebuilds the field's filter list, dropping plain LengthFilters and appending a LengthLimitFilter
 * that reports overflow through OverflowCallback.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.app.factory.xftapp.R;

import java.util.ArrayList;
import java.util.List;

public class EditTextHelper {

    /**
     * 绑定内容到EditText
     * @param editText 显示富文本内容的EditText
     * @param wordCountView 字数统计的View
     * @param content 默认展示的文本内容
     * @param hint 可编辑时在字数统计View中展示的文字
     * @param enabled EditText设置可输入或不可输入
     */
    public static void bindEmotionText(@NonNull EmotionAppcompatEditText editText,
                                       @NonNull TextView wordCountView,
                                       String content,
                                       String hint,
                                       boolean enabled) {
        if (!TextUtils.isEmpty(content)) {
            int textSize = (int) editText.getTextSize();
            //转换成富文本
            CharSequence cs = EmotionManager.getInstance().decode(content, textSize, textSize);
            editText.setText((null == cs) ? "" : cs);
            editText.setVisibility(View.VISIBLE);
        } else {
            // With no content, an enabled field keeps whatever visibility it already had, while a
            // disabled one is hidden so an empty read-only field takes no space.
            editText.setText("");
            if (!enabled) {
                editText.setVisibility(View.GONE);
            }
        }
        editText.setEnabled(enabled);
        editText.setCursorVisible(enabled);  //不可编辑状态时隐藏光标

        if (enabled) {
            wordCountView.setVisibility(View.VISIBLE);
            //更新输入提示文字
            wordCountView.setText(hint);
        } else {
            wordCountView.setVisibility(View.GONE);
        }
    }

    /**
     * 为编辑框添加字数统计及长度过滤器
     * @param context context
     * @param editText 编辑框
     * @param wordCountView 字数统计的View
     * @param length 最大长度
     * @param overflowCallback 超出长度时的回调
     */
    public static void addWordCounter(@NonNull final Context context,
                                      @NonNull EmotionAppcompatEditText editText,
                                      @NonNull final TextView wordCountView,
                                      final int length,
                                      OverflowCallback overflowCallback) {
        editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            //获取文本长度
            int current = (s == null) ? 0 : s.length();
            //设置字数统计
            String text = context.getString(R.string.im_assignment_word_count, length - current);
            wordCountView.setText(text);
        }
    });
        //设置长度限制
        addLimitFilter(context, editText, length, overflowCallback);
    }

    public static void addLimitFilter(@NonNull Context context,
                                      @NonNull EmotionAppcompatEditText editText,
                                      int length,
                                      @NonNull final OverflowCallback callback) {
        //输入长度过滤器
        List<InputFilter> filters = new ArrayList<>();
        InputFilter[] existsFilters = editText.getFilters();
        if (existsFilters != null && existsFilters.length > 0) {
            for (InputFilter f : existsFilters) {
                //保留原有非长度过滤器
                if (!(f instanceof InputFilter.LengthFilter)) {
                    filters.add(f);
                }
            }
        }
        filters.add(new LengthLimitFilter(length, new LengthLimitFilter.LimitListener() {
            @Override
            public void onLimitReached() {
                // callback must be non-null, because it is called from the filter whenever
                // LengthLimitFilter reports that the limit was reached.
                callback.onOverflow();
            }
        }));

        //应用
        InputFilter[] arr = new InputFilter[filters.size()];
        filters.toArray(arr);
        // setFilters replaces the whole array, which is why the kept filters were copied into the
        // list first.
        editText.setFilters(arr);
    }


    public interface OverflowCallback {
        /*发生溢出*/
        void onOverflow();
    }
}
