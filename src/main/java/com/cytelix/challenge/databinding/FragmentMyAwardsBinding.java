/*
 * Holds typed references to every required view of the fragment_my_awards layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind finds each child by id, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor. The fields are final and set once, so a returned object always
 * has every reference filled.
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
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class FragmentMyAwardsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal3;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView headerTitleTextView;

  @NonNull
  public final RecyclerView myAwardsRecyclerView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPerformedCounterTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPerformedTextView;

  private FragmentMyAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineHorizontal3,
      @NonNull Guideline guidelineVertical90, @NonNull ImageView headerImageView,
      @NonNull HelveticaNeueLTStdRomanTextView headerTitleTextView,
      @NonNull RecyclerView myAwardsRecyclerView,
      @NonNull DIN1451StdEngschriftCnTextView totalPerformedCounterTextView,
      @NonNull DIN1451StdEngschriftCnTextView totalPerformedTextView) {
    this.rootView = rootView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal3 = guidelineHorizontal3;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerImageView = headerImageView;
    this.headerTitleTextView = headerTitleTextView;
    this.myAwardsRecyclerView = myAwardsRecyclerView;
    this.totalPerformedCounterTextView = totalPerformedCounterTextView;
    this.totalPerformedTextView = totalPerformedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the result is the
    // layout's own top view, which bind needs, rather than parent. The parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_my_awards, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // addView runs first, so if a view is missing, root is already attached when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAwardsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that gets reported.
    int id;
    // A break from any failed lookup jumps to the error code after the block. Finishing the block
    // means all eight views were found and it returned.
    missingId: {
      id = R.id.guidelineHorizontal12;
      // Lookups run in field order and stop at the first null. For example, if the header image is
      // absent, the three guidelines are found, id becomes R.id.headerImageView, and the later
      // views are never searched.
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal3;
      Guideline guidelineHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal3 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      // This id comes from com.cytelix.challenge.pushups.R, while the others above come from
      // com.cytelix.challenge.R. Either way it must match a view inside this layout.
      id = com.cytelix.challenge.pushups.R.id.headerTitleTextView;
      HelveticaNeueLTStdRomanTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.myAwardsRecyclerView;
      RecyclerView myAwardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAwardsRecyclerView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.totalPerformedCounterTextView;
      DIN1451StdEngschriftCnTextView totalPerformedCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPerformedCounterTextView == null) {
        break missingId;
      }

      id = R.id.totalPerformedTextView;
      DIN1451StdEngschriftCnTextView totalPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPerformedTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentMyAwardsBinding((ConstraintLayout) rootView, guidelineHorizontal12,
          guidelineHorizontal3, guidelineVertical90, headerImageView, headerTitleTextView,
          myAwardsRecyclerView, totalPerformedCounterTextView, totalPerformedTextView);
    }
    // Converts the numeric id to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
