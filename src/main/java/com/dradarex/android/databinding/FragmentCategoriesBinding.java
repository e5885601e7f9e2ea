/*
 * Binds the fragment_categories layout, including a header whose own children are bound through a
 * nested ViewHeaderBinding. inflate inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind resolves seven children in constructor order and delegates the header's
 * contents to ViewHeaderBinding.bind. A returned instance therefore exposes both this layout's
 * views and, through header, the header's binding.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final FrameLayout gradient;

  /**
   * Holds a nested binding for the included header rather than the header view itself.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout tabs;

  public FragmentCategoriesBinding(ConstraintLayout rootView,
      View bottomSeparator, LinearLayout categoriesStack,
      FrameLayout gradient, ViewHeaderBinding header,
      ProgressBar progressView, NestedScrollView scrollView,
      FrameLayout tabs) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.categoriesStack = categoriesStack;
    this.gradient = gradient;
    this.header = header;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root comes back for bind; attaching, if asked
    // for, is done on the next line.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure reports the ID of the first one missing.
    int id;
    // A break jumps to the throw after this block, with id naming the view that was not found.
    missingId: {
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

      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      // The header is first found as a plain View; if it is absent, the reported ID is the
      // header's.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before progressView and later views are checked. Any exception raised
      // inside ViewHeaderBinding.bind propagates as is and is not turned into this method's
      // missing-ID message.
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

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

      id = R.ViewIds.tabs;
      FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Passes the nested header binding in place of a view. The cast needs a ConstraintLayout
      // root.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, bottomSeparator,
          categoriesStack, gradient, binding_header, progressView, scrollView, tabs);
    }
    // Example: if bottomSeparator and categoriesStack are found but gradient is not, id equals
    // R.ViewIds.gradient and the header is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
