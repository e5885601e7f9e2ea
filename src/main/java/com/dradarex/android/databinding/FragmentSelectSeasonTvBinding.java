/*
 * Wraps the inflated television variant of the season selection layout in an object holding typed
 * references to its eleven required child views. The two inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id in a fixed order and passes the results,
 * together with the root cast to ConstraintLayout, to the constructor. If any id is absent, bind
 * throws instead of returning, so callers never see an instance with a missing view.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentSelectSeasonTvBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a ConstraintLayout; any other root class
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id; the same holds for
   * blackoutGradient, bottomSeparator and skeletonBg.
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

  /**
   * Declared as CustomScrollView, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final View skeletonBg;

  /**
   * Stores each reference unchanged with no null checks; bind is the path that guarantees every
   * argument was found.
   */
  public FragmentSelectSeasonTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackout, @NonNull View blackoutGradient, @NonNull ImageView bottomOverlay,
      @NonNull View bottomSeparator, @NonNull LinearLayout categoriesStack,
      @NonNull ImageView imageView, @NonNull ImageView leftOverlay,
      @NonNull FrameLayout movieBannerView, @NonNull CustomScrollView scrollView,
      @NonNull FrameLayout skeleton, @NonNull View skeletonBg) {
    this.rootView = rootView;
    this.blackout = blackout;
    this.blackoutGradient = blackoutGradient;
    this.bottomOverlay = bottomOverlay;
    this.bottomSeparator = bottomSeparator;
    this.categoriesStack = categoriesStack;
    this.imageView = imageView;
    this.leftOverlay = leftOverlay;
    this.movieBannerView = movieBannerView;
    this.scrollView = scrollView;
    this.skeleton = skeleton;
    this.skeletonBg = skeletonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSeasonTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSeasonTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to inflate, so this call always returns the layout root
    // itself, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_select_season_tv, parent, false);
    // Manual attach after inflation; parent must be non-null here, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding or propagates bind's exception if the inflated layout lacks a required
    // id.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSeasonTvBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the throw below can report it after a break.
    int id;
    // Any failed lookup breaks out of this block, bypassing the constructor and reaching the
    // throw.
    missingId: {
      id = R.ViewIds.blackout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no view has this id.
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
      // The result is cast to ImageView at this assignment, so a view with this id but a different
      // class fails with ClassCastException rather than breaking.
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

      id = R.ViewIds.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.ViewIds.skeletonBg;
      View skeletonBg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentSelectSeasonTvBinding((ConstraintLayout) rootView, blackout,
          blackoutGradient, bottomOverlay, bottomSeparator, categoriesStack, imageView, leftOverlay,
          movieBannerView, scrollView, skeleton, skeletonBg);
    }
    // Resolves the failing id to its resource name. For example, if bottomOverlay and skeleton
    // were both missing, the block breaks at bottomOverlay first, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the message so a layout that does not match this binding fails
    // at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
