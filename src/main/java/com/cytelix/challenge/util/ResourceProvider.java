/*
 * Wraps one Context so that classes without their own can read strings, colors, raw sounds,
 * drawables looked up by name and the app's version name. Each method asks that Context directly
 * and keeps nothing of its own.
 */
package com.cytelix.challenge.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;

import androidx.core.content.ContextCompat;

/**
 * Resources for presenters and other classes that hold no context of their own.
 */
public class ResourceProvider {

    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The caller gets an open descriptor into the APK and should close it when done.
     */
    public AssetFileDescriptor getSound(int rawResId) {
        return context.getResources().openRawResourceFd(rawResId);
    }

    /** The drawable of that name, 0 when there is none. */
    public int getDrawableByResourceName(String name) {
        // getIdentifier searches by name at run time, which is slower than using an R constant.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public String getVersionName() {
        // A failed package lookup gives an empty version name instead of throwing.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
