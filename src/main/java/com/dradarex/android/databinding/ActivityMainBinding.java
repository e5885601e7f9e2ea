/*
 * Gives typed access to the views of the activity_main layout. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * four required children by ID and builds the binding, or throws with the resource name of the
 * first child that is absent.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.ExtendedBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedBottomNavigationView bottomNavView;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final View rightSpace;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedBottomNavigationView bottomNavView, @NonNull View leftSpace,
      @NonNull FragmentContainerView navHostFragment, @NonNull View rightSpace) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.leftSpace = leftSpace;
    this.navHostFragment = navHostFragment;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent; a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      ExtendedBottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.leftSpace;
      View leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      View rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, leftSpace,
          navHostFragment, rightSpace);
    }
    // id still holds the last ID tried, so if leftSpace is absent the message names R.id.leftSpace
    // in getResourceName's package:id/leftSpace form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
