/*
 * Wraps the RelativeLayout root of layout_exercise_view, which exposes no child views, so a
 * binding only holds and returns that root. The inflate overloads load the layout and hand its
 * root to bind, which checks for null and casts.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_exercise_view.xml}.
 */
public final class LayoutExerciseViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private LayoutExerciseViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from it
        // without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_exercise_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExerciseViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a RelativeLayout.
        return new LayoutExerciseViewBinding((RelativeLayout) rootView);
    }
}
