/*
 * Gives typed references to the fragment_exit_tv layout: a LinearLayout root and four required
 * children found by id. The inflate overloads build the tree and hand its root to bind. Bind
 * fetches the children in a fixed order and stops at the first missing one with an exception
 * naming its id; otherwise it builds the final set of references.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentExitTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout exitQuestion;

  @NonNull
  public final FrameLayout noContainer;

  @NonNull
  public final FrameLayout yesContainer;

  public FragmentExitTvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull FrameLayout exitQuestion, @NonNull FrameLayout noContainer,
      @NonNull FrameLayout yesContainer) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.exitQuestion = exitQuestion;
    this.noContainer = noContainer;
    this.yesContainer = yesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind always receives the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_exit_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitTvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If buttons and exitQuestion are found but noContainer is not, the break leaves id at the
    // noContainer id, and the message names that resource.
    missingId: {
      id = R.ViewIds.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.ViewIds.exitQuestion;
      FrameLayout exitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (exitQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.noContainer;
      FrameLayout noContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContainer == null) {
        break missingId;
      }

      id = R.ViewIds.yesContainer;
      FrameLayout yesContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesContainer == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is cast here, after the lookups.
      return new FragmentExitTvBinding((LinearLayout) rootView, buttons, exitQuestion, noContainer,
          yesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
