/*
 * Binds the epg_event_layout view tree: a LinearLayout root with title, start time, start-end time
 * and description text views plus a live container frame. inflate builds the tree, and bind looks
 * up the five children by ID in a fixed order, returning a binding only when all are present. The
 * first absent ID stops the lookups and is reported through a NullPointerException with its
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class EpgEventLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout liveContainer;

  @NonNull
  public final TextView startEndTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  public EpgEventLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull FrameLayout liveContainer, @NonNull TextView startEndTime,
      @NonNull TextView startTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.liveContainer = liveContainer;
    this.startEndTime = startEndTime;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root is detached and its layout params are not
    // tailored to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epg_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id set to that view's ID. With description missing,
    // the message names description and no other lookups run.
    missingId: {
      id = R.ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.liveContainer;
      FrameLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.ViewIds.startEndTime;
      TextView startEndTime = ViewBindings.findChildViewById(rootView, id);
      if (startEndTime == null) {
        break missingId;
      }

      id = R.ViewIds.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException results if the layout's root is not a LinearLayout.
      return new EpgEventLayoutBinding((LinearLayout) rootView, description, liveContainer,
          startEndTime, startTime, title);
    }
    // Resolves id to its full resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
