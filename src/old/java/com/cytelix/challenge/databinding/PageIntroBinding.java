/*
 * Holds typed references to the ConstraintLayout root of the page_intro layout and thirteen of its
 * descendants: a nested ConstraintLayout, a Group, nine ImageViews and two TextViews. inflate
 * builds the tree and passes it to bind. bind resolves each descendant by id in declaration order
 * and stops at the first one missing, throwing a NullPointerException that names it. Only when all
 * thirteen are found does it call the private constructor, so no public field of a returned
 * instance is null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class PageIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root. It is a separate view from rootView and is found by
   * id like the other children.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * Group is a ConstraintLayout helper rather than a drawn view. bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group groupImages;

  @NonNull
  public final ImageView ivMainScreen;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final ImageView ivScreen3;

  @NonNull
  public final ImageView ivScreen4;

  @NonNull
  public final ImageView ivScreen5;

  @NonNull
  public final ImageView ivScreen6;

  @NonNull
  public final ImageView ivScreen7;

  @NonNull
  public final ImageView ivScreen8;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order bind resolves them. The constructor only stores them, so
   * every check happens in bind.
   */
  private PageIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull Group groupImages,
      @NonNull ImageView ivMainScreen, @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2,
      @NonNull ImageView ivScreen3, @NonNull ImageView ivScreen4, @NonNull ImageView ivScreen5,
      @NonNull ImageView ivScreen6, @NonNull ImageView ivScreen7, @NonNull ImageView ivScreen8,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.groupImages = groupImages;
    this.ivMainScreen = ivMainScreen;
    this.ivScreen1 = ivScreen1;
    this.ivScreen2 = ivScreen2;
    this.ivScreen3 = ivScreen3;
    this.ivScreen4 = ivScreen4;
    this.ivScreen5 = ivScreen5;
    this.ivScreen6 = ivScreen6;
    this.ivScreen7 = ivScreen7;
    this.ivScreen8 = ivScreen8;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the page root for bind, while a non-null parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks happen in a fixed order: clBackground, groupImages, ivMainScreen, ivScreen1 to
   * ivScreen8, tvSubtitle, tvTitle. Only the first missing one is reported, even if several are
   * absent.
   */
  @NonNull
  public static PageIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.groupImages;
      // findChildViewById returns the type it is assigned to, so a child with this id that is not
      // a Group fails with ClassCastException, not the missing-view message.
      Group groupImages = ViewBindings.findChildViewById(rootView, id);
      if (groupImages == null) {
        break missingId;
      }

      id = R.id.ivMainScreen;
      ImageView ivMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMainScreen == null) {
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

      id = R.id.ivScreen3;
      ImageView ivScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen3 == null) {
        break missingId;
      }

      id = R.id.ivScreen4;
      ImageView ivScreen4 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen4 == null) {
        break missingId;
      }

      id = R.id.ivScreen5;
      ImageView ivScreen5 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen5 == null) {
        break missingId;
      }

      id = R.id.ivScreen6;
      ImageView ivScreen6 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen6 == null) {
        break missingId;
      }

      id = R.id.ivScreen7;
      ImageView ivScreen7 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen7 == null) {
        break missingId;
      }

      id = R.id.ivScreen8;
      ImageView ivScreen8 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen8 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, but only when nothing is missing.
      return new PageIntroBinding((ConstraintLayout) rootView, clBackground, groupImages,
          ivMainScreen, ivScreen1, ivScreen2, ivScreen3, ivScreen4, ivScreen5, ivScreen6, ivScreen7,
          ivScreen8, tvSubtitle, tvTitle);
    }
    // id holds the last value assigned before the break. For example, if ivScreen5 is absent, the
    // message names ivScreen5, while ivScreen6 to ivScreen8 and both text views were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
