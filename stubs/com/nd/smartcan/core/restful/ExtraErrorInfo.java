/*
 * Plain holder of a REST error's code and message.
 */
package com.nd.smartcan.core.restful;

/** Stand-in for the maker's REST error body: {"code": "...", "message": "..."}. */
public class ExtraErrorInfo {
    private String code;
    private String message;

    public ExtraErrorInfo() {
    }

    public ExtraErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
