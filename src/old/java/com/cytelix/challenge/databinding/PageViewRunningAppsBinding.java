/*
 * Holds typed references to the ConstraintLayout root of the page_view_running_apps layout and
 * nine of its children: a Guideline, three ImageViews, four ShapeableImageViews and a TextView.
 * inflate builds the view tree and passes it to bind. bind looks up the children by id in a fixed
 * order. The first missing one stops the lookups, and bind throws a NullPointerException naming
 * it. A returned instance therefore has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cytelix.challenge.R;

public final class PageViewRunningAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper. bind requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView ivBackground;

  /**
   * These four fields use ShapeableImageView from the Material library, so the matching layout
   * entries must be of that class for bind's assignments to succeed.
   */
  @NonNull
  public final ShapeableImageView ivC10k;

  @NonNull
  public final ShapeableImageView ivC13k;

  @NonNull
  public final ShapeableImageView ivC25k;

  @NonNull
  public final ShapeableImageView ivC26k;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  private PageViewRunningAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull ImageView ivBackground,
      @NonNull ShapeableImageView ivC10k, @NonNull ShapeableImageView ivC13k,
      @NonNull ShapeableImageView ivC25k, @NonNull ShapeableImageView ivC26k,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.ivBackground = ivBackground;
    this.ivC10k = ivC10k;
    this.ivC13k = ivC13k;
    this.ivC25k = ivC25k;
    this.ivC26k = ivC26k;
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
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns this page's root rather than parent. When
    // attachToParent is true, the root is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.page_view_running_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nine children in this order: guidelineCenterVertical, ivBackground, ivC10k, ivC13k,
   * ivC25k, ivC26k, ivScreen1, ivScreen2, tvTitle. Stops at the first missing one.
   */
  @NonNull
  public static PageViewRunningAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivC10k;
      // The assignment fixes the returned type, so a plain ImageView with this id would throw
      // ClassCastException here instead of taking the missing-view path.
      ShapeableImageView ivC10k = ViewBindings.findChildViewById(rootView, id);
      if (ivC10k == null) {
        break missingId;
      }

      id = R.id.ivC13k;
      ShapeableImageView ivC13k = ViewBindings.findChildViewById(rootView, id);
      if (ivC13k == null) {
        break missingId;
      }

      id = R.id.ivC25k;
      ShapeableImageView ivC25k = ViewBindings.findChildViewById(rootView, id);
      if (ivC25k == null) {
        break missingId;
      }

      id = R.id.ivC26k;
      ShapeableImageView ivC26k = ViewBindings.findChildViewById(rootView, id);
      if (ivC26k == null) {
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

      // The ConstraintLayout cast is applied only after all nine lookups pass, so missing children
      // are always reported first.
      return new PageViewRunningAppsBinding((ConstraintLayout) rootView, guidelineCenterVertical,
          ivBackground, ivC10k, ivC13k, ivC25k, ivC26k, ivScreen1, ivScreen2, tvTitle);
    }
    // For example, if only ivC25k is absent, id was last set to ivC25k before the break, and the
    // message names it. ivC26k and the later children were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
