/*
 * Exposes the views of the layout_exercise_current_warmup layout, a progress bar among them, as
 * typed final fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * checks nine child IDs one after another and builds the binding only if all are present;
 * otherwise it throws with the name of the first absent ID. The binding keeps no state beyond
 * these references and never changes them after construction.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class LayoutExerciseCurrentWarmupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * bind only checks that this bar exists; its maximum and progress come from the layout or from
   * callers.
   */
  @NonNull
  public final ProgressBar currentWarmUpTimeProgressBar;

  @NonNull
  public final HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentWarmUpValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the root view itself, so it and getRoot refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentWarmUp;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Reachable only through bind, which has confirmed that every argument is non-null before this
   * runs.
   */
  private LayoutExerciseCurrentWarmupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull ProgressBar currentWarmUpTimeProgressBar,
      @NonNull HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentWarmUpValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentWarmUp,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentWarmUpTimeProgressBar = currentWarmUpTimeProgressBar;
    this.currentWarmUpTimeRemindingTextView = currentWarmUpTimeRemindingTextView;
    this.currentWarmUpTitleTextView = currentWarmUpTitleTextView;
    this.currentWarmUpValueTextView = currentWarmUpValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentWarmUp = layoutExerciseCurrentWarmUp;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; without a parent, layout_ attributes on the
    // root element are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only shapes root's LayoutParams and this
    // call returns root rather than the parent.
    View root = inflater.inflate(R.layout.layout_exercise_current_warmup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The label gives one exit for all failed lookups; id is set before each lookup so the exit
    // can name which one failed.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The progress bar, the reminding text view and the value text view use IDs from
      // com.cytelix.challenge.pushups.R, not from this package's R. A layout that declares them
      // under other IDs fails here.
      id = com.cytelix.challenge.pushups.R.id.currentWarmUpTimeProgressBar;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when none matches.
      ProgressBar currentWarmUpTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTimeProgressBar == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.currentWarmUpTimeRemindingTextView;
      HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTimeRemindingTextView == null) {
        break missingId;
      }

      id = R.id.currentWarmUpTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.currentWarmUpValueTextView;
      DIN1451StdEngschriftCnTextView currentWarmUpValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpValueTextView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The root doubles as this field; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six lookups have passed.
      ConstraintLayout layoutExerciseCurrentWarmUp = (ConstraintLayout) rootView;

      id = R.id.skipTextView;
      HelveticaNeueLTStdCnTextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // All nine lookups have passed by this point, so the constructor receives no null.
      return new LayoutExerciseCurrentWarmupBinding((ConstraintLayout) rootView,
          backgroundImageView, currentWarmUpTimeProgressBar, currentWarmUpTimeRemindingTextView,
          currentWarmUpTitleTextView, currentWarmUpValueTextView, guideline1, guideline2,
          layoutExerciseCurrentWarmUp, skipTextView, statusImageView);
    }
    // id still holds the failing lookup's ID; if only the status image is absent, the message ends
    // in id/statusImageView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
