/*
 * Binds the fragment_browse layout: overlay images, blackout views, a banner container, a category
 * stack, a progress bar and a CustomScrollView. A caller gets an instance from inflate, which
 * inflates the layout and optionally attaches it before delegating to bind, or by calling bind on
 * an existing root. bind checks the eleven children in the order the constructor takes them and
 * throws on the first one that is absent, so every field of a built instance refers to a view that
 * was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentBrowseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this ID in the layout satisfies the lookup;
   * blackoutGradient and bottomSeparator are typed the same way.
   */
  @NonNull
  public final View blackout;

  @NonNull
  public final View blackoutGradient;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout movieBannerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ImageView topOverlay;

  public FragmentBrowseBinding(ConstraintLayout rootView, View blackout,
      View blackoutGradient, ImageView bottomOverlay,
      View bottomSeparator, LinearLayout categoriesStack,
      ImageView imageView, ImageView leftOverlay,
      FrameLayout movieBannerView, ProgressBar progressView,
      CustomScrollView scrollView, ImageView topOverlay) {
    this.rootView = rootView;
    this.blackout = blackout;
    this.blackoutGradient = blackoutGradient;
    this.bottomOverlay = bottomOverlay;
    this.bottomSeparator = bottomSeparator;
    this.categoriesStack = categoriesStack;
    this.imageView = imageView;
    this.leftOverlay = leftOverlay;
    this.movieBannerView = movieBannerView;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind expects.
    // The parent, if any, is used only for layout params at this point.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure reports the ID of the first one missing.
    int id;
    // Each failed lookup breaks out of this label to the throw, carrying the current id.
    missingId: {
      id = R.ViewIds.blackout;
      View blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.ViewIds.blackoutGradient;
      View blackoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (blackoutGradient == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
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

      id = R.ViewIds.movieBannerView;
      FrameLayout movieBannerView = ViewBindings.findChildViewById(rootView, id);
      if (movieBannerView == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      // The lookup result is assigned to a CustomScrollView, so a view of another class under this
      // ID makes bind throw ClassCastException here instead of the missing-ID exception.
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments follow the same order as
      // the lookups above.
      return new FragmentBrowseBinding((ConstraintLayout) rootView, blackout, blackoutGradient,
          bottomOverlay, bottomSeparator, categoriesStack, imageView, leftOverlay, movieBannerView,
          progressView, scrollView, topOverlay);
    }
    // Example: if the first four views exist but categoriesStack does not, id holds
    // R.ViewIds.categoriesStack, and imageView through topOverlay are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
