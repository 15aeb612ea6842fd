/*
 * Wraps the layout_exercise_incomplete_rest layout in typed fields for its root and ten required
 * child views. Callers either inflate the layout through an inflate overload or pass an existing
 * root to bind. Both paths end in bind, which resolves the ten IDs in a fixed sequence and
 * constructs the binding only when every lookup succeeds. A failed lookup ends binding at once
 * with an exception naming that ID, so the later views are never searched.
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

public final class LayoutExerciseIncompleteRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same view class as the title field, so a layout that swaps the status and title IDs still
   * binds without error; only the ID tells them apart.
   */
  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView incompleteRestValueTextView;

  /**
   * Another reference to the root; bind fills it by casting rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseIncompleteRest;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  /**
   * The last ID bind checks, so it is reported only when all nine earlier lookups succeeded.
   */
  @NonNull
  public final ImageView timerImageView;

  /**
   * Private; bind is the only caller and passes the root twice, once for rootView and once for
   * layoutExerciseIncompleteRest.
   */
  private LayoutExerciseIncompleteRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView incompleteRestValueTextView,
      @NonNull ConstraintLayout layoutExerciseIncompleteRest,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView,
      @NonNull ImageView timerImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.incompleteRestStatusTextView = incompleteRestStatusTextView;
    this.incompleteRestTitleTextView = incompleteRestTitleTextView;
    this.incompleteRestValueTextView = incompleteRestValueTextView;
    this.layoutExerciseIncompleteRest = layoutExerciseIncompleteRest;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
    this.timeRemindingTextView = timeRemindingTextView;
    this.timerImageView = timerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the top view of the inflated layout, or whatever view was handed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and unparented; adding the returned root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given,
    // which bind needs since it casts that root.
    View root = inflater.inflate(R.layout.layout_exercise_incomplete_rest, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because it is called on parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every failed check jumps past this block to the error code below, which relies on id being
    // set just before each lookup.
    missingId: {
      id = R.id.backgroundImageView;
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

      id = R.id.incompleteRestStatusTextView;
      HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestStatusTextView == null) {
        break missingId;
      }

      id = R.id.incompleteRestTitleTextView;
      HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestTitleTextView == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this ID comes from
      // com.cytelix.challenge.pushups.R. The value text view must be declared in the layout under
      // that resource's ID.
      id = com.cytelix.challenge.pushups.R.id.incompleteRestValueTextView;
      DIN1451StdEngschriftCnTextView incompleteRestValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestValueTextView == null) {
        break missingId;
      }

      // id is left unchanged here, so a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout layoutExerciseIncompleteRest = (ConstraintLayout) rootView;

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

      id = R.id.timerImageView;
      ImageView timerImageView = ViewBindings.findChildViewById(rootView, id);
      if (timerImageView == null) {
        break missingId;
      }

      // Only reached after ten successful lookups.
      return new LayoutExerciseIncompleteRestBinding((ConstraintLayout) rootView, backgroundImageView,
          guideline1, guideline2, incompleteRestStatusTextView, incompleteRestTitleTextView,
          incompleteRestValueTextView, layoutExerciseIncompleteRest, skipTextView, statusImageView,
          timeRemindingTextView, timerImageView);
    }
    // For example, a tree without the timer image gives a name ending in id/timerImageView, which
    // is appended to the fixed message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
