/*
 * Holds direct, typed references to the views of the activity_subscription layout, so callers can
 * use fields instead of repeated id lookups. A caller gets an instance from inflate, which builds
 * the view tree from the layout and then calls bind, or calls bind directly on a tree it already
 * has. bind looks up each required child by id in a fixed order and passes the whole set to the
 * private constructor, so a built instance never has a null field. The two subscription option
 * areas are held as their own SubscriptionViewBinding objects rather than as plain views.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Unchanged after construction: every field is final and is set once by the constructor, which
 * only bind calls.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The top of the inflated tree, and the object getRoot returns; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the SubscriptionViewBinding that bind builds from the view with id annualView, not that
   * view itself; monthlyView is handled the same way.
   */
  @NonNull
  public final SubscriptionViewBinding annualView;

  @NonNull
  public final ImageView closeImgView;

  @NonNull
  public final Guideline guidelineVertical3;

  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical67;

  @NonNull
  public final ImageView label1ImageView;

  @NonNull
  public final TextView label1TextView;

  @NonNull
  public final ImageView label2ImageView;

  @NonNull
  public final TextView label2TextView;

  @NonNull
  public final ImageView label3ImageView;

  @NonNull
  public final TextView label3TextView;

  @NonNull
  public final ImageView label4ImageView;

  @NonNull
  public final TextView label4TextView;

  @NonNull
  public final ImageView label5ImageView;

  @NonNull
  public final TextView label5TextView;

  @NonNull
  public final SubscriptionViewBinding monthlyView;

  @NonNull
  public final TextView notesForUserFirstTextView;

  @NonNull
  public final TextView notesForUserSecondTextView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView restorePurchasesTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout subscriptionItemsLayout;

  @NonNull
  public final ProgressBar subscriptionProgressBar;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvPromoText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionViewBinding annualView, @NonNull ImageView closeImgView,
      @NonNull Guideline guidelineVertical3, @NonNull Guideline guidelineVertical33,
      @NonNull Guideline guidelineVertical67, @NonNull ImageView label1ImageView,
      @NonNull TextView label1TextView, @NonNull ImageView label2ImageView,
      @NonNull TextView label2TextView, @NonNull ImageView label3ImageView,
      @NonNull TextView label3TextView, @NonNull ImageView label4ImageView,
      @NonNull TextView label4TextView, @NonNull ImageView label5ImageView,
      @NonNull TextView label5TextView, @NonNull SubscriptionViewBinding monthlyView,
      @NonNull TextView notesForUserFirstTextView, @NonNull TextView notesForUserSecondTextView,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView restorePurchasesTextView,
      @NonNull TextView subTitleTextView, @NonNull LinearLayout subscriptionItemsLayout,
      @NonNull ProgressBar subscriptionProgressBar, @NonNull TextView termsAndConditionsTextView,
      @NonNull TextView titleTextView, @NonNull TextView tvPromoText) {
    this.rootView = rootView;
    this.annualView = annualView;
    this.closeImgView = closeImgView;
    this.guidelineVertical3 = guidelineVertical3;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical67 = guidelineVertical67;
    this.label1ImageView = label1ImageView;
    this.label1TextView = label1TextView;
    this.label2ImageView = label2ImageView;
    this.label2TextView = label2TextView;
    this.label3ImageView = label3ImageView;
    this.label3TextView = label3TextView;
    this.label4ImageView = label4ImageView;
    this.label4TextView = label4TextView;
    this.label5ImageView = label5ImageView;
    this.label5TextView = label5TextView;
    this.monthlyView = monthlyView;
    this.notesForUserFirstTextView = notesForUserFirstTextView;
    this.notesForUserSecondTextView = notesForUserSecondTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.restorePurchasesTextView = restorePurchasesTextView;
    this.subTitleTextView = subTitleTextView;
    this.subscriptionItemsLayout = subscriptionItemsLayout;
    this.subscriptionProgressBar = subscriptionProgressBar;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.titleTextView = titleTextView;
    this.tvPromoText = tvPromoText;
  }

  /**
   * Returns the root that was passed to bind; after inflate this is the view built from
   * activity_subscription, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere, so
   * the caller must place getRoot() in a view hierarchy.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent only supplies layout params; the root is
   * then added with addView. A true attachToParent needs a non-null parent, because addView is
   * called on it directly, and bind runs only after that attach.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose view is absent ends the walk, so the error names only that one id even when
   * several views are missing. A root that is not a ConstraintLayout passes every lookup and then
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path after this block. At that point id holds
    // the id of the lookup that failed, because id is assigned just before each lookup.
    missingId: {
      // Ids here come from both com.cytelix.challenge.pushups.R and com.cytelix.challenge.R.
      // Whichever class is named, the int must match a view inside activity_subscription, or the
      // lookup returns null and bind throws.
      id = com.cytelix.challenge.pushups.R.id.annualView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. Its result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException rather than giving null.
      View annualView = ViewBindings.findChildViewById(rootView, id);
      if (annualView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups run.
      SubscriptionViewBinding binding_annualView = SubscriptionViewBinding.bind(annualView);

      id = com.cytelix.challenge.pushups.R.id.closeImgView;
      ImageView closeImgView = ViewBindings.findChildViewById(rootView, id);
      if (closeImgView == null) {
        break missingId;
      }

      id = R.id.guidelineVertical3;
      Guideline guidelineVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical3 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical67;
      Guideline guidelineVertical67 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical67 == null) {
        break missingId;
      }

      id = R.id.label1ImageView;
      ImageView label1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (label1ImageView == null) {
        break missingId;
      }

      id = R.id.label1TextView;
      TextView label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (label1TextView == null) {
        break missingId;
      }

      id = R.id.label2ImageView;
      ImageView label2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (label2ImageView == null) {
        break missingId;
      }

      id = R.id.label2TextView;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.label3ImageView;
      ImageView label3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (label3ImageView == null) {
        break missingId;
      }

      id = R.id.label3TextView;
      TextView label3TextView = ViewBindings.findChildViewById(rootView, id);
      if (label3TextView == null) {
        break missingId;
      }

      id = R.id.label4ImageView;
      ImageView label4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (label4ImageView == null) {
        break missingId;
      }

      id = R.id.label4TextView;
      TextView label4TextView = ViewBindings.findChildViewById(rootView, id);
      if (label4TextView == null) {
        break missingId;
      }

      id = R.id.label5ImageView;
      ImageView label5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (label5ImageView == null) {
        break missingId;
      }

      id = R.id.label5TextView;
      TextView label5TextView = ViewBindings.findChildViewById(rootView, id);
      if (label5TextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.monthlyView;
      View monthlyView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyView == null) {
        break missingId;
      }
      SubscriptionViewBinding binding_monthlyView = SubscriptionViewBinding.bind(monthlyView);

      id = R.id.notesForUserFirstTextView;
      TextView notesForUserFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesForUserFirstTextView == null) {
        break missingId;
      }

      id = R.id.notesForUserSecondTextView;
      TextView notesForUserSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesForUserSecondTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.restorePurchasesTextView;
      TextView restorePurchasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionItemsLayout;
      LinearLayout subscriptionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemsLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.subscriptionProgressBar;
      ProgressBar subscriptionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgressBar == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.tvPromoText;
      TextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast only here, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view message.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, binding_annualView,
          closeImgView, guidelineVertical3, guidelineVertical33, guidelineVertical67,
          label1ImageView, label1TextView, label2ImageView, label2TextView, label3ImageView,
          label3TextView, label4ImageView, label4TextView, label5ImageView, label5TextView,
          binding_monthlyView, notesForUserFirstTextView, notesForUserSecondTextView,
          privacyPolicyTextView, restorePurchasesTextView, subTitleTextView,
          subscriptionItemsLayout, subscriptionProgressBar, termsAndConditionsTextView,
          titleTextView, tvPromoText);
    }
    // getResourceName turns the failed id into a full name of the form package:id/entry; for
    // example, a missing closeImgView puts an entry ending in id/closeImgView into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message starts with Missing required
    // view with ID:, so code that handles a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
