/*
 * Gives the total history screen typed handles on its history list, the total counter and its
 * label, and the login text. bind resolves the four views by id in a fixed order and builds the
 * binding only if all are found; otherwise it throws, naming the first absent id. inflate creates
 * the layout and delegates to bind.
 */
package com.cytelix.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.achievements.R;

/**
 * Typed references to the views of fragment_total_history.
 */
public final class FragmentTotalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTotalHistory;

  @NonNull
  public final TextView totalWorkoutsCounter;

  @NonNull
  public final TextView totalWorkoutsLabel;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reached only from bind, once all four views are non-null.
   */
  private FragmentTotalHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTotalHistory, @NonNull TextView totalWorkoutsCounter, @NonNull TextView totalWorkoutsLabel, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.rvTotalHistory = rvTotalHistory;
    this.totalWorkoutsCounter = totalWorkoutsCounter;
    this.totalWorkoutsLabel = totalWorkoutsLabel;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root. When
    // attachToParent is true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_total_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rvTotalHistory is missing, nothing else is looked up. For example, an absent
      // totalWorkoutsLabel is reported only after the first two lookups succeed.
      id = R.id.rvTotalHistory;
      RecyclerView rvTotalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalHistory == null) {
        break missingId;
      }

      id = R.id.totalWorkoutsCounter;
      TextView totalWorkoutsCounter = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkoutsCounter == null) {
        break missingId;
      }

      id = R.id.totalWorkoutsLabel;
      TextView totalWorkoutsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkoutsLabel == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTotalHistoryBinding((LinearLayout) rootView, rvTotalHistory, totalWorkoutsCounter, totalWorkoutsLabel, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
