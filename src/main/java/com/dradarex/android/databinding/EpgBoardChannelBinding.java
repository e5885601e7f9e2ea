/*
 * Binds the epg_board_channel layout, a LinearLayout root that holds a FrameLayout called
 * channelContainer and a RecyclerView called programsList. inflate inflates the layout, optionally
 * attaches it, then calls bind. bind looks up channelContainer and then programsList, and returns
 * a holder only when both are found; otherwise it throws, naming the first missing id.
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

public final class EpgBoardChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout channelContainer;

  @NonNull
  public final RecyclerView programsList;

  public EpgBoardChannelBinding(@NonNull LinearLayout rootView,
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
  public static EpgBoardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBoardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays conditional below; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.epg_board_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBoardChannelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If channelContainer is missing, break leaves right after that lookup, programsList is never
    // searched, and the error names channelContainer.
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

      // The root must be a LinearLayout, or the cast throws.
      return new EpgBoardChannelBinding((LinearLayout) rootView, channelContainer, programsList);
    }
    // Reached only through break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
