package com.nd.sdp.im.assignment.core.service;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.CsConstants;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.content.model.ExtendUploadData;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The content service as the task component uses it: the current user's session, and the upload
 * of a local file (through the content-service client), which becomes an attachment. Blocking
 * calls.
 */
public class ContentService extends RestDao<JsonNode> {
    private final Context context;
    private final String server;
    private final Map<Long, String> sessions = new HashMap<>();

    public ContentService(Context context, String server) {
        this.context = context;
        this.server = server;
    }

    @Override
    protected String getResourceUri() {
        return server + "/cs";
    }

    public synchronized String getSession() {
        long uid = BasicServiceManager.getInstance().getCurrentUser().getUid();
        if (!sessions.containsKey(uid)) {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            try {
                sessions.put(uid, get(getResourceUri() + "/session", params, JsonNode.class).path("session").asText());
            } catch (DaoException e) {
                return null;
            }
        }
        return sessions.get(uid);
    }

    /**
     * The attachments with the files of this device uploaded (an attachment without dentry id
     * names its file), in order.
     */
    public List<Attachment> uploadAll(List<Attachment> attachments) throws IOException {
        List<Attachment> stored = new ArrayList<>();
        for (Attachment a : attachments) {
            stored.add(a.getDentryID() != null ? a : upload(new File(a.getName()), a.getType(), a.getDuration()));
        }
        return stored;
    }

    /** type 1 picture, 2 voice note of duration seconds. */
    public Attachment upload(File file, int type, int duration) throws IOException {
        final String[] stored = new String[1];
        final Exception[] failed = new Exception[1];
        new Dentry.DentryBuilder().setName(file.getName()).setScope(1).setPath(CsConstants.DOWNLOAD_PATH).build()
                .upload(file.getPath(), new ExtendUploadData(), context, UUID.fromString(getSession()),
                        new IDataProcessListener() {
                            @Override
                            public void onSuccess(String localPath, String dentryId) {
                                stored[0] = dentryId;
                            }

                            @Override
                            public void onFail(String localPath, Exception e) {
                                failed[0] = e;
                            }
                        });
        if (stored[0] == null) {
            throw new IOException("upload failed", failed[0]);
        }
        return new Attachment(type, stored[0], file.getName(), file.length(), duration);
    }
}
