/*
 * Binds the fragment_app layout to typed references for three icon and title pairs and two
 * vertical guidelines. inflate loads the layout, adds it to a parent only when asked, and then
 * calls bind. bind fetches all eight children in declaration order and builds the binding only if
 * every one exists. Otherwise it throws with the resource name of the first one missing. The
 * public fields are set once in the constructor and never change.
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

public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIconImageView;

  @NonNull
  public final TextView firstTitleTextView;

  /**
   * Guidelines are ConstraintLayout positioning helpers, and bind still requires both of them to
   * be present in the layout.
   */
  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical66;

  @NonNull
  public final ImageView secondIconImageView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final ImageView thirdIconImageView;

  @NonNull
  public final TextView thirdTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIconImageView, @NonNull TextView firstTitleTextView,
      @NonNull Guideline guidelineVertical33, @NonNull Guideline guidelineVertical66,
      @NonNull ImageView secondIconImageView, @NonNull TextView secondTitleTextView,
      @NonNull ImageView thirdIconImageView, @NonNull TextView thirdTitleTextView) {
    this.rootView = rootView;
    this.firstIconImageView = firstIconImageView;
    this.firstTitleTextView = firstTitleTextView;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical66 = guidelineVertical66;
    this.secondIconImageView = secondIconImageView;
    this.secondTitleTextView = secondTitleTextView;
    this.thirdIconImageView = thirdIconImageView;
    this.thirdTitleTextView = thirdTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, addView below does the attaching,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block replaces nested ifs. Any failed lookup breaks out with id set to the view
    // just searched, and only the full success path returns from inside.
    missingId: {
      // The icon and title ids come from the pushups module's R class, while the two guideline ids
      // come from com.cytelix.challenge.R.
      id = com.cytelix.challenge.pushups.R.id.firstIconImageView;
      ImageView firstIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.firstTitleTextView;
      TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }

      // A view found under this id that is not a Guideline throws a ClassCastException on
      // assignment rather than reaching the missing-view path.
      id = R.id.guidelineVertical33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical66;
      Guideline guidelineVertical66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical66 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.secondIconImageView;
      ImageView secondIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.secondTitleTextView;
      TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.thirdIconImageView;
      ImageView thirdIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.thirdTitleTextView;
      TextView thirdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the type that getRoot
      // declares.
      return new FragmentAppBinding((ConstraintLayout) rootView, firstIconImageView,
          firstTitleTextView, guidelineVertical33, guidelineVertical66, secondIconImageView,
          secondTitleTextView, thirdIconImageView, thirdTitleTextView);
    }
    // If only thirdTitleTextView is missing, the seven earlier lookups succeed and the message
    // names thirdTitleTextView's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
