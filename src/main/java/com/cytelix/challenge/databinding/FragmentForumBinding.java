/*
 * Binds the fragment_forum layout to typed fields: a WebView, four image views, a LinearLayout and
 * a horizontal guideline. inflate loads the layout, optionally adds it to a parent, and then calls
 * bind. bind finds each child in a fixed order and builds the binding, or throws naming the first
 * one missing. The binding only holds the views; loading pages in the WebView and handling taps on
 * the images are left to the caller.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout bottomNavigationLinearLayout;

  /**
   * The binding does not configure or load anything into this WebView.
   */
  @NonNull
  public final WebView forumWebView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final ImageView refreshImageView;

  private FragmentForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull LinearLayout bottomNavigationLinearLayout,
      @NonNull WebView forumWebView, @NonNull ImageView forwardImageView,
      @NonNull Guideline guidelineHorizontal12, @NonNull ImageView homeImageView,
      @NonNull ImageView refreshImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottomNavigationLinearLayout = bottomNavigationLinearLayout;
    this.forumWebView = forumWebView;
    this.forwardImageView = forwardImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.homeImageView = homeImageView;
    this.refreshImageView = refreshImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params in the XML are not resolved against a container,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent is applied by addView below, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id it is about to search for. A null result breaks out with id naming
    // that view, and the later lookups are skipped.
    missingId: {
      // backImageView, forumWebView, forwardImageView, homeImageView and refreshImageView come
      // from the pushups module's R class. bottomNavigationLinearLayout and guidelineHorizontal12
      // come from com.cytelix.challenge.R.
      id = com.cytelix.challenge.pushups.R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationLinearLayout;
      // If the view under this id is not a LinearLayout, the assignment throws a
      // ClassCastException instead of taking the missing-view path.
      LinearLayout bottomNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLinearLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.forumWebView;
      WebView forumWebView = ViewBindings.findChildViewById(rootView, id);
      if (forumWebView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.forwardImageView;
      ImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.homeImageView;
      ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentForumBinding((ConstraintLayout) rootView, backImageView,
          bottomNavigationLinearLayout, forumWebView, forwardImageView, guidelineHorizontal12,
          homeImageView, refreshImageView);
    }
    // Example: a layout without refreshImageView passes six lookups and breaks at the seventh, so
    // the message gives refreshImageView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
