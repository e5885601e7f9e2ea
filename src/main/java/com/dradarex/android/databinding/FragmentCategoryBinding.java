/*
 * Binds the fragment_category layout, whose nine required children include a back button, a
 * RecyclerView list, an empty-state container, a progress bar, tabs, a text container and a
 * CustomScrollView. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind. bind finds each child in constructor order and builds the
 * binding once all nine exist; the first absent child ends the lookup with an exception that names
 * it.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is found beneath it.
   */
  public final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view under this ID must be a FrameLayout or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final View blackout;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final FrameLayout emptyStateView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final CustomScrollView tvScrollView;

  public FragmentCategoryBinding(ConstraintLayout rootView, FrameLayout backBtn,
      View blackout, LinearLayout categoriesStack,
      FrameLayout emptyStateView, RecyclerView list,
      ProgressBar progressView, FrameLayout tabs,
      FrameLayout textContainer, CustomScrollView tvScrollView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blackout = blackout;
    this.categoriesStack = categoriesStack;
    this.emptyStateView = emptyStateView;
    this.list = list;
    this.progressView = progressView;
    this.tabs = tabs;
    this.textContainer = textContainer;
    this.tvScrollView = tvScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure reports the ID of the first one missing.
    int id;
    // Any failed lookup breaks to the throw below, skipping construction.
    missingId: {
      id = R.ViewIds.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.blackout;
      View blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesStack;
      LinearLayout categoriesStack = ViewBindings.findChildViewById(rootView, id);
      if (categoriesStack == null) {
        break missingId;
      }

      id = R.ViewIds.emptyStateView;
      FrameLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.tabs;
      FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.ViewIds.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tvScrollView;
      CustomScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Arguments follow the lookup order.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, backBtn, blackout,
          categoriesStack, emptyStateView, list, progressView, tabs, textContainer, tvScrollView);
    }
    // Example: with backBtn, blackout and categoriesStack found but emptyStateView absent, id
    // equals R.ViewIds.emptyStateView here, and list through tvScrollView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
