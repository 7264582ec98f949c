/*
 * Each call sends one blocking request, with a 10 s connect timeout and a 20 s read timeout, and
 * appends params as URL-encoded values. A status of 400 or more throws DaoException. Otherwise a
 * String type gets the raw body, an empty body gives null, and other types are read from JSON with
 * unknown fields ignored. A refused connection, a timeout and other I/O failures map to connector
 * codes 1001, 1002 and 1000.
 */
package com.nd.smartcan.frame.dao;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the maker's REST data-access base: JSON over HttpURLConnection with Jackson. A body
 * is sent as JSON; the answer is read into the asked type (String gives the raw body). An HTTP error
 * throws DaoException with the status and the server's {code, message}; a failed connection throws
 * it with a connector status.
 */
public abstract class RestDao<T> {
    protected static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    protected abstract String getResourceUri();

    public <R> R get(String url, Map<String, Object> params, Class<R> type) throws DaoException {
        return request("GET", url, null, params, type);
    }

    public <R> R post(String url, Object body, Map<String, Object> params, Class<R> type) throws DaoException {
        return request("POST", url, body, params, type);
    }

    public <R> R put(String url, Object body, Map<String, Object> params, Class<R> type) throws DaoException {
        return request("PUT", url, body, params, type);
    }

    @SuppressWarnings("unchecked")
    private <R> R request(String method, String url, Object body, Map<String, Object> params, Class<R> type)
            throws DaoException {
        try {
            StringBuilder full = new StringBuilder(url);
            if (params != null) {
                char sep = url.contains("?") ? '&' : '?';
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    full.append(sep).append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    sep = '&';
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(full.toString()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(method);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(MAPPER.writeValueAsBytes(body));
                out.close();
            }
            int code = conn.getResponseCode();
            String text = read(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
            if (code >= 400) {
                ExtraErrorInfo info = null;
                if (!text.isEmpty()) {
                    JsonNode node = MAPPER.readTree(text);
                    info = new ExtraErrorInfo(node.path("code").asText(null), node.path("message").asText(null));
                }
                throw new DaoException(new Status(code), info, "HTTP " + code + " " + text, null);
            }
            if (type == String.class) {
                return (R) text;
            }
            return text.isEmpty() ? null : MAPPER.readValue(text, type);
        } catch (ConnectException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED, null, e.getMessage(), e);
        } catch (SocketTimeoutException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT, null, e.getMessage(), e);
        } catch (IOException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_UNKNOWN, null, e.getMessage(), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }
}
