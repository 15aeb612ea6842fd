/*
 * Binds the three text views of one subscription_view layout to final fields under a LinearLayout
 * root. PageViewChallengeBinding and PageViewIntroSubscriptionBinding call bind on each
 * subscription offer, and inflate also lets the layout be created on its own.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Typed references to the views of the subscription_view layout: one subscription offer.
 */
public final class SubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubscriptionLabel;

  @NonNull
  public final TextView tvSubscriptionPrice;

  @NonNull
  public final TextView tvSubscriptionTitle;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private SubscriptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubscriptionLabel, @NonNull TextView tvSubscriptionPrice, @NonNull TextView tvSubscriptionTitle) {
    this.rootView = rootView;
    this.tvSubscriptionLabel = tvSubscriptionLabel;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, attachToParent must stay false, and this overload ensures that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind gets the layout root itself; the parent,
    // if there is one, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks the label, the price and the title in that order; the first one missing ends the
    // block, and its id goes into the exception.
    missingId: {
      id = R.id.tvSubscriptionLabel;
      TextView tvSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPrice;
      TextView tvSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws.
      return new SubscriptionViewBinding((LinearLayout) rootView, tvSubscriptionLabel, tvSubscriptionPrice, tvSubscriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message names the resource of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
