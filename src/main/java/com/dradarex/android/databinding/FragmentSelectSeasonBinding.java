/*
 * Wraps the inflated season selection layout in an object holding typed, final references to its
 * seven required child views. inflate produces the view tree and passes its root to bind. bind
 * looks up each child in a fixed order and either builds the binding in one constructor call or
 * throws naming the first missing id. Each instance is tied to one inflated tree and is never
 * repopulated.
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

public final class FragmentSelectSeasonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to this type, so a layout with a different
   * root class cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * episodesList and seasonsTabsList are separate RecyclerViews, each found under its own id.
   */
  @NonNull
  public final RecyclerView episodesList;

  @NonNull
  public final LinearLayout seasonsLayout;

  @NonNull
  public final RecyclerView seasonsTabsList;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final View skeletonBg;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Assigns fields exactly as given. Calling this directly bypasses the missing-view checks that
   * bind performs.
   */
  public FragmentSelectSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull RecyclerView episodesList,
      @NonNull LinearLayout seasonsLayout, @NonNull RecyclerView seasonsTabsList,
      @NonNull FrameLayout skeleton, @NonNull View skeletonBg, @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.episodesList = episodesList;
    this.seasonsLayout = seasonsLayout;
    this.seasonsTabsList = seasonsTabsList;
    this.skeleton = skeleton;
    this.skeletonBg = skeletonBg;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so the layout root itself is returned. Parent, when given, only
    // shapes its layout params until the optional manual attach below.
    View root = inflater.inflate(R.layout.fragment_select_season, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSeasonBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it holds the failing id when control leaves the block.
    int id;
    // Every failed lookup breaks out of this block, so execution skips the return and reaches the
    // throw.
    missingId: {
      id = R.ViewIds.backBtn;
      // Searches beneath rootView, not rootView itself. The result is cast to the declared type
      // here, so a matching id on a view of another class throws ClassCastException.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.episodesList;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = R.ViewIds.seasonsLayout;
      LinearLayout seasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.seasonsTabsList;
      RecyclerView seasonsTabsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTabsList == null) {
        break missingId;
      }

      id = R.ViewIds.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.ViewIds.skeletonBg;
      // skeletonBg is typed as a plain View, so any view class with this id is accepted.
      View skeletonBg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBg == null) {
        break missingId;
      }

      id = R.ViewIds.tvShowTitle;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root cast can still fail if the layout
      // root is not a ConstraintLayout.
      return new FragmentSelectSeasonBinding((ConstraintLayout) rootView, backBtn, episodesList,
          seasonsLayout, seasonsTabsList, skeleton, skeletonBg, tvShowTitle);
    }
    // For example, if episodesList and skeleton were both missing, lookups stop at episodesList
    // because it comes first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
