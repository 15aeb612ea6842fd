/*
 * Holds typed references to the ConstraintLayout root of the page_view_runspace layout and five of
 * its children: a background image, a Material ShapeableImageView, two screen images and a title.
 * inflate builds the tree, then bind looks up the children by id in a fixed order. The first
 * missing child makes bind throw a NullPointerException naming it. Otherwise bind passes all six
 * views to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cytelix.challenge.R;

public final class PageViewRunspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Declared as ShapeableImageView, so the layout entry with this id must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeableImageView ivRunspace;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  private PageViewRunspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ShapeableImageView ivRunspace,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivRunspace = ivRunspace;
    this.ivScreen1 = ivScreen1;
    this.ivScreen2 = ivScreen2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated page root rather than parent, which bind needs.
    // parent, if given, still supplies layout params. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.page_view_runspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, not only one produced by inflate. The children are
   * checked in this order: ivBackground, ivRunspace, ivScreen1, ivScreen2, tvTitle.
   */
  @NonNull
  public static PageViewRunspaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivRunspace;
      ShapeableImageView ivRunspace = ViewBindings.findChildViewById(rootView, id);
      if (ivRunspace == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.ivScreen1;
      ImageView ivScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen1 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.ivScreen2;
      ImageView ivScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen2 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast here is the last requirement
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new PageViewRunspaceBinding((ConstraintLayout) rootView, ivBackground, ivRunspace,
          ivScreen1, ivScreen2, tvTitle);
    }
    // id names the first missing child. For example, with ivRunspace absent, the message names
    // ivRunspace, and the three later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
