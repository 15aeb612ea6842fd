/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks): the result of an
 * asynchronous call. Only what the app's callers use; a task that is already complete calls its listeners
 * at once.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
