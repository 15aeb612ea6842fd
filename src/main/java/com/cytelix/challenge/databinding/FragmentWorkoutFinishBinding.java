/*
 * Holds typed references to the views of the workout-finish layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind can also be called on a tree that was inflated elsewhere. It
 * finds each required child by id and hands the full set to the private constructor. Every field
 * is final and set once, so the binding reflects the tree as it stood at bind time. The root must
 * be a ConstraintLayout, and any absent child makes bind throw instead of returning a partial
 * binding.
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
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdItalicTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class FragmentWorkoutFinishBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also stored as
   * rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNeueLTStdMdTextView awardNameTextView;

  @NonNull
  public final HelveticaNeueLTStdItalicTextView dateTextView;

  @NonNull
  public final DIN1451StdEngschriftCnButton doneButton;

  @NonNull
  public final ImageView facebookShareImageView;

  /**
   * The four guidelines are looked up and checked like any other child, so each must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView headerTitleTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView instagramShareImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView messageTextView;

  @NonNull
  public final DIN1451StdEngschriftCnButton restartButton;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always equals rootView and
   * can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  @NonNull
  public final ImageView twitterShareImageView;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentWorkoutFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNeueLTStdMdTextView awardNameTextView,
      @NonNull HelveticaNeueLTStdItalicTextView dateTextView,
      @NonNull DIN1451StdEngschriftCnButton doneButton, @NonNull ImageView facebookShareImageView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical50, @NonNull Guideline guidelineVertical90,
      @NonNull HelveticaNeueLTStdRomanTextView headerTitleTextView,
      @NonNull ImageView iconImageView, @NonNull ImageView instagramShareImageView,
      @NonNull HelveticaNeueLTStdRomanTextView messageTextView,
      @NonNull DIN1451StdEngschriftCnButton restartButton,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull HelveticaNeueLTStdMdCnTextView titleTextView,
      @NonNull ImageView twitterShareImageView) {
    this.rootView = rootView;
    this.awardNameTextView = awardNameTextView;
    this.dateTextView = dateTextView;
    this.doneButton = doneButton;
    this.facebookShareImageView = facebookShareImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerTitleTextView = headerTitleTextView;
    this.iconImageView = iconImageView;
    this.instagramShareImageView = instagramShareImageView;
    this.messageTextView = messageTextView;
    this.restartButton = restartButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
    this.twitterShareImageView = twitterShareImageView;
  }

  /**
   * Returns the top view to display, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentWorkoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root rather than the parent, and the root is then added by hand. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentWorkoutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workout_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen after any attachment, so a layout missing a required id throws here
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutFinishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed; reaching the end means every view was found. For example, if dateTextView is absent,
    // the block exits right after its lookup and the exception names dateTextView's resource.
    missingId: {
      // Most ids here come from the com.cytelix.challenge.pushups R class, while the guidelines
      // use this package's R class; a lookup succeeds only if the id matches a view in the
      // inflated tree.
      id = com.cytelix.challenge.pushups.R.id.awardNameTextView;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id. The result is cast to the declared type, so a view of another type with this id throws
      // ClassCastException.
      HelveticaNeueLTStdMdTextView awardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.dateTextView;
      HelveticaNeueLTStdItalicTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.doneButton;
      DIN1451StdEngschriftCnButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.facebookShareImageView;
      ImageView facebookShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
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

      id = com.cytelix.challenge.pushups.R.id.headerTitleTextView;
      HelveticaNeueLTStdRomanTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.instagramShareImageView;
      ImageView instagramShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramShareImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.messageTextView;
      HelveticaNeueLTStdRomanTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.restartButton;
      DIN1451StdEngschriftCnButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // The root itself serves as rootConstraintLayout, so this cast throws ClassCastException if
      // the layout's root is another type. Because it comes after the earlier lookups, that
      // failure only shows once those children have been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      HelveticaNeueLTStdMdCnTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.twitterShareImageView;
      ImageView twitterShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareImageView == null) {
        break missingId;
      }

      // All seventeen constructor arguments are present at this point; rootView is cast again for
      // the first one.
      return new FragmentWorkoutFinishBinding((ConstraintLayout) rootView, awardNameTextView,
          dateTextView, doneButton, facebookShareImageView, guidelineHorizontal12,
          guidelineVertical10, guidelineVertical50, guidelineVertical90, headerTitleTextView,
          iconImageView, instagramShareImageView, messageTextView, restartButton,
          rootConstraintLayout, titleTextView, twitterShareImageView);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
