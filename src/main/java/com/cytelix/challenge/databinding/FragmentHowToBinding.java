/*
 * Binds the how-to layout: a ConstraintLayout root with a guideline, a TabLayout, a ViewPager2, a
 * skip button and a title. The inflate overloads create the tree and delegate to bind. bind checks
 * the five children in order and builds the holder only when all of them exist; otherwise it
 * throws, naming the first missing id.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class FragmentHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final TabLayout howToTabLayout;

  @NonNull
  public final ViewPager2 howToViewPager;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentHowToBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal12, @NonNull TabLayout howToTabLayout,
      @NonNull ViewPager2 howToViewPager, @NonNull Button skipButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.howToTabLayout = howToTabLayout;
    this.howToViewPager = howToViewPager;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_how_to, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One shared id variable serves every lookup. Because it is overwritten just before each
    // search, its value at the break names exactly the view that failed, and the views after it
    // are never searched.
    missingId: {
      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.howToTabLayout;
      TabLayout howToTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToTabLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.howToViewPager;
      ViewPager2 howToViewPager = ViewBindings.findChildViewById(rootView, id);
      if (howToViewPager == null) {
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

      // Unchecked cast: a root of any type other than ConstraintLayout throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentHowToBinding((ConstraintLayout) rootView, guidelineHorizontal12,
          howToTabLayout, howToViewPager, skipButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
