/*
 * Binds a list-row layout with a ConstraintLayout root: two ImageViews, four TextViews, a
 * RatingBar and a Guideline, exposed as final fields. Callers get an instance from an inflate
 * overload, usually with a parent so the row receives its layout params, or from bind on a row
 * view already inflated. bind resolves all eight children in a fixed order and throws on the first
 * missing one, so every field of a returned binding is non-null. Each call to bind builds a fresh
 * object; nothing is cached on the view.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class MixesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final TextView bpmTextView;

  @NonNull
  public final ImageView favoritesImageView;

  @NonNull
  public final TextView genreTextView;

  /**
   * Guideline is a ConstraintLayout helper used for positioning, yet bind still requires it like
   * any other child.
   */
  @NonNull
  public final Guideline guidelineVertical4;

  @NonNull
  public final RatingBar mixRatingBar;

  @NonNull
  public final TextView numberOfVotesTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that every instance comes from bind, which has checked all eight views.
   */
  private MixesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull TextView bpmTextView,
      @NonNull ImageView favoritesImageView, @NonNull TextView genreTextView,
      @NonNull Guideline guidelineVertical4, @NonNull RatingBar mixRatingBar,
      @NonNull TextView numberOfVotesTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.bpmTextView = bpmTextView;
    this.favoritesImageView = favoritesImageView;
    this.genreTextView = genreTextView;
    this.guidelineVertical4 = guidelineVertical4;
    this.mixRatingBar = mixRatingBar;
    this.numberOfVotesTextView = numberOfVotesTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root, not the parent; the parent still supplies layout
    // params. Attaching happens by hand afterwards, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mixes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixesListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; on a null result the break skips the return, and the throw
    // below uses that id, so the message names the first missing view among the eight.
    missingId: {
      id = R.id.albumImageView;
      ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.bpmTextView;
      TextView bpmTextView = ViewBindings.findChildViewById(rootView, id);
      if (bpmTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      ImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      TextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      id = R.id.guidelineVertical4;
      // Found by id like the other children, so the row layout must give the Guideline this id or
      // bind throws.
      Guideline guidelineVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical4 == null) {
        break missingId;
      }

      id = R.id.mixRatingBar;
      // The generic lookup casts to RatingBar at this assignment, so a different view type under
      // this id throws ClassCastException rather than breaking out.
      RatingBar mixRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mixRatingBar == null) {
        break missingId;
      }

      id = R.id.numberOfVotesTextView;
      TextView numberOfVotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfVotesTextView == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from com.cytelix.challenge.pushups.R. The row
      // layout must assign that same id, or the lookup returns null and bind() throws.
      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new MixesListItemBinding((ConstraintLayout) rootView, albumImageView, bpmTextView,
          favoritesImageView, genreTextView, guidelineVertical4, mixRatingBar,
          numberOfVotesTextView, titleTextView);
    }
    // Converts the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
