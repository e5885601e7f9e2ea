/*
 * Wraps the last_search layout, whose root is itself a TextView, so the binding's root and its
 * lastSearch field are the same view object. inflate builds the view and hands it to bind; bind
 * can also be called directly on an existing view, and getRoot returns that single TextView.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradarex.android.R;

public final class LastSearchBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView lastSearch;

  public LastSearchBinding(@NonNull TextView rootView, @NonNull TextView lastSearch) {
    this.rootView = rootView;
    this.lastSearch = lastSearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, so a root that is not a TextView
    // fails with ClassCastException.
    TextView lastSearch = (TextView) rootView;

    return new LastSearchBinding((TextView) rootView, lastSearch);
  }
}
