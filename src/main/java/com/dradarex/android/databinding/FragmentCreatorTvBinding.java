/*
 * Wraps the views of the fragment_creator_tv layout in one object holding a typed, final reference
 * to each, so callers reach them without repeated lookups. Callers either use inflate, which
 * builds the view tree and passes its root to bind, or call bind on a tree they already have. bind
 * looks up each required child by id in a fixed order. It either returns a fully populated binding
 * or throws NullPointerException naming the first id it could not find, so a binding never holds a
 * null view.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentCreatorTvBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is typed ConstraintLayout because bind
   * casts the inflated root to that class, so a layout whose root is another class fails there
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final FrameLayout creatorInfoContainer;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout moviesTab;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final FrameLayout tvShowsTab;

  /**
   * Only stores the references and checks nothing, so a direct caller must pass views from one
   * tree in parameter order; several parameters share a type, so a swap would still compile.
   */
  public FragmentCreatorTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull View bottomSeparator,
      @NonNull LinearLayout categoriesStack, @NonNull FrameLayout creatorInfoContainer,
      @NonNull RecyclerView gridList, @NonNull ImageView imageView, @NonNull ImageView leftOverlay,
      @NonNull FrameLayout moviesTab, @NonNull ProgressBar progressView,
      @NonNull CustomScrollView scrollView, @NonNull FrameLayout tvShowsTab) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.bottomSeparator = bottomSeparator;
    this.categoriesStack = categoriesStack;
    this.creatorInfoContainer = creatorInfoContainer;
    this.gridList = gridList;
    this.imageView = imageView;
    this.leftOverlay = leftOverlay;
    this.moviesTab = moviesTab;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.tvShowsTab = tvShowsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is off, so the inflater can build the root's
    // layout parameters from it; attachment off makes inflate return the layout's own root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_creator_tv, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the missing view's id.
    missingId: {
      id = R.ViewIds.bottomOverlay;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches, which the check below tests.
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesStack;
      LinearLayout categoriesStack = ViewBindings.findChildViewById(rootView, id);
      if (categoriesStack == null) {
        break missingId;
      }

      id = R.ViewIds.creatorInfoContainer;
      FrameLayout creatorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.gridList;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.moviesTab;
      FrameLayout moviesTab = ViewBindings.findChildViewById(rootView, id);
      if (moviesTab == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tvShowsTab;
      FrameLayout tvShowsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FragmentCreatorTvBinding((ConstraintLayout) rootView, bottomOverlay,
          bottomSeparator, categoriesStack, creatorInfoContainer, gridList, imageView, leftOverlay,
          moviesTab, progressView, scrollView, tvShowsTab);
    }
    // Turns the numeric id into its full resource name for the message; for example, if moviesTab
    // were absent while every earlier view existed, id holds R.ViewIds.moviesTab here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
