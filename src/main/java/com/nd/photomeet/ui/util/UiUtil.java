package com.nd.photomeet.ui.util;

import com.nd.smartcan.frame.exception.DaoException;

/**
 * Whether a failure means the user was reported, so the "inform" dialog shows instead of an
 * error.
 */
public final class UiUtil {
    public static final String INFORMED = "PHOTOMEET/INFORMED";

    public static boolean isInformDialogShow(Exception e) {
        Throwable t = e;
        while (t != null && !(t instanceof DaoException)) {
            t = t.getCause();
        }
        DaoException dao = (DaoException) t;
        return dao != null && dao.getExtraErrorInfo() != null && INFORMED.equals(dao.getExtraErrorInfo().getCode());
    }
}
