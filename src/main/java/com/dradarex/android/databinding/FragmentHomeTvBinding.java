/*
 * Inflates R.layout.fragment_home_tv and exposes typed, final references to its root and the views
 * found under it. Both inflate overloads end in bind, which looks up each view by ID in a fixed
 * order. It throws a NullPointerException naming the first absent ID, so the constructor runs only
 * once all lookups succeed. The constraint field is the root itself rather than a searched child.
 * Only the lookup results are kept; there is no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentHomeTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackout;

  @NonNull
  public final View blackoutGradient;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View bottomSeparatorTv;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final LinearLayout categoriesStack;

  /**
   * Filled in bind from the root cast, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Group guestGroup;

  @NonNull
  public final ImageView guestPoster;

  @NonNull
  public final Group guestPosterGroup;

  @NonNull
  public final FrameLayout homeTextContainer;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout movieBannerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomScrollView tvScrollView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeTvBinding(@NonNull ConstraintLayout rootView, @NonNull View blackout,
      @NonNull View blackoutGradient, @NonNull ImageView bottomOverlay,
      @NonNull View bottomSeparatorTv, @NonNull FrameLayout buttonContainer,
      @NonNull LinearLayout categoriesStack, @NonNull ConstraintLayout constraint,
      @NonNull Group guestGroup, @NonNull ImageView guestPoster, @NonNull Group guestPosterGroup,
      @NonNull FrameLayout homeTextContainer, @NonNull ImageView leftOverlay,
      @NonNull FrameLayout movieBannerView, @NonNull ProgressBar progressView,
      @NonNull TabLayout tabLayout, @NonNull CustomScrollView tvScrollView,
      @NonNull ViewPager2 viewPager) {
    // Assigns as given, and nothing checks the NonNull annotations, so direct callers are
    // responsible for passing real views.
    this.rootView = rootView;
    this.blackout = blackout;
    this.blackoutGradient = blackoutGradient;
    this.bottomOverlay = bottomOverlay;
    this.bottomSeparatorTv = bottomSeparatorTv;
    this.buttonContainer = buttonContainer;
    this.categoriesStack = categoriesStack;
    this.constraint = constraint;
    this.guestGroup = guestGroup;
    this.guestPoster = guestPoster;
    this.guestPosterGroup = guestPosterGroup;
    this.homeTextContainer = homeTextContainer;
    this.leftOverlay = leftOverlay;
    this.movieBannerView = movieBannerView;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.tvScrollView = tvScrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and the parent only lends layout params. attachToParent
    // true is served by addView below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves the missing view's ID in
      // id; if several views are missing, only the first in this order is named.
      id = R.ViewIds.blackout;
      // The generic result is cast to the declared type, so a view of another class at this ID
      // throws ClassCastException instead of reaching the null check.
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

      id = R.ViewIds.bottomSeparatorTv;
      View bottomSeparatorTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorTv == null) {
        break missingId;
      }

      id = R.ViewIds.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesStack;
      LinearLayout categoriesStack = ViewBindings.findChildViewById(rootView, id);
      if (categoriesStack == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly. id is not
      // updated, and a root of another class fails here with ClassCastException before the later
      // lookups.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.ViewIds.guestGroup;
      Group guestGroup = ViewBindings.findChildViewById(rootView, id);
      if (guestGroup == null) {
        break missingId;
      }

      id = R.ViewIds.guestPoster;
      ImageView guestPoster = ViewBindings.findChildViewById(rootView, id);
      if (guestPoster == null) {
        break missingId;
      }

      id = R.ViewIds.guestPosterGroup;
      Group guestPosterGroup = ViewBindings.findChildViewById(rootView, id);
      if (guestPosterGroup == null) {
        break missingId;
      }

      id = R.ViewIds.homeTextContainer;
      FrameLayout homeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTextContainer == null) {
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

      id = R.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvScrollView;
      // The view at this ID must be a CustomScrollView or a subclass of it for the implicit cast
      // to pass.
      CustomScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All lookups succeeded by this point; the root is cast once more, so rootView and
      // constraint hold the same object.
      return new FragmentHomeTvBinding((ConstraintLayout) rootView, blackout, blackoutGradient,
          bottomOverlay, bottomSeparatorTv, buttonContainer, categoriesStack, constraint,
          guestGroup, guestPoster, guestPosterGroup, homeTextContainer, leftOverlay,
          movieBannerView, progressView, tabLayout, tvScrollView, viewPager);
    }
    // Only reached via a break; getResourceName converts the numeric ID held in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
