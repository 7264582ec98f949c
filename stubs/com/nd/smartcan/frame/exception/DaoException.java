package com.nd.smartcan.frame.exception;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/** Stand-in for the maker's data-access failure, thrown by RestDao. */
public class DaoException extends ResourceException {

    public DaoException(Status status, ExtraErrorInfo extraErrorInfo, String message, Throwable cause) {
        super(status, extraErrorInfo, message, cause);
    }
}
