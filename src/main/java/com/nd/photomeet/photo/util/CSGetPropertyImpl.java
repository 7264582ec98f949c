package com.nd.photomeet.photo.util;

import com.nd.photomeet.PhotoMeetComponent;
import com.nd.social3.cshelper.CSHelper;

/**
 * Where a photo goes on the content service: the photomeet service, the user's folder, named
 * after the user.
 */
public final class CSGetPropertyImpl implements CSHelper.IPropertyProvider {
    private static final CSGetPropertyImpl INSTANCE = new CSGetPropertyImpl();

    public static CSGetPropertyImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public String getServiceName() {
        return "com.nd.sdp.photomeet";
    }

    @Override
    public String getPath() {
        return "/photomeet/" + PhotoMeetComponent.getUserId();
    }

    @Override
    public String getFileName() {
        return PhotoMeetComponent.getUserId() + ".jpg";
    }
}
