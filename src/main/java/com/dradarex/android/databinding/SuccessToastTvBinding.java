/*
 * Binds the TV success toast from R.layout.success_toast_tv, whose top ConstraintLayout serves
 * both as the root and as the savedMessage view. bind looks up only the messageContainer
 * FrameLayout. savedMessage comes from casting the root, so it needs no lookup and cannot be
 * missing.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class SuccessToastTvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ConstraintLayout savedMessage;

  /**
   * The parameter order differs from the field order: messageContainer comes first, then rootView,
   * then savedMessage.
   */
  public SuccessToastTvBinding(FrameLayout messageContainer,
      ConstraintLayout rootView, ConstraintLayout savedMessage) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.savedMessage = savedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessToastTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessToastTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_toast_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessToastTvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      id = R.ViewIds.messageContainer;
      // If the container is absent, the break leaves id at messageContainer's id, which is then
      // named in the exception.
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      ConstraintLayout savedMessage = (ConstraintLayout) rootView;

      // The same ConstraintLayout is passed as rootView and as savedMessage, so getRoot() and
      // savedMessage refer to one object.
      return new SuccessToastTvBinding(messageContainer, savedMessage,
          savedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
