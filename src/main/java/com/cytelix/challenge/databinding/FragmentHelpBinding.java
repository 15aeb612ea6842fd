/*
 * Binds the help layout's views: a ConstraintLayout root holding a title and a description, an
 * image, two guidelines, a TabLayout with a ViewPager, and a skip button. inflate builds the tree
 * and hands it to bind. bind resolves the eight children in field order and stops at the first one
 * that is absent, so only a complete set produces an instance. Nothing changes after construction,
 * so each instance stays tied to the tree it was bound against.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView getStartedImageView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal75;

  @NonNull
  public final TabLayout helpTabLayout;

  @NonNull
  public final ViewPager helpViewPager;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView getStartedImageView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineHorizontal75,
      @NonNull TabLayout helpTabLayout, @NonNull ViewPager helpViewPager,
      @NonNull Button skipButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.getStartedImageView = getStartedImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal75 = guidelineHorizontal75;
    this.helpTabLayout = helpTabLayout;
    this.helpViewPager = helpViewPager;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params. Attaching is done separately below so that
    // bind always receives the inflated layout's own root. Inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block skips the constructor and falls through to the error path. With
    // eight lookups, a missing helpTabLayout (the fifth) means the first four were found, and id
    // holds helpTabLayout's id when the break runs.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.getStartedImageView;
      ImageView getStartedImageView = ViewBindings.findChildViewById(rootView, id);
      if (getStartedImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal75;
      Guideline guidelineHorizontal75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal75 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.helpTabLayout;
      TabLayout helpTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpTabLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.helpViewPager;
      ViewPager helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentHelpBinding((ConstraintLayout) rootView, descriptionTextView,
          getStartedImageView, guidelineHorizontal12, guidelineHorizontal75, helpTabLayout,
          helpViewPager, skipButton, titleTextView);
    }
    // getResourceName turns the numeric id into its readable resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
