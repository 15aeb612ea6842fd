/*
 * Stand-in for com.google.android.gms.tasks.OnSuccessListener (play-services-tasks, not served).
 * TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
