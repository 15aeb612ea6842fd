/*
 * Binds the dialog_fragment_promo_holiday_banner layout to typed fields. Either inflate overload
 * loads the layout and passes its root to bind. bind finds the four required children by id and
 * either builds the binding or throws.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class DialogFragmentPromoHolidayBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromoHolidayBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewClaim;

  @NonNull
  public final View viewClose;

  private DialogFragmentPromoHolidayBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromoHolidayBanner, @NonNull ProgressBar progressBar,
      @NonNull View viewClaim, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivPromoHolidayBanner = ivPromoHolidayBanner;
    this.progressBar = progressBar;
    this.viewClaim = viewClaim;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; the inflater never
    // attaches. Attaching happens through addView below, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_promo_holiday_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id naming the first
    // missing view, and the lookups after it never run.
    missingId: {
      id = R.id.ivPromoHolidayBanner;
      ImageView ivPromoHolidayBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoHolidayBanner == null) {
        break missingId;
      }

      // This id is read from the pushups module's R class; the other three come from
      // com.cytelix.challenge.R.
      id = com.cytelix.challenge.pushups.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewClaim;
      View viewClaim = ViewBindings.findChildViewById(rootView, id);
      if (viewClaim == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogFragmentPromoHolidayBannerBinding((ConstraintLayout) rootView,
          ivPromoHolidayBanner, progressBar, viewClaim, viewClose);
    }
    // Example: if viewClaim is absent, id still holds R.id.viewClaim, and the message ends with a
    // name like "<package>:id/viewClaim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
