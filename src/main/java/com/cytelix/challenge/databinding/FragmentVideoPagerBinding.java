/*
 * Binds the fragment_video_pager layout, whose root is a ScrollView, to typed references for a
 * description text view and two WebViews. inflate creates the tree and delegates to bind. bind
 * finds the three children by id in order and builds the object only if none is missing. Otherwise
 * it throws with the resource name of the first missing child.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentVideoPagerBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than ConstraintLayout, so getRoot returns a ScrollView and bind
   * casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final WebView firstVideoWebView;

  @NonNull
  public final WebView secondVideoWebView;

  private FragmentVideoPagerBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull WebView firstVideoWebView,
      @NonNull WebView secondVideoWebView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.firstVideoWebView = firstVideoWebView;
    this.secondVideoWebView = secondVideoWebView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that gets reported.
    int id;
    // Each lookup overwrites id before searching, so after a break id identifies the view that was
    // not found. For example, if only secondVideoWebView is absent, the message names that id.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.firstVideoWebView;
      WebView firstVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoWebView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.secondVideoWebView;
      WebView secondVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView, even though the
      // children were found.
      return new FragmentVideoPagerBinding((ScrollView) rootView, descriptionTextView,
          firstVideoWebView, secondVideoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
