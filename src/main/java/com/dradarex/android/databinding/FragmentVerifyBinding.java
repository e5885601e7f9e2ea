/*
 * Gives the verification layout typed access to its ConstraintLayout root, three overlays, a
 * header logo and a verify container. bind finds five children by id in a fixed order and throws
 * NullPointerException naming the first one missing. The parent field is the root itself, taken by
 * a cast rather than a lookup. Both inflate overloads inflate the layout detached and then pass it
 * to bind.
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

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView leftOverlay;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, so the two fields are
   * always identical in instances bind creates.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final FrameLayout verifyContainer;

  public FragmentVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull ImageView headerLogo,
      @NonNull ImageView leftOverlay, @NonNull ConstraintLayout parent,
      @NonNull ImageView topOverlay, @NonNull FrameLayout verifyContainer) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.parent = parent;
    this.topOverlay = topOverlay;
    this.verifyContainer = verifyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter parent here is the inflate argument, not the field of the same name; it only
    // supplies layout params, and attachToParent true needs it non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // This resource id is header_logo while the field is headerLogo; renaming the id in the
      // layout means changing this line to match.
      id = R.ViewIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      // No null check is needed because rootView is the non-null argument itself. A root of
      // another type throws ClassCastException here, before topOverlay is looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.verifyContainer;
      FrameLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyContainer == null) {
        break missingId;
      }

      return new FragmentVerifyBinding((ConstraintLayout) rootView, bottomOverlay, headerLogo,
          leftOverlay, parent, topOverlay, verifyContainer);
    }
    // id still holds the value from the step that broke out, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
