package com.nd.sdp.im.assignment.ui.assignment.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.android.social.audiorecorder.view.AudioRecordDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.common.AbsProgressDialogActivity;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;
import com.nd.sdp.im.assignment.ui.util.DialogUtils;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.AudioTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.OnTileRemovedListener;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.TileSourceType;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that edit a text with attachments: the tool bar's picture button opens the
 * photo picker, its mic button the recorder (9 attachments at most); back with unsaved changes
 * asks first. onCreate runs setContentView, initToolLayout, bindClickListeners, configureWindow.
 */
public abstract class AbsEditPlatterActivity extends AbsProgressDialogActivity
        implements OnTileRemovedListener, AudioRecordDialog.IOnRecordDialogResultListener {
    protected static final int REQUEST_PICK_PHOTO = 4102;

    protected View toolLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolLayout();
        bindClickListeners();
        configureWindow();
    }

    protected abstract int getLayoutId();

    protected abstract int getToolLayoutId();

    protected abstract int getRootViewId();

    protected abstract int getPictureButtonId();

    protected abstract int getMicButtonId();

    public abstract IPlatter getPlatter();

    protected abstract EmotionAppcompatEditText getEditText();

    protected abstract boolean hasUnsavedChanges();

    protected void initToolLayout() {
        toolLayout = findViewById(getToolLayoutId());
    }

    protected void bindClickListeners() {
        toolLayout.findViewById(getPictureButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhotos();
            }
        });
        toolLayout.findViewById(getMicButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTileCount() < PlatterUtils.MAX_TILES) {
                    AssignmentViewUtils.showAudioRecordDialog(AbsEditPlatterActivity.this, null, AbsEditPlatterActivity.this);
                }
            }
        });
    }

    protected void configureWindow() {
    }

    protected void pickPhotos() {
        int left = PlatterUtils.MAX_TILES - getTileCount();
        if (left > 0) {
            AssignmentViewUtils.startPhotoPicker(this, REQUEST_PICK_PHOTO,
                    AssignmentViewUtils.buildPickerConfigWithDone(left, true, false, null));
        }
    }

    protected int getTileCount() {
        return PlatterUtils.getAttachments(getPlatter()).size();
    }

    public String getContent() {
        return getEditText().getText().toString();
    }

    /** Adds a tile of this screen's platter. */
    protected void addTile(BaseTile tile) {
        getPlatter().addTile(tile);
    }

    public void addPhotoTiles(@NonNull List<String> photoPaths) {
        for (String path : photoPaths) {
            FileTile tile = new FileTile(this, getPlatter(), new File(path), this);
            tile.setSourceType(TileSourceType.FromImagePicker);
            addTile(tile);
        }
    }

    public void addAudioTile(AudioInfo audioInfo) {
        AudioTile tile = new AudioTile(this, getPlatter(), new File(audioInfo.getPath()), audioInfo.getDuration(), this);
        tile.setSourceType(TileSourceType.FromAudioRcorder);
        addTile(tile);
    }

    @Override
    public void onRecordResult(AudioInfo info) {
        addAudioTile(info);
    }

    @Override
    public void onTileRemoved(BaseTile removedTile) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoPickerActivity.RESULT_PATHS);
            if (paths != null) {
                addPhotoTiles(paths);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!hasUnsavedChanges()) {
            super.onBackPressed();
            return;
        }
        DialogUtils.showConfirmDialog(this, getTitle().toString(), getString(R.string.im_assignment_discard_changes),
                new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
