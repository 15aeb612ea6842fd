/*
 * Binds a completed award item: an icon, a title, a message, a status view and three share images
 * under a ConstraintLayout root. inflate creates the item and passes its root to bind. bind
 * requires all seven children, stops at the first absent id and reports that id's resource name.
 * Only a complete set reaches the private constructor.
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
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class LayoutAwardsItemCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facebookShareImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView instagramShareImageView;

  /**
   * The message uses a different custom text view type from the title, so the typed lookup fails
   * with ClassCastException if the layout swaps the two.
   */
  @NonNull
  public final HelveticaNeueLTStdCnTextView messageTextView;

  /**
   * Held as plain View, so its exact widget type in the layout is not constrained by this binding.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  @NonNull
  public final ImageView twitterShareImageView;

  /**
   * Parameters follow the alphabetical order of the fields. Swapping two of the four ImageView
   * arguments would still compile but bind the wrong images.
   */
  private LayoutAwardsItemCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facebookShareImageView, @NonNull ImageView iconImageView,
      @NonNull ImageView instagramShareImageView,
      @NonNull HelveticaNeueLTStdCnTextView messageTextView, @NonNull View statusView,
      @NonNull HelveticaNeueLTStdMdCnTextView titleTextView,
      @NonNull ImageView twitterShareImageView) {
    this.rootView = rootView;
    this.facebookShareImageView = facebookShareImageView;
    this.iconImageView = iconImageView;
    this.instagramShareImageView = instagramShareImageView;
    this.messageTextView = messageTextView;
    this.statusView = statusView;
    this.titleTextView = titleTextView;
    this.twitterShareImageView = twitterShareImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardsItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardsItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root itself is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_awards_item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardsItemCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order. statusView is the only id from this package's R class; the rest
    // come from the pushups R class. If iconImageView and statusView are both missing, id holds
    // iconImageView's id when the block exits.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.facebookShareImageView;
      ImageView facebookShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.instagramShareImageView;
      ImageView instagramShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramShareImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.messageTextView;
      HelveticaNeueLTStdCnTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      HelveticaNeueLTStdMdCnTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.twitterShareImageView;
      ImageView twitterShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareImageView == null) {
        break missingId;
      }

      // There is no separate root field, so this cast is the only check that the root is a
      // ConstraintLayout.
      return new LayoutAwardsItemCompletedBinding((ConstraintLayout) rootView, facebookShareImageView,
          iconImageView, instagramShareImageView, messageTextView, statusView, titleTextView,
          twitterShareImageView);
    }
    // getResourceName turns the int id left by the break into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
