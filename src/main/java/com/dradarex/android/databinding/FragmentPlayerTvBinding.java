/*
 * Binds the views of the fragment_player_tv layout to typed, final fields, so callers reach each
 * child view without repeated ID lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a view tree that is already
 * inflated. bind looks up all 58 child IDs in a fixed alphabetical order, and the constructor only
 * stores the references it is given. A tree missing any of those IDs makes bind throw, so no
 * partly filled binding is ever returned.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds one reference per bound view plus the root, and no other state. Every field is final, so a
 * binding keeps pointing at the views it was built with even if the caller later re-inflates the
 * layout.
 */
public final class FragmentPlayerTvBinding implements ViewBinding {
  /**
   * The layout's root view is the same object that was passed to bind. It is stored as
   * ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own: changing its visibility or elevation
   * applies to the views it references by ID elsewhere in the same ConstraintLayout.
   */
  @NonNull
  public final Group barGroup;

  @NonNull
  public final ImageView bottomInfoScrollGrad;

  @NonNull
  public final ImageView channelAddRemoveButton;

  @NonNull
  public final ImageView channelInfoButton;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelLogoEpg;

  @NonNull
  public final ImageView channelSubtitlesButton;

  @NonNull
  public final TextView channelTitleEpg;

  /**
   * Only the RecyclerView is bound here; attaching an adapter and a layout manager is left to the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView channelsList;

  /**
   * Like barGroup, this is a reference-only helper, so showing or hiding it toggles every view it
   * lists at once.
   */
  @NonNull
  public final Group channelsOverlay;

  @NonNull
  public final ImageView channelsOverlayButton;

  @NonNull
  public final ScrollView datesScrollView;

  @NonNull
  public final LinearLayout datesStack;

  /**
   * Declared as plain View, so only View methods are available without a cast, whatever concrete
   * class the layout uses.
   */
  @NonNull
  public final View downChannelsDelimiter;

  @NonNull
  public final View downDelimiter;

  @NonNull
  public final View downEventsDelimiter;

  @NonNull
  public final View downLiveCategoriesDelimiter;

  @NonNull
  public final ImageView epgBlackout;

  /**
   * Another reference-only Group whose visibility drives the views it lists.
   */
  @NonNull
  public final Group epgOverlay;

  @NonNull
  public final ImageView epgOverlayButton;

  @NonNull
  public final RecyclerView episodesListW;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * Reference-only Group, like the other overlay groups.
   */
  @NonNull
  public final Group infoOverlay;

  @NonNull
  public final ScrollView infoScrollView;

  @NonNull
  public final FrameLayout infoView;

  @NonNull
  public final LinearLayout langContainer;

  @NonNull
  public final TextView lastedTime;

  @NonNull
  public final FrameLayout liveCategoriesLayout;

  @NonNull
  public final RecyclerView liveCategoriesList;

  @NonNull
  public final FrameLayout liveProgramEpg;

  @NonNull
  public final ImageView nextEpisodeButton;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final View playerBottomBlackout;

  @NonNull
  public final View playerTopBlackout;

  /**
   * The media3 PlayerView from the layout; the binding stores it but does not attach a player to
   * it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout ratingReasons;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seasonNameW;

  @NonNull
  public final ImageView seasonsAndEpisodesButton;

  @NonNull
  public final LinearLayout seasonsAndEpisodesWindow;

  @NonNull
  public final ImageView seasonsBackBtnW;

  @NonNull
  public final RecyclerView seasonsListW;

  @NonNull
  public final ImageView settingsBackBtn;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final FrameLayout settingsText;

  @NonNull
  public final LinearLayout settingsWindow;

  @NonNull
  public final ImageView skipFiveButton;

  @NonNull
  public final FrameLayout subtitlesText;

  /**
   * Typed as plain View like the delimiters, so any sizing or positioning is done through View and
   * LayoutParams calls.
   */
  @NonNull
  public final View timeBar;

  @NonNull
  public final ImageView timeCircle;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ImageView topInfoScrollGrad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View upDelimiter;

  public FragmentPlayerTvBinding(@NonNull ConstraintLayout rootView, @NonNull Group barGroup,
      @NonNull ImageView bottomInfoScrollGrad, @NonNull ImageView channelAddRemoveButton,
      @NonNull ImageView channelInfoButton, @NonNull ImageView channelLogo,
      @NonNull ImageView channelLogoEpg, @NonNull ImageView channelSubtitlesButton,
      @NonNull TextView channelTitleEpg, @NonNull RecyclerView channelsList,
      @NonNull Group channelsOverlay, @NonNull ImageView channelsOverlayButton,
      @NonNull ScrollView datesScrollView, @NonNull LinearLayout datesStack,
      @NonNull View downChannelsDelimiter, @NonNull View downDelimiter,
      @NonNull View downEventsDelimiter, @NonNull View downLiveCategoriesDelimiter,
      @NonNull ImageView epgBlackout, @NonNull Group epgOverlay, @NonNull ImageView epgOverlayButton,
      @NonNull RecyclerView episodesListW, @NonNull FrameLayout errorView,
      @NonNull RecyclerView eventsList, @NonNull FrameLayout infoContainer,
      @NonNull Group infoOverlay, @NonNull ScrollView infoScrollView, @NonNull FrameLayout infoView,
      @NonNull LinearLayout langContainer, @NonNull TextView lastedTime,
      @NonNull FrameLayout liveCategoriesLayout, @NonNull RecyclerView liveCategoriesList,
      @NonNull FrameLayout liveProgramEpg, @NonNull ImageView nextEpisodeButton,
      @NonNull ImageView pauseIcon, @NonNull ImageView playIcon,
      @NonNull View playerBottomBlackout, @NonNull View playerTopBlackout,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressView,
      @NonNull FrameLayout ratingReasons, @NonNull ScrollView scrollView,
      @NonNull TextView seasonNameW, @NonNull ImageView seasonsAndEpisodesButton,
      @NonNull LinearLayout seasonsAndEpisodesWindow, @NonNull ImageView seasonsBackBtnW,
      @NonNull RecyclerView seasonsListW, @NonNull ImageView settingsBackBtn,
      @NonNull ImageView settingsButton, @NonNull FrameLayout settingsText,
      @NonNull LinearLayout settingsWindow, @NonNull ImageView skipFiveButton,
      @NonNull FrameLayout subtitlesText, @NonNull View timeBar, @NonNull ImageView timeCircle,
      @NonNull View timeLine, @NonNull ImageView topInfoScrollGrad, @NonNull TextView tvTitle,
      @NonNull View upDelimiter) {
    // Parameters and assignments follow field declaration order: rootView first, then the rest
    // alphabetically, which is also the order bind passes its arguments.
    this.rootView = rootView;
    this.barGroup = barGroup;
    this.bottomInfoScrollGrad = bottomInfoScrollGrad;
    this.channelAddRemoveButton = channelAddRemoveButton;
    this.channelInfoButton = channelInfoButton;
    this.channelLogo = channelLogo;
    this.channelLogoEpg = channelLogoEpg;
    this.channelSubtitlesButton = channelSubtitlesButton;
    this.channelTitleEpg = channelTitleEpg;
    this.channelsList = channelsList;
    this.channelsOverlay = channelsOverlay;
    this.channelsOverlayButton = channelsOverlayButton;
    this.datesScrollView = datesScrollView;
    this.datesStack = datesStack;
    this.downChannelsDelimiter = downChannelsDelimiter;
    this.downDelimiter = downDelimiter;
    this.downEventsDelimiter = downEventsDelimiter;
    this.downLiveCategoriesDelimiter = downLiveCategoriesDelimiter;
    this.epgBlackout = epgBlackout;
    this.epgOverlay = epgOverlay;
    this.epgOverlayButton = epgOverlayButton;
    this.episodesListW = episodesListW;
    this.errorView = errorView;
    this.eventsList = eventsList;
    this.infoContainer = infoContainer;
    this.infoOverlay = infoOverlay;
    this.infoScrollView = infoScrollView;
    this.infoView = infoView;
    this.langContainer = langContainer;
    this.lastedTime = lastedTime;
    this.liveCategoriesLayout = liveCategoriesLayout;
    this.liveCategoriesList = liveCategoriesList;
    this.liveProgramEpg = liveProgramEpg;
    this.nextEpisodeButton = nextEpisodeButton;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.playerBottomBlackout = playerBottomBlackout;
    this.playerTopBlackout = playerTopBlackout;
    this.playerView = playerView;
    this.progressView = progressView;
    this.ratingReasons = ratingReasons;
    this.scrollView = scrollView;
    this.seasonNameW = seasonNameW;
    this.seasonsAndEpisodesButton = seasonsAndEpisodesButton;
    this.seasonsAndEpisodesWindow = seasonsAndEpisodesWindow;
    this.seasonsBackBtnW = seasonsBackBtnW;
    this.seasonsListW = seasonsListW;
    this.settingsBackBtn = settingsBackBtn;
    this.settingsButton = settingsButton;
    this.settingsText = settingsText;
    this.settingsWindow = settingsWindow;
    this.skipFiveButton = skipFiveButton;
    this.subtitlesText = subtitlesText;
    this.timeBar = timeBar;
    this.timeCircle = timeCircle;
    this.timeLine = timeLine;
    this.topInfoScrollGrad = topInfoScrollGrad;
    this.tvTitle = tvTitle;
    this.upDelimiter = upDelimiter;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to ConstraintLayout through a covariant override, so
   * callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root element's layout_ attributes into
   * LayoutParams, so the returned root has no layout params until it is added to a container.
   */
  @NonNull
  public static FragmentPlayerTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it lets the inflater build correctly typed LayoutParams for the root
   * even if it is not attached. attachToParent set to true requires a non-null parent, because the
   * root is then added to it directly.
   */
  @NonNull
  public static FragmentPlayerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, inflate would return the parent rather
    // than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_player_tv, parent, false);
    // Attaching is done by hand after inflation, so the returned binding's root is always the
    // layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here both inflate overloads share bind's lookups and its failure behavior.
    return bind(root);
  }

  /**
   * Looks up each required child below rootView. Any absent ID ends the lookups with a
   * NullPointerException, and a view of the wrong class fails at its typed assignment.
   */
  @NonNull
  public static FragmentPlayerTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Leaving this labeled block by break skips the return inside it, so the code after the block
    // runs only when a lookup has failed.
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that failed. For
      // example, if barGroup is found but bottomInfoScrollGrad is not, id holds
      // R.id.bottomInfoScrollGrad when control reaches the error message.
      id = R.id.barGroup;
      // findChildViewById is generic in its return type, so the cast to Group happens at this
      // assignment: a view with this ID but another class throws ClassCastException here rather
      // than producing a null.
      Group barGroup = ViewBindings.findChildViewById(rootView, id);
      if (barGroup == null) {
        break missingId;
      }

      id = R.id.bottomInfoScrollGrad;
      ImageView bottomInfoScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoScrollGrad == null) {
        break missingId;
      }

      id = R.id.channelAddRemoveButton;
      ImageView channelAddRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (channelAddRemoveButton == null) {
        break missingId;
      }

      id = R.id.channelInfoButton;
      ImageView channelInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoButton == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelLogoEpg;
      ImageView channelLogoEpg = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoEpg == null) {
        break missingId;
      }

      id = R.id.channelSubtitlesButton;
      ImageView channelSubtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (channelSubtitlesButton == null) {
        break missingId;
      }

      id = R.id.channelTitleEpg;
      TextView channelTitleEpg = ViewBindings.findChildViewById(rootView, id);
      if (channelTitleEpg == null) {
        break missingId;
      }

      id = R.id.channelsList;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      // Lookups run alphabetically, not in layout order. If both channelsOverlay and timeBar were
      // absent, only channelsOverlay would appear in the exception, because the block stops at the
      // first miss.
      id = R.id.channelsOverlay;
      Group channelsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (channelsOverlay == null) {
        break missingId;
      }

      id = R.id.channelsOverlayButton;
      ImageView channelsOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (channelsOverlayButton == null) {
        break missingId;
      }

      id = R.id.datesScrollView;
      ScrollView datesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (datesScrollView == null) {
        break missingId;
      }

      id = R.id.datesStack;
      LinearLayout datesStack = ViewBindings.findChildViewById(rootView, id);
      if (datesStack == null) {
        break missingId;
      }

      id = R.id.downChannelsDelimiter;
      View downChannelsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (downChannelsDelimiter == null) {
        break missingId;
      }

      id = R.id.downDelimiter;
      View downDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (downDelimiter == null) {
        break missingId;
      }

      id = R.id.downEventsDelimiter;
      View downEventsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (downEventsDelimiter == null) {
        break missingId;
      }

      id = R.id.downLiveCategoriesDelimiter;
      View downLiveCategoriesDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (downLiveCategoriesDelimiter == null) {
        break missingId;
      }

      id = R.id.epgBlackout;
      ImageView epgBlackout = ViewBindings.findChildViewById(rootView, id);
      if (epgBlackout == null) {
        break missingId;
      }

      id = R.id.epgOverlay;
      Group epgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (epgOverlay == null) {
        break missingId;
      }

      id = R.id.epgOverlayButton;
      ImageView epgOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (epgOverlayButton == null) {
        break missingId;
      }

      id = R.id.episodesListW;
      RecyclerView episodesListW = ViewBindings.findChildViewById(rootView, id);
      if (episodesListW == null) {
        break missingId;
      }

      // Each later lookup runs only after all earlier ones have succeeded, so one failure means no
      // further views are searched.
      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoOverlay;
      Group infoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlay == null) {
        break missingId;
      }

      id = R.id.infoScrollView;
      ScrollView infoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (infoScrollView == null) {
        break missingId;
      }

      id = R.id.infoView;
      FrameLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.langContainer;
      LinearLayout langContainer = ViewBindings.findChildViewById(rootView, id);
      if (langContainer == null) {
        break missingId;
      }

      id = R.id.lastedTime;
      TextView lastedTime = ViewBindings.findChildViewById(rootView, id);
      if (lastedTime == null) {
        break missingId;
      }

      id = R.id.liveCategoriesLayout;
      FrameLayout liveCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.liveCategoriesList;
      RecyclerView liveCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (liveCategoriesList == null) {
        break missingId;
      }

      id = R.id.liveProgramEpg;
      FrameLayout liveProgramEpg = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramEpg == null) {
        break missingId;
      }

      id = R.id.nextEpisodeButton;
      ImageView nextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.pauseIcon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playerBottomBlackout;
      View playerBottomBlackout = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomBlackout == null) {
        break missingId;
      }

      id = R.id.playerTopBlackout;
      View playerTopBlackout = ViewBindings.findChildViewById(rootView, id);
      if (playerTopBlackout == null) {
        break missingId;
      }

      // The PlayerView is found like any other child. Its class must match at the assignment, so
      // the layout must declare the media3 PlayerView under this ID.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ratingReasons;
      FrameLayout ratingReasons = ViewBindings.findChildViewById(rootView, id);
      if (ratingReasons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seasonNameW;
      TextView seasonNameW = ViewBindings.findChildViewById(rootView, id);
      if (seasonNameW == null) {
        break missingId;
      }

      id = R.id.seasonsAndEpisodesButton;
      ImageView seasonsAndEpisodesButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonsAndEpisodesButton == null) {
        break missingId;
      }

      id = R.id.seasonsAndEpisodesWindow;
      LinearLayout seasonsAndEpisodesWindow = ViewBindings.findChildViewById(rootView, id);
      if (seasonsAndEpisodesWindow == null) {
        break missingId;
      }

      id = R.id.seasonsBackBtnW;
      ImageView seasonsBackBtnW = ViewBindings.findChildViewById(rootView, id);
      if (seasonsBackBtnW == null) {
        break missingId;
      }

      // Views whose names end in W, such as the seasons and episodes lists, are bound the same way
      // as the others, with nothing special about the suffix.
      id = R.id.seasonsListW;
      RecyclerView seasonsListW = ViewBindings.findChildViewById(rootView, id);
      if (seasonsListW == null) {
        break missingId;
      }

      id = R.id.settingsBackBtn;
      ImageView settingsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackBtn == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settingsText;
      FrameLayout settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.settingsWindow;
      LinearLayout settingsWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingsWindow == null) {
        break missingId;
      }

      id = R.id.skipFiveButton;
      ImageView skipFiveButton = ViewBindings.findChildViewById(rootView, id);
      if (skipFiveButton == null) {
        break missingId;
      }

      id = R.id.subtitlesText;
      FrameLayout subtitlesText = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesText == null) {
        break missingId;
      }

      id = R.id.timeBar;
      View timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.timeCircle;
      ImageView timeCircle = ViewBindings.findChildViewById(rootView, id);
      if (timeCircle == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.topInfoScrollGrad;
      ImageView topInfoScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (topInfoScrollGrad == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the 58th and last lookup. Getting past it means every required ID was found with a
      // matching class.
      id = R.id.upDelimiter;
      View upDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (upDelimiter == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when every child is present; a missing child is
      // reported as a NullPointerException first. The arguments are positional, so swapping two
      // neighbors of the same type, such as two ImageViews, would still compile but bind the wrong
      // views.
      return new FragmentPlayerTvBinding((ConstraintLayout) rootView, barGroup,
          bottomInfoScrollGrad, channelAddRemoveButton, channelInfoButton, channelLogo,
          channelLogoEpg, channelSubtitlesButton, channelTitleEpg, channelsList, channelsOverlay,
          channelsOverlayButton, datesScrollView, datesStack, downChannelsDelimiter, downDelimiter,
          downEventsDelimiter, downLiveCategoriesDelimiter, epgBlackout, epgOverlay,
          epgOverlayButton, episodesListW, errorView, eventsList, infoContainer, infoOverlay,
          infoScrollView, infoView, langContainer, lastedTime, liveCategoriesLayout,
          liveCategoriesList, liveProgramEpg, nextEpisodeButton, pauseIcon, playIcon,
          playerBottomBlackout, playerTopBlackout, playerView, progressView, ratingReasons,
          scrollView, seasonNameW, seasonsAndEpisodesButton, seasonsAndEpisodesWindow,
          seasonsBackBtnW, seasonsListW, settingsBackBtn, settingsButton, settingsText,
          settingsWindow, skipFiveButton, subtitlesText, timeBar, timeCircle, timeLine,
          topInfoScrollGrad, tvTitle, upDelimiter);
    }
    // Reached only through a break, so the resource-name lookup costs nothing on success.
    // getResourceName returns the full package:type/entry form of the ID, so the message names the
    // exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended. Callers
    // that want to handle a layout mismatch must catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
