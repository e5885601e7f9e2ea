/*
 * Binds the views of the episode_card_tv_layout layout to typed final fields, so callers can reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or passes an already inflated root straight
 * to bind. bind resolves ten children in a fixed order and builds an instance only once every one
 * is found, so a constructed binding holds no null child. The root must be a ConstraintLayout,
 * because bind casts it.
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

import com.google.android.material.card.MaterialCardView;
import com.dradarex.android.R;

public final class EpisodeCardTvLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; every other field refers to a view
   * found beneath it.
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

  /**
   * Unlike EpisodeGridCardLayoutBinding, this binding also requires a MaterialCardView under
   * externalCard, so bind fails on a root that lacks one.
   */
  @NonNull
  public final MaterialCardView externalCard;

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

  public EpisodeCardTvLayoutBinding(ConstraintLayout rootView, CardView card,
      ConstraintLayout cardLayout, TextView code, TextView duration,
      MaterialCardView externalCard, ImageView gradient,
      ImageView image, LinearLayout infoLayout, TextView synopsis,
      TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.code = code;
    this.duration = duration;
    this.externalCard = externalCard;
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
  public static EpisodeCardTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeCardTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the call returns the layout's own root
    // rather than the parent, which bind needs. A given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.episode_card_tv_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeCardTvLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure reports the ID of the first one missing.
    int id;
    // A break from this labelled block skips the return and lands on the throw after it, with id
    // still holding the ID that was being looked up.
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

      id = R.ViewIds.externalCard;
      MaterialCardView externalCard = ViewBindings.findChildViewById(rootView, id);
      if (externalCard == null) {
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all ten children were found.
      return new EpisodeCardTvLayoutBinding((ConstraintLayout) rootView, card, cardLayout, code,
          duration, externalCard, gradient, image, infoLayout, synopsis, title);
    }
    // Example: if every lookup through synopsis succeeds but title is absent, id equals
    // R.ViewIds.title here, so the message names title's resource and no earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
