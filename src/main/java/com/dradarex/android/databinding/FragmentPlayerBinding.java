/*
 * Gives typed access to the root and 74 child views of the fragment_player layout, so player code
 * reads fields instead of searching the view tree. Both inflate overloads build the tree from
 * R.layout.fragment_player and pass its root to bind. bind looks up every ID below that root in a
 * fixed order and passes the results, in the same order, to the constructor. Construction is
 * all-or-nothing: if any one ID is absent, bind throws and no binding is created. After
 * construction the object only holds final references; it keeps no other state and never reassigns
 * a field.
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
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot. Being final
 * with only final fields, a binding is built once, normally by bind, and its references stay fixed
 * for its whole lifetime, even if views are later removed from the tree.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    /**
     * Returns the same object bind received as rootView, so attaching or detaching getRoot moves
     * the whole tree, including every child referenced by the fields below.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type is narrowed from the interface's View to ConstraintLayout, a covariant
        // override Java allows, so callers get ConstraintLayout methods without casting.
        return root;
    }

    /** The root view of the layout. */
    public final ConstraintLayout root;

    /** The view id is {@code R.id.addChannelButton} */
    @NonNull
    public final ImageView addChannelButton;

    /** The view id is {@code R.id.backButtonTablet} */
    @NonNull
    public final ImageView backButtonTablet;

    /** The view id is {@code R.id.backGroup} */
    @NonNull
    public final Group backGroup;

    /** The view id is {@code R.id.backGroupTablet} */
    @NonNull
    public final Group backGroupTablet;

    /** The view id is {@code R.id.backToSettingsBtn} */
    @NonNull
    public final ImageView backToSettingsBtn;

    /** The view id is {@code R.id.barGroup} */
    @NonNull
    public final Group barGroup;

    /** The view id is {@code R.id.bottomScrollGrad} */
    @NonNull
    public final ImageView bottomScrollGrad;

    /** The view id is {@code R.id.btnClose} */
    @NonNull
    public final ImageView btnClose;

    /** The view id is {@code R.id.channelButtons} */
    @NonNull
    public final Group channelButtons;

    /** The view id is {@code R.id.channelInfoButton} */
    @NonNull
    public final ImageView channelInfoButton;

    /** The view id is {@code R.id.channelLogo} */
    @NonNull
    public final ImageView channelLogo;

    /** The view id is {@code R.id.channelSubtitlesButton} */
    @NonNull
    public final ImageView channelSubtitlesButton;

    /** The view id is {@code R.id.closeInfoBtn} */
    @NonNull
    public final ImageView closeInfoBtn;

    /** The view id is {@code R.id.closeSeasonsBtn} */
    @NonNull
    public final ImageView closeSeasonsBtn;

    /** The view id is {@code R.id.closeSettingsBtn} */
    @NonNull
    public final ImageView closeSettingsBtn;

    /** The view id is {@code R.id.closeSettingsBtnTablet} */
    @NonNull
    public final ImageView closeSettingsBtnTablet;

    /** The view id is {@code R.id.currentProgram} */
    @NonNull
    public final FrameLayout currentProgram;

    /** The view id is {@code R.id.episodesList} */
    @NonNull
    public final RecyclerView episodesList;

    /** The view id is {@code R.id.forwardGroup} */
    @NonNull
    public final Group forwardGroup;

    /** The view id is {@code R.id.forwardGroupTablet} */
    @NonNull
    public final Group forwardGroupTablet;

    /** The view id is {@code R.id.infoContainer} */
    @NonNull
    public final FrameLayout infoContainer;

    /** The view id is {@code R.id.langContainer} */
    @NonNull
    public final LinearLayout langContainer;

    /** The view id is {@code R.id.langContainerTablet} */
    @NonNull
    public final LinearLayout langContainerTablet;

    /** The view id is {@code R.id.langScrollView} */
    @NonNull
    public final ScrollView langScrollView;

    /** The view id is {@code R.id.lastedTime} */
    @NonNull
    public final TextView lastedTime;

    /** The view id is {@code R.id.leftOverlay} */
    @NonNull
    public final View leftOverlay;

    /** The view id is {@code R.id.leftOverlayTablet} */
    @NonNull
    public final View leftOverlayTablet;

    /** The view id is {@code R.id.leftOverlayView} */
    @NonNull
    public final View leftOverlayView;

    /** The view id is {@code R.id.leftOverlayViewTablet} */
    @NonNull
    public final View leftOverlayViewTablet;

    /** The view id is {@code R.id.nextButtonTablet} */
    @NonNull
    public final ImageView nextButtonTablet;

    /** The view id is {@code R.id.nextContentButton} */
    @NonNull
    public final ImageView nextContentButton;

    /** The view id is {@code R.id.openSubtitlesBtn} */
    @NonNull
    public final ImageView openSubtitlesBtn;

    /** The view id is {@code R.id.pauseContainer} */
    @NonNull
    public final FrameLayout pauseContainer;

    /** The view id is {@code R.id.playContainer} */
    @NonNull
    public final FrameLayout playContainer;

    /** The view id is {@code R.id.playerBlackout} */
    @NonNull
    public final ImageView playerBlackout;

    /** The view id is {@code R.id.playerView} */
    @NonNull
    public final PlayerView playerView;

    /** The view id is {@code R.id.playerViewTablet} */
    @NonNull
    public final PlayerView playerViewTablet;

    /** The view id is {@code R.id.prevChannelButton} */
    @NonNull
    public final ImageView prevChannelButton;

    /** The view id is {@code R.id.progressView} */
    @NonNull
    public final ProgressBar progressView;

    /** The view id is {@code R.id.ratingReasons} */
    @NonNull
    public final FrameLayout ratingReasons;

    /** The view id is {@code R.id.rightOverlay} */
    @NonNull
    public final View rightOverlay;

    /** The view id is {@code R.id.rightOverlayTablet} */
    @NonNull
    public final View rightOverlayTablet;

    /** The view id is {@code R.id.rightOverlayView} */
    @NonNull
    public final View rightOverlayView;

    /** The view id is {@code R.id.rightOverlayViewTablet} */
    @NonNull
    public final View rightOverlayViewTablet;

    /** The view id is {@code R.id.scrollViewTablet} */
    @NonNull
    public final ScrollView scrollViewTablet;

    /** The view id is {@code R.id.seasonsAndEpisodesButton} */
    @NonNull
    public final LinearLayout seasonsAndEpisodesButton;

    /** The view id is {@code R.id.seasonsAndEpisodesDialog} */
    @NonNull
    public final ConstraintLayout seasonsAndEpisodesDialog;

    /** The view id is {@code R.id.seasonsDialogTitle} */
    @NonNull
    public final TextView seasonsDialogTitle;

    /** The view id is {@code R.id.seasonsLayout} */
    @NonNull
    public final LinearLayout seasonsLayout;

    /** The view id is {@code R.id.seasonsTabsList} */
    @NonNull
    public final RecyclerView seasonsTabsList;

    /** The view id is {@code R.id.settingTabletDialog} */
    @NonNull
    public final ConstraintLayout settingTabletDialog;

    /** The view id is {@code R.id.settingsButton} */
    @NonNull
    public final ImageView settingsButton;

    /** The view id is {@code R.id.settingsContainer} */
    @NonNull
    public final FrameLayout settingsContainer;

    /** The view id is {@code R.id.settingsContainerTablet} */
    @NonNull
    public final FrameLayout settingsContainerTablet;

    /** The view id is {@code R.id.settingsDialog} */
    @NonNull
    public final ConstraintLayout settingsDialog;

    /** The view id is {@code R.id.skipBack} */
    @NonNull
    public final ImageView skipBack;

    /** The view id is {@code R.id.skipBackBtn} */
    @NonNull
    public final ImageView skipBackBtn;

    /** The view id is {@code R.id.skipBackTablet} */
    @NonNull
    public final ImageView skipBackTablet;

    /** The view id is {@code R.id.skipForward} */
    @NonNull
    public final ImageView skipForward;

    /** The view id is {@code R.id.skipForwardBtn} */
    @NonNull
    public final ImageView skipForwardBtn;

    /** The view id is {@code R.id.skipForwardTablet} */
    @NonNull
    public final ImageView skipForwardTablet;

    /** The view id is {@code R.id.smallScreenButton} */
    @NonNull
    public final ImageView smallScreenButton;

    /** The view id is {@code R.id.subtitlesContainer} */
    @NonNull
    public final FrameLayout subtitlesContainer;

    /** The view id is {@code R.id.subtitlesContainerTablet} */
    @NonNull
    public final FrameLayout subtitlesContainerTablet;

    /** The view id is {@code R.id.subtitlesIcon} */
    @NonNull
    public final ImageView subtitlesIcon;

    /** The view id is {@code R.id.subtitlesIconTablet} */
    @NonNull
    public final ImageView subtitlesIconTablet;

    /** The view id is {@code R.id.subtitlesLayout} */
    @NonNull
    public final View subtitlesLayout;

    /** The view id is {@code R.id.tabletSettingsTapView} */
    @NonNull
    public final View tabletSettingsTapView;

    /** The view id is {@code R.id.timeBar} */
    @NonNull
    public final View timeBar;

    /** The view id is {@code R.id.timeBarTouch} */
    @NonNull
    public final View timeBarTouch;

    /** The view id is {@code R.id.timeLine} */
    @NonNull
    public final View timeLine;

    /** The view id is {@code R.id.topScrollGrad} */
    @NonNull
    public final ImageView topScrollGrad;

    /** The view id is {@code R.id.tvTitle} */
    @NonNull
    public final TextView tvTitle;

    /** The view id is {@code R.id.volumeButton} */
    @NonNull
    public final ImageView volumeButton;

    public FragmentPlayerBinding(
            ConstraintLayout root, @NonNull ImageView addChannelButton, @NonNull ImageView backButtonTablet, @NonNull Group backGroup, @NonNull Group backGroupTablet, @NonNull ImageView backToSettingsBtn, @NonNull Group barGroup, @NonNull ImageView bottomScrollGrad, @NonNull ImageView btnClose, @NonNull Group channelButtons, @NonNull ImageView channelInfoButton, @NonNull ImageView channelLogo, @NonNull ImageView channelSubtitlesButton, @NonNull ImageView closeInfoBtn, @NonNull ImageView closeSeasonsBtn, @NonNull ImageView closeSettingsBtn, @NonNull ImageView closeSettingsBtnTablet, @NonNull FrameLayout currentProgram, @NonNull RecyclerView episodesList, @NonNull Group forwardGroup, @NonNull Group forwardGroupTablet, @NonNull FrameLayout infoContainer, @NonNull LinearLayout langContainer, @NonNull LinearLayout langContainerTablet, @NonNull ScrollView langScrollView, @NonNull TextView lastedTime, @NonNull View leftOverlay, @NonNull View leftOverlayTablet, @NonNull View leftOverlayView, @NonNull View leftOverlayViewTablet, @NonNull ImageView nextButtonTablet, @NonNull ImageView nextContentButton, @NonNull ImageView openSubtitlesBtn, @NonNull FrameLayout pauseContainer, @NonNull FrameLayout playContainer, @NonNull ImageView playerBlackout, @NonNull PlayerView playerView, @NonNull PlayerView playerViewTablet, @NonNull ImageView prevChannelButton, @NonNull ProgressBar progressView, @NonNull FrameLayout ratingReasons, @NonNull View rightOverlay, @NonNull View rightOverlayTablet, @NonNull View rightOverlayView, @NonNull View rightOverlayViewTablet, @NonNull ScrollView scrollViewTablet, @NonNull LinearLayout seasonsAndEpisodesButton, @NonNull ConstraintLayout seasonsAndEpisodesDialog, @NonNull TextView seasonsDialogTitle, @NonNull LinearLayout seasonsLayout, @NonNull RecyclerView seasonsTabsList, @NonNull ConstraintLayout settingTabletDialog, @NonNull ImageView settingsButton, @NonNull FrameLayout settingsContainer, @NonNull FrameLayout settingsContainerTablet, @NonNull ConstraintLayout settingsDialog, @NonNull ImageView skipBack, @NonNull ImageView skipBackBtn, @NonNull ImageView skipBackTablet, @NonNull ImageView skipForward, @NonNull ImageView skipForwardBtn, @NonNull ImageView skipForwardTablet, @NonNull ImageView smallScreenButton, @NonNull FrameLayout subtitlesContainer, @NonNull FrameLayout subtitlesContainerTablet, @NonNull ImageView subtitlesIcon, @NonNull ImageView subtitlesIconTablet, @NonNull View subtitlesLayout, @NonNull View tabletSettingsTapView, @NonNull View timeBar, @NonNull View timeBarTouch, @NonNull View timeLine, @NonNull ImageView topScrollGrad, @NonNull TextView tvTitle, @NonNull ImageView volumeButton) {
        // root is the one value not found by ID; bind supplies it by casting the view it was
        // given, so this is the top of the tree that all other fields live under.
        this.root = root;
        this.addChannelButton = addChannelButton;
        this.backButtonTablet = backButtonTablet;
        // backGroup and backGroupTablet are ConstraintLayout Group helpers, which act on the views
        // they reference, such as visibility. Keeping them here lets callers toggle several views
        // with one call instead of touching each view.
        this.backGroup = backGroup;
        this.backGroupTablet = backGroupTablet;
        this.backToSettingsBtn = backToSettingsBtn;
        this.barGroup = barGroup;
        this.bottomScrollGrad = bottomScrollGrad;
        this.btnClose = btnClose;
        this.channelButtons = channelButtons;
        this.channelInfoButton = channelInfoButton;
        this.channelLogo = channelLogo;
        this.channelSubtitlesButton = channelSubtitlesButton;
        this.closeInfoBtn = closeInfoBtn;
        this.closeSeasonsBtn = closeSeasonsBtn;
        this.closeSettingsBtn = closeSettingsBtn;
        this.closeSettingsBtnTablet = closeSettingsBtnTablet;
        this.currentProgram = currentProgram;
        this.episodesList = episodesList;
        // forwardGroup and forwardGroupTablet mirror the back groups above. Each pair is stored
        // side by side, and bind requires both members of a pair to exist in the same inflated
        // tree.
        this.forwardGroup = forwardGroup;
        this.forwardGroupTablet = forwardGroupTablet;
        this.infoContainer = infoContainer;
        this.langContainer = langContainer;
        this.langContainerTablet = langContainerTablet;
        this.langScrollView = langScrollView;
        this.lastedTime = lastedTime;
        // The left and right overlay references are stored as plain View, so through these fields
        // only View methods are available without a cast.
        this.leftOverlay = leftOverlay;
        this.leftOverlayTablet = leftOverlayTablet;
        this.leftOverlayView = leftOverlayView;
        this.leftOverlayViewTablet = leftOverlayViewTablet;
        this.nextButtonTablet = nextButtonTablet;
        this.nextContentButton = nextContentButton;
        this.openSubtitlesBtn = openSubtitlesBtn;
        this.pauseContainer = pauseContainer;
        this.playContainer = playContainer;
        this.playerBlackout = playerBlackout;
        // Both player views are kept, the standard one and the Tablet one. Because bind demands
        // both IDs, a layout that drops either fails in bind, never here.
        this.playerView = playerView;
        this.playerViewTablet = playerViewTablet;
        this.prevChannelButton = prevChannelButton;
        this.progressView = progressView;
        this.ratingReasons = ratingReasons;
        this.rightOverlay = rightOverlay;
        this.rightOverlayTablet = rightOverlayTablet;
        this.rightOverlayView = rightOverlayView;
        this.rightOverlayViewTablet = rightOverlayViewTablet;
        this.scrollViewTablet = scrollViewTablet;
        this.seasonsAndEpisodesButton = seasonsAndEpisodesButton;
        this.seasonsAndEpisodesDialog = seasonsAndEpisodesDialog;
        this.seasonsDialogTitle = seasonsDialogTitle;
        this.seasonsLayout = seasonsLayout;
        this.seasonsTabsList = seasonsTabsList;
        this.settingTabletDialog = settingTabletDialog;
        this.settingsButton = settingsButton;
        this.settingsContainer = settingsContainer;
        this.settingsContainerTablet = settingsContainerTablet;
        this.settingsDialog = settingsDialog;
        // Three skip-back references, skipBack, skipBackBtn and skipBackTablet, are distinct views
        // with distinct IDs. The same holds for the three skip-forward fields that follow.
        this.skipBack = skipBack;
        this.skipBackBtn = skipBackBtn;
        this.skipBackTablet = skipBackTablet;
        this.skipForward = skipForward;
        this.skipForwardBtn = skipForwardBtn;
        this.skipForwardTablet = skipForwardTablet;
        this.smallScreenButton = smallScreenButton;
        this.subtitlesContainer = subtitlesContainer;
        this.subtitlesContainerTablet = subtitlesContainerTablet;
        this.subtitlesIcon = subtitlesIcon;
        this.subtitlesIconTablet = subtitlesIconTablet;
        // subtitlesLayout and the time bar references below are also plain View, found by bind
        // without a type argument, so any view class carrying these IDs is accepted.
        this.subtitlesLayout = subtitlesLayout;
        this.tabletSettingsTapView = tabletSettingsTapView;
        this.timeBar = timeBar;
        this.timeBarTouch = timeBarTouch;
        this.timeLine = timeLine;
        this.topScrollGrad = topScrollGrad;
        this.tvTitle = tvTitle;
        // Last assignment; after this the binding is complete and every field is set exactly once,
        // as final fields require.
        this.volumeButton = volumeButton;
    }

    /**
     * Convenience form with no parent: the inflater has no container to resolve the root's layout_
     * attributes against, and the tree is left detached, so the caller must add getRoot somewhere
     * before it can appear on screen.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, which is the only combination the null parent
        // allows, since the three-argument form calls addView on parent when the flag is true.
        return inflate(inflater, null, false);
    }

    /**
     * Use this form when a container is known: it gets correct layout parameters for the root and
     * optionally attaches it. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so LayoutInflater builds layout parameters of the parent's type from
        // the root's layout_ attributes. The third argument is fixed at false, so the inflater
        // never attaches the view itself; attaching happens in the next step instead.
        var root = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            // addView appends the root as parent's last child, after inflation has finished. bind
            // runs afterwards on the attached tree, so if an ID is missing the exception is thrown
            // while the root is already inside parent.
            parent.addView(root);
        }
        // bind casts this root to ConstraintLayout, so the top element of fragment_player must be
        // that class or the call fails.
        return bind(root);
    }

    /**
     * Works on any tree, not only one inflated by the methods above, provided rootView is a
     * ConstraintLayout and all 74 IDs exist below it. Lookups run in a fixed order and stop at the
     * first miss. The result is either a complete binding or a NullPointerException naming that
     * ID, never a binding with a null field.
     */
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, and the code after the block can report it.
        int id;
        // The label turns the lookup sequence into one exit route: break missingId jumps straight
        // past the closing brace to the error code, while the successful path leaves only through
        // the return inside the block.
        missingId: {
            // Every step assigns id before searching, which is what lets the error report name the
            // right view. ViewBindings.findChildViewById searches below rootView rather than
            // rootView itself and returns null when nothing matches.
            id = R.id.addChannelButton;
            // The explicit type argument makes the variable an ImageView, so a view of an
            // unrelated class carrying this ID fails with a ClassCastException at this assignment,
            // before the null check is reached.
            var addChannelButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            // Only a null result takes this branch; a found view of any ImageView subclass passes.
            if (addChannelButton == null) {
                break missingId;
            }

            // Worked case: if addChannelButton is found but backButtonTablet is not, id is
            // R.id.backButtonTablet when the break runs. The lookups after this one never execute,
            // so the exception reports only this first missing ID even if later ones are also
            // absent.
            id = R.id.backButtonTablet;
            var backButtonTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (backButtonTablet == null) {
                break missingId;
            }

            // Group helpers are looked up like ordinary views, so a missing Group aborts the bind
            // just as a missing button does.
            id = R.id.backGroup;
            var backGroup = ViewBindings.<Group>findChildViewById(rootView, id);
            if (backGroup == null) {
                break missingId;
            }

            id = R.id.backGroupTablet;
            var backGroupTablet = ViewBindings.<Group>findChildViewById(rootView, id);
            if (backGroupTablet == null) {
                break missingId;
            }

            id = R.id.backToSettingsBtn;
            var backToSettingsBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (backToSettingsBtn == null) {
                break missingId;
            }

            id = R.id.barGroup;
            var barGroup = ViewBindings.<Group>findChildViewById(rootView, id);
            if (barGroup == null) {
                break missingId;
            }

            id = R.id.bottomScrollGrad;
            var bottomScrollGrad = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (bottomScrollGrad == null) {
                break missingId;
            }

            id = R.id.btnClose;
            var btnClose = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Same pattern for channelButtons, another Group; its absence is reported under its
            // own ID because id was reassigned first.
            id = R.id.channelButtons;
            var channelButtons = ViewBindings.<Group>findChildViewById(rootView, id);
            if (channelButtons == null) {
                break missingId;
            }

            id = R.id.channelInfoButton;
            var channelInfoButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (channelInfoButton == null) {
                break missingId;
            }

            id = R.id.channelLogo;
            var channelLogo = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (channelLogo == null) {
                break missingId;
            }

            id = R.id.channelSubtitlesButton;
            var channelSubtitlesButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (channelSubtitlesButton == null) {
                break missingId;
            }

            id = R.id.closeInfoBtn;
            var closeInfoBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (closeInfoBtn == null) {
                break missingId;
            }

            id = R.id.closeSeasonsBtn;
            var closeSeasonsBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (closeSeasonsBtn == null) {
                break missingId;
            }

            id = R.id.closeSettingsBtn;
            var closeSettingsBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (closeSettingsBtn == null) {
                break missingId;
            }

            id = R.id.closeSettingsBtnTablet;
            var closeSettingsBtnTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (closeSettingsBtnTablet == null) {
                break missingId;
            }

            id = R.id.currentProgram;
            var currentProgram = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (currentProgram == null) {
                break missingId;
            }

            // The RecyclerView is only located here; no adapter or layout manager is set, so it
            // stays empty until other code configures it.
            id = R.id.episodesList;
            var episodesList = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
            if (episodesList == null) {
                break missingId;
            }

            id = R.id.forwardGroup;
            var forwardGroup = ViewBindings.<Group>findChildViewById(rootView, id);
            if (forwardGroup == null) {
                break missingId;
            }

            id = R.id.forwardGroupTablet;
            var forwardGroupTablet = ViewBindings.<Group>findChildViewById(rootView, id);
            if (forwardGroupTablet == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            var infoContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.langContainer;
            var langContainer = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (langContainer == null) {
                break missingId;
            }

            id = R.id.langContainerTablet;
            var langContainerTablet = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (langContainerTablet == null) {
                break missingId;
            }

            // The ScrollView is bound directly. Its scrolling content is reached through its own
            // ID, langContainer or langContainerTablet, not through this reference.
            id = R.id.langScrollView;
            var langScrollView = ViewBindings.<ScrollView>findChildViewById(rootView, id);
            if (langScrollView == null) {
                break missingId;
            }

            id = R.id.lastedTime;
            var lastedTime = ViewBindings.<TextView>findChildViewById(rootView, id);
            if (lastedTime == null) {
                break missingId;
            }

            id = R.id.leftOverlay;
            // No type argument: T is inferred as View, so any view class with this ID is accepted
            // and the only failure mode is a null result.
            var leftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.leftOverlayTablet;
            var leftOverlayTablet = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlayTablet == null) {
                break missingId;
            }

            id = R.id.leftOverlayView;
            var leftOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlayView == null) {
                break missingId;
            }

            id = R.id.leftOverlayViewTablet;
            var leftOverlayViewTablet = ViewBindings.findChildViewById(rootView, id);
            // Fourth of the untyped left overlay lookups; each checks only presence, never class.
            if (leftOverlayViewTablet == null) {
                break missingId;
            }

            id = R.id.nextButtonTablet;
            var nextButtonTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (nextButtonTablet == null) {
                break missingId;
            }

            id = R.id.nextContentButton;
            var nextContentButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (nextContentButton == null) {
                break missingId;
            }

            id = R.id.openSubtitlesBtn;
            var openSubtitlesBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (openSubtitlesBtn == null) {
                break missingId;
            }

            id = R.id.pauseContainer;
            var pauseContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (pauseContainer == null) {
                break missingId;
            }

            id = R.id.playContainer;
            var playContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (playContainer == null) {
                break missingId;
            }

            id = R.id.playerBlackout;
            var playerBlackout = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (playerBlackout == null) {
                break missingId;
            }

            // PlayerView comes from androidx.media3.ui; the binding only finds it and attaches no
            // player, so it shows nothing until a player is assigned elsewhere.
            id = R.id.playerView;
            var playerView = ViewBindings.<PlayerView>findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Required even on layouts where only one player view is shown; hidden views still
            // count as found, while a view left out entirely fails the bind.
            id = R.id.playerViewTablet;
            var playerViewTablet = ViewBindings.<PlayerView>findChildViewById(rootView, id);
            if (playerViewTablet == null) {
                break missingId;
            }

            id = R.id.prevChannelButton;
            var prevChannelButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (prevChannelButton == null) {
                break missingId;
            }

            // A ProgressBar type argument, so a plain View or another widget with this ID fails
            // the cast here rather than later at use.
            id = R.id.progressView;
            var progressView = ViewBindings.<ProgressBar>findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.ratingReasons;
            var ratingReasons = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (ratingReasons == null) {
                break missingId;
            }

            id = R.id.rightOverlay;
            var rightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.rightOverlayTablet;
            var rightOverlayTablet = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlayTablet == null) {
                break missingId;
            }

            id = R.id.rightOverlayView;
            var rightOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlayView == null) {
                break missingId;
            }

            id = R.id.rightOverlayViewTablet;
            var rightOverlayViewTablet = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlayViewTablet == null) {
                break missingId;
            }

            id = R.id.scrollViewTablet;
            var scrollViewTablet = ViewBindings.<ScrollView>findChildViewById(rootView, id);
            if (scrollViewTablet == null) {
                break missingId;
            }

            id = R.id.seasonsAndEpisodesButton;
            var seasonsAndEpisodesButton = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (seasonsAndEpisodesButton == null) {
                break missingId;
            }

            // Typed ConstraintLayout, so any other root class used for this dialog's ID fails with
            // a ClassCastException at this line.
            id = R.id.seasonsAndEpisodesDialog;
            var seasonsAndEpisodesDialog = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
            if (seasonsAndEpisodesDialog == null) {
                break missingId;
            }

            id = R.id.seasonsDialogTitle;
            var seasonsDialogTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
            if (seasonsDialogTitle == null) {
                break missingId;
            }

            id = R.id.seasonsLayout;
            var seasonsLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (seasonsLayout == null) {
                break missingId;
            }

            id = R.id.seasonsTabsList;
            var seasonsTabsList = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
            if (seasonsTabsList == null) {
                break missingId;
            }

            // settingTabletDialog, without the s, is a different ID from settingsDialog further
            // down; both must be present.
            id = R.id.settingTabletDialog;
            var settingTabletDialog = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
            if (settingTabletDialog == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            var settingsButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.settingsContainer;
            var settingsContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            id = R.id.settingsContainerTablet;
            var settingsContainerTablet = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (settingsContainerTablet == null) {
                break missingId;
            }

            // The third ConstraintLayout lookup. Like the others, it is a descendant, distinct
            // from the root that is cast at the end.
            id = R.id.settingsDialog;
            var settingsDialog = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
            if (settingsDialog == null) {
                break missingId;
            }

            // Start of the skip-back triple; each member is a separate required ID, so a layout
            // that merges two of them into one view fails here.
            id = R.id.skipBack;
            var skipBack = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipBack == null) {
                break missingId;
            }

            id = R.id.skipBackBtn;
            var skipBackBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipBackBtn == null) {
                break missingId;
            }

            id = R.id.skipBackTablet;
            var skipBackTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipBackTablet == null) {
                break missingId;
            }

            id = R.id.skipForward;
            var skipForward = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipForward == null) {
                break missingId;
            }

            id = R.id.skipForwardBtn;
            var skipForwardBtn = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipForwardBtn == null) {
                break missingId;
            }

            id = R.id.skipForwardTablet;
            var skipForwardTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (skipForwardTablet == null) {
                break missingId;
            }

            id = R.id.smallScreenButton;
            var smallScreenButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (smallScreenButton == null) {
                break missingId;
            }

            id = R.id.subtitlesContainer;
            var subtitlesContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (subtitlesContainer == null) {
                break missingId;
            }

            id = R.id.subtitlesContainerTablet;
            var subtitlesContainerTablet = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
            if (subtitlesContainerTablet == null) {
                break missingId;
            }

            id = R.id.subtitlesIcon;
            var subtitlesIcon = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (subtitlesIcon == null) {
                break missingId;
            }

            id = R.id.subtitlesIconTablet;
            var subtitlesIconTablet = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (subtitlesIconTablet == null) {
                break missingId;
            }

            // Untyped again; subtitlesLayout is accepted as any View and stored as such.
            id = R.id.subtitlesLayout;
            var subtitlesLayout = ViewBindings.findChildViewById(rootView, id);
            if (subtitlesLayout == null) {
                break missingId;
            }

            id = R.id.tabletSettingsTapView;
            var tabletSettingsTapView = ViewBindings.findChildViewById(rootView, id);
            if (tabletSettingsTapView == null) {
                break missingId;
            }

            // timeBar, timeBarTouch and timeLine are three separate required Views. A View
            // carrying one of these IDs passes the check whatever its class.
            id = R.id.timeBar;
            var timeBar = ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.timeBarTouch;
            var timeBarTouch = ViewBindings.findChildViewById(rootView, id);
            if (timeBarTouch == null) {
                break missingId;
            }

            id = R.id.timeLine;
            var timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            id = R.id.topScrollGrad;
            var topScrollGrad = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (topScrollGrad == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            var tvTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; if it passes, every one of the 74 IDs has been found and control falls
            // through to the constructor call.
            id = R.id.volumeButton;
            var volumeButton = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (volumeButton == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast of rootView to
            // ConstraintLayout happens only here, so a tree that has every ID but a different root
            // class fails with a ClassCastException after all lookups have already run.
            return new FragmentPlayerBinding((ConstraintLayout) rootView, addChannelButton, backButtonTablet, backGroup, backGroupTablet, backToSettingsBtn, barGroup, bottomScrollGrad, btnClose, channelButtons, channelInfoButton, channelLogo, channelSubtitlesButton, closeInfoBtn, closeSeasonsBtn, closeSettingsBtn, closeSettingsBtnTablet, currentProgram, episodesList, forwardGroup, forwardGroupTablet, infoContainer, langContainer, langContainerTablet, langScrollView, lastedTime, leftOverlay, leftOverlayTablet, leftOverlayView, leftOverlayViewTablet, nextButtonTablet, nextContentButton, openSubtitlesBtn, pauseContainer, playContainer, playerBlackout, playerView, playerViewTablet, prevChannelButton, progressView, ratingReasons, rightOverlay, rightOverlayTablet, rightOverlayView, rightOverlayViewTablet, scrollViewTablet, seasonsAndEpisodesButton, seasonsAndEpisodesDialog, seasonsDialogTitle, seasonsLayout, seasonsTabsList, settingTabletDialog, settingsButton, settingsContainer, settingsContainerTablet, settingsDialog, skipBack, skipBackBtn, skipBackTablet, skipForward, skipForwardBtn, skipForwardTablet, smallScreenButton, subtitlesContainer, subtitlesContainerTablet, subtitlesIcon, subtitlesIconTablet, subtitlesLayout, tabletSettingsTapView, timeBar, timeBarTouch, timeLine, topScrollGrad, tvTitle, volumeButton);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message ends in something like id/backButtonTablet. Java
        // keeps labels and local variables in separate namespaces, so this variable named
        // missingId does not clash with the label.
        var missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise of bind, so no caller receives a partly filled
        // binding or null. It is a NullPointerException, not a checked exception, so callers that
        // want to survive a missing view must catch that type explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
