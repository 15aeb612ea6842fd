/*
 * Binds the fragment_consent_management layout to typed fields. These are three text views, a
 * close icon, a RecyclerView and a horizontal guideline. Both inflate overloads end in bind. bind
 * searches for each child in a fixed order, stops at the first absence, and reports it by resource
 * name. The binding holds references to the views only; populating the RecyclerView or wiring
 * clicks is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentConsentManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptAllAndContinueTextView;

  @NonNull
  public final ImageView closeConsentImageView;

  @NonNull
  public final TextView consentNoticeTextView;

  /**
   * The binding does not set an adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView consentRecyclerView;

  @NonNull
  public final TextView continueTextView;

  @NonNull
  public final Guideline guidelineHorizontal7;

  private FragmentConsentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptAllAndContinueTextView, @NonNull ImageView closeConsentImageView,
      @NonNull TextView consentNoticeTextView, @NonNull RecyclerView consentRecyclerView,
      @NonNull TextView continueTextView, @NonNull Guideline guidelineHorizontal7) {
    this.rootView = rootView;
    this.acceptAllAndContinueTextView = acceptAllAndContinueTextView;
    this.closeConsentImageView = closeConsentImageView;
    this.consentNoticeTextView = consentNoticeTextView;
    this.consentRecyclerView = consentRecyclerView;
    this.continueTextView = continueTextView;
    this.guidelineHorizontal7 = guidelineHorizontal7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach, so the returned root is detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached whatever the flag, so bind always sees the freshly inflated
    // tree rather than the parent's.
    View root = inflater.inflate(R.layout.fragment_consent_management, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentManagementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before every lookup. When a search returns null, the break jumps to the
    // throw with id still naming that view.
    missingId: {
      // Four of the six ids here come from the pushups module's R class. consentNoticeTextView and
      // guidelineHorizontal7 come from the app's own R class.
      id = com.cytelix.challenge.pushups.R.id.acceptAllAndContinueTextView;
      TextView acceptAllAndContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllAndContinueTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.closeConsentImageView;
      ImageView closeConsentImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeConsentImageView == null) {
        break missingId;
      }

      id = R.id.consentNoticeTextView;
      TextView consentNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentNoticeTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.consentRecyclerView;
      RecyclerView consentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consentRecyclerView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.continueTextView;
      TextView continueTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal7;
      Guideline guidelineHorizontal7 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal7 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout or the cast
      // throws a ClassCastException.
      return new FragmentConsentManagementBinding((ConstraintLayout) rootView,
          acceptAllAndContinueTextView, closeConsentImageView, consentNoticeTextView,
          consentRecyclerView, continueTextView, guidelineHorizontal7);
    }
    // Example: a layout with no continueTextView gets past the first four lookups and fails at the
    // fifth. id then holds that view's id, and getResourceName gives its full "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
