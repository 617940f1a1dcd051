/*
 * Stand-in for the Volley fork that the app imports, which no registry here serves: a small
 * working replacement with only the members that the app calls.
 */
package com.android.volley;

import com.android.volley.error.VolleyError;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
