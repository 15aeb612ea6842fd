/*
 * Gives typed access to the views of the layout_exercise_current_set layout. Either inflate
 * overload inflates that layout and hands the root to bind. bind looks up each required child by
 * ID in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. Every field is final and set once by the private constructor, so a binding stays tied to
 * the one view tree it was built from.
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

public final class LayoutExerciseCurrentSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentSetDoneTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentSetTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentSetValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Not a child view: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentSet;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Private, so instances come only from bind; it stores the views without checking them, relying
   * on bind having found each one.
   */
  private LayoutExerciseCurrentSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull DIN1451StdEngschriftCnTextView currentSetDoneTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentSetTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentSetValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentSet,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentSetDoneTextView = currentSetDoneTextView;
    this.currentSetTitleTextView = currentSetTitleTextView;
    this.currentSetValueTextView = currentSetValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentSet = layoutExerciseCurrentSet;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. A given parent only supplies LayoutParams for root, and
    // addView below does the attaching, so root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_exercise_current_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it, with id still
    // holding the sought ID.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // ID, and that null triggers the break.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // This ID, and the one for currentSetValueTextView, comes from
      // com.cytelix.challenge.pushups.R rather than this package's R. The layout must declare the
      // view under that ID.
      id = com.cytelix.challenge.pushups.R.id.currentSetDoneTextView;
      DIN1451StdEngschriftCnTextView currentSetDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetDoneTextView == null) {
        break missingId;
      }

      id = R.id.currentSetTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentSetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.currentSetValueTextView;
      DIN1451StdEngschriftCnTextView currentSetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetValueTextView == null) {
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

      // id is not updated for this field, so a root of another type ends in ClassCastException,
      // not the missing-view message.
      ConstraintLayout layoutExerciseCurrentSet = (ConstraintLayout) rootView;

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

      // Reached only when all eight lookups succeeded; rootView goes in twice, as the root and as
      // layoutExerciseCurrentSet.
      return new LayoutExerciseCurrentSetBinding((ConstraintLayout) rootView, backgroundImageView,
          currentSetDoneTextView, currentSetTitleTextView, currentSetValueTextView, guideline1,
          guideline2, layoutExerciseCurrentSet, skipTextView, statusImageView);
    }
    // getResourceName yields a package:type/entry string, so a tree lacking the skip view gives a
    // message ending in id/skipTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
