/*
 * Binds the six required children of the TV logout layout to final fields: two image views and
 * four frame containers. Either inflate overload inflates fragment_logout_tv and passes the root
 * to bind, and bind may also be called directly with a root inflated elsewhere. bind searches the
 * root's descendants for each id in a fixed order. It then either builds the binding or throws
 * naming the first id it could not find.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentLogoutTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.header_logo, so the resource id differs from this field's name. A
   * missing-view error shows header_logo, not headerLogo.
   */
  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout logoutContainer;

  @NonNull
  public final FrameLayout prefLangContainer;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final FrameLayout settingsText;

  public FragmentLogoutTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerLogo, @NonNull ImageView leftOverlay,
      @NonNull FrameLayout logoutContainer, @NonNull FrameLayout prefLangContainer,
      @NonNull FrameLayout profileContainer, @NonNull FrameLayout settingsText) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.logoutContainer = logoutContainer;
    this.prefLangContainer = prefLangContainer;
    this.profileContainer = profileContainer;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view. It is added to
    // parent only when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written to id before its lookup, so a break leaves id naming the view that
      // returned null. header_logo is checked first.
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.logoutContainer;
      FrameLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.prefLangContainer;
      FrameLayout prefLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefLangContainer == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.settingsText;
      FrameLayout settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentLogoutTvBinding((ConstraintLayout) rootView, headerLogo, leftOverlay,
          logoutContainer, prefLangContainer, profileContainer, settingsText);
    }
    // Example: with only profileContainer missing, the first four lookups pass and id holds
    // R.id.profileContainer. The message then ends with a name of the form
    // package:id/profileContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
