/*
 * Holds typed references to the ten child views of one list item layout, including two checkboxes,
 * three text rows, a logo, an expand icon and a result image. inflate turns the layout resource
 * into a view tree and gives its root to bind. bind looks up every child by id in declaration
 * order and builds the binding only when all are found; otherwise it throws naming the first
 * missing id. The binding has no other state, and getRoot hands back the root it was built from.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Exposes its child views as public final fields, so a caller reads them directly and can never
 * get a null from them after bind succeeds.
 */
public final class LayoutConsentManagementSoftwareListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptResultImageView;

  @NonNull
  public final TextView acceptedTextView;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final TextView companyTermsTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView expandImageView;

  /**
   * noCheckBox and okCheckBox are independent CheckBox views; nothing here links their checked
   * states, so any exclusivity must be handled by whoever uses the binding.
   */
  @NonNull
  public final CheckBox noCheckBox;

  @NonNull
  public final CheckBox okCheckBox;

  @NonNull
  public final View separatorLineView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so only bind creates instances, after it has checked each argument for null.
   */
  private LayoutConsentManagementSoftwareListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceptResultImageView, @NonNull TextView acceptedTextView,
      @NonNull ImageView companyLogoImageView, @NonNull TextView companyTermsTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView expandImageView,
      @NonNull CheckBox noCheckBox, @NonNull CheckBox okCheckBox, @NonNull View separatorLineView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptResultImageView = acceptResultImageView;
    this.acceptedTextView = acceptedTextView;
    this.companyLogoImageView = companyLogoImageView;
    this.companyTermsTextView = companyTermsTextView;
    this.descriptionTextView = descriptionTextView;
    this.expandImageView = expandImageView;
    this.noCheckBox = noCheckBox;
    this.okCheckBox = okCheckBox;
    this.separatorLineView = separatorLineView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's own root; attaching is
    // then done separately with addView. Passing attachToParent true with a null parent fails at
    // that addView call.
    View root = inflater.inflate(R.layout.layout_consent_management_software_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      // Most ids come from the app's R class, but descriptionTextView and titleTextView use the
      // pushups R class, so those two views must be declared with ids from that class in the
      // layout.
      id = R.id.acceptResultImageView;
      ImageView acceptResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptResultImageView == null) {
        break missingId;
      }

      id = R.id.acceptedTextView;
      TextView acceptedTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTextView == null) {
        break missingId;
      }

      id = R.id.companyLogoImageView;
      ImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      id = R.id.companyTermsTextView;
      TextView companyTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTermsTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.noCheckBox;
      CheckBox noCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noCheckBox == null) {
        break missingId;
      }

      id = R.id.okCheckBox;
      CheckBox okCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (okCheckBox == null) {
        break missingId;
      }

      id = R.id.separatorLineView;
      View separatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after all ten lookups.
      return new LayoutConsentManagementSoftwareListItemBinding((ConstraintLayout) rootView,
          acceptResultImageView, acceptedTextView, companyLogoImageView, companyTermsTextView,
          descriptionTextView, expandImageView, noCheckBox, okCheckBox, separatorLineView,
          titleTextView);
    }
    // Example: if only noCheckBox is absent, the first six lookups pass, id is set to the
    // noCheckBox id, the break skips the constructor, and the exception message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
