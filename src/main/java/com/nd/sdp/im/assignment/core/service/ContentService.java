package com.nd.sdp.im.assignment.core.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.CsConstants;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.CsServiceConfig;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content service as the task component uses it: the current user's session, and the upload
 * of a local file, which becomes an attachment. Blocking calls.
 */
public class ContentService extends RestDao<JsonNode> {
    private final String server;
    private final Map<Long, String> sessions = new HashMap<>();

    public ContentService(String server) {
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
        String url = getResourceUri() + "/upload?service=" + URLEncoder.encode(CsServiceConfig.getServiceName(), "UTF-8")
                + "&path=" + URLEncoder.encode(CsConstants.DOWNLOAD_PATH, "UTF-8")
                + "&name=" + URLEncoder.encode(file.getName(), "UTF-8")
                + "&session=" + URLEncoder.encode(String.valueOf(getSession()), "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        InputStream in = new FileInputStream(file);
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
        if (conn.getResponseCode() != 200) {
            throw new IOException("upload failed: HTTP " + conn.getResponseCode());
        }
        String dentryId = MAPPER.readTree(conn.getInputStream()).path("dentryId").asText();
        return new Attachment(type, dentryId, file.getName(), file.length(), duration);
    }
}
