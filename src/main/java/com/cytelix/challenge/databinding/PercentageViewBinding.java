/*
 * Holds typed references to the views of the percentage_view layout: its LinearLayout root, a
 * banner image and two custom-font text views. inflate builds the tree and hands it to bind. bind
 * resolves the children by id and constructs the instance, throwing a NullPointerException with
 * the resource name if a required child is missing. The root is exposed twice, through getRoot and
 * through percentageLinearLayout.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class PercentageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Same object as rootView, because bind assigns both from the root it receives; a change made
   * through one is visible through the other.
   */
  @NonNull
  public final LinearLayout percentageLinearLayout;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView percentageNameTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView percentageTextView;

  private PercentageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull LinearLayout percentageLinearLayout,
      @NonNull HelveticaNeueLTStdMdCnTextView percentageNameTextView,
      @NonNull DIN1451StdEngschriftCnTextView percentageTextView) {
    this.rootView = rootView;
    this.banner = banner;
    this.percentageLinearLayout = percentageLinearLayout;
    this.percentageNameTextView = percentageNameTextView;
    this.percentageTextView = percentageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not parent, comes back for bind.
    // A non-null parent still provides layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.percentage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never trigger the missing-view path.
      // If the root is not a LinearLayout, this cast throws ClassCastException before the text
      // views are checked.
      LinearLayout percentageLinearLayout = (LinearLayout) rootView;

      id = com.cytelix.challenge.pushups.R.id.percentageNameTextView;
      // findChildViewById returns whatever type is assigned here, so a child with this id but
      // another view class fails with ClassCastException rather than the missing-view message.
      HelveticaNeueLTStdMdCnTextView percentageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageNameTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.percentageTextView;
      DIN1451StdEngschriftCnTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      return new PercentageViewBinding((LinearLayout) rootView, banner, percentageLinearLayout,
          percentageNameTextView, percentageTextView);
    }
    // id names the first absent child, in check order: banner, then percentageNameTextView, then
    // percentageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
