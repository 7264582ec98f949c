package com.nd.photomeet;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.photomeet.sdk.PhotoMeet;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.OrgException;

/**
 * Users' real names from the organisation directory. Blocking.
 */
public final class UcOrgUtil {

    /** "" when the directory has no name for the user. */
    public static String getUserInfoRealName(long uid) throws DaoException, OrgException {
        JsonNode user = new RestDao<JsonNode>() {
            @Override
            protected String getResourceUri() {
                return PhotoMeet.instance.getServer() + "/users/";
            }
        }.get(PhotoMeet.instance.getServer() + "/users/" + uid, null, JsonNode.class);
        if (user == null) {
            throw new OrgException("no user " + uid);
        }
        return user.path("name").asText("");
    }
}
