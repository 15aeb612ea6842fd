/*
 * Gives the challenge progress screen direct handles on its progress view, achievements list and
 * login text. inflate creates the layout and passes its root to bind. bind looks each view up by
 * id and either returns all three in one object or throws naming the first id it could not find.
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
import com.cytelix.achievements.presentation.current.workouts.WorkoutsProgressView;

/**
 * Typed references to the views of fragment_current_challenge_workout_achievements.
 */
public final class FragmentCurrentChallengeWorkoutAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's progressView element must be a WorkoutsProgressView, since the lookup result is
   * used as that type.
   */
  @NonNull
  public final WorkoutsProgressView progressView;

  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final TextView tvLogin;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private FragmentCurrentChallengeWorkoutAchievementsBinding(@NonNull LinearLayout rootView, @NonNull WorkoutsProgressView progressView, @NonNull RecyclerView rvAchievements, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.rvAchievements = rvAchievements;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentChallengeWorkoutAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout_ attributes then have
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentChallengeWorkoutAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_challenge_workout_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentChallengeWorkoutAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the lookup being tried, so breaking out of this block leaves it
    // pointing at the view that was not found.
    missingId: {
      id = R.id.progressView;
      WorkoutsProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvAchievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new FragmentCurrentChallengeWorkoutAchievementsBinding((LinearLayout) rootView, progressView, rvAchievements, tvLogin);
    }
    // For example, if tvLogin is absent, progressView and rvAchievements are found first and the
    // message ends with the resource name of tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
