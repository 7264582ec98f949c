/*
 * Uploads a local photo to the content service under the name "<uid>.jpg", using an upload session
 * and path cached in preferences for each user. Without a network it shows a toast, broadcasts a
 * failure locally and returns. Otherwise, if no session is stored, it first fills the cache from
 * MeetOperatorImpl. It then builds a Dentry from the cached path and uploads with the cached
 * session parsed as a UUID, reporting progress through the supplied listener.
 */
package com.nd.photomeet.ui.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;
import com.nd.photomeet.PhotoMeetComponent;
import com.nd.photomeet.sdk.MeetOperatorImpl;
import com.nd.photomeet.sdk.entity.Session;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.content.model.ExtendUploadData;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.datatransfer.utils.EvnUtils;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.UUID;

public final class UploadPhotoUtil {
    private static final String TAG = "UploadPhotoUtil";

    private UploadPhotoUtil() {
    }

    public static void uploadPhoto(Context pContext, String uri, IDataProcessListener iDataProcessListener) throws
            DaoException, IllegalStateException {
        // Receivers of the local action get upload_status false, and iDataProcessListener is not
        // called in this case.
        if (!EvnUtils.isNetworkAvailable(pContext)) {
            ToastUtil.getInstance().toast(pContext, R.string.photomeet_no_network);
            //无网络情况,返回上传失败的信息
            Intent intent = new Intent();
            intent.putExtra("upload_status", false);
            intent.setAction("upload_status_receive_action");
            LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
            return;
        }

        long uid = PhotoMeetComponent.getUserId();//uid
        // Each user always uploads to the same file name; for example, uid 1024 gives 1024.jpg.
        String serverFileName = uid + ".jpg";
        String session = PreferenceUtil.read(pContext, uid
                + "_photo_meet_session", "");
        // Session and path are stored together under keys prefixed with the uid, so each user
        // keeps a separate cache; once stored, they are reused on later uploads without being
        // refreshed here.
        if (TextUtils.isEmpty(session)) {
            MeetOperatorImpl meetOperator = new MeetOperatorImpl();
            Session sessionInfo = meetOperator.getSessionInfo();
            PreferenceUtil.write(pContext, uid +
                    "_photo_meet_session", sessionInfo.getSession());
            PreferenceUtil.write(pContext, uid +
                    "_photo_meet_path", sessionInfo.getPath());
        }

        Dentry dentry = new Dentry.DentryBuilder().setName(serverFileName).setScope
                (1)
                .setPath(PreferenceUtil.read(pContext, uid + "_photo_meet_path", "")).build();
        ExtendUploadData extendUploadData = new ExtendUploadData();
        extendUploadData.setExpireDays(0);
        // The cached session string must be in UUID form, because UUID.fromString throws
        // IllegalArgumentException otherwise.
        dentry.upload(uri, extendUploadData, pContext, UUID.fromString(PreferenceUtil.read
                        (pContext, uid + "_photo_meet_session",
                                "")),
                iDataProcessListener);
    }
}
