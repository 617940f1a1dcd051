/*
 * Stand-in for the Volley fork that the app imports, which no registry here serves: a small
 * working replacement with only the members that the app calls.
 */
package com.android.volley;

/**
 * A request times out after timeoutMs and is tried again up to maxNumRetries times, each try's
 * timeout grown by backoffMultiplier times itself.
 */
public class DefaultRetryPolicy {
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    final int timeoutMs;
    final int maxNumRetries;
    final float backoffMultiplier;

    public DefaultRetryPolicy(int timeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
