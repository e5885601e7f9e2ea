/*
 * Binds the linear_card layout, rooted in a ConstraintLayout, to thirteen typed references to its
 * child text, image, card and layout views. inflate creates the view tree and passes it to bind,
 * which looks up every child by id before building the binding, so an instance built by bind holds
 * all thirteen views. The fields are final and set once, so a binding refers to one view tree for
 * its whole life.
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

public final class LinearCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView creatorCard;

  @NonNull
  public final ImageView creatorLogo;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final MaterialCardView externalCard;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout languagesStack;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView rating;

  /**
   * Stores the views exactly as given without checking them; bind calls it only after every lookup
   * has returned a non-null view.
   */
  public LinearCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull CardView card, @NonNull ConstraintLayout cardLayout,
      @NonNull CardView creatorCard, @NonNull ImageView creatorLogo,
      @NonNull TextView creatorName, @NonNull MaterialCardView externalCard,
      @NonNull ImageView gradient, @NonNull ImageView image, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout languagesStack, @NonNull TextView movieName, @NonNull TextView rating) {
    this.rootView = rootView;
    this.age = age;
    this.card = card;
    this.cardLayout = cardLayout;
    this.creatorCard = creatorCard;
    this.creatorLogo = creatorLogo;
    this.creatorName = creatorName;
    this.externalCard = externalCard;
    this.gradient = gradient;
    this.image = image;
    this.infoLayout = infoLayout;
    this.languagesStack = languagesStack;
    this.movieName = movieName;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached until the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout params for the root; attachToParent true needs a non-null parent,
    // since that parent's addView is then called directly.
    View root = inflater.inflate(R.layout.linear_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first missing view: if age and card are found but
    // cardLayout is not, id still holds R.ViewIds.cardLayout when the block is left, and that id's
    // name goes into the message. Views later in the list are not checked.
    missingId: {
      id = R.ViewIds.age;
      // findChildViewById returns null when no view with this id exists below rootView; a view
      // found with the id but of another type fails the cast with ClassCastException rather than
      // with the message below.
      TextView age = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.ViewIds.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.cardLayout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.ViewIds.creatorCard;
      CardView creatorCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (creatorCard == null) {
        break missingId;
      }

      id = R.ViewIds.creatorLogo;
      ImageView creatorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creatorLogo == null) {
        break missingId;
      }

      id = R.ViewIds.creatorName;
      TextView creatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.ViewIds.externalCard;
      MaterialCardView externalCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (externalCard == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      ImageView gradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.languagesStack;
      LinearLayout languagesStack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languagesStack == null) {
        break missingId;
      }

      id = R.ViewIds.movieName;
      TextView movieName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new LinearCardBinding((ConstraintLayout) rootView, age, card, cardLayout, creatorCard,
          creatorLogo, creatorName, externalCard, gradient, image, infoLayout, languagesStack,
          movieName, rating);
    }
    // Only reached through a break; getResourceName turns the numeric id into its readable
    // resource name for the error text, and the String may share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
