/*
 * Gives typed access to the four required children of the fragment_select_mix layout: a back
 * image, a guideline, a recycler view and a title text. Instances come from inflate, which builds
 * the tree and passes its root to bind, or from bind on a root that is already inflated. bind
 * checks each child in order and either returns a fully populated object or throws, so no field is
 * left null.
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

public final class FragmentSelectMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Guideline guidelineHorizontal07;

  @NonNull
  public final RecyclerView mixesRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentSelectMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull Guideline guidelineHorizontal07,
      @NonNull RecyclerView mixesRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.guidelineHorizontal07 = guidelineHorizontal07;
    this.mixesRecyclerView = mixesRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own top view, which bind expects. The optional
    // attachment follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMixBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that gets reported.
    int id;
    // Runs four lookups. The first null breaks out with id still set to the failing view's id.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal07;
      Guideline guidelineHorizontal07 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal07 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.mixesRecyclerView;
      RecyclerView mixesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mixesRecyclerView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException for any
      // root type other than ConstraintLayout.
      return new FragmentSelectMixBinding((ConstraintLayout) rootView, backImageView,
          guidelineHorizontal07, mixesRecyclerView, titleTextView);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
