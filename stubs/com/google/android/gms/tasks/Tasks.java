/*
 * Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks, not served): finished tasks.
 * TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
