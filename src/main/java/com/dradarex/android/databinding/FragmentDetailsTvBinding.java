/*
 * Gives typed, non-null references to the views of the fragment_details_tv layout, so callers need
 * no findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * Bind fetches each required child by id and hands them all to the constructor, and it can also be
 * called directly on a tree inflated elsewhere. Every field is final and points into the one tree
 * it was bound from. If any required child is not found, bind throws instead of returning a
 * partial binding.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentDetailsTvBinding implements ViewBinding {
  /**
   * The root of the bound tree. Bind casts the view it receives to ConstraintLayout only after all
   * lookups succeed, so a layout with another root type still passes every lookup and then fails
   * at that cast with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alsoMayLike;

  @NonNull
  public final View blackout;

  @NonNull
  public final FrameLayout bottomInfoContainer;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout creatorContainer;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final FrameLayout favoritesContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout movieRating;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final RecyclerView recommendedList;

  /**
   * Unlike rootView, this is a child found by id inside the tree, not the root itself.
   */
  @NonNull
  public final NestedScrollView rootDetailsView;

  @NonNull
  public final FrameLayout selectSeasonContainer;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final View skeletonBg;

  @NonNull
  public final FrameLayout topInfoContainer;

  public FragmentDetailsTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alsoMayLike, @NonNull View blackout,
      @NonNull FrameLayout bottomInfoContainer, @NonNull ImageView bottomOverlay,
      @NonNull View bottomSpace, @NonNull FrameLayout creatorContainer,
      @NonNull ImageView downIcon, @NonNull FrameLayout favoritesContainer,
      @NonNull ImageView imageView, @NonNull ImageView leftOverlay, @NonNull FrameLayout movieRating,
      @NonNull FrameLayout playContainer, @NonNull RecyclerView recommendedList,
      @NonNull NestedScrollView rootDetailsView, @NonNull FrameLayout selectSeasonContainer,
      @NonNull FrameLayout skeleton, @NonNull View skeletonBg,
      @NonNull FrameLayout topInfoContainer) {
    this.rootView = rootView;
    this.alsoMayLike = alsoMayLike;
    this.blackout = blackout;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomOverlay = bottomOverlay;
    this.bottomSpace = bottomSpace;
    this.creatorContainer = creatorContainer;
    this.downIcon = downIcon;
    this.favoritesContainer = favoritesContainer;
    this.imageView = imageView;
    this.leftOverlay = leftOverlay;
    this.movieRating = movieRating;
    this.playContainer = playContainer;
    this.recommendedList = recommendedList;
    this.rootDetailsView = rootDetailsView;
    this.selectSeasonContainer = selectSeasonContainer;
    this.skeleton = skeleton;
    this.skeletonBg = skeletonBg;
    this.topInfoContainer = topInfoContainer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to, so
   * callers get the concrete class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // Attachment stays false here and is done by addView below, because inflate would return the
    // parent instead of the layout root when attaching, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_details_tv, parent, false);
    // Passing attachToParent as true with a null parent fails at addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsTvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Every successful path returns inside this labeled block, so leaving it by break always
    // reaches the throw below with id still set to the lookup that failed. For example, if
    // alsoMayLike is found but blackout is not, id holds the blackout id at the break, and the
    // message names that resource.
    missingId: {
      id = R.ViewIds.alsoMayLike;
      FrameLayout alsoMayLike = ViewBindings.findChildViewById(rootView, id);
      if (alsoMayLike == null) {
        break missingId;
      }

      id = R.ViewIds.blackout;
      View blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.ViewIds.bottomInfoContainer;
      FrameLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.ViewIds.creatorContainer;
      FrameLayout creatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.downIcon;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.ViewIds.favoritesContainer;
      FrameLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContainer == null) {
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

      id = R.ViewIds.movieRating;
      FrameLayout movieRating = ViewBindings.findChildViewById(rootView, id);
      if (movieRating == null) {
        break missingId;
      }

      id = R.ViewIds.playContainer;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.ViewIds.recommendedList;
      RecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedList == null) {
        break missingId;
      }

      id = R.ViewIds.rootDetailsView;
      NestedScrollView rootDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (rootDetailsView == null) {
        break missingId;
      }

      id = R.ViewIds.selectSeasonContainer;
      FrameLayout selectSeasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectSeasonContainer == null) {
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

      id = R.ViewIds.topInfoContainer;
      FrameLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups have succeeded, so the constructor never receives
      // null from this path.
      return new FragmentDetailsTvBinding((ConstraintLayout) rootView, alsoMayLike, blackout,
          bottomInfoContainer, bottomOverlay, bottomSpace, creatorContainer, downIcon,
          favoritesContainer, imageView, leftOverlay, movieRating, playContainer, recommendedList,
          rootDetailsView, selectSeasonContainer, skeleton, skeletonBg, topInfoContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
