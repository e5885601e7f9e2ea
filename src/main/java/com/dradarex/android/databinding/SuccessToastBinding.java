/*
 * Holds the success toast layout's LinearLayout root and its message TextView. inflate builds
 * R.layout.success_toast and attaches it only on request. bind resolves the text view or throws
 * with its resource name.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class SuccessToastBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public SuccessToastBinding(LinearLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      id = R.ViewIds.messageText;
      // findChildViewById searches below the root, so the id must be on a child view. A missing
      // one yields null and jumps to the throw.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SuccessToastBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
