/*
 * Gives typed access to one genre list item: its check image, genre image, genre text and
 * ConstraintLayout root. inflate builds the item from its layout resource and passes the root to
 * bind. bind can also wrap a view inflated elsewhere. It looks up the three children by id and
 * fails on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class GenreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final TextView genreTextView;

  /**
   * Same object as rootView; set by casting the root rather than by an id lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private GenreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ImageView genreImageView,
      @NonNull TextView genreTextView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.genreImageView = genreImageView;
    this.genreTextView = genreTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root. With attachToParent true it is
    // then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.genre_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // All ids here come from this package's R class. If genreImageView is missing, id holds its id
    // at the break and the message names it.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.genreImageView;
      ImageView genreImageView = ViewBindings.findChildViewById(rootView, id);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      TextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new GenreListItemBinding((ConstraintLayout) rootView, checkImageView, genreImageView,
          genreTextView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
