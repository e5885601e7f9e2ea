/*
 * Gives typed, non-null references to the views of the fragment_epg layout, including a media3
 * PlayerView, two RecyclerViews and a ConstraintLayout Group. The inflate overloads build the tree
 * and pass its root to bind. Bind looks up every required child by id, reuses the root itself as
 * parentLayout, and passes all references to the constructor. Each field is final and refers into
 * the single tree given to bind. A required child that cannot be found stops binding with an
 * exception naming its id, so a partially filled binding is never returned.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentEpgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addChannelButton;

  @NonNull
  public final FrameLayout addChannelButtonFrame;

  /**
   * A ConstraintLayout Group is not drawn itself. Visibility or elevation set on it is applied to
   * the views it references, so it is found and typed like any other child here.
   */
  @NonNull
  public final Group channelButtons;

  @NonNull
  public final FrameLayout channelInfoButton;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final HorizontalScrollView datesScrollView;

  @NonNull
  public final LinearLayout datesStack;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final FrameLayout fullModeButton;

  @NonNull
  public final TextView liveProgramDescription;

  @NonNull
  public final ScrollView liveProgramDescriptionScrollView;

  @NonNull
  public final FrameLayout liveProgramTitle;

  @NonNull
  public final FrameLayout nextChannelButton;

  /**
   * Bind assigns the same object here as rootView instead of looking it up, so changes made
   * through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView playerBlackout;

  /**
   * Typed as the media3 PlayerView, so the layout element carrying this id must be that class or a
   * subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout prevChannelButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView volumeButton;

  /**
   * Stores the references as given, with no checks. When called from bind, the rootView and
   * parentLayout arguments are the same view.
   */
  public FragmentEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addChannelButton, @NonNull FrameLayout addChannelButtonFrame,
      @NonNull Group channelButtons, @NonNull FrameLayout channelInfoButton,
      @NonNull ImageView channelLogo, @NonNull RecyclerView channelsList,
      @NonNull HorizontalScrollView datesScrollView, @NonNull LinearLayout datesStack,
      @NonNull FrameLayout errorView, @NonNull RecyclerView eventsList,
      @NonNull FrameLayout fullModeButton, @NonNull TextView liveProgramDescription,
      @NonNull ScrollView liveProgramDescriptionScrollView, @NonNull FrameLayout liveProgramTitle,
      @NonNull FrameLayout nextChannelButton, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView playerBlackout, @NonNull PlayerView playerView,
      @NonNull FrameLayout prevChannelButton, @NonNull ProgressBar progressView,
      @NonNull FrameLayout topContainer, @NonNull TextView tvTitle, @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.addChannelButton = addChannelButton;
    this.addChannelButtonFrame = addChannelButtonFrame;
    this.channelButtons = channelButtons;
    this.channelInfoButton = channelInfoButton;
    this.channelLogo = channelLogo;
    this.channelsList = channelsList;
    this.datesScrollView = datesScrollView;
    this.datesStack = datesStack;
    this.errorView = errorView;
    this.eventsList = eventsList;
    this.fullModeButton = fullModeButton;
    this.liveProgramDescription = liveProgramDescription;
    this.liveProgramDescriptionScrollView = liveProgramDescriptionScrollView;
    this.liveProgramTitle = liveProgramTitle;
    this.nextChannelButton = nextChannelButton;
    this.parentLayout = parentLayout;
    this.playerBlackout = playerBlackout;
    this.playerView = playerView;
    this.prevChannelButton = prevChannelButton;
    this.progressView = progressView;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout because bind cast it to that
    // class.
    return rootView;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With attaching on, inflate would return the
    // parent instead of the layout root, and bind must receive the layout root to search its
    // children.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    // A null parent combined with attachToParent true fails at addView, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break leaves this block with id still holding the lookup that just failed, and every
    // successful path returns from inside it. For example, if addChannelButton and
    // addChannelButtonFrame are found but channelButtons is not, id holds the channelButtons id
    // when the break happens, and the thrown message names it.
    missingId: {
      id = R.ViewIds.addChannelButton;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with the right id but a different class fails with ClassCastException
      // instead of being reported as missing.
      ImageView addChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (addChannelButton == null) {
        break missingId;
      }

      id = R.ViewIds.addChannelButtonFrame;
      FrameLayout addChannelButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (addChannelButtonFrame == null) {
        break missingId;
      }

      id = R.ViewIds.channelButtons;
      Group channelButtons = ViewBindings.findChildViewById(rootView, id);
      if (channelButtons == null) {
        break missingId;
      }

      id = R.ViewIds.channelInfoButton;
      FrameLayout channelInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoButton == null) {
        break missingId;
      }

      id = R.ViewIds.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.ViewIds.channelsList;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.ViewIds.datesScrollView;
      HorizontalScrollView datesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (datesScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.datesStack;
      LinearLayout datesStack = ViewBindings.findChildViewById(rootView, id);
      if (datesStack == null) {
        break missingId;
      }

      id = R.ViewIds.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.ViewIds.fullModeButton;
      FrameLayout fullModeButton = ViewBindings.findChildViewById(rootView, id);
      if (fullModeButton == null) {
        break missingId;
      }

      id = R.ViewIds.liveProgramDescription;
      TextView liveProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramDescription == null) {
        break missingId;
      }

      id = R.ViewIds.liveProgramDescriptionScrollView;
      ScrollView liveProgramDescriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramDescriptionScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.liveProgramTitle;
      FrameLayout liveProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramTitle == null) {
        break missingId;
      }

      id = R.ViewIds.nextChannelButton;
      FrameLayout nextChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (nextChannelButton == null) {
        break missingId;
      }

      // No lookup is done for the root because this reference is the root itself. If the root is
      // not a ConstraintLayout, the cast throws ClassCastException here, before the remaining
      // lookups run. No break follows this step, so id keeps the nextChannelButton value until the
      // next assignment.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.playerBlackout;
      ImageView playerBlackout = ViewBindings.findChildViewById(rootView, id);
      if (playerBlackout == null) {
        break missingId;
      }

      id = R.ViewIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.ViewIds.prevChannelButton;
      FrameLayout prevChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (prevChannelButton == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.volumeButton;
      ImageView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root is cast again here, and the same
      // object also goes in as parentLayout.
      return new FragmentEpgBinding((ConstraintLayout) rootView, addChannelButton,
          addChannelButtonFrame, channelButtons, channelInfoButton, channelLogo, channelsList,
          datesScrollView, datesStack, errorView, eventsList, fullModeButton, liveProgramDescription,
          liveProgramDescriptionScrollView, liveProgramTitle, nextChannelButton, parentLayout,
          playerBlackout, playerView, prevChannelButton, progressView, topContainer, tvTitle,
          volumeButton);
    }
    // The name comes from the id held at the failing break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
