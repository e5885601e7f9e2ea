/*
 * Binds the episode_card_layout tree: a ConstraintLayout root with eleven named children, among
 * them a card, image, gradient, overlay view, play button, and code, title, duration and synopsis
 * text views. inflate builds the tree, and bind resolves the eleven children by ID, in the order
 * the constructor takes them, before creating the binding. Resolution stops at the first absent
 * ID, and that ID's resource name goes into a NullPointerException.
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

/**
 * Holds the root and eleven child views in final fields set once by the constructor. overlayView
 * is typed as a plain View, so only View methods are available on it without a cast.
 */
public final class EpisodeCardLayoutBinding implements ViewBinding {
  @NonNull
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
  public final View overlayView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView synopsis;

  @NonNull
  public final TextView title;

  public EpisodeCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView code, @NonNull TextView duration,
      @NonNull ImageView gradient, @NonNull ImageView image, @NonNull LinearLayout infoLayout,
      @NonNull View overlayView, @NonNull ImageView playBtn, @NonNull TextView synopsis,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.code = code;
    this.duration = duration;
    this.gradient = gradient;
    this.image = image;
    this.infoLayout = infoLayout;
    this.overlayView = overlayView;
    this.playBtn = playBtn;
    this.synopsis = synopsis;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attachment, if requested, happens next
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.episode_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. If card
    // through infoLayout resolve but overlayView does not, the message names overlayView, and
    // playBtn, synopsis and title are never searched.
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

      id = R.ViewIds.overlayView;
      // findChildViewById is generic, so here the result is typed as View, matching the overlay
      // field's declared type.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.ViewIds.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EpisodeCardLayoutBinding((ConstraintLayout) rootView, card, cardLayout, code,
          duration, gradient, image, infoLayout, overlayView, playBtn, synopsis, title);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
