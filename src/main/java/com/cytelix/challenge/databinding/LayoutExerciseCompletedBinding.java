/*
 * Binds the exercise-completed layout, keeping references to its images, text views, two
 * guidelines and its root. inflate produces the view tree from the layout resource and forwards
 * the root to bind. bind resolves each child in a fixed order, stopping at the first absent one
 * and throwing with its resource name. layoutExerciseCompleted is not looked up: bind takes it
 * from the root itself, so it and getRoot return the same object.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Has twelve public view fields plus the private root; all are set once in the constructor and
 * never reassigned.
 */
public final class LayoutExerciseCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View completeView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView completedTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView completedValueTextView;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView doneTextView;

  /**
   * The two guidelines are looked up like any other child, so the layout must give each one its
   * id, or bind fails.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCompleted;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  /**
   * Private so only bind creates bindings, which ensures each argument has been checked for null.
   */
  private LayoutExerciseCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull View completeView,
      @NonNull HelveticaNeueLTStdMdCnTextView completedTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView completedValueTextView,
      @NonNull ImageView doneImageView, @NonNull TextView doneTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCompleted,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.completeView = completeView;
    this.completedTitleTextView = completedTitleTextView;
    this.completedValueTextView = completedValueTextView;
    this.doneImageView = doneImageView;
    this.doneTextView = doneTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCompleted = layoutExerciseCompleted;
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
  public static LayoutExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; the root is
    // attached afterwards when requested. parent must be non-null in that case, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_exercise_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.completeView;
      View completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      // completedTitleTextView and completedValueTextView take their ids from the pushups R class,
      // while the other children use the app's R class.
      id = com.cytelix.challenge.pushups.R.id.completedTitleTextView;
      HelveticaNeueLTStdMdCnTextView completedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.completedValueTextView;
      DIN1451StdEngschriftCnTextView completedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedValueTextView == null) {
        break missingId;
      }

      id = R.id.doneImageView;
      ImageView doneImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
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

      // Needs no lookup or null check because the root is the view this field names. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutExerciseCompleted = (ConstraintLayout) rootView;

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

      // Reached only when all eleven lookups succeed. The root is passed twice, once as rootView
      // and once as layoutExerciseCompleted.
      return new LayoutExerciseCompletedBinding((ConstraintLayout) rootView, backgroundImageView,
          completeView, completedTitleTextView, completedValueTextView, doneImageView, doneTextView,
          guideline1, guideline2, layoutExerciseCompleted, skipTextView, statusImageView,
          timeRemindingTextView);
    }
    // Example: if guideline2 is missing, id holds the guideline2 id when the break happens, so the
    // message names that guideline and not a later view such as skipTextView, which was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
