/*
 * Binds the movies-category layout to typed view fields. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find. Callers then reach
 * the views through the public fields and hand getRoot() to whatever hosts the layout. The binding
 * keeps only references to these views and holds no other state.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class ViewMoviesCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout creatorNoContentContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so calling this
   * constructor directly skips every check.
   */
  public ViewMoviesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout creatorNoContentContainer,
      @NonNull RecyclerView list, @NonNull TextView seeAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.creatorNoContentContainer = creatorNoContentContainer;
    this.list = list;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout_* attributes have no parent to resolve
    // against, so its layout params are not set here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately below. The parent still supplies
    // layout params, but the view is added only on request. When attachToParent is true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_movies_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoviesCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if list is absent, id was already set to R.id.list, so the message names list
    // rather than container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.creatorNoContentContainer;
      LinearLayout creatorNoContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorNoContentContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.seeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewMoviesCategoryBinding((ConstraintLayout) rootView, container,
          creatorNoContentContainer, list, seeAll, title);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
