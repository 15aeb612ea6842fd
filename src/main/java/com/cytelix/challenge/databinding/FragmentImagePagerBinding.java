/*
 * Binds an image page layout: a ConstraintLayout root with a description text, two guidelines and
 * an image view. The inflate overloads inflate the layout and then call bind. bind resolves the
 * four children in order and builds the holder only when every one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final Guideline guidelineHorizontal90;

  @NonNull
  public final ImageView imageView;

  /**
   * Reachable only from bind, which has already checked that each argument is non-null.
   */
  private FragmentImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Guideline guidelineHorizontal70,
      @NonNull Guideline guidelineHorizontal90, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.guidelineHorizontal90 = guidelineHorizontal90;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params to the new root. Attaching happens only through
    // addView below, so the returned binding always wraps the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order descriptionTextView, guidelineHorizontal70, guidelineHorizontal90,
    // imageView. If only imageView is absent, the first three succeed, id ends as imageView's id,
    // and the message names it.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal70;
      Guideline guidelineHorizontal70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal70 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal90;
      Guideline guidelineHorizontal90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal90 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentImagePagerBinding((ConstraintLayout) rootView, descriptionTextView,
          guidelineHorizontal70, guidelineHorizontal90, imageView);
    }
    // Reached only through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
