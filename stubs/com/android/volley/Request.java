/*
 * Stand-in for the Volley fork that the app imports, which no registry here serves: a small
 * working replacement with only the members that the app calls.
 */
package com.android.volley;

import com.android.volley.error.AuthFailureError;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    final int method;
    final String url;
    final Response.ErrorListener errorListener;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /**
     * The fields of a POST body, sent form-encoded in UTF-8; null sends no body.
     */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    protected abstract T parseNetworkResponse(NetworkResponse response);

    /**
     * Called on the main thread with the parsed reply.
     */
    protected abstract void deliverResponse(T response);
}
