/*
 * Supplies the content-service helper with upload tokens. For each path and file name it asks the
 * photomeet token DAO on behalf of the signed-in user, then reads the "token" field from the JSON
 * text it answers.
 */
package com.nd.photomeet.photo.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.photomeet.PhotoMeetComponent;
import com.nd.photomeet.sdk.dao.GeoTokenDao;
import com.nd.social3.cshelper.CSHelper;
import com.nd.social3.cshelper.TokenRequestEntity;

/**
 * Upload tokens of the content service for the signed-in user, from the photomeet server.
 */
public final class CSGetAuthImpl implements CSHelper.IAuthProvider {
    private static final CSGetAuthImpl INSTANCE = new CSGetAuthImpl();

    public static CSGetAuthImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public String getUploadToken(String path, String fileName) throws Exception {
        String answer = new GeoTokenDao().getToken(new TokenRequestEntity(PhotoMeetComponent.getUserId(), path, fileName));
        // A missing "token" field yields "" through path().asText() instead of failing; text that
        // is not JSON throws.
        return new ObjectMapper().readTree(answer).path("token").asText();
    }
}
