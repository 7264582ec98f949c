/*
 * Builds a list dialog whose first item opens a photo picker and whose second opens an audio
 * recording dialog, each started from the Activity behind the given context. The picker config
 * with its request code and the record listener come through setters and are read only when an
 * item is tapped, so an item whose setter was never called does nothing. The single button,
 * labelled with the cancel string, has no callback of its own.
 */
package com.nd.sdp.im.assignment.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.social.audiorecorder.view.AudioRecordDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;

/**
 * 插入图片/语音菜单
 *
 */
public class MediaMenuDialog extends MaterialDialog.Builder {
    /**
     * Kept to reach the Activity when an item is tapped.
     */
    protected Context context;

    /**
     * 图片选择器的请求码
     */
    private int requestCode;

    /**
     * Stores the values read when the first item is tapped; requestCode stays 0 until this is
     * called.
     */
    public void setPickerConfig(int requestCode, PickerConfig pickerConfig) {
        this.requestCode = requestCode;
        this.pickerConfig = pickerConfig;
    }

    public void setRecordResultListener(
            AudioRecordDialog.IOnRecordDialogResultListener result){
        this.recordListener = result;
    }

    private PickerConfig pickerConfig;
    private AudioRecordDialog.IOnRecordDialogResultListener recordListener;

    public MediaMenuDialog(Context context) {
        super(context);
        this.context = context;
        // The callback reads the fields at tap time, so the setters still take effect when called
        // after construction.
        buildMenu();
    }

    private void buildMenu() {
        items(R.array.im_assignment_add_image_voice_menu_array);
        positiveText(R.string.im_assignment_button_cancel);
        itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // which is the position in the menu array, so these cases depend on that array's
                // order.
                switch (which) {
                    case 0:
                        if (pickerConfig != null) {
                            AssignmentViewUtils.startPhotoPicker(StyleUtils.contextThemeWrapperToActivity(context),
                                    requestCode,
                                    pickerConfig);
                        }
                        break;

                    case 1:
                        if (recordListener != null) {
                            AssignmentViewUtils.showAudioRecordDialog(
                                    StyleUtils.contextThemeWrapperToActivity(context),
                                    null,
                                    recordListener);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }
}
