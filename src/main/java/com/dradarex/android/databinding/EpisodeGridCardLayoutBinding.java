/*
 * Holds typed references to the nine required children of the episode_grid_card_layout layout as
 * public final fields. Both inflate overloads inflate the layout and finish in bind, which looks
 * up the children in the same order as the constructor parameters and returns a binding only when
 * all of them are present. It binds the same card, image, gradient and text views as
 * EpisodeCardTvLayoutBinding, but has no externalCard.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class EpisodeGridCardLayoutBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; the other fields are views found beneath it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView synopsis;

  @NonNull
  public final TextView title;

  public EpisodeGridCardLayoutBinding(ConstraintLayout rootView, CardView card,
      ConstraintLayout cardLayout, TextView code, TextView duration,
      ImageView gradient, ImageView image, LinearLayout infoLayout,
      TextView synopsis, TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.code = code;
    this.duration = duration;
    this.gradient = gradient;
    this.image = image;
    this.infoLayout = infoLayout;
    this.synopsis = synopsis;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeGridCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeGridCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent;
    // attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.episode_grid_card_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeGridCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure reports the ID of the first one missing.
    int id;
    // Any break leaves this block for the throw below, skipping the construction step.
    missingId: {
      id = R.ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.ViewIds.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.ViewIds.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.synopsis;
      TextView synopsis = ViewBindings.findChildViewById(rootView, id);
      if (synopsis == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Once all nine lookups have passed, only this cast can still fail, and it does so when the
      // root is not a ConstraintLayout.
      return new EpisodeGridCardLayoutBinding((ConstraintLayout) rootView, card, cardLayout, code,
          duration, gradient, image, infoLayout, synopsis, title);
    }
    // Example: if card exists but cardLayout does not, the second lookup breaks out with id set to
    // R.ViewIds.cardLayout, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
