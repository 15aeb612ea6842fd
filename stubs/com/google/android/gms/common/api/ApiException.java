/*
 * Stand-in for com.google.android.gms.common.api.ApiException (play-services-base, not served).
 * TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super("Status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
