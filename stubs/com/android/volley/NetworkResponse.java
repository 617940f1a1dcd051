/*
 * Stand-in for the Volley fork that the app imports, which no registry here serves: a small
 * working replacement with only the members that the app calls.
 */
package com.android.volley;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    /**
     * The charset that the reply's Content-Type names, or UTF-8 when it names none.
     */
    public final String charset;

    public NetworkResponse(int statusCode, byte[] data, String charset) {
        this.statusCode = statusCode;
        this.data = data;
        this.charset = charset;
    }
}
