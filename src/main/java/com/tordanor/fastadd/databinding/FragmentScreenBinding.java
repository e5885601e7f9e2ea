/*
 * Binds the views of the fragment_screen layout to typed fields so callers need no findViewById
 * casts. inflate expands the layout without attaching it, optionally adds the root to the given
 * parent, and then calls bind. bind looks up nine children by ID in a fixed order and builds the
 * binding only if every one of them is present. If a lookup fails, bind throws a
 * NullPointerException naming the resource of the first missing ID, so the later lookups are never
 * tried.
 */
package com.tordanor.fastadd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanor.fastadd.R;

public final class FragmentScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final NestedScrollView gridScrollView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so parentLayout and rootView
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ScrollView topScrollView;

  @NonNull
  public final ConstraintLayout tvContainer;

  @NonNull
  public final ScrollView tvScrollView;

  @NonNull
  public final LinearLayout verticalContainer;

  @NonNull
  public final RecyclerView verticalRecycler;

  public FragmentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull RecyclerView gridRecycler,
      @NonNull NestedScrollView gridScrollView, @NonNull ConstraintLayout parentLayout,
      @NonNull FrameLayout topContainer, @NonNull ScrollView topScrollView,
      @NonNull ConstraintLayout tvContainer, @NonNull ScrollView tvScrollView,
      @NonNull LinearLayout verticalContainer, @NonNull RecyclerView verticalRecycler) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.gridRecycler = gridRecycler;
    this.gridScrollView = gridScrollView;
    this.parentLayout = parentLayout;
    this.topContainer = topContainer;
    this.topScrollView = topScrollView;
    this.tvContainer = tvContainer;
    this.tvScrollView = tvScrollView;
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
    // With no parent, the inflated root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // attaching is done separately; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // NavigationIds extends R.id, so these IDs are the same values declared in R.id;
      // findChildViewById searches below rootView, not rootView itself.
      id = R.NavigationIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.gridRecycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.NavigationIds.gridScrollView;
      NestedScrollView gridScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gridScrollView == null) {
        break missingId;
      }

      // Cast rather than lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.NavigationIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.topScrollView;
      ScrollView topScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      id = R.NavigationIds.tvContainer;
      ConstraintLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.tvScrollView;
      ScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      id = R.NavigationIds.verticalContainer;
      LinearLayout verticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.verticalRecycler;
      RecyclerView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentScreenBinding((ConstraintLayout) rootView, bottomContainer, gridRecycler,
          gridScrollView, parentLayout, topContainer, topScrollView, tvContainer, tvScrollView,
          verticalContainer, verticalRecycler);
    }
    // For example, if tvScrollView is absent, id still holds its ID and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
