/*
 * Holds typed references to the root of the fragment_screen layout and nineteen of its
 * descendants, among them two RecyclerViews, three scroll views, a nested ConstraintLayout, a
 * LinearLayout, a Group and several ImageViews. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up each child ID in a fixed order and
 * either constructs the binding or throws naming the first ID that is missing. bind passes the
 * same root ConstraintLayout for both rootView and parentLayout.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final ImageView bottomPart;

  @NonNull
  public final ImageView bottomScrollGrad;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView gridRecycler;

  /**
   * This field is typed as the androidx NestedScrollView, while topScrollView and tvScrollView are
   * platform ScrollViews. The layout must declare matching classes, or the lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final NestedScrollView gridScrollView;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ImageView logo;

  /**
   * Unlike the other fields, this is not found by ID: bind fills it with the root view itself, so
   * changes made through it act on the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView recyclerGradient;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final ImageView topScrollGrad;

  @NonNull
  public final ScrollView topScrollView;

  @NonNull
  public final ConstraintLayout tvContainer;

  @NonNull
  public final ScrollView tvScrollView;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility affects the views
   * it references.
   */
  @NonNull
  public final Group uvoBgMobileGroup;

  @NonNull
  public final LinearLayout verticalContainer;

  @NonNull
  public final RecyclerView verticalRecycler;

  public FragmentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ImageView bottomOverlay,
      @NonNull ImageView bottomPart, @NonNull ImageView bottomScrollGrad,
      @NonNull ImageView btnClose, @NonNull RecyclerView gridRecycler,
      @NonNull NestedScrollView gridScrollView, @NonNull ImageView leftOverlay,
      @NonNull ImageView logo, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView recyclerGradient, @NonNull FrameLayout topContainer,
      @NonNull ImageView topOverlay, @NonNull ImageView topScrollGrad,
      @NonNull ScrollView topScrollView, @NonNull ConstraintLayout tvContainer,
      @NonNull ScrollView tvScrollView, @NonNull Group uvoBgMobileGroup,
      @NonNull LinearLayout verticalContainer, @NonNull RecyclerView verticalRecycler) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomOverlay = bottomOverlay;
    this.bottomPart = bottomPart;
    this.bottomScrollGrad = bottomScrollGrad;
    this.btnClose = btnClose;
    this.gridRecycler = gridRecycler;
    this.gridScrollView = gridScrollView;
    this.leftOverlay = leftOverlay;
    this.logo = logo;
    this.parentLayout = parentLayout;
    this.recyclerGradient = recyclerGradient;
    this.topContainer = topContainer;
    this.topOverlay = topOverlay;
    this.topScrollGrad = topScrollGrad;
    this.topScrollView = topScrollView;
    this.tvContainer = tvContainer;
    this.tvScrollView = tvScrollView;
    this.uvoBgMobileGroup = uvoBgMobileGroup;
    this.verticalContainer = verticalContainer;
    this.verticalRecycler = verticalRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and gets no layout params from a
    // parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs for
    // its ConstraintLayout cast; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // id is reassigned before each of the nineteen lookups, so a break leaves it holding the first
    // ID not found. With both bottomContainer and logo missing, only bottomContainer is reported
    // because it is checked first.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.bottomPart;
      ImageView bottomPart = ViewBindings.findChildViewById(rootView, id);
      if (bottomPart == null) {
        break missingId;
      }

      id = R.id.bottomScrollGrad;
      ImageView bottomScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollGrad == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gridRecycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.gridScrollView;
      NestedScrollView gridScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gridScrollView == null) {
        break missingId;
      }

      id = R.id.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step can never break out. A root that is
      // not a ConstraintLayout throws ClassCastException here, after nine children have already
      // been found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerGradient;
      ImageView recyclerGradient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGradient == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.topScrollGrad;
      ImageView topScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (topScrollGrad == null) {
        break missingId;
      }

      id = R.id.topScrollView;
      ScrollView topScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a separate descendant found by ID, distinct from the root
      // and parentLayout.
      id = R.id.tvContainer;
      ConstraintLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tvScrollView;
      ScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      id = R.id.uvoBgMobileGroup;
      Group uvoBgMobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (uvoBgMobileGroup == null) {
        break missingId;
      }

      id = R.id.verticalContainer;
      LinearLayout verticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalContainer == null) {
        break missingId;
      }

      id = R.id.verticalRecycler;
      RecyclerView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      // parentLayout is passed twice, once as the root and once for the parentLayout field, which
      // is why getRoot and parentLayout return the same view.
      return new FragmentScreenBinding(parentLayout, bottomContainer, bottomOverlay,
          bottomPart, bottomScrollGrad, btnClose, gridRecycler, gridScrollView, leftOverlay, logo,
          parentLayout, recyclerGradient, topContainer, topOverlay, topScrollGrad, topScrollView,
          tvContainer, tvScrollView, uvoBgMobileGroup, verticalContainer, verticalRecycler);
    }
    // The numeric ID is resolved to its package:type/entry name for the message; a missing
    // verticalRecycler, checked last, yields a name ending in id/verticalRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
