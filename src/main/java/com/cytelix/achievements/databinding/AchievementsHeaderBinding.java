/*
 * Holds typed references to the header's views so callers need no id lookups. inflate builds the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and returns a
 * binding with all of them, or throws naming the first id it could not find.
 */
package com.cytelix.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.achievements.R;

/**
 * Typed references to the views of achievements_header: close, sync and the signed-in mark, with their groups.
 */
public final class AchievementsHeaderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group: its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupLoggedIn;

  @NonNull
  public final Group groupSync;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final TextView tvLoggedIn;

  @NonNull
  public final TextView tvSync;

  /**
   * Private: instances come only from bind, after every view was found, so no field is null.
   */
  private AchievementsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoggedIn, @NonNull Group groupSync, @NonNull ImageView ivClose, @NonNull ImageView ivSync, @NonNull TextView tvLoggedIn, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.groupLoggedIn = groupLoggedIn;
    this.groupSync = groupSync;
    this.ivClose = ivClose;
    this.ivSync = ivSync;
    this.tvLoggedIn = tvLoggedIn;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not parent. Attaching
    // is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.achievements_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.groupLoggedIn;
      Group groupLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupLoggedIn == null) {
        break missingId;
      }

      id = R.id.groupSync;
      Group groupSync = ViewBindings.findChildViewById(rootView, id);
      if (groupSync == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.tvLoggedIn;
      TextView tvLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedIn == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      return new AchievementsHeaderBinding((ConstraintLayout) rootView, groupLoggedIn, groupSync, ivClose, ivSync, tvLoggedIn, tvSync);
    }
    // Turns the numeric id into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
