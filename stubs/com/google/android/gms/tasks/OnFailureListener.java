/*
 * Stand-in for com.google.android.gms.tasks.OnFailureListener (play-services-tasks, not served).
 * TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
