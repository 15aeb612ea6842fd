/*
 * Wraps a small popup layout, keeping references to a close image and a popup image under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up both
 * images and builds the binding only if both are found; otherwise it throws naming the first
 * missing id.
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

public final class LayoutDialogPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView popupImageView;

  /**
   * Private so only bind creates instances, once both images have been found.
   */
  private LayoutDialogPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView popupImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.popupImageView = popupImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root. When attaching, the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      // closeImageView's id comes from the pushups R class and popupImageView's from the app's R
      // class.
      id = com.cytelix.challenge.pushups.R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.popupImageView;
      ImageView popupImageView = ViewBindings.findChildViewById(rootView, id);
      if (popupImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new LayoutDialogPopupBinding((ConstraintLayout) rootView, closeImageView,
          popupImageView);
    }
    // If closeImageView is missing, popupImageView is never looked up and the message names the
    // close image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
