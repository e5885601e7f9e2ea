/*
 * Binds the logout confirmation layout's four required children, buttons, logoutQuestion,
 * noContainer and yesContainer, to final fields. Either inflate overload inflates
 * fragment_logout_confirm_tv and hands the root to bind. bind searches the root's descendants for
 * each id in turn and builds the binding only when all four are found. Otherwise it throws, naming
 * the first id whose lookup returned null.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentLogoutConfirmTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout logoutQuestion;

  @NonNull
  public final FrameLayout noContainer;

  @NonNull
  public final FrameLayout yesContainer;

  /**
   * Stores the four views without checking them, so a caller other than bind must pass real views.
   */
  public FragmentLogoutConfirmTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull FrameLayout logoutQuestion,
      @NonNull FrameLayout noContainer, @NonNull FrameLayout yesContainer) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.logoutQuestion = logoutQuestion;
    this.noContainer = noContainer;
    this.yesContainer = yesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutConfirmTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutConfirmTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here because attachToRoot is false. Attaching happens
    // through addView, which throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_logout_confirm_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutConfirmTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is buttons, logoutQuestion, noContainer, yesContainer. For example, if
      // noContainer and yesContainer are both absent, id holds R.id.noContainer when the block is
      // left, so only noContainer is named.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.logoutQuestion;
      FrameLayout logoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (logoutQuestion == null) {
        break missingId;
      }

      id = R.id.noContainer;
      FrameLayout noContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContainer == null) {
        break missingId;
      }

      id = R.id.yesContainer;
      FrameLayout yesContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentLogoutConfirmTvBinding((ConstraintLayout) rootView, buttons,
          logoutQuestion, noContainer, yesContainer);
    }
    // The exception reports the resource name of the failed id, in the form package:id/name; bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
