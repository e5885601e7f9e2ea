/*
 * Holds direct references to the views of the live TV layout so callers can reach them without
 * repeated lookups. Either inflate overload inflates fragment_live_tv and hands the new root to
 * bind, and bind can also be called alone with a root inflated elsewhere. bind looks up all 35
 * child views by id in a fixed order. It then either builds the binding through the constructor or
 * throws an exception naming the first id it could not find. A built binding holds no other state:
 * every field is final and keeps the same view for the binding's whole lifetime.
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

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot. The class
 * is final and exposes its views as public final fields rather than getters.
 */
public final class FragmentLiveTvBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to ConstraintLayout and stores it here,
   * so this is the same object passed to bind, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here on is filled by bind with the descendant found under the matching R.id.
   * None of them is null in a binding built by bind, because bind throws instead of passing null.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout categoriesSkeleton;

  @NonNull
  public final NestedScrollView channelsScrollView;

  @NonNull
  public final LinearLayout channelsStack;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout currentTimeLayout;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final FrameLayout goLiveContainer;

  /**
   * Typed as RecyclerView, so the view under liveCategoriesList must be a RecyclerView or a
   * subclass of it. Any other widget makes the assignment in bind fail with ClassCastException,
   * because the generic lookup result is cast at that assignment.
   */
  @NonNull
  public final RecyclerView liveCategoriesList;

  @NonNull
  public final LinearLayout liveProgramContainer;

  @NonNull
  public final FrameLayout liveProgramDetails;

  @NonNull
  public final FrameLayout noContentView;

  @NonNull
  public final View playerSkeleton;

  /**
   * A media3 PlayerView; this binding only keeps the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sAgeRating;

  @NonNull
  public final ImageView sChannelLogo;

  @NonNull
  public final TextView sChannelTitle;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final ImageView sDateTimeDelimiter;

  @NonNull
  public final TextView sNoEpgData;

  @NonNull
  public final TextView sProgramDescription;

  @NonNull
  public final ImageView sProgramIcon;

  @NonNull
  public final LinearLayout sProgramInfo;

  @NonNull
  public final TextView sProgramTitle;

  @NonNull
  public final TextView sTimePeriod;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final FrameLayout sideBarGradient;

  @NonNull
  public final View skeletonBg;

  /**
   * A ConstraintLayout Group, which is a helper rather than a drawn view; setting its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group skeletonGroup;

  @NonNull
  public final LinearLayout tableSkeleton;

  @NonNull
  public final View timeLine;

  @NonNull
  public final View timeLineCollapsed;

  @NonNull
  public final FrameLayout timeLineGradient;

  /**
   * The same kind of helper as skeletonGroup, found and stored the same way.
   */
  @NonNull
  public final Group timeLineGroup;

  @NonNull
  public final LinearLayout timeStack;

  public FragmentLiveTvBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSeparator,
      @NonNull LinearLayout categoriesSkeleton, @NonNull NestedScrollView channelsScrollView,
      @NonNull LinearLayout channelsStack, @NonNull TextView currentTime,
      @NonNull LinearLayout currentTimeLayout, @NonNull FrameLayout dateContainer,
      @NonNull FrameLayout goLiveContainer, @NonNull RecyclerView liveCategoriesList,
      @NonNull LinearLayout liveProgramContainer, @NonNull FrameLayout liveProgramDetails,
      @NonNull FrameLayout noContentView, @NonNull View playerSkeleton,
      @NonNull PlayerView playerView, @NonNull TextView sAgeRating, @NonNull ImageView sChannelLogo,
      @NonNull TextView sChannelTitle, @NonNull TextView sDate,
      @NonNull ImageView sDateTimeDelimiter, @NonNull TextView sNoEpgData,
      @NonNull TextView sProgramDescription, @NonNull ImageView sProgramIcon,
      @NonNull LinearLayout sProgramInfo, @NonNull TextView sProgramTitle,
      @NonNull TextView sTimePeriod, @NonNull LinearLayout sideBar,
      @NonNull FrameLayout sideBarGradient, @NonNull View skeletonBg,
      @NonNull Group skeletonGroup, @NonNull LinearLayout tableSkeleton, @NonNull View timeLine,
      @NonNull View timeLineCollapsed, @NonNull FrameLayout timeLineGradient,
      @NonNull Group timeLineGroup, @NonNull LinearLayout timeStack) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.categoriesSkeleton = categoriesSkeleton;
    this.channelsScrollView = channelsScrollView;
    this.channelsStack = channelsStack;
    this.currentTime = currentTime;
    this.currentTimeLayout = currentTimeLayout;
    this.dateContainer = dateContainer;
    this.goLiveContainer = goLiveContainer;
    this.liveCategoriesList = liveCategoriesList;
    this.liveProgramContainer = liveProgramContainer;
    this.liveProgramDetails = liveProgramDetails;
    this.noContentView = noContentView;
    this.playerSkeleton = playerSkeleton;
    this.playerView = playerView;
    this.sAgeRating = sAgeRating;
    this.sChannelLogo = sChannelLogo;
    this.sChannelTitle = sChannelTitle;
    this.sDate = sDate;
    this.sDateTimeDelimiter = sDateTimeDelimiter;
    this.sNoEpgData = sNoEpgData;
    this.sProgramDescription = sProgramDescription;
    this.sProgramIcon = sProgramIcon;
    this.sProgramInfo = sProgramInfo;
    this.sProgramTitle = sProgramTitle;
    this.sTimePeriod = sTimePeriod;
    this.sideBar = sideBar;
    this.sideBarGradient = sideBarGradient;
    this.skeletonBg = skeletonBg;
    this.skeletonGroup = skeletonGroup;
    this.tableSkeleton = tableSkeleton;
    this.timeLine = timeLine;
    this.timeLineCollapsed = timeLineCollapsed;
    this.timeLineGradient = timeLineGradient;
    this.timeLineGroup = timeLineGroup;
    this.timeStack = timeStack;
  }

  /**
   * Returns the stored ConstraintLayout, the same object that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Because there is no
   * parent, the root's layout parameters from the XML are not applied.
   */
  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the
    // returned view is the layout's own root, not parent. bind needs that root to search its
    // children and cast it.
    View root = inflater.inflate(R.layout.fragment_live_tv, parent, false);
    // Adding the root by hand afterwards attaches it just as inflating with attachToRoot true
    // would, while root keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when attachToParent is true. If bind then throws for a
    // missing view, the root stays in parent.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when a lookup returns null and breaks
   * out of the missingId block, id still names the missing view. ViewBindings.findChildViewById
   * searches only below rootView and returns null when rootView is not a ViewGroup.
   */
  @NonNull
  public static FragmentLiveTvBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only after a break. The checks run in
    // field order and stop at the first null, so only one missing id is reported even when several
    // views are absent.
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.categoriesSkeleton;
      LinearLayout categoriesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSkeleton == null) {
        break missingId;
      }

      id = R.id.channelsScrollView;
      NestedScrollView channelsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (channelsScrollView == null) {
        break missingId;
      }

      id = R.id.channelsStack;
      LinearLayout channelsStack = ViewBindings.findChildViewById(rootView, id);
      if (channelsStack == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.currentTimeLayout;
      LinearLayout currentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLayout == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.goLiveContainer;
      FrameLayout goLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (goLiveContainer == null) {
        break missingId;
      }

      id = R.id.liveCategoriesList;
      RecyclerView liveCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (liveCategoriesList == null) {
        break missingId;
      }

      id = R.id.liveProgramContainer;
      LinearLayout liveProgramContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramContainer == null) {
        break missingId;
      }

      id = R.id.liveProgramDetails;
      FrameLayout liveProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramDetails == null) {
        break missingId;
      }

      id = R.id.noContentView;
      FrameLayout noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.playerSkeleton;
      View playerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (playerSkeleton == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The same lookup serves every widget type; the declared type of the local decides the cast,
      // so a view of another class under this id throws instead of breaking out.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sAgeRating;
      TextView sAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (sAgeRating == null) {
        break missingId;
      }

      id = R.id.sChannelLogo;
      ImageView sChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (sChannelLogo == null) {
        break missingId;
      }

      id = R.id.sChannelTitle;
      TextView sChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (sChannelTitle == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.sDateTimeDelimiter;
      ImageView sDateTimeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (sDateTimeDelimiter == null) {
        break missingId;
      }

      id = R.id.sNoEpgData;
      TextView sNoEpgData = ViewBindings.findChildViewById(rootView, id);
      if (sNoEpgData == null) {
        break missingId;
      }

      id = R.id.sProgramDescription;
      TextView sProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (sProgramDescription == null) {
        break missingId;
      }

      id = R.id.sProgramIcon;
      ImageView sProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (sProgramIcon == null) {
        break missingId;
      }

      id = R.id.sProgramInfo;
      LinearLayout sProgramInfo = ViewBindings.findChildViewById(rootView, id);
      if (sProgramInfo == null) {
        break missingId;
      }

      id = R.id.sProgramTitle;
      TextView sProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (sProgramTitle == null) {
        break missingId;
      }

      id = R.id.sTimePeriod;
      TextView sTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (sTimePeriod == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.sideBarGradient;
      FrameLayout sideBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (sideBarGradient == null) {
        break missingId;
      }

      id = R.id.skeletonBg;
      View skeletonBg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBg == null) {
        break missingId;
      }

      id = R.id.skeletonGroup;
      // A Group is part of the view hierarchy, so the child search finds it like any other view.
      Group skeletonGroup = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGroup == null) {
        break missingId;
      }

      id = R.id.tableSkeleton;
      LinearLayout tableSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tableSkeleton == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineCollapsed;
      View timeLineCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeLineCollapsed == null) {
        break missingId;
      }

      id = R.id.timeLineGradient;
      FrameLayout timeLineGradient = ViewBindings.findChildViewById(rootView, id);
      if (timeLineGradient == null) {
        break missingId;
      }

      id = R.id.timeLineGroup;
      Group timeLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeLineGroup == null) {
        break missingId;
      }

      id = R.id.timeStack;
      LinearLayout timeStack = ViewBindings.findChildViewById(rootView, id);
      if (timeStack == null) {
        break missingId;
      }

      // Reached only after all 35 lookups found a view. The cast of rootView runs only now and
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLiveTvBinding((ConstraintLayout) rootView, bottomSeparator,
          categoriesSkeleton, channelsScrollView, channelsStack, currentTime, currentTimeLayout,
          dateContainer, goLiveContainer, liveCategoriesList, liveProgramContainer,
          liveProgramDetails, noContentView, playerSkeleton, playerView, sAgeRating, sChannelLogo,
          sChannelTitle, sDate, sDateTimeDelimiter, sNoEpgData, sProgramDescription, sProgramIcon,
          sProgramInfo, sProgramTitle, sTimePeriod, sideBar, sideBarGradient, skeletonBg,
          skeletonGroup, tableSkeleton, timeLine, timeLineCollapsed, timeLineGradient,
          timeLineGroup, timeStack);
    }
    // Example: if playerView is absent but all 13 earlier views exist, id holds R.id.playerView
    // here. getResourceName then returns a name of the form package:id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view ends here with a message such as "Missing required
    // view with ID: package:id/playerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
