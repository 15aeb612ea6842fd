/*
 * Gives typed references to the thirteen named views of the page_view_intro_subscription layout,
 * plus its ConstraintLayout root. Both inflate overloads create the view tree and hand its root to
 * bind. bind resolves each id under that root in turn and either builds the binding or throws,
 * naming the first id it could not find. The two subscription offers are bound again through
 * SubscriptionViewBinding, so their inner views are checked too.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Typed references to the views of the page_view_intro_subscription layout.
 */
public final class PageViewIntroSubscriptionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerPrivacyPolicyTermsOfService;

  @NonNull
  public final View dividerRestorePurchasePrivacyPolicy;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView ivCup;

  /**
   * Each field wraps the view found under its id in its own SubscriptionViewBinding, so the two
   * offers have separate text views.
   */
  @NonNull
  public final SubscriptionViewBinding layout12MonthsSubscription;

  @NonNull
  public final SubscriptionViewBinding layoutOneMonthSubscription;

  /**
   * Typed as HorizontalScrollView, so bind fails with a ClassCastException if the layout gives
   * this id another view class.
   */
  @NonNull
  public final HorizontalScrollView scrollViewBackground;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvTermsOfServices;

  @NonNull
  public final View viewSubscriptionBackground;

  /**
   * Every argument arrives already checked by bind, which is the only caller.
   */
  private PageViewIntroSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerPrivacyPolicyTermsOfService, @NonNull View dividerRestorePurchasePrivacyPolicy, @NonNull TextView firstText, @NonNull ImageView ivCup, @NonNull SubscriptionViewBinding layout12MonthsSubscription, @NonNull SubscriptionViewBinding layoutOneMonthSubscription, @NonNull HorizontalScrollView scrollViewBackground, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRestorePurchases, @NonNull TextView tvTermsOfServices, @NonNull View viewSubscriptionBackground) {
    this.rootView = rootView;
    this.dividerPrivacyPolicyTermsOfService = dividerPrivacyPolicyTermsOfService;
    this.dividerRestorePurchasePrivacyPolicy = dividerRestorePurchasePrivacyPolicy;
    this.firstText = firstText;
    this.ivCup = ivCup;
    this.layout12MonthsSubscription = layout12MonthsSubscription;
    this.layoutOneMonthSubscription = layoutOneMonthSubscription;
    this.scrollViewBackground = scrollViewBackground;
    this.secondText = secondText;
    this.thirdText = thirdText;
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
  public static PageViewIntroSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewIntroSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the returned view is the layout
    // root that bind needs; the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.page_view_intro_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewIntroSubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the view that was missing.
    int id;
    // The label scopes a block that a break can leave early. The local variable of the same name
    // below does not clash with it, since labels have their own namespace.
    missingId: {
      id = R.id.dividerPrivacyPolicyTermsOfService;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the only thing that triggers the break.
      View dividerPrivacyPolicyTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicyTermsOfService == null) {
        break missingId;
      }

      id = R.id.dividerRestorePurchasePrivacyPolicy;
      View dividerRestorePurchasePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestorePurchasePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ivCup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.layout12MonthsSubscription;
      View layout12MonthsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layout12MonthsSubscription == null) {
        break missingId;
      }
      // The inner layout is bound right after it is found, so its own missing-view error is thrown
      // before the later ids here are checked.
      SubscriptionViewBinding binding_layout12MonthsSubscription = SubscriptionViewBinding.bind(layout12MonthsSubscription);

      id = R.id.layoutOneMonthSubscription;
      View layoutOneMonthSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneMonthSubscription == null) {
        break missingId;
      }
      SubscriptionViewBinding binding_layoutOneMonthSubscription = SubscriptionViewBinding.bind(layoutOneMonthSubscription);

      id = R.id.scrollViewBackground;
      HorizontalScrollView scrollViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBackground == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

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

      // rootView is cast to ConstraintLayout, so bind accepts only a view of that class as the
      // layout root.
      return new PageViewIntroSubscriptionBinding((ConstraintLayout) rootView, dividerPrivacyPolicyTermsOfService, dividerRestorePurchasePrivacyPolicy, firstText, ivCup, binding_layout12MonthsSubscription, binding_layoutOneMonthSubscription, scrollViewBackground, secondText, thirdText, tvPrivacyPolicy, tvRestorePurchases, tvTermsOfServices, viewSubscriptionBackground);
    }
    // getResourceName yields the package, type and entry name, which gives a readable id in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
