/*
 * Gives the TV shows layout typed access to its ConstraintLayout root and twelve child views,
 * among them blackout views, overlays, a category stack, a banner frame, skeleton views and a
 * CustomScrollView from the app's own UI package. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first missing child ends the lookups with a NullPointerException naming it. The root is cast
 * rather than looked up, so it must be a ConstraintLayout.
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

public final class FragmentTvShowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Typed as the app's CustomScrollView, so the view under this id in the layout must be of that
   * class; a view of another class throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final View skeletonBg;

  @NonNull
  public final ImageView topOverlay;

  public FragmentTvShowsBinding(@NonNull ConstraintLayout rootView, @NonNull View blackout,
      @NonNull View blackoutGradient, @NonNull ImageView bottomOverlay,
      @NonNull View bottomSeparator, @NonNull LinearLayout categoriesStack,
      @NonNull ImageView imageView, @NonNull ImageView leftOverlay,
      @NonNull FrameLayout movieBannerView, @NonNull CustomScrollView scrollView,
      @NonNull FrameLayout skeleton, @NonNull View skeletonBg, @NonNull ImageView topOverlay) {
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
    this.topOverlay = topOverlay;
  }

  /**
   * Returns the root passed at construction, typed as ConstraintLayout rather than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent only supplies layout params; attaching
    // happens by hand, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_tv_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and is left unchanged when a break exits the block, so it
    // always names the first view that was not found.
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

      id = R.ViewIds.scrollView;
      // findChildViewById is generic, so the cast to CustomScrollView happens at this assignment,
      // not inside the lookup.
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

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Parameter order must match the constructor exactly. blackout, blackoutGradient,
      // bottomSeparator and skeletonBg are all View, and the four ImageViews also share a type, so
      // a swap would compile but bind the wrong views.
      return new FragmentTvShowsBinding((ConstraintLayout) rootView, blackout, blackoutGradient,
          bottomOverlay, bottomSeparator, categoriesStack, imageView, leftOverlay, movieBannerView,
          scrollView, skeleton, skeletonBg, topOverlay);
    }
    // getResourceName turns the numeric id left from the failed step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
