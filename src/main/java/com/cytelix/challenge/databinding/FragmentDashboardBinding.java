/*
 * Binds the fragment_dashboard layout to typed fields. These are a RecyclerView, header and footer
 * images, two guidelines, and seven text views of two custom types. inflate creates the tree and
 * passes its root to bind. bind fetches the twelve children in declaration order and returns a
 * binding only if all of them are found; otherwise it throws naming the first absent one. Callers
 * then read the public fields, such as the text views that hold labels and values, to fill the
 * screen.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding does not configure this RecyclerView; an adapter and layout manager are up to the
   * caller.
   */
  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final ImageView footerImageView;

  @NonNull
  public final Guideline guidelineHorizontal24;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final ImageView headerImageView;

  /**
   * These text views have custom types. A view under the matching id must be an instance of that
   * class or bind throws a ClassCastException.
   */
  @NonNull
  public final DIN1451StdEngschriftCnTextView nameNumberTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView nameTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView partOfTextView;

  /**
   * Label and value views come in pairs: pushupsPerformedTextView with
   * pushupsPerformedValueTextView, and totalPushupsPerformedTextView with
   * totalPushupsPerformedValueTextView. Each label uses one custom type and each value the other.
   */
  @NonNull
  public final HelveticaNeueLTStdCnTextView pushupsPerformedTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dashboardRecyclerView, @NonNull ImageView footerImageView,
      @NonNull Guideline guidelineHorizontal24, @NonNull Guideline guidelineVertical10,
      @NonNull ImageView headerImageView, @NonNull DIN1451StdEngschriftCnTextView nameNumberTextView,
      @NonNull HelveticaNeueLTStdCnTextView nameTextView,
      @NonNull HelveticaNeueLTStdCnTextView partOfTextView,
      @NonNull HelveticaNeueLTStdCnTextView pushupsPerformedTextView,
      @NonNull DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView,
      @NonNull HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView,
      @NonNull DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView) {
    this.rootView = rootView;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.footerImageView = footerImageView;
    this.guidelineHorizontal24 = guidelineHorizontal24;
    this.guidelineVertical10 = guidelineVertical10;
    this.headerImageView = headerImageView;
    this.nameNumberTextView = nameNumberTextView;
    this.nameTextView = nameTextView;
    this.partOfTextView = partOfTextView;
    this.pushupsPerformedTextView = pushupsPerformedTextView;
    this.pushupsPerformedValueTextView = pushupsPerformedValueTextView;
    this.totalPushupsPerformedTextView = totalPushupsPerformedTextView;
    this.totalPushupsPerformedValueTextView = totalPushupsPerformedValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params from it even though the inflater never
    // attaches. The optional attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. A true flag with null throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Every step assigns id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. The checks after it are skipped.
    missingId: {
      // Three ids here come from the pushups module's R class: dashboardRecyclerView,
      // pushupsPerformedValueTextView and totalPushupsPerformedValueTextView. The rest come from
      // the app's R class.
      id = com.cytelix.challenge.pushups.R.id.dashboardRecyclerView;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.footerImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      // The two guidelines are layout helpers that are never given content, yet bind requires both
      // of them to exist.
      id = R.id.guidelineHorizontal24;
      Guideline guidelineHorizontal24 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal24 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.nameNumberTextView;
      // The generic lookup casts its result to the declared type. A plain TextView under this id
      // fails with a ClassCastException rather than a missing-view message.
      DIN1451StdEngschriftCnTextView nameNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      HelveticaNeueLTStdCnTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.partOfTextView;
      HelveticaNeueLTStdCnTextView partOfTextView = ViewBindings.findChildViewById(rootView, id);
      if (partOfTextView == null) {
        break missingId;
      }

      id = R.id.pushupsPerformedTextView;
      HelveticaNeueLTStdCnTextView pushupsPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushupsPerformedTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.pushupsPerformedValueTextView;
      DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushupsPerformedValueTextView == null) {
        break missingId;
      }

      id = R.id.totalPushupsPerformedTextView;
      HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPushupsPerformedTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.totalPushupsPerformedValueTextView;
      DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPushupsPerformedValueTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the root element's type, and getRoot returns it as
      // such.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, dashboardRecyclerView,
          footerImageView, guidelineHorizontal24, guidelineVertical10, headerImageView,
          nameNumberTextView, nameTextView, partOfTextView, pushupsPerformedTextView,
          pushupsPerformedValueTextView, totalPushupsPerformedTextView,
          totalPushupsPerformedValueTextView);
    }
    // Example: if headerImageView is missing, the first four lookups pass and the fifth breaks. id
    // then equals R.id.headerImageView, and the message ends with "...:id/headerImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
