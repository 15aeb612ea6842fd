/*
 * Binds the home menu layout: a divider, a recycler list, three logo images and a progress bar
 * inside a ConstraintLayout root. The inflate overloads produce the tree and route it through
 * bind. bind checks each required child in turn, then passes the results to the private
 * constructor. The root doubles as layoutHomeMenu, so that field needs no lookup and cannot be the
 * one reported missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class HomeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any kind carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView drawerMenuRecyclerView;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final ImageView instagramLogo;

  @NonNull
  public final ConstraintLayout layoutHomeMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView twitterLogo;

  private HomeMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView drawerMenuRecyclerView, @NonNull ImageView facebookLogo,
      @NonNull ImageView instagramLogo, @NonNull ConstraintLayout layoutHomeMenu,
      @NonNull ProgressBar progressBar, @NonNull ImageView twitterLogo) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawerMenuRecyclerView = drawerMenuRecyclerView;
    this.facebookLogo = facebookLogo;
    this.instagramLogo = instagramLogo;
    this.layoutHomeMenu = layoutHomeMenu;
    this.progressBar = progressBar;
    this.twitterLogo = twitterLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent by hand only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.home_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // divider uses this package's R class, while the other ids use the pushups R class. The lookup
    // order decides which id is reported when several are missing: with both facebookLogo and
    // twitterLogo absent, the message names facebookLogo.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.drawerMenuRecyclerView;
      RecyclerView drawerMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuRecyclerView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.facebookLogo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.instagramLogo;
      ImageView instagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (instagramLogo == null) {
        break missingId;
      }

      // The cast runs before progressBar and twitterLogo are checked, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if those later views are also missing.
      ConstraintLayout layoutHomeMenu = (ConstraintLayout) rootView;

      id = com.cytelix.challenge.pushups.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.twitterLogo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      return new HomeMenuLayoutBinding((ConstraintLayout) rootView, divider, drawerMenuRecyclerView,
          facebookLogo, instagramLogo, layoutHomeMenu, progressBar, twitterLogo);
    }
    // id is read here only after a break, so it holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
