/*
 * Wraps the live screen layout, a player with channel, time and category lists plus skeleton
 * placeholders, in an object that holds typed references to each view. The inflate methods build
 * the tree from R.layout.fragment_live and hand the root to bind. bind finds every required child
 * by id in field order, turns the header child into a ViewHeaderBinding, and passes all of them to
 * the constructor at once. A single missing id makes bind throw a NullPointerException that names
 * that id, so any instance that is returned has every field set.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Root of the hierarchy returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with any other root type fails with ClassCastException there.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final FrameLayout categoriesSkeleton;

  @NonNull
  public final LinearLayout channelInfo;

  @NonNull
  public final FrameLayout channelInfoButton;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final NestedScrollView channelsScrollView;

  @NonNull
  public final LinearLayout channelsStack;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout currentTimeLayout;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final FrameLayout fullModeButton;

  /**
   * A nested binding rather than a View; its own child lookups happen inside
   * ViewHeaderBinding.bind, called from bind once the header child is found.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ImageView liveCircle;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final ImageView nextScrollButton;

  @NonNull
  public final TextView noContentView;

  @NonNull
  public final ImageView playerBlackout;

  @NonNull
  public final View playerSkeleton;

  /**
   * PlayerView from the Media3 UI library; the binding only stores the reference, and attaching a
   * player to it is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView prevScrollButton;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programTimeLeft;

  @NonNull
  public final View skeletonBg;

  /**
   * Group is a ConstraintLayout helper that can change visibility for the views it references, yet
   * bind still looks it up by id like any other child, so the layout must define it or bind
   * throws.
   */
  @NonNull
  public final Group skeletonGroup;

  @NonNull
  public final LinearLayout tableSkeleton;

  @NonNull
  public final FrameLayout tabletChannelInfo;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; it is a separate field
   * found by its own id.
   */
  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final View timeLine;

  @NonNull
  public final View timeLineCollapsed;

  @NonNull
  public final FrameLayout timeLineGradient;

  /**
   * A second ConstraintLayout Group, found by id like skeletonGroup and equally required by bind.
   */
  @NonNull
  public final Group timeLineGroup;

  @NonNull
  public final RecyclerView timesList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView volumeButton;

  /**
   * Assigns the 37 references exactly as passed, with no lookup or null check of its own; argument
   * order must match the field order, because bind passes them positionally.
   */
  public FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull FrameLayout categoriesSkeleton,
      @NonNull LinearLayout channelInfo, @NonNull FrameLayout channelInfoButton,
      @NonNull ImageView channelLogo, @NonNull NestedScrollView channelsScrollView,
      @NonNull LinearLayout channelsStack, @NonNull TextView currentTime,
      @NonNull LinearLayout currentTimeLayout, @NonNull FrameLayout dateLayout,
      @NonNull TextView dateTextView, @NonNull FrameLayout fullModeButton,
      @NonNull ViewHeaderBinding header, @NonNull ImageView liveCircle,
      @NonNull LinearLayout liveLayout, @NonNull TextView liveTextView,
      @NonNull ImageView nextScrollButton, @NonNull TextView noContentView,
      @NonNull ImageView playerBlackout, @NonNull View playerSkeleton,
      @NonNull PlayerView playerView, @NonNull ImageView prevScrollButton,
      @NonNull TextView programName, @NonNull TextView programTimeLeft, @NonNull View skeletonBg,
      @NonNull Group skeletonGroup, @NonNull LinearLayout tableSkeleton,
      @NonNull FrameLayout tabletChannelInfo, @NonNull ConstraintLayout timeLayout,
      @NonNull View timeLine, @NonNull View timeLineCollapsed,
      @NonNull FrameLayout timeLineGradient, @NonNull Group timeLineGroup,
      @NonNull RecyclerView timesList, @NonNull TextView tvTitle,
      @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.categoriesSkeleton = categoriesSkeleton;
    this.channelInfo = channelInfo;
    this.channelInfoButton = channelInfoButton;
    this.channelLogo = channelLogo;
    this.channelsScrollView = channelsScrollView;
    this.channelsStack = channelsStack;
    this.currentTime = currentTime;
    this.currentTimeLayout = currentTimeLayout;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.fullModeButton = fullModeButton;
    this.header = header;
    this.liveCircle = liveCircle;
    this.liveLayout = liveLayout;
    this.liveTextView = liveTextView;
    this.nextScrollButton = nextScrollButton;
    this.noContentView = noContentView;
    this.playerBlackout = playerBlackout;
    this.playerSkeleton = playerSkeleton;
    this.playerView = playerView;
    this.prevScrollButton = prevScrollButton;
    this.programName = programName;
    this.programTimeLeft = programTimeLeft;
    this.skeletonBg = skeletonBg;
    this.skeletonGroup = skeletonGroup;
    this.tableSkeleton = tableSkeleton;
    this.tabletChannelInfo = tabletChannelInfo;
    this.timeLayout = timeLayout;
    this.timeLine = timeLine;
    this.timeLineCollapsed = timeLineCollapsed;
    this.timeLineGradient = timeLineGradient;
    this.timeLineGroup = timeLineGroup;
    this.timesList = timesList;
    this.tvTitle = tvTitle;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root is neither
    // attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // params; attaching happens in the next step through addView. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block breaks it still holds the id of the first view
    // that was not found.
    int id;
    // Labeled block: each find is followed by a null check that breaks out past the return, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.ViewIds.categoriesList;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches, which is what triggers the break.
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesSkeleton;
      FrameLayout categoriesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSkeleton == null) {
        break missingId;
      }

      id = R.ViewIds.channelInfo;
      LinearLayout channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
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

      id = R.ViewIds.channelsScrollView;
      NestedScrollView channelsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (channelsScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.channelsStack;
      LinearLayout channelsStack = ViewBindings.findChildViewById(rootView, id);
      if (channelsStack == null) {
        break missingId;
      }

      id = R.ViewIds.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.ViewIds.currentTimeLayout;
      LinearLayout currentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dateLayout;
      FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.ViewIds.fullModeButton;
      FrameLayout fullModeButton = ViewBindings.findChildViewById(rootView, id);
      if (fullModeButton == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      // Found as a plain View first, because the field stores a binding; if it is missing, the
      // break comes before ViewHeaderBinding.bind runs.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so a fault inside the header's own binding stops bind
      // before liveCircle and the lookups after it are attempted.
      ViewHeaderBinding headerBinding = ViewHeaderBinding.bind(header);

      id = R.ViewIds.liveCircle;
      ImageView liveCircle = ViewBindings.findChildViewById(rootView, id);
      if (liveCircle == null) {
        break missingId;
      }

      id = R.ViewIds.liveLayout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.ViewIds.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.ViewIds.nextScrollButton;
      ImageView nextScrollButton = ViewBindings.findChildViewById(rootView, id);
      if (nextScrollButton == null) {
        break missingId;
      }

      id = R.ViewIds.noContentView;
      TextView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.ViewIds.playerBlackout;
      ImageView playerBlackout = ViewBindings.findChildViewById(rootView, id);
      if (playerBlackout == null) {
        break missingId;
      }

      id = R.ViewIds.playerSkeleton;
      View playerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (playerSkeleton == null) {
        break missingId;
      }

      id = R.ViewIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.ViewIds.prevScrollButton;
      ImageView prevScrollButton = ViewBindings.findChildViewById(rootView, id);
      if (prevScrollButton == null) {
        break missingId;
      }

      id = R.ViewIds.programName;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.ViewIds.programTimeLeft;
      TextView programTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (programTimeLeft == null) {
        break missingId;
      }

      id = R.ViewIds.skeletonBg;
      View skeletonBg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBg == null) {
        break missingId;
      }

      id = R.ViewIds.skeletonGroup;
      // Group lookups go through the same path as the view lookups and succeed only when an
      // element with this id sits under rootView.
      Group skeletonGroup = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGroup == null) {
        break missingId;
      }

      id = R.ViewIds.tableSkeleton;
      LinearLayout tableSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tableSkeleton == null) {
        break missingId;
      }

      id = R.ViewIds.tabletChannelInfo;
      FrameLayout tabletChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabletChannelInfo == null) {
        break missingId;
      }

      id = R.ViewIds.timeLayout;
      // Not the root: this is a nested ConstraintLayout, so the lookup searches below rootView
      // rather than returning it.
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.ViewIds.timeLineCollapsed;
      View timeLineCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeLineCollapsed == null) {
        break missingId;
      }

      id = R.ViewIds.timeLineGradient;
      FrameLayout timeLineGradient = ViewBindings.findChildViewById(rootView, id);
      if (timeLineGradient == null) {
        break missingId;
      }

      id = R.ViewIds.timeLineGroup;
      Group timeLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeLineGroup == null) {
        break missingId;
      }

      id = R.ViewIds.timesList;
      RecyclerView timesList = ViewBindings.findChildViewById(rootView, id);
      if (timesList == null) {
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

      // Reached only when all 36 lookups are non-null and the header has been bound; the rootView
      // cast happens here, after the lookups, so a wrong root type is reported only once every
      // child was found.
      return new FragmentLiveBinding((ConstraintLayout) rootView, categoriesList,
          categoriesSkeleton, channelInfo, channelInfoButton, channelLogo, channelsScrollView,
          channelsStack, currentTime, currentTimeLayout, dateLayout, dateTextView, fullModeButton,
          headerBinding, liveCircle, liveLayout, liveTextView, nextScrollButton, noContentView,
          playerBlackout, playerSkeleton, playerView, prevScrollButton, programName,
          programTimeLeft, skeletonBg, skeletonGroup, tableSkeleton, tabletChannelInfo, timeLayout,
          timeLine, timeLineCollapsed, timeLineGradient, timeLineGroup, timesList, tvTitle,
          volumeButton);
    }
    // Resolves the saved id to its "package:type/entry" name; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name rather than a null return, so callers
    // never receive an object with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
