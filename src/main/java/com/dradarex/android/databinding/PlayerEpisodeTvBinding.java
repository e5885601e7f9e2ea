/*
 * Binds the player_episode_tv layout, whose root is a LinearLayout. bind resolves eleven required
 * children: the card containers, images, layouts and text views for title, number, description and
 * duration. It passes them to the constructor in the same order as the fields. inflate only
 * creates the tree and delegates to bind. The binding is immutable and holds nothing beyond these
 * view references. A missing child makes bind throw before any binding is created.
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

public final class PlayerEpisodeTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain CardView, while externalCard below is a MaterialCardView. Each lookup
   * returns the type of the field it fills.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView duration;

  /**
   * MaterialCardView extends CardView, so this view could also be stored in a CardView field. The
   * binding keeps the more specific type.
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
  public final TextView numberView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topInfoLayout;

  public PlayerEpisodeTvBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView descriptionView,
      @NonNull TextView duration, @NonNull MaterialCardView externalCard,
      @NonNull ImageView gradient, @NonNull ImageView image, @NonNull LinearLayout infoLayout,
      @NonNull TextView numberView, @NonNull TextView titleView,
      @NonNull LinearLayout topInfoLayout) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.descriptionView = descriptionView;
    this.duration = duration;
    this.externalCard = externalCard;
    this.gradient = gradient;
    this.image = image;
    this.infoLayout = infoLayout;
    this.numberView = numberView;
    this.titleView = titleView;
    this.topInfoLayout = topInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEpisodeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerEpisodeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, but attachToRoot is false, so
    // the returned view is the LinearLayout root rather than parent. When attachToParent is true,
    // the next step dereferences parent, so it must be non-null.
    View root = inflater.inflate(R.layout.player_episode_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerEpisodeTvBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With eleven lookups, id is what records which one failed. It is assigned before each search,
    // and the shared exit after the block reads it.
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

      id = R.ViewIds.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.ViewIds.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewIds.externalCard;
      // ViewBindings.findChildViewById is generic, so the result is assigned to the field type
      // without a visible cast. A view of another class under this ID would fail at this
      // assignment rather than at the constructor.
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

      id = R.ViewIds.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.ViewIds.topInfoLayout;
      LinearLayout topInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoLayout == null) {
        break missingId;
      }

      // Reached only after all eleven children were found. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new PlayerEpisodeTvBinding((LinearLayout) rootView, card, cardLayout, descriptionView,
          duration, externalCard, gradient, image, infoLayout, numberView, titleView,
          topInfoLayout);
    }
    // The message names the first missing child by resource name. For example, if only
    // topInfoLayout were absent, the ten earlier lookups succeed and the message ends with its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
