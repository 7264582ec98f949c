/*
 * Gets a content-service token by posting the request entity to the PhotoMeet server's /cs/tokens
 * resource and returning the response body as a String.
 */
package com.nd.photomeet.sdk.dao;

import com.nd.photomeet.sdk.PhotoMeet;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.cshelper.TokenRequestEntity;

public class GeoTokenDao extends RestDao<String> {

    @Override
    protected String getResourceUri() {
        return PhotoMeet.instance.getServer() + "/cs/tokens";
    }

    public String getToken(TokenRequestEntity pEntity) throws DaoException {
        return super.post(this.getResourceUri(), pEntity, null, String.class);
    }

}
