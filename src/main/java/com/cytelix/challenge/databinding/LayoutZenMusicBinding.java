/*
 * Binds a layout with a RelativeLayout root holding a divider view, two TextViews, a TabLayout and
 * a RecyclerView, exposed as final fields. Instances come from an inflate overload, which inflates
 * the layout and hands its root to bind, or from bind on an existing view. bind looks up the five
 * children in order and throws on the first one it cannot find, so no field of a built binding is
 * null.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class LayoutZenMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView selectGenresTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView zenMusicBackTextView;

  @NonNull
  public final RecyclerView zenMusicRecyclerView;

  /**
   * Private so that instances are built only in bind, once all five lookups are non-null.
   */
  private LayoutZenMusicBinding(@NonNull RelativeLayout rootView, @NonNull View dividingLine,
      @NonNull TextView selectGenresTextView, @NonNull TabLayout tabLayout,
      @NonNull TextView zenMusicBackTextView, @NonNull RecyclerView zenMusicRecyclerView) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.selectGenresTextView = selectGenresTextView;
    this.tabLayout = tabLayout;
    this.zenMusicBackTextView = zenMusicBackTextView;
    this.zenMusicRecyclerView = zenMusicRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZenMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZenMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent, and the
    // parent is then added to by hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_zen_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZenMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search; a null result breaks here to the throw, so id then
    // holds the first missing view.
    missingId: {
      // This id comes from com.cytelix.challenge.R, while the rest use
      // com.cytelix.challenge.pushups.R. Each must match the id the inflated layout assigns.
      id = R.id.dividingLine;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.selectGenresTextView;
      TextView selectGenresTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectGenresTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.tabLayout;
      // The generic lookup casts to TabLayout at this assignment, so a view of another type with
      // this id throws ClassCastException instead of breaking out.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.zenMusicBackTextView;
      TextView zenMusicBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (zenMusicBackTextView == null) {
        break missingId;
      }

      // Only the list view is located; nothing here sets its adapter or layout manager.
      id = com.cytelix.challenge.pushups.R.id.zenMusicRecyclerView;
      RecyclerView zenMusicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zenMusicRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutZenMusicBinding((RelativeLayout) rootView, dividingLine, selectGenresTextView,
          tabLayout, zenMusicBackTextView, zenMusicRecyclerView);
    }
    // getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
