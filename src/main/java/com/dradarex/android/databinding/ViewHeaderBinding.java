/*
 * Binds the header layout, R.layout.view_header: a ConstraintLayout root holding headerLogo,
 * searchBtn and tvSignIn image views plus a userLogo text view. inflate builds the layout,
 * attaches it if asked, then calls bind, which resolves the four children in order. The first one
 * not found ends the lookup and its resource name goes into a NullPointerException, so a binding
 * is built only when all four exist.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class ViewHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView tvSignIn;

  @NonNull
  public final TextView userLogo;

  public ViewHeaderBinding(ConstraintLayout rootView, ImageView headerLogo,
      ImageView searchBtn, ImageView tvSignIn, TextView userLogo) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.searchBtn = searchBtn;
    this.tvSignIn = tvSignIn;
    this.userLogo = userLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the header root rather than the parent, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      // The field is headerLogo but the id is header_logo; the id's name is what getResourceName
      // reports if this view is missing.
      id = R.ViewIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tvSignIn;
      ImageView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Example: with the first three found and userLogo absent, id holds userLogo's id, the views
      // already found are dropped, and no binding is built.
      id = R.ViewIds.userLogo;
      TextView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      return new ViewHeaderBinding((ConstraintLayout) rootView, headerLogo, searchBtn, tvSignIn,
          userLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
