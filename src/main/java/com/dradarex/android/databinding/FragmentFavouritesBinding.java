/*
 * Inflates R.layout.fragment_favourites and exposes typed, final references to its root and nine
 * views found under it. Both inflate overloads end in bind. bind looks up each view by ID and
 * wraps the header view in a nested ViewHeaderBinding. Only then does it call the constructor, so
 * bind never builds an instance with a view missing. The first absent ID in lookup order is named
 * in a NullPointerException.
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

public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackout;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final FrameLayout emptyStateView;

  @NonNull
  public final ViewHeaderBinding header;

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

  public FragmentFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull View blackout,
      @NonNull LinearLayout categoriesStack, @NonNull FrameLayout emptyStateView,
      @NonNull ViewHeaderBinding header, @NonNull RecyclerView list,
      @NonNull ProgressBar progressView, @NonNull FrameLayout tabs, @NonNull FrameLayout textContainer,
      @NonNull CustomScrollView tvScrollView) {
    // Stores the references with no checks, since the NonNull annotations are not enforced here,
    // so direct callers must pass real views.
    this.rootView = rootView;
    this.blackout = blackout;
    this.categoriesStack = categoriesStack;
    this.emptyStateView = emptyStateView;
    this.header = header;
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
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id holds the ID that was not found;
      // if several are missing, only the first in this order is reported.
      id = R.ViewIds.blackout;
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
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

      id = R.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewHeaderBinding headerBinding = ViewHeaderBinding.bind(header);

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

      // A root that is not a ConstraintLayout fails this cast only after every lookup has passed.
      return new FragmentFavouritesBinding((ConstraintLayout) rootView, blackout, categoriesStack,
          emptyStateView, headerBinding, list, progressView, tabs, textContainer, tvScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
