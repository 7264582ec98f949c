package com.nd.photomeet.sdk;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.photomeet.PhotoMeetComponent;
import com.nd.photomeet.sdk.entity.Session;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

/**
 * The photomeet server as the signed-in user: an upload session, and the user's new photo.
 * Blocking calls.
 */
public class MeetOperatorImpl extends RestDao<Object> {

    @Override
    protected String getResourceUri() {
        return PhotoMeet.instance.getServer() + "/photomeet";
    }

    public Session getSessionInfo() throws DaoException {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", PhotoMeetComponent.getUserId());
        return get(getResourceUri() + "/session", params, Session.class);
    }

    /** Makes the stored file dentryId the user's photo; answers the user. */
    public JsonNode changePhoto(long uid, String dentryId) throws DaoException {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("dentryId", dentryId);
        return put(getResourceUri() + "/photo", null, params, JsonNode.class);
    }
}
