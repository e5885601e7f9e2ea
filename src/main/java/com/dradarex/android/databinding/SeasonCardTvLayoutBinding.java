/*
 * Binds the season_card_tv_layout to three required children under a ConstraintLayout root:
 * continueIcon, episodesView and titleView. inflate builds the tree from that layout and passes
 * the root to bind. bind finds each child by ID, in that order, and constructs the binding only
 * after all three are present. Otherwise it throws, naming the first missing one.
 */
package com.dradarex.android.databinding;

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

import com.dradarex.android.R;

public final class SeasonCardTvLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView continueIcon;

  @NonNull
  public final TextView episodesView;

  @NonNull
  public final TextView titleView;

  public SeasonCardTvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView continueIcon, @NonNull TextView episodesView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.continueIcon = continueIcon;
    this.episodesView = episodesView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonCardTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonCardTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false, so the card root itself
    // comes back. Attachment follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.season_card_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonCardTvLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id tracks the lookup in progress. For example, if episodesView is missing, continueIcon
    // succeeds, id becomes the episodesView ID, and the break carries that ID to the exception.
    missingId: {
      id = R.ViewIds.continueIcon;
      ImageView continueIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.ViewIds.episodesView;
      TextView episodesView = ViewBindings.findChildViewById(rootView, id);
      if (episodesView == null) {
        break missingId;
      }

      id = R.ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new SeasonCardTvLayoutBinding((ConstraintLayout) rootView, continueIcon, episodesView,
          titleView);
    }
    // The resource name of the failed ID goes into the message, so it identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
