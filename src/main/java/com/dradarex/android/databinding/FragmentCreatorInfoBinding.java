/*
 * Gathers the root ConstraintLayout of fragment_creator_info and twelve child views into final
 * fields, including paired regular and Tv containers, award lists and scroll views. inflate
 * creates the tree and passes the root to bind. bind checks the ids in a fixed order and calls the
 * constructor only after all twelve are found. Both members of each pair are required, so one
 * layout must hold the regular and the Tv variants side by side; choosing which one to show is
 * left to the code using the binding. A missing id ends bind with a NullPointerException naming
 * that resource.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentCreatorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout awardsContainer;

  @NonNull
  public final FrameLayout awardsContainerTv;

  @NonNull
  public final RecyclerView awardsList;

  @NonNull
  public final RecyclerView awardsListTv;

  /**
   * An ImageView here, while FragmentCreatorBinding declares its backBtn as a FrameLayout, so code
   * shared between the two cannot rely on one type.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout backGrad;

  @NonNull
  public final FrameLayout creatorContainer;

  @NonNull
  public final FrameLayout creatorContainerTv;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout remoteLayout;

  /**
   * scrollView and tvScrollView are separate NestedScrollView instances, each looked up under its
   * own id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView tvScrollView;

  /**
   * Assigns each argument to its field unchanged; no null or type checks happen here.
   */
  public FragmentCreatorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout awardsContainer, @NonNull FrameLayout awardsContainerTv,
      @NonNull RecyclerView awardsList, @NonNull RecyclerView awardsListTv,
      @NonNull ImageView backBtn, @NonNull FrameLayout backGrad,
      @NonNull FrameLayout creatorContainer, @NonNull FrameLayout creatorContainerTv,
      @NonNull ProgressBar progressView, @NonNull FrameLayout remoteLayout,
      @NonNull NestedScrollView scrollView, @NonNull NestedScrollView tvScrollView) {
    this.rootView = rootView;
    this.awardsContainer = awardsContainer;
    this.awardsContainerTv = awardsContainerTv;
    this.awardsList = awardsList;
    this.awardsListTv = awardsListTv;
    this.backBtn = backBtn;
    this.backGrad = backGrad;
    this.creatorContainer = creatorContainer;
    this.creatorContainerTv = creatorContainerTv;
    this.progressView = progressView;
    this.remoteLayout = remoteLayout;
    this.scrollView = scrollView;
    this.tvScrollView = tvScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, so attachToParent true requires a non-null parent
    // for that call.
    View root = inflater.inflate(R.layout.fragment_creator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a binding error leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup; for a layout without awardsListTv and tvScrollView, the break
    // at awardsListTv leaves that id, and only it is reported.
    missingId: {
      id = R.ViewIds.awardsContainer;
      FrameLayout awardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.awardsContainerTv;
      FrameLayout awardsContainerTv = ViewBindings.findChildViewById(rootView, id);
      if (awardsContainerTv == null) {
        break missingId;
      }

      id = R.ViewIds.awardsList;
      RecyclerView awardsList = ViewBindings.findChildViewById(rootView, id);
      if (awardsList == null) {
        break missingId;
      }

      id = R.ViewIds.awardsListTv;
      // If the view under this id is not a RecyclerView, the generic lookup's cast throws
      // ClassCastException here instead of breaking out.
      RecyclerView awardsListTv = ViewBindings.findChildViewById(rootView, id);
      if (awardsListTv == null) {
        break missingId;
      }

      id = R.ViewIds.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.backGrad;
      FrameLayout backGrad = ViewBindings.findChildViewById(rootView, id);
      if (backGrad == null) {
        break missingId;
      }

      id = R.ViewIds.creatorContainer;
      FrameLayout creatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.creatorContainerTv;
      FrameLayout creatorContainerTv = ViewBindings.findChildViewById(rootView, id);
      if (creatorContainerTv == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tvScrollView;
      NestedScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type gives a ClassCastException.
      return new FragmentCreatorInfoBinding((ConstraintLayout) rootView, awardsContainer,
          awardsContainerTv, awardsList, awardsListTv, backBtn, backGrad, creatorContainer,
          creatorContainerTv, progressView, remoteLayout, scrollView, tvScrollView);
    }
    // Runs only after a break; getResourceName turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
