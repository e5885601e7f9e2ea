/*
 * Binds the fragment_creator layout, whose root is a CoordinatorLayout, to twelve typed child
 * fields, ranging from an AppBarLayout and a RecyclerView to a ProgressBar. The inflate overloads
 * create the tree and feed the root to bind. bind resolves each id under that root and builds the
 * binding through the constructor only if none is missing. Since every field is required, the
 * layout must contain all twelve ids, including both the chooseGenreDropdown FrameLayout and the
 * chooseGenreDropdownTablet TextView. A failed lookup surfaces as a NullPointerException carrying
 * the resource name of that id.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dradarex.android.R;

public final class FragmentCreatorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns exactly this object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout backGrad;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final FrameLayout chooseGenreDropdown;

  /**
   * Typed as TextView, unlike its FrameLayout counterpart chooseGenreDropdown; the layout must
   * give this id a TextView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView chooseGenreDropdownTablet;

  @NonNull
  public final FrameLayout creatorInfoContainer;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final ImageView topOverlay;

  /**
   * Takes all thirteen views in the order bind finds them and assigns them unchanged.
   */
  public FragmentCreatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout backBtn,
      @NonNull FrameLayout backGrad, @NonNull ImageView bottomOverlay,
      @NonNull FrameLayout chooseGenreDropdown, @NonNull TextView chooseGenreDropdownTablet,
      @NonNull FrameLayout creatorInfoContainer, @NonNull RecyclerView gridList,
      @NonNull ImageView imageView, @NonNull ProgressBar progressView, @NonNull FrameLayout tabs,
      @NonNull ImageView topOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.backGrad = backGrad;
    this.bottomOverlay = bottomOverlay;
    this.chooseGenreDropdown = chooseGenreDropdown;
    this.chooseGenreDropdownTablet = chooseGenreDropdownTablet;
    this.creatorInfoContainer = creatorInfoContainer;
    this.gridList = gridList;
    this.imageView = imageView;
    this.progressView = progressView;
    this.tabs = tabs;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: when attachToParent is true, the non-null parent
    // receives the root through addView below, before bind checks any child.
    View root = inflater.inflate(R.layout.fragment_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the last value assigned; if progressView and tabs are both absent,
    // the break at progressView names progressView, because it is checked first.
    missingId: {
      id = R.ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.backGrad;
      FrameLayout backGrad = ViewBindings.findChildViewById(rootView, id);
      if (backGrad == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.chooseGenreDropdown;
      FrameLayout chooseGenreDropdown = ViewBindings.findChildViewById(rootView, id);
      if (chooseGenreDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.chooseGenreDropdownTablet;
      TextView chooseGenreDropdownTablet = ViewBindings.findChildViewById(rootView, id);
      if (chooseGenreDropdownTablet == null) {
        break missingId;
      }

      id = R.ViewIds.creatorInfoContainer;
      FrameLayout creatorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.gridList;
      // The grid RecyclerView is only located here; this binding sets neither its adapter nor its
      // layout manager.
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is applied only after all twelve lookups, so a root of another
      // type fails here with ClassCastException.
      return new FragmentCreatorBinding((CoordinatorLayout) rootView, appBarLayout, backBtn,
          backGrad, bottomOverlay, chooseGenreDropdown, chooseGenreDropdownTablet,
          creatorInfoContainer, gridList, imageView, progressView, tabs, topOverlay);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
