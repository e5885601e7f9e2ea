/*
 * Inflates R.layout.fragment_home and exposes typed, final references to its root and the views
 * found under it, including a nested ViewHeaderBinding for the header. Both inflate overloads end
 * in bind, which looks up every view by ID in a fixed order. It stops at the first absent one and
 * names its ID in a NullPointerException, so the constructor runs only after all lookups succeed.
 * The constraint field is not looked up; bind fills it with the root itself, so it and rootView
 * refer to the same object. The instance keeps no state beyond these references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradarex.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final LinearLayout categoriesStack;

  /**
   * When built by bind this is the root view again, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final Group guestGroup;

  @NonNull
  public final ImageView guestPoster;

  @NonNull
  public final Group guestPosterGroup;

  /**
   * Nested binding made from the header view; the header's own children are reached through it.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final FrameLayout homeTextContainer;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomOverlay,
      @NonNull View bottomSeparator, @NonNull FrameLayout buttonContainer,
      @NonNull LinearLayout categoriesStack, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout container, @NonNull FrameLayout gradient,
      @NonNull Group guestGroup, @NonNull ImageView guestPoster, @NonNull Group guestPosterGroup,
      @NonNull ViewHeaderBinding header, @NonNull FrameLayout homeTextContainer,
      @NonNull ImageView leftOverlay, @NonNull ProgressBar progressView,
      @NonNull NestedScrollView scrollView, @NonNull View separator, @NonNull TabLayout tabLayout,
      @NonNull ImageView topOverlay, @NonNull ViewPager2 viewPager) {
    // Only assigns, and NonNull is not checked here, so views passed by callers other than bind
    // are stored as given.
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.bottomSeparator = bottomSeparator;
    this.buttonContainer = buttonContainer;
    this.categoriesStack = categoriesStack;
    this.constraint = constraint;
    this.container = container;
    this.gradient = gradient;
    this.guestGroup = guestGroup;
    this.guestPoster = guestPoster;
    this.guestPosterGroup = guestPosterGroup;
    this.header = header;
    this.homeTextContainer = homeTextContainer;
    this.leftOverlay = leftOverlay;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.topOverlay = topOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. A true
    // attachToParent is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Setting id before each lookup lets a break leave the missing view's ID in id for the error
      // message; with several missing, the first in this order is reported.
      id = R.ViewIds.bottomOverlay;
      // findChildViewById searches under the root, and its result is cast to the declared type. A
      // view of the wrong class at this ID therefore throws ClassCastException instead of breaking
      // out.
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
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

      // The root itself is used here because findChildViewById only searches below the root. id is
      // left unchanged, and a root that is not a ConstraintLayout fails this cast before the
      // remaining lookups run.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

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

      id = R.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so anything it throws is raised before later IDs are
      // checked.
      ViewHeaderBinding headerBinding = ViewHeaderBinding.bind(header);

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

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again, giving rootView and
      // constraint the same object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomOverlay, bottomSeparator,
          buttonContainer, categoriesStack, constraint, container, gradient, guestGroup,
          guestPoster, guestPosterGroup, headerBinding, homeTextContainer, leftOverlay,
          progressView, scrollView, separator, tabLayout, topOverlay, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
