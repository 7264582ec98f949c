package com.nd.smartcan.datatransfer.listener;

/** Stand-in for the data-transfer callbacks of an upload: the stored file's id, or the failure. */
public interface IDataProcessListener {
    void onSuccess(String localPath, String dentryId);

    void onFail(String localPath, Exception e);
}
