/*
 * Uploads a local image as the current user's photo and reports the result to the UI through local
 * broadcasts. onHandleIntent reads the file path extra and, when the network is available, passes
 * the file to CSHelper with this service as the upload listener. With no network it broadcasts a
 * failed status at once. After an upload succeeds, the new dentry id is set as the user's photo
 * through changePhoto, and then the event is recorded, the id is saved in preferences and a
 * success broadcast is sent. Every failure path goes through onNotifyFail.
 */
package com.nd.photomeet.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.nd.app.factory.xftapp.R;
import com.nd.ent.EntMobclickAgentUtil;
import com.nd.photomeet.PhotoMeetComponent;
import com.nd.photomeet.photo.util.CSGetAuthImpl;
import com.nd.photomeet.photo.util.CSGetPropertyImpl;
import com.nd.photomeet.sdk.MeetOperatorImpl;
import com.nd.photomeet.ui.util.PreferenceUtil;
import com.nd.photomeet.ui.util.ToastUtil;
import com.nd.photomeet.ui.util.UiUtil;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.listener.IUploadProcessListener;
import com.nd.smartcan.datatransfer.utils.EvnUtils;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.cshelper.CSHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 头像上传
 */
public class UploadPhotoService extends IntentService implements IUploadProcessListener{
    private static final String TAG = "UploadPhotoService";
    /**
     * Path of the local file from the intent currently being handled; it is overwritten on each
     * intent.
     */
    private String mUploadUrl;

    /**
     * Android creates the service through this no-argument constructor; the string names the
     * IntentService worker thread.
     */
    public UploadPhotoService() {
        super("UploadPhotoService");
    }

    public UploadPhotoService(String name){
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent pIntent) {
        // A missing extra gives null, which is still passed on to uploadPhoto.
        mUploadUrl = pIntent.getStringExtra("local_file_path");
        uploadPhoto(mUploadUrl);
    }

    /**
     * Progress is ignored, and only the final outcome is reported.
     */
    @Override
    public void onNotifyProgress(String pTaskId, long pCurrentSize, long pMaxSize, float pSpeed) {

    }

    @Override
    public void onNotifySuccess(String pTaskId, Dentry dentry) {
        // The photo change runs on this worker thread before anything is reported. A failure is
        // reported as the upload's failure, and the success steps below are skipped.
        final boolean[] changed = {false};
        // The one-element array lets the anonymous subscriber, which can only capture final
        // locals, set a flag that the check below reads.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> pSubscriber) {
                try {
                    // The uploaded file's dentry id becomes the user's photo on the server. Only a
                    // DaoException is turned into onError.
                    Object object = new MeetOperatorImpl().changePhoto(PhotoMeetComponent.getUserId(), dentry.getDentryId().toString());
                    // Nothing is emitted once the subscriber has unsubscribed.
                    if(!pSubscriber.isUnsubscribed()){
                        pSubscriber.onNext(object);
                        pSubscriber.onCompleted();
                    }
                } catch (DaoException e) {
                    Log.e(TAG, e.getMessage(), e);
                    if(!pSubscriber.isUnsubscribed()){
                        pSubscriber.onError(e);
                    }
                }

            }
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                // A failed photo change is reported the same way as a failed upload.
                onNotifyFail(pTaskId, (Exception) e);
            }

            @Override
            public void onNext(Object pO) {
                changed[0] = true;
            }
        });
        // Stops here when the change failed, because onNotifyFail has already reported it.
        if (!changed[0]) {
            return;
        }

        //增加 上传成功友盟统计
        Map<String, String> map = new HashMap<String, String>();
        map.put("subEventId", "更换个人形象照");
        EntMobclickAgentUtil.triggerEventValue(getApplicationContext(), "PMC_BuriedPoint_Upload_Photo", map);

        // The key is the user id plus a fixed suffix, so each account keeps its own last photo
        // dentry id.
        PreferenceUtil.write(getApplicationContext(), PhotoMeetComponent.getUserId() + "_login_user_dentry_id", dentry.getDentryId().toString());

        ToastUtil.getInstance().toast(this, R.string.photomeet_upload_success);
        // Only this broadcast carries the new dentry id; the failure broadcasts send only the
        // false status.
        Intent intent = new Intent();
        intent.putExtra("upload_status", true);
        intent.putExtra("upload_dentry_id", dentry.getDentryId().toString());
        intent.setAction("upload_status_receive_action");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onNotifyFail(String pTaskId, Exception pException) {
        // A null exception is dropped with no toast and no broadcast, so listeners get no status
        // for that upload.
        if(null == pException){
            return;
        }
        Log.e(TAG, pException.getMessage(), pException);
        // When the inform dialog applies, only the inform broadcast is sent, with no upload status
        // and no toast.
        boolean isShow = UiUtil.isInformDialogShow(pException);
        if(isShow){
            Intent intent = new Intent();
            intent.putExtra("inform_status", true);
            intent.setAction("inform_status_receive_action");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            return;
        }
        String msg = pException.getMessage();
        // The exception message is shown when present, and the generic failure toast follows, so
        // the user may see two toasts.
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.getInstance().toast(this, msg);
        }
        Intent intent = new Intent();
        intent.putExtra("upload_status", false);
        intent.setAction("upload_status_receive_action");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        ToastUtil.getInstance().toast(this, R.string.photomeet_upload_fail);
    }

    private void uploadPhoto(final String pUploadUrl) {
        Context context = this.getApplicationContext();
        // Without a network the upload never starts, and the same failed-status broadcast that
        // onNotifyFail uses is sent.
        if(!EvnUtils.isNetworkAvailable(context)) {
            ToastUtil.getInstance().toast(context, R.string.photomeet_no_network);

            Intent intent = new Intent();
            intent.putExtra("upload_status", false);
            intent.setAction("upload_status_receive_action");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            return;
        }

        // The outcome of the upload comes back through this service's onNotifySuccess or
        // onNotifyFail.
        CSHelper.uploadFileByToken(pUploadUrl, this, CSGetAuthImpl.getInstance(), CSGetPropertyImpl.getInstance());
    }
}
