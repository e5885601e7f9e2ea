/*
 * Binds the live_program_card layout, rooted in a ConstraintLayout, to eight typed child views,
 * among them a ConstraintLayout Group and several text and image views. inflate produces the tree
 * and passes it to bind, which checks the children one at a time in a fixed order and builds the
 * binding only when all are present. A binding built this way keeps those same views for its
 * lifetime, since every field is final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class LiveProgramCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group collapsedGroup;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView liveCircle;

  @NonNull
  public final LinearLayout programInfoLayout;

  @NonNull
  public final ImageView startLeftTimeCircle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  public LiveProgramCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group collapsedGroup, @NonNull TextView collapsedText,
      @NonNull TextView leftTime, @NonNull ImageView liveCircle,
      @NonNull LinearLayout programInfoLayout, @NonNull ImageView startLeftTimeCircle,
      @NonNull TextView startTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedText = collapsedText;
    this.leftTime = leftTime;
    this.liveCircle = liveCircle;
    this.programInfoLayout = programInfoLayout;
    this.startLeftTimeCircle = startLeftTimeCircle;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_program_card, parent, false);
    // attachToParent is honoured here instead of by the inflater, which would otherwise return the
    // parent; parent must be non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProgramCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order follows the field order: with collapsedGroup present but collapsedText
      // missing, the block exits with id equal to R.ViewIds.collapsedText and no later view is
      // searched.
      id = R.ViewIds.collapsedGroup;
      // The Group is fetched by id like any other view, so it must carry this id inside the tree;
      // a null result means the id is absent below rootView.
      Group collapsedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = R.ViewIds.collapsedText;
      TextView collapsedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.ViewIds.leftTime;
      TextView leftTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.ViewIds.liveCircle;
      ImageView liveCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCircle == null) {
        break missingId;
      }

      id = R.ViewIds.programInfoLayout;
      LinearLayout programInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.startLeftTimeCircle;
      ImageView startLeftTimeCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startLeftTimeCircle == null) {
        break missingId;
      }

      id = R.ViewIds.startTime;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point; rootView must be a ConstraintLayout for
      // the cast to pass.
      return new LiveProgramCardBinding((ConstraintLayout) rootView, collapsedGroup,
          collapsedText, leftTime, liveCircle, programInfoLayout, startLeftTimeCircle, startTime,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry;
    // otherwise its name becomes the suffix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
