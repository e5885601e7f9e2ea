/*
 * Binds the no_epg_program_card layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up four required children by ID and passes them, with the root cast to
 * ConstraintLayout, to the constructor. The instance only keeps these final references, so it has
 * no further state and no required call order once built. A layout missing any of the four
 * children makes bind throw rather than return a partial binding.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class NoEpgProgramCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout collapsedGroup;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final ImageView liveCircle;

  @NonNull
  public final TextView noEpgData;

  public NoEpgProgramCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout collapsedGroup, @NonNull TextView collapsedText,
      @NonNull ImageView liveCircle, @NonNull TextView noEpgData) {
    this.rootView = rootView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedText = collapsedText;
    this.liveCircle = liveCircle;
    this.noEpgData = noEpgData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoEpgProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEpgProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, and false keeps the root
    // detached so the inflated card, not the parent, is returned. Attaching happens next only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.no_epg_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEpgProgramCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id always holds the ID currently being checked, so after a break it names the missing child.
    // Lookups run in field order, so if collapsedGroup and noEpgData are both absent, the message
    // reports collapsedGroup.
    missingId: {
      id = R.ViewIds.collapsedGroup;
      LinearLayout collapsedGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = R.ViewIds.collapsedText;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.ViewIds.liveCircle;
      ImageView liveCircle = ViewBindings.findChildViewById(rootView, id);
      if (liveCircle == null) {
        break missingId;
      }

      id = R.ViewIds.noEpgData;
      TextView noEpgData = ViewBindings.findChildViewById(rootView, id);
      if (noEpgData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children were found.
      return new NoEpgProgramCardBinding((ConstraintLayout) rootView, collapsedGroup, collapsedText,
          liveCircle, noEpgData);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
