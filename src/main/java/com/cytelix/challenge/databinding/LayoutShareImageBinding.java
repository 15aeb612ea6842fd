/*
 * Wraps the share-image layout so callers reach its root and five child views through typed final
 * fields instead of repeated id lookups. Callers either use an inflate overload, which inflates
 * the layout and passes its root to bind, or call bind directly on a view inflated elsewhere. bind
 * resolves every child once, up front, and throws if any is absent, so a constructed binding never
 * holds a null field. The instance keeps no other state; its fields only point at views owned by
 * the view hierarchy.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdItalicTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class LayoutShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNeueLTStdMdTextView awardNameTextView;

  @NonNull
  public final HelveticaNeueLTStdItalicTextView dateTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView messageTextView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout shareImageConstraintLayout;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private LayoutShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNeueLTStdMdTextView awardNameTextView,
      @NonNull HelveticaNeueLTStdItalicTextView dateTextView, @NonNull ImageView iconImageView,
      @NonNull HelveticaNeueLTStdRomanTextView messageTextView,
      @NonNull ConstraintLayout shareImageConstraintLayout,
      @NonNull HelveticaNeueLTStdMdCnTextView titleTextView) {
    this.rootView = rootView;
    this.awardNameTextView = awardNameTextView;
    this.dateTextView = dateTextView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.shareImageConstraintLayout = shareImageConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root; a given parent only supplies layout params. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks to the throw below, so id
    // then names the first missing view in this order.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.awardNameTextView;
      HelveticaNeueLTStdMdTextView awardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.dateTextView;
      HelveticaNeueLTStdItalicTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.messageTextView;
      HelveticaNeueLTStdRomanTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout shareImageConstraintLayout = (ConstraintLayout) rootView;

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      HelveticaNeueLTStdMdCnTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutShareImageBinding((ConstraintLayout) rootView, awardNameTextView, dateTextView,
          iconImageView, messageTextView, shareImageConstraintLayout, titleTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
