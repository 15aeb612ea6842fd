/*
 * Collects typed references to the fragment_workout layout's views: an included counter section as
 * its own binding, two buttons, five guidelines, a header image, a title and a recycler view.
 * inflate builds the tree and hands its root to bind. bind searches for each child by id in field
 * order, binds the included section through its own bind method, and calls the private constructor
 * only after all eleven lookups succeed. The first absent child ends binding with an exception
 * naming its resource, so every public field of a returned object is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class FragmentWorkoutBinding implements ViewBinding {
  /**
   * Private. Reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included counter layout's root, not a view.
   */
  @NonNull
  public final LayoutWorkoutScreenCounterBinding completedExerciseCounter;

  @NonNull
  public final DIN1451StdEngschriftCnButton doneButton;

  @NonNull
  public final DIN1451StdEngschriftCnButton endButton;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal24;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView titleTextView;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  /**
   * Private, so instances exist only after bind has found every argument. It stores each reference
   * without further checks.
   */
  private FragmentWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWorkoutScreenCounterBinding completedExerciseCounter,
      @NonNull DIN1451StdEngschriftCnButton doneButton,
      @NonNull DIN1451StdEngschriftCnButton endButton,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineHorizontal24,
      @NonNull Guideline guidelineVertical10, @NonNull Guideline guidelineVertical50,
      @NonNull Guideline guidelineVertical90, @NonNull ImageView headerImageView,
      @NonNull HelveticaNeueLTStdRomanTextView titleTextView,
      @NonNull RecyclerView workoutRecyclerView) {
    this.rootView = rootView;
    this.completedExerciseCounter = completedExerciseCounter;
    this.doneButton = doneButton;
    this.endButton = endButton;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal24 = guidelineHorizontal24;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerImageView = headerImageView;
    this.titleTextView = titleTextView;
    this.workoutRecyclerView = workoutRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root, the
    // object bind must receive. Attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_workout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView ran first, a failure in bind leaves root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that gets reported.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.completedExerciseCounter;
      // The include is found first as a plain View. A null here means the include id itself is
      // absent under this root.
      View completedExerciseCounter = ViewBindings.findChildViewById(rootView, id);
      if (completedExerciseCounter == null) {
        break missingId;
      }
      // The include is bound at once, so an exception from the nested bind propagates before the
      // buttons or guidelines are searched.
      LayoutWorkoutScreenCounterBinding binding_completedExerciseCounter = LayoutWorkoutScreenCounterBinding.bind(completedExerciseCounter);

      // The button, title and list ids come from com.cytelix.challenge.pushups.R, while the
      // include and guidelines come from com.cytelix.challenge.R. Each must still resolve to a
      // view under this root.
      id = com.cytelix.challenge.pushups.R.id.doneButton;
      DIN1451StdEngschriftCnButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.endButton;
      DIN1451StdEngschriftCnButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal24;
      Guideline guidelineHorizontal24 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal24 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      HelveticaNeueLTStdRomanTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.workoutRecyclerView;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentWorkoutBinding((ConstraintLayout) rootView, binding_completedExerciseCounter,
          doneButton, endButton, guidelineHorizontal12, guidelineHorizontal24, guidelineVertical10,
          guidelineVertical50, guidelineVertical90, headerImageView, titleTextView,
          workoutRecyclerView);
    }
    // For example, if both endButton and titleTextView are absent, the lookups stop at endButton,
    // so the message names only the endButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
