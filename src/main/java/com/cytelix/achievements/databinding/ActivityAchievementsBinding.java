/*
 * Binds the screen's root layout: bind finds the navigation host, the header and the tabs by id
 * and returns them together, or throws naming the first one missing. The header is an included
 * layout rather than a single view, so its own binding is built from the view found. That makes
 * this binding depend on AchievementsHeaderBinding succeeding too.
 */
package com.cytelix.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.achievements.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of activity_achievements: the included header, the tabs and the navigation host.
 */
public final class ActivityAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Nested binding for the included header; its views are reached as header.ivClose and so on.
   */
  @NonNull
  public final AchievementsHeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityAchievementsBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull AchievementsHeaderBinding header, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.header = header;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Throws from within AchievementsHeaderBinding if any header child is missing, before
      // tabLayout is checked, so that error names the header's view id.
      AchievementsHeaderBinding binding_header = AchievementsHeaderBinding.bind(header);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityAchievementsBinding((LinearLayout) rootView, fragmentContainerView, binding_header, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
