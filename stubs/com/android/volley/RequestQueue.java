/*
 * Stand-in for the Volley fork that the app imports, which no registry here serves: a small
 * working replacement with only the members that the app calls.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends each added request with HttpURLConnection on a thread of its own and hands the reply, or
 * the error, to the request's listeners on the main thread.
 */
public class RequestQueue {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public <T> Request<T> add(final Request<T> request) {
        // Here every request gets a new thread and no cache lookup, whereas Volley hands requests
        // to a fixed set of network dispatcher threads after checking its cache.
        if (!stopped) new Thread(() -> run(request)).start();
        return request;
    }

    /**
     * Requests added after this are not sent. The stand-in keeps no worker threads to end.
     */
    public void stop() {
        stopped = true;
    }

    private <T> void run(final Request<T> request) {
        try {
            final T response = request.parseNetworkResponse(perform(request));
            mainThread.post(() -> request.deliverResponse(response));
        } catch (final VolleyError error) {
            mainThread.post(() -> request.errorListener.onErrorResponse(error));
        }
    }

    /**
     * Tries again on a time-out, with a longer timeout, while the retry policy allows.
     */
    private NetworkResponse perform(Request<?> request) throws VolleyError {
        DefaultRetryPolicy policy = request.retryPolicy;
        int timeout = policy.timeoutMs;
        for (int tries = 0; ; tries++) {
            try {
                return fetch(request, timeout);
            } catch (SocketTimeoutException e) {
                if (tries >= policy.maxNumRetries) throw new VolleyError(e.toString());
                timeout += (int) (timeout * policy.backoffMultiplier);
            } catch (IOException e) {
                throw new VolleyError(e.toString());
            }
        }
    }

    private NetworkResponse fetch(Request<?> request, int timeout) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(request.method == Request.Method.POST ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            Map<String, String> params = request.getParams();
            if (request.method == Request.Method.POST && params != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            byte[] data = in == null ? new byte[0] : in.readAllBytes();
            NetworkResponse response = new NetworkResponse(status, data, charset(connection.getContentType()));
            // In Volley a 401 or 403 is retried under the retry policy like a time-out; this stub
            // fails at once without retrying.
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) throw new AuthFailureError(response);
            if (status < HttpURLConnection.HTTP_OK || status >= HttpURLConnection.HTTP_MULT_CHOICE) throw new VolleyError(response);
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) return part.substring(8).replace("\"", "");
            }
        }
        return "UTF-8";
    }
}
