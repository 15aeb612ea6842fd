/*
 * Binds the workout counter layout: a RelativeLayout root holding two text views and a
 * ProgressBar. An inflate overload inflates the layout and passes the root to bind, or callers run
 * bind on a view inflated elsewhere. bind resolves the three children in order and throws on the
 * first missing one, so every field of a returned binding is non-null.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;

public final class LayoutWorkoutScreenCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView completedExercisesTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HelveticaNeueLTStdCnTextView totalExercisesTextView;

  /**
   * Private; the only caller is bind, which has already checked all three views.
   */
  private LayoutWorkoutScreenCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull DIN1451StdEngschriftCnTextView completedExercisesTextView,
      @NonNull ProgressBar progressBar, @NonNull HelveticaNeueLTStdCnTextView totalExercisesTextView) {
    this.rootView = rootView;
    this.completedExercisesTextView = completedExercisesTextView;
    this.progressBar = progressBar;
    this.totalExercisesTextView = totalExercisesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root instead of the parent; the parent only
    // provides layout params, and adding to it happens by hand. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_workout_screen_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, the throw below
    // reports the view that was missing.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.completedExercisesTextView;
      DIN1451StdEngschriftCnTextView completedExercisesTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedExercisesTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.totalExercisesTextView;
      HelveticaNeueLTStdCnTextView totalExercisesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalExercisesTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutWorkoutScreenCounterBinding((RelativeLayout) rootView,
          completedExercisesTextView, progressBar, totalExercisesTextView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
