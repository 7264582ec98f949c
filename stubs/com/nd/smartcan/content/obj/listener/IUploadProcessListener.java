/*
 * Upload callbacks, each keyed by a task id.
 */
package com.nd.smartcan.content.obj.listener;

import com.nd.smartcan.content.base.bean.Dentry;

/** Stand-in for the content service's upload callbacks. */
public interface IUploadProcessListener {
    void onNotifyProgress(String taskId, long currentSize, long maxSize, float speed);

    void onNotifySuccess(String taskId, Dentry dentry);

    void onNotifyFail(String taskId, Exception e);
}
