/*
 * Turns errors from data and REST calls into user-facing text. For DaoException and
 * ResourceException, the extra error code is first mapped to a string resource, then to the
 * server's message, and only then to a network-unavailable text for connector status codes.
 * UnknownHostException maps straight to that network text, and getErrorMessage wraps fromThrowable
 * with a caller-given default.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.exception.AssignmentException;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;

import java.net.UnknownHostException;

public class ErrorMessages {

    public static String fromDaoException(Context context, DaoException e) {
        String msg;
        msg = fromExtraInfo(context, e.getExtraErrorInfo());
        int code = e.getStatus().getCode();
        // The status code decides the message only when the extra info produced none; it can still
        // give null for unmapped codes.
        return TextUtils.isEmpty(msg) ? fromStatusCode(context, code) : msg;
    }

    public static String fromResourceException(Context context, ResourceException e) {
        String msg = fromExtraInfo(context, e.getExtraErrorInfo());

        int code = e.getStatus().getCode();
        return TextUtils.isEmpty(msg) ? fromStatusCode(context, code) : msg;
    }


    public static String fromThrowable(Context context, Throwable error) {
        if (error != null) {
            if (error instanceof DaoException) {
                return fromDaoException(context, (DaoException)error);
            } else if (error instanceof ResourceException) {
                return fromResourceException(context, (ResourceException)error);
            } else if (error instanceof UnknownHostException) {
                return context.getString(R.string.im_assignment_network_not_available);
            } else if (error instanceof AssignmentException) {
                return fromAssignmentException(context, (AssignmentException)error);
            }
        }
        // Null errors and unrecognised exception types give null, which getErrorMessage turns into
        // its default text.
        return null;
    }

    public static String fromAssignmentException(Context context, AssignmentException error) {
        return "";
    }

    /**
     * 从异常中提取错误提示文字
     * @param context context
     * @param error 异常
     * @param defStringRes 默认错误文字资源id
     * @return 错误提示
     */
    public static String getErrorMessage(Context context, Throwable error, @StringRes int defStringRes) {
        String errorMsg = null;
        if (context != null) {
            errorMsg = fromThrowable(context, error);
            // The default applies only to null; an empty string, as fromAssignmentException
            // returns, is passed back unchanged. A null context gives null.
            if (errorMsg == null) {
                errorMsg = context.getString(defStringRes);
            }
        }
        return errorMsg;
    }

    /**
     * 从扩展错误信息中提取错误提示文字
     */
    private static String fromExtraInfo(Context context, ExtraErrorInfo extInfo) {
        String strMsg = null;
        // Missing extra info or an empty code yields null, so the caller moves on to the status
        // code. When a code is present but no resource matches it, the server's own message is
        // used as is.
        if (extInfo != null && !TextUtils.isEmpty(extInfo.getCode())) {
            strMsg = fromErrorCode(context, extInfo.getCode());
            if (TextUtils.isEmpty(strMsg)) {
                strMsg = extInfo.getMessage();
            }
        }
        return strMsg;
    }

    private static String fromErrorCode(Context context, String code) {
        // Resource names cannot contain slashes, so they become underscores: a code
        // IM/TASK_NOT_FOUND looks up a string resource named IM_TASK_NOT_FOUND in the app package.
        int id = getStringResourceId(context, code.replace("/", "_"));
        // getIdentifier returns 0 when no string resource has that name, which gives null here.
        return (id > 0) ? context.getString(id) : null;
    }

    private static int getStringResourceId(Context context, String name) {
        return (context == null || TextUtils.isEmpty(name)) ? 0 : context.getResources()
                .getIdentifier(name, "string", context.getPackageName());
    }

    private static String fromStatusCode(Context context, int code) {
        String strMsg = null;

        // Only these four connector statuses map to the network text; any other code returns null.
        if (code == Status.CONNECTOR_ERROR_UNKNOWN.getCode()
                || code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode()
                || code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT.getCode()
                || code == Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR.getCode()) {
            strMsg = context.getString(R.string.im_assignment_network_not_available);
        }

        return strMsg;
    }


}
