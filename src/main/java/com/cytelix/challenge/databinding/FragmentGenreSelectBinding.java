/*
 * Holds typed references to the views of one layout: a ConstraintLayout root with a back image, a
 * RecyclerView, a guideline and two text views. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id and builds a holder whose references
 * never change. bind can also be called directly on a tree inflated elsewhere. Callers reach the
 * views through the public final fields and the root through getRoot.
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

public final class FragmentGenreSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView genreRecyclerView;

  @NonNull
  public final Guideline guidelineHorizontal07;

  @NonNull
  public final TextView seeStationsTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentGenreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull RecyclerView genreRecyclerView,
      @NonNull Guideline guidelineHorizontal07, @NonNull TextView seeStationsTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.genreRecyclerView = genreRecyclerView;
    this.guidelineHorizontal07 = guidelineHorizontal07;
    this.seeStationsTextView = seeStationsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params
    // while attaching stays under this method's control. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_genre_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if backImageView is found but genreRecyclerView is not, the
    // exception below reports genreRecyclerView's resource name, and the later views are never
    // searched.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.genreRecyclerView;
      RecyclerView genreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genreRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal07;
      Guideline guidelineHorizontal07 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal07 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.seeStationsTextView;
      TextView seeStationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeStationsTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentGenreSelectBinding((ConstraintLayout) rootView, backImageView,
          genreRecyclerView, guidelineHorizontal07, seeStationsTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
