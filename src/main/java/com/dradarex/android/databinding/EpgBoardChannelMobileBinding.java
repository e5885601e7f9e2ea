/*
 * Binds the epg_board_channel_mobile layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the channel container and the programs list by ID and keeps
 * them with the root. Lookups run in a fixed order and stop at the first ID that is not found,
 * which is then named in a NullPointerException.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class EpgBoardChannelMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout channelContainer;

  @NonNull
  public final RecyclerView programsList;

  public EpgBoardChannelMobileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout channelContainer, @NonNull RecyclerView programsList) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.programsList = programsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgBoardChannelMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBoardChannelMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the root detached so that attaching happens once, below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.epg_board_channel_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBoardChannelMobileBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id holding the ID that was not found.
    // For example, if channelContainer resolves but programsList does not, the message names
    // programsList.
    missingId: {
      id = R.ViewIds.channelContainer;
      FrameLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.ViewIds.programsList;
      RecyclerView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EpgBoardChannelMobileBinding((LinearLayout) rootView, channelContainer,
          programsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
