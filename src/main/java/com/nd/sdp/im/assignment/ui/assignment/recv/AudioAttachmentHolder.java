/*
 * Shows an audio attachment in a list row and plays it on tap through the shared
 * AudioRecordPlayer. bind resets the row's state for the newly bound attachment. onClick first
 * looks for a local file, using the cached localPath and then the download helper's path, and
 * downloads the file only when neither exists. It plays the file once that chain completes. The
 * playing flag is set by the player callbacks in playerConfig, and startPlayingAnimation and
 * stopPlayingAnimation swap the static icon for the circulating animation view.
 */
package com.nd.sdp.im.assignment.ui.assignment.recv;

import android.text.TextUtils;
import android.view.View;

import com.nd.android.common.widget.player.AudioRecordPlayer;
import com.nd.android.common.widget.player.AudioRecordPlayerConfig;
import com.nd.android.common.widget.player.PlayerCallBack;
import com.nd.android.social.audiorecorder.view.CirculateBackgroundView;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.editwidget.filetransmit.CSFileTransferManager;
import com.nd.sdp.im.editwidget.filetransmit.data.DownloadProgress;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AudioAttachmentHolder extends AttachmentViewHolder {
    /**
     * Non-null only while a resolve-and-download chain is running; onClick ignores taps during
     * that time and bind cancels it when the row is reused.
     */
    protected Subscription downloadSubscription = null;
    protected CirculateBackgroundView animationView;
    /**
     * Set true by onPlayerStart and false by stop, completion or stopPlayback, so it follows the
     * player rather than the tap.
     */
    protected boolean playing = false;
    /**
     * Empty means no local file is known yet; filled by resolveLocalPath or by the download's
     * final path and reused on later taps.
     */
    protected String localPath = "";
    protected AttachmentDownloadHelper downloadHelper;

    public AudioAttachmentHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews() {
        super.initViews();
        animationView = (CirculateBackgroundView) itemView.findViewById(R.id.cbv_animation);
    }

    @Override
    public void bind(Attachment attachment) {
        super.bind(attachment);
        // Cancels a download started for the attachment this row showed before, so its completion
        // cannot play a file that no longer belongs to the row.
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
            downloadSubscription = null;
        }
        // The player is one shared instance; stopping it keeps the previous attachment's audio
        // from playing on under a new one, and the icon shows again at once.
        if (playing) {
            stopPlayback();
        }
        // The previous attachment's file is not this one's.
        localPath = "";
        // A fresh helper per bind ties downloads and local-path lookups to the new attachment's
        // data.
        downloadHelper = new AttachmentDownloadHelper(context, data);
        iconView.setBackgroundResource(R.drawable.editwidget_file_audio_bg);
        iconView.setImageResource(R.drawable.editwidget_file_audio_icon);

    }


    @Override
    public void onClick(View view) {
        // A tap while a download is pending does nothing, so repeated taps cannot start a second
        // download.
        if(downloadSubscription==null) {
            if (playing) {
                //stop playing
                stopPlayback();
            } else {
                downloadSubscription=resolveLocalPath().flatMap(new Func1<String, Observable<DownloadProgress>>() {
                    @Override
                    public Observable<DownloadProgress> call(String filePath) {
                        // An empty path means there is no local copy, so the download stream
                        // supplies progress and the final path; otherwise one null item is emitted
                        // so the chain completes and plays the file at once.
                        if (TextUtils.isEmpty(filePath)) {
                            return CSFileTransferManager.INSTANCE.getDownloadObservable(downloadHelper, context);
                        } else {
                            return Observable.just(null);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DownloadProgress>() {
                    @Override
                    public void onCompleted() {
                        // Cleared before playing so the next tap can stop or restart playback.
                        downloadSubscription=null;
                        playAudio(localPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        downloadSubscription=null;

                    }

                    @Override
                    public void onNext(DownloadProgress downloadProgress) {
                        // The null item comes from the already-local branch, where localPath is
                        // already set.
                        if(downloadProgress!=null) {
                            localPath = downloadProgress.getFinalPath();
                        }
                    }
                });
            }
        }
    }
    /**
     * Emits the cached localPath if set, else the helper's local path, which may be empty, caching
     * it when non-empty; an exception becomes onError, which ends the tap without playing.
     */
    private Observable<String>resolveLocalPath(){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if(!TextUtils.isEmpty(localPath)){
                        subscriber.onNext(localPath);
                        subscriber.onCompleted();
                    }
                    else {
                        String filePath=downloadHelper.getLocalPath();
                        if(!TextUtils.isEmpty(filePath)){
                            localPath=filePath;
                        }
                        subscriber.onNext(filePath);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private void stopPlayback() {
        AudioRecordPlayer.INSTANCE.stop();
        stopPlayingAnimation();
        playing = false;
    }

    protected void playAudio(String localPath) {
        // Stops whatever the shared player is playing, possibly another row's audio, before
        // starting this file.
        AudioRecordPlayer.INSTANCE.stop();
        AudioRecordPlayer.INSTANCE.playVoice(context, localPath, playerConfig);
        startPlayingAnimation();
    }
    /**
     * The start and stop callbacks check playing first, so repeated notifications don't restart or
     * re-end the animation.
     */
    protected AudioRecordPlayerConfig playerConfig = new AudioRecordPlayerConfig.Builder().setAudioRecordPlayerCallback(new PlayerCallBack() {
        @Override
        public void onPlayerStart() {
            if (!playing) {
                playing = true;
                startPlayingAnimation();
            }
        }

        @Override
        public void onPlayerStop() {
            if (playing) {
                playing = false;
                stopPlayingAnimation();
            }
        }

        @Override
        public void onPlayerPause() {

        }

        @Override
        public void onPlayerCompletion() {
            playing = false;
            stopPlayingAnimation();
        }

        @Override
        public void onPlayModeChange() {

        }
    }).build();

    public void startPlayingAnimation() {
        // iconView's visibility is the guard, so the swap happens once even though both playAudio
        // and onPlayerStart call this.
        if (iconView.getVisibility() == View.VISIBLE) {
            iconView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            animationView.startAnimation();
        }
    }

    public void stopPlayingAnimation() {
        if (iconView.getVisibility() != View.VISIBLE) {
            iconView.setVisibility(View.VISIBLE);
            animationView.endAnimation();
            animationView.setVisibility(View.GONE);
        }
    }

}
