/*
 * Binds the rest-period layout of an exercise, keeping references to its progress bar, title,
 * value and remaining-time texts, two guidelines, a skip text, images and its root. inflate builds
 * the view tree from the layout resource and hands the root to bind. bind resolves nine children
 * by id in order and builds the binding only if all are present; otherwise it throws with the
 * first missing id. layoutExerciseCurrentRest comes from the root itself, so it is the same object
 * that getRoot returns.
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

/**
 * All view fields are final and set once by the private constructor, so a binding always refers to
 * the same views.
 */
public final class LayoutExerciseCurrentRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * A plain ProgressBar; its range and progress are set by whoever uses the binding, and nothing
   * here sets them.
   */
  @NonNull
  public final ProgressBar currentRestTimeProgressBar;

  @NonNull
  public final HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentRestTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentRestValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Refers to the same ConstraintLayout as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentRest;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Private so that instances come only from bind, after it has null-checked each child.
   */
  private LayoutExerciseCurrentRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ProgressBar currentRestTimeProgressBar,
      @NonNull HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentRestTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentRestValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentRest,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentRestTimeProgressBar = currentRestTimeProgressBar;
    this.currentRestTimeRemindingTextView = currentRestTimeRemindingTextView;
    this.currentRestTitleTextView = currentRestTitleTextView;
    this.currentRestValueTextView = currentRestValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentRest = layoutExerciseCurrentRest;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root itself. If attachToParent is true, parent must not be null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_exercise_current_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // currentRestTimeProgressBar, currentRestTimeRemindingTextView and currentRestValueTextView
      // use ids from the pushups R class; the rest use the app's R class.
      id = com.cytelix.challenge.pushups.R.id.currentRestTimeProgressBar;
      ProgressBar currentRestTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTimeProgressBar == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.currentRestTimeRemindingTextView;
      HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTimeRemindingTextView == null) {
        break missingId;
      }

      id = R.id.currentRestTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentRestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.currentRestValueTextView;
      DIN1451StdEngschriftCnTextView currentRestValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestValueTextView == null) {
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

      // Not looked up, because the field names the root itself; the cast throws ClassCastException
      // if the root is another view type.
      ConstraintLayout layoutExerciseCurrentRest = (ConstraintLayout) rootView;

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

      // Reached only after all nine lookups found their views; rootView and
      // layoutExerciseCurrentRest receive the same object.
      return new LayoutExerciseCurrentRestBinding((ConstraintLayout) rootView, backgroundImageView,
          currentRestTimeProgressBar, currentRestTimeRemindingTextView, currentRestTitleTextView,
          currentRestValueTextView, guideline1, guideline2, layoutExerciseCurrentRest, skipTextView,
          statusImageView);
    }
    // Example: if currentRestTitleTextView is absent, id already holds its id from the fourth
    // step, so the message names that view and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
