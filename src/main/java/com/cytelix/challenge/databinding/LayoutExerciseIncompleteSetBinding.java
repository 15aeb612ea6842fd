/*
 * Supplies typed references to the views of the layout_exercise_incomplete_set layout. Inflating
 * through either inflate overload, or passing an existing root to bind directly, leads to the same
 * checks. bind searches nine child IDs in a fixed order and constructs the binding only if each
 * one resolves. If any is absent it throws right away, naming that ID and leaving the rest
 * unchecked.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class LayoutExerciseIncompleteSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Shares its text view class with incompleteSetTitleTextView, so bind cannot detect the two IDs
   * being swapped in the layout.
   */
  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView incompleteSetValueTextView;

  /**
   * Set from the root by a cast, not found by ID; it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseIncompleteSet;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  /**
   * Assigns references as given; bind is the only caller and has already confirmed each view
   * exists.
   */
  private LayoutExerciseIncompleteSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView incompleteSetValueTextView,
      @NonNull ConstraintLayout layoutExerciseIncompleteSet,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.incompleteSetStatusTextView = incompleteSetStatusTextView;
    this.incompleteSetTitleTextView = incompleteSetTitleTextView;
    this.incompleteSetValueTextView = incompleteSetValueTextView;
    this.layoutExerciseIncompleteSet = layoutExerciseIncompleteSet;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
    this.timeRemindingTextView = timeRemindingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent generate root's LayoutParams without attaching, and
    // keeps the return value as root instead of the parent.
    View root = inflater.inflate(R.layout.layout_exercise_incomplete_set, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order of lookups decides which ID is reported: a tree lacking both guideline2 and
    // skipTextView reports guideline2, since it is checked earlier.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById skips rootView itself and returns null when no descendant has the ID.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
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

      // The status and value text views take their IDs from com.cytelix.challenge.pushups.R rather
      // than this package's R. The layout must use those IDs for the lookups to succeed.
      id = com.cytelix.challenge.pushups.R.id.incompleteSetStatusTextView;
      HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetStatusTextView == null) {
        break missingId;
      }

      id = R.id.incompleteSetTitleTextView;
      HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.incompleteSetValueTextView;
      DIN1451StdEngschriftCnTextView incompleteSetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetValueTextView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here; id is not reassigned for this step,
      // so the missing-view message never names it.
      ConstraintLayout layoutExerciseIncompleteSet = (ConstraintLayout) rootView;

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

      id = R.id.timeRemindingTextView;
      HelveticaNeueLTStdCnTextView timeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemindingTextView == null) {
        break missingId;
      }

      // Every lookup has passed, so the constructor gets nine found views plus the root, passed
      // twice.
      return new LayoutExerciseIncompleteSetBinding((ConstraintLayout) rootView, backgroundImageView,
          guideline1, guideline2, incompleteSetStatusTextView, incompleteSetTitleTextView,
          incompleteSetValueTextView, layoutExerciseIncompleteSet, skipTextView, statusImageView,
          timeRemindingTextView);
    }
    // id holds the first ID that was not found; getResourceName turns it into package:type/entry
    // form, so an absent timeRemindingTextView shows as id/timeRemindingTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
