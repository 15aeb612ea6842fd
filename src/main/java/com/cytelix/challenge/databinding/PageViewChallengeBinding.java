/*
 * Holds typed references to the views of the page_view_challenge layout and is built only through
 * bind, which both inflate overloads end in. bind looks up every view by id under the given root
 * and fails on the first one it cannot find. It also wraps the two subscription layouts in
 * SubscriptionViewBinding objects. The fields are final, so one binding stays tied to the view
 * tree it was built from.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Typed references to the views of the page_view_challenge layout.
 */
public final class PageViewChallengeBinding implements ViewBinding {
  /**
   * This field is private and keeps the root's type, ConstraintLayout; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSeeMore;

  @NonNull
  public final View dividerPrivacyPolicyTermsOfService;

  @NonNull
  public final View dividerRestorePurchasePrivacyPolicy;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group groupBottomActions;

  @NonNull
  public final ImageView iv100Pushups;

  @NonNull
  public final ImageView iv200Situps;

  @NonNull
  public final ImageView iv200Squats;

  @NonNull
  public final ImageView iv20Pullups;

  @NonNull
  public final ImageView iv7Minutes;

  @NonNull
  public final ImageView ivAppScreens;

  /**
   * These fields hold bindings, not raw views; the text views inside each offer are reached
   * through them.
   */
  @NonNull
  public final SubscriptionViewBinding layout12MonthsSubscription;

  @NonNull
  public final SubscriptionViewBinding layoutOneMonthSubscription;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvTermsOfServices;

  @NonNull
  public final View viewSubscriptionBackground;

  /**
   * The constructor is private, and its only caller is bind, which has checked every argument for
   * null first.
   */
  private PageViewChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSeeMore, @NonNull View dividerPrivacyPolicyTermsOfService, @NonNull View dividerRestorePurchasePrivacyPolicy, @NonNull Group groupBottomActions, @NonNull ImageView iv100Pushups, @NonNull ImageView iv200Situps, @NonNull ImageView iv200Squats, @NonNull ImageView iv20Pullups, @NonNull ImageView iv7Minutes, @NonNull ImageView ivAppScreens, @NonNull SubscriptionViewBinding layout12MonthsSubscription, @NonNull SubscriptionViewBinding layoutOneMonthSubscription, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRestorePurchases, @NonNull TextView tvTermsOfServices, @NonNull View viewSubscriptionBackground) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.dividerPrivacyPolicyTermsOfService = dividerPrivacyPolicyTermsOfService;
    this.dividerRestorePurchasePrivacyPolicy = dividerRestorePurchasePrivacyPolicy;
    this.groupBottomActions = groupBottomActions;
    this.iv100Pushups = iv100Pushups;
    this.iv200Situps = iv200Situps;
    this.iv200Squats = iv200Squats;
    this.iv20Pullups = iv20Pullups;
    this.iv7Minutes = iv7Minutes;
    this.ivAppScreens = ivAppScreens;
    this.layout12MonthsSubscription = layout12MonthsSubscription;
    this.layoutOneMonthSubscription = layoutOneMonthSubscription;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvTermsOfServices = tvTermsOfServices;
    this.viewSubscriptionBackground = viewSubscriptionBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, and bind must receive that root. The parent is still passed so the root's
    // layout parameters are created for it.
    View root = inflater.inflate(R.layout.page_view_challenge, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true; parent must then be non-null, or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewChallengeBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so on failure it still holds the id of the view that was
    // not found.
    int id;
    // Every break leaves this labelled block and falls through to the exception below; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.btnSeeMore;
      // ViewBindings.findChildViewById searches the views under rootView and casts the result to
      // the declared type. A view of another class therefore fails with a ClassCastException, not
      // with the missing-view error.
      Button btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are missing the message names the
      // earliest one.
      id = R.id.dividerPrivacyPolicyTermsOfService;
      View dividerPrivacyPolicyTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicyTermsOfService == null) {
        break missingId;
      }

      id = R.id.dividerRestorePurchasePrivacyPolicy;
      View dividerRestorePurchasePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestorePurchasePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.groupBottomActions;
      Group groupBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomActions == null) {
        break missingId;
      }

      id = R.id.iv100Pushups;
      ImageView iv100Pushups = ViewBindings.findChildViewById(rootView, id);
      if (iv100Pushups == null) {
        break missingId;
      }

      id = R.id.iv200Situps;
      ImageView iv200Situps = ViewBindings.findChildViewById(rootView, id);
      if (iv200Situps == null) {
        break missingId;
      }

      id = R.id.iv200Squats;
      ImageView iv200Squats = ViewBindings.findChildViewById(rootView, id);
      if (iv200Squats == null) {
        break missingId;
      }

      id = R.id.iv20Pullups;
      ImageView iv20Pullups = ViewBindings.findChildViewById(rootView, id);
      if (iv20Pullups == null) {
        break missingId;
      }

      id = R.id.iv7Minutes;
      ImageView iv7Minutes = ViewBindings.findChildViewById(rootView, id);
      if (iv7Minutes == null) {
        break missingId;
      }

      id = R.id.ivAppScreens;
      ImageView ivAppScreens = ViewBindings.findChildViewById(rootView, id);
      if (ivAppScreens == null) {
        break missingId;
      }

      id = R.id.layout12MonthsSubscription;
      View layout12MonthsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layout12MonthsSubscription == null) {
        break missingId;
      }
      // SubscriptionViewBinding.bind runs its own checks, so a missing label, price or title
      // inside this layout throws from there and names that inner id.
      SubscriptionViewBinding binding_layout12MonthsSubscription = SubscriptionViewBinding.bind(layout12MonthsSubscription);

      id = R.id.layoutOneMonthSubscription;
      View layoutOneMonthSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneMonthSubscription == null) {
        break missingId;
      }
      SubscriptionViewBinding binding_layoutOneMonthSubscription = SubscriptionViewBinding.bind(layoutOneMonthSubscription);

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      TextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvTermsOfServices;
      TextView tvTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfServices == null) {
        break missingId;
      }

      id = R.id.viewSubscriptionBackground;
      View viewSubscriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other class
      // throws a ClassCastException.
      return new PageViewChallengeBinding((ConstraintLayout) rootView, btnSeeMore, dividerPrivacyPolicyTermsOfService, dividerRestorePurchasePrivacyPolicy, groupBottomActions, iv100Pushups, iv200Situps, iv200Squats, iv20Pullups, iv7Minutes, ivAppScreens, binding_layout12MonthsSubscription, binding_layoutOneMonthSubscription, tvPrivacyPolicy, tvRestorePurchases, tvTermsOfServices, viewSubscriptionBackground);
    }
    // Turns the numeric id into its resource name for the message. If the resources do not know
    // the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
