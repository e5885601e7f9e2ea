/*
 * Ties the grid card layout to typed fields. inflate builds the view tree from the layout resource
 * and optionally attaches it, bind finds all thirteen required children under the root, and the
 * constructor stores them. Every factory path goes through bind, so a layout missing any of these
 * views fails when the binding is created, not when a field is first used.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds grid_card: the poster card with its title, rating, age, language tags and creator strip, and
 * the channel title and live title that channel grids show on focus.
 */
public final class GridCardBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the only field taken from bind's argument itself rather than from
   * a lookup.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final MaterialCardView card;

  /**
   * channelTitle and liveTitle are required like every other child, so a grid that never shows
   * them still needs them in its layout.
   */
  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final FrameLayout creatorCard;

  @NonNull
  public final ImageView creatorLogo;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout languagesStack;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView rating;

  /**
   * The fourteen views are taken by position and several share a type, so the order must match the
   * fields. Swapping age and rating, both TextView, would still compile but bind each to the
   * other's view.
   */
  public GridCardBinding(ConstraintLayout rootView, TextView age, MaterialCardView card,
      TextView channelTitle, FrameLayout creatorCard, ImageView creatorLogo, TextView creatorName, ImageView gradient,
      ImageView image, LinearLayout infoLayout, LinearLayout languagesStack, TextView liveTitle, TextView movieName, TextView rating) {
    this.rootView = rootView;
    this.age = age;
    this.card = card;
    this.channelTitle = channelTitle;
    this.creatorCard = creatorCard;
    this.creatorLogo = creatorLogo;
    this.creatorName = creatorName;
    this.gradient = gradient;
    this.image = image;
    this.infoLayout = infoLayout;
    this.languagesStack = languagesStack;
    this.liveTitle = liveTitle;
    this.movieName = movieName;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as a null parent with no attaching, so the root's layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent only supplying LayoutParams; attaching,
    // when asked for, happens next.
    View root = inflater.inflate(R.layout.grid_card, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // The children are looked up in order and the first miss is reported.
    int id;
    // Each lookup stores its ID in id before the null check, and a miss breaks out with that ID
    // kept for the message; the block returns only when all thirteen are found.
    missingId: {
      id = R.ViewIds.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // The generic lookup is typed by this assignment, so a view of another class under this ID
      // throws ClassCastException here rather than being reported as missing.
      id = R.ViewIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }
      id = R.ViewIds.creatorCard;
      FrameLayout creatorCard = ViewBindings.findChildViewById(rootView, id);
      if (creatorCard == null) {
        break missingId;
      }

      id = R.ViewIds.creatorLogo;
      ImageView creatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (creatorLogo == null) {
        break missingId;
      }

      id = R.ViewIds.creatorName;
      TextView creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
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

      id = R.ViewIds.languagesStack;
      LinearLayout languagesStack = ViewBindings.findChildViewById(rootView, id);
      if (languagesStack == null) {
        break missingId;
      }

      id = R.ViewIds.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }
      id = R.ViewIds.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      // rating is looked up last, so its absence is reported only when all twelve views before it
      // exist.
      id = R.ViewIds.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new GridCardBinding((ConstraintLayout) rootView, age, card, channelTitle, creatorCard,
          creatorLogo, creatorName, gradient, image, infoLayout, languagesStack, liveTitle, movieName, rating);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/movieName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, the same type as a null parent in inflate,
    // so only the message tells the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
