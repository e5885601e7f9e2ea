/*
 * Binds the no_epg_program_card_mob layout to typed fields, with the same four children and the
 * same ConstraintLayout root as the non-mob card binding. inflate creates the view tree from that
 * layout and forwards the root to bind. bind resolves each child by ID before calling the
 * constructor. The object only holds final view references and keeps no state of its own. If any
 * child is absent, bind throws a NullPointerException naming that child's resource.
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

public final class NoEpgProgramCardMobBinding implements ViewBinding {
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

  public NoEpgProgramCardMobBinding(@NonNull ConstraintLayout rootView,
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
  public static NoEpgProgramCardMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEpgProgramCardMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached, so the returned
    // view is the card itself. addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.no_epg_program_card_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEpgProgramCardMobBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labeled block turns every failed lookup into one shared exit. Because id is updated
    // before each lookup, the exit knows which ID failed.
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

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new NoEpgProgramCardMobBinding((ConstraintLayout) rootView, collapsedGroup,
          collapsedText, liveCircle, noEpgData);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
