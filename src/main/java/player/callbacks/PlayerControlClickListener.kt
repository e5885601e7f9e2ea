/*
 * Handles clicks on the player screen's controls by switching on an integer action id fixed at
 * construction, so each button gets its own instance of this one class. Each branch reads and
 * changes state held on the PlayerFragment and its viewModel, such as the current content, channel
 * list, selected index, favorite flag and subtitle flag, and then refreshes the matching views.
 * The previous and next channel branches run the same ordered sequence: stop tracking, move the
 * index, swap contentModel, refresh the title and favorite, stop the player, then reload the ad,
 * logo, controls and programs. The info branch builds a tablet AlertDialog or fills an inline
 * mobile panel, and its close control reuses this class with an id that lands in the default
 * branch.
 */
package player.callbacks

import android.app.AlertDialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.details.actions.DialogCloseClickListener
import app.details.actions.DialogDismissAction
import app.live.epg.BaseFragmentDismissListener
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.MovieInfoDialogBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.SeasonsTabsAdapter
import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.getJsonConfigValue

/**
 * actionId picks the branch in onClick; ids 0 to 13 have their own behaviour and any other value
 * clears the info views.
 */
class PlayerControlClickListener(private val fragment: PlayerFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> fragment.updateDialogVisibility()
            1 -> fragment.handleBackPress()
            // Opens the seasons-and-episodes panel, fills the season tabs from the viewModel, and
            // shows the episodes of the currently selected season.
            2 -> {
                fragment.hideTabletSettings()
                fragment.trackPlayerEvent(PlayerEventType.EPISODE_LIST)
                val binding = fragment.binding
                // On tablets the panel is resized to 366 dp high and the seasons row gets a 24 dp
                // start margin; phones keep the layout values.
                if (isTablet(fragment.requireContext())) {
                    (binding.seasonsAndEpisodesDialog.layoutParams as ConstraintLayout.LayoutParams).let {
                        it.height = fragment.dpToPx(366)
                        binding.seasonsAndEpisodesDialog.layoutParams = it
                    }
                    (binding.seasonsLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                        it.marginStart = fragment.dpToPx(24)
                        binding.seasonsLayout.layoutParams = it
                    }
                }

                fragment.showMobileDialog(binding.seasonsAndEpisodesDialog)
                // Only the first element of each season/episodes pair is used for the tabs; a null
                // value gives an empty tab list.
                val seasons = fragment.viewModel.seasonsAndEpisodes.value?.map { it.first } ?: emptyList()
                val selectedSeasonIndex = fragment.viewModel.selectedSeasonIndex
                // Tab clicks go to PlayerFragmentCallback with id 1, and the tab at
                // selectedSeasonIndex starts out selected.
                val adapter = SeasonsTabsAdapter(selectedSeasonIndex, onTabClick = PlayerFragmentCallback(fragment, 1))
                fragment.binding.seasonsTabsList.apply {
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                }
                adapter.submitList(seasons)
                // Episodes come from the same selectedSeasonIndex used for the tabs, so the list
                // matches the highlighted tab.
                val episodes = fragment.viewModel.getEpisodesByIndex(selectedSeasonIndex)
                fragment.updateEpisodes(selectedSeasonIndex, episodes)

                // The close button gets a fresh toggle listener with id 1 each time the panel is
                // opened.
                binding.closeSeasonsBtn.setOnClickListener(DialogToggleClickListener(fragment, binding, 1))
            }
            3 -> fragment.hideTabletSettings()
            4 -> fragment.handleBackPress()
            // Toggles the favorite state of the current live channel and sends the matching add or
            // remove analytics event.
            5 -> {
                // The branch is chosen from isFavorite as it was before this click; the flag is
                // flipped only after the viewModel call and the event.
                if (fragment.isFavorite) {
                    var content = fragment.viewModel.contentModel
                    fragment.viewModel.removeChannelFromFavorites(content.id)
                    // A null creator becomes an empty string, so the event still gets a string
                    // creator id.
                    STPAnalytixUVO.sendFavoritesRemoveEvent(content.id.toString(), "live", content.title, (content.creator?.id ?: "").toString())
                } else {
                    var content = fragment.viewModel.contentModel
                    fragment.viewModel.addChannelToFavorites(content.id)
                    STPAnalytixUVO.sendFavoritesAddEvent(content.id.toString(), "live", content.title, (content.creator?.id ?: "").toString())
                }
                fragment.isFavorite = !fragment.isFavorite
                // Copies the new flag onto the matching entry of the channel list so that entry
                // agrees with the button; if no entry matches, nothing changes.
                var selectedItem = fragment.channels.find { it.id == fragment.viewModel.contentModel.id }
                selectedItem?.let { it.isFavorite = fragment.isFavorite }
                // The background is picked from the already flipped flag, so it shows the state
                // after this click.
                fragment.binding.addChannelButton.setBackgroundResource(if (fragment.isFavorite) R.drawable.added_channel_btn else R.drawable.removed_channel_btn)
            }
            6 -> { // play prev
                // Nothing happens when the list is empty, which keeps the index below from
                // pointing into an empty list.
                if (fragment.channels.isNotEmpty()) {
                    fragment.trackPlayStop()
                    // Wraps to the last channel when stepping back from the first, for example
                    // selectedIndex 0 with 5 channels becomes 4.
                    fragment.selectedIndex = if ((fragment.selectedIndex - 1) < 0) fragment.channels.size - 1 else fragment.selectedIndex - 1
                    fragment.viewModel.contentModel = fragment.channels[fragment.selectedIndex]
                    fragment.updateTitle()

                    // The favorite button is refreshed only for signed-in users.
                    if (fragment.viewModel.isUserSignedIn())
                        fragment.updateFavoriteButton()
                    fragment.viewModel.exoPlayer?.stop()

                    fragment.requestChannelAd()
                    fragment.loadChannelLogo()
                    fragment.setControlsVisible(true)
                    fragment.startHideControllersTimer()
                    fragment.playStartTrigger = PlaybackStartTrigger.PREVIOUS_CHANNEL
                    // Setting trackPlayStartEvent together with the PREVIOUS_CHANNEL trigger marks
                    // the next playback start as one to track.
                    fragment.viewModel.trackPlayStartEvent = true
                    fragment.loadChannelPrograms()
                }
            }
            7 -> { // play next
                if (fragment.channels.isNotEmpty()) {
                    fragment.trackPlayStop()
                    fragment.selectedIndex =
                        if ((fragment.selectedIndex + 1) < fragment.channels.size) fragment.selectedIndex + 1 else 0
                    fragment.viewModel.contentModel = fragment.channels[fragment.selectedIndex]
                    fragment.updateTitle()
                    if (fragment.viewModel.isUserSignedIn())
                        fragment.updateFavoriteButton()
                    fragment.viewModel.exoPlayer?.stop()

                    fragment.requestChannelAd()
                    fragment.loadChannelLogo()
                    fragment.setControlsVisible(true)
                    fragment.startHideControllersTimer()
                    // Same sequence as play previous; only the step direction and the NEXT_CHANNEL
                    // trigger differ.
                    fragment.playStartTrigger = PlaybackStartTrigger.NEXT_CHANNEL
                    fragment.viewModel.trackPlayStartEvent = true
                    fragment.loadChannelPrograms()
                }
            }
            8 -> { // next ep
                fragment.hideTabletSettings()
                // A stop is tracked only when the player is in playing mode.
                if (fragment.viewModel.isPlayingMode)
                    fragment.trackPlayStop()

                fragment.playStartTrigger = PlaybackStartTrigger.NEXT_EPISODE
                fragment.startHideControllersTimer()
                // The time-update timer is cancelled before the next episode is requested; it may
                // be null.
                fragment.updatingTimeTimer?.cancel()
                // The viewModel gets the fragment's getEpisodeUrlWithAd as a function reference to
                // use for the next episode.
                fragment.viewModel.requestNextEpisode(fragment::getEpisodeUrlWithAd)
            }
            9 -> { // toggle subtitles
                fragment.hideTabletSettings()
                // The flag is flipped in the viewModel first, and the player is then given that
                // same value.
                fragment.viewModel.isSubtitlesOn = !fragment.viewModel.isSubtitlesOn
                fragment.setSubtitlesEnabled(fragment.viewModel.isSubtitlesOn)
                fragment.trackPlayerEvent(PlayerEventType.SUBTITLE_CHANGE)
            }
            // On tablets, shows content or episode details in a sized AlertDialog; on phones,
            // fills the inline info container instead.
            10 -> { // info
                fragment.hideTabletSettings()
                if (isTablet(fragment.requireContext())) {
                    val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                    val dialogBinding = MovieInfoDialogBinding.inflate(fragment.layoutInflater, null, false)
                    dialogBuilder.setView(dialogBinding.root)
                    val infoDialog = dialogBuilder.create()

                    val isVertical = isVerticalOrientation(fragment.requireContext())
                    fragment.setTabletSize(isVertical)
                    // For example, in portrait with a tabletWidth of 1000 and a tabletHeight of
                    // 1600, the dialog is 0.67 × 1000 = 670 px wide and 0.576 × 1600 = 921 px
                    // high.
                    val widthFactor = if (isVertical) .576 else .82
                    val heightFactor = if (isVertical) .67 else .47
                    val dialogWidth = (heightFactor * if (isVertical) DataHolder.tabletWidth else DataHolder.tabletHeight).toInt()
                    val dialogHeight = (widthFactor * if (isVertical) DataHolder.tabletHeight else DataHolder.tabletWidth).toInt()

                    (dialogBinding.scrollView.layoutParams as ConstraintLayout.LayoutParams).let {
                        // The scroll view is 56 dp shorter than the dialog height.
                        it.height = dialogHeight - fragment.dpToPx(56)
                        dialogBinding.scrollView.layoutParams = it
                    }

                    val views = FastAdd.createDefaultViewsContext(fragment.requireActivity())
                    var fileName: String = "info_tablet_top.json"
                    // TV shows use the episode layout file and are filled from the selected
                    // episode, or left unfilled when none is selected; other content is filled
                    // from contentModel.
                    if (fragment.contentType == ContentType.TvShows) {
                        fileName = "player_episode_info_tablet.json"
                        fragment.viewModel.getSelectedEpisode()?.let {
                            fragment.putDataViewModel.putEpisodePlayerDetailsData(it, views)
                        }
                    } else {
                        fragment.putDataViewModel.putContentDetailsData(fragment.viewModel.contentModel, fragment.contentType, views)
                    }
                    // The layout file name is used twice, as the view's name and as the key for
                    // its JSON config.
                    FastAdd.createFastAddView(dialogBinding.topInfoContainer, views, fileName, getJsonConfigValue(fragment.activity, fileName))

                    // For TV shows the detail sections are hidden; other types fill them through
                    // initDetailsLayout, which gets a dismiss action bound to this dialog.
                    if (fragment.contentType == ContentType.TvShows) {
                        dialogBinding.creatorLayout.visibility = View.GONE
                        dialogBinding.cast.visibility = View.GONE
                        dialogBinding.crew.visibility = View.GONE
                        dialogBinding.genresLayout.visibility = View.GONE
                        dialogBinding.tagsLayout.visibility = View.GONE
                        dialogBinding.countryLayout.visibility = View.GONE
                        dialogBinding.languagesLayout.visibility = View.GONE
                        dialogBinding.ageRating.visibility = View.GONE
                    } else {
                        fragment.initDetailsLayout(dialogBinding.root, fragment.viewModel.contentModel,
                                fragment.contentType, views, true, DialogDismissAction(infoDialog, 0))
                    }

                    dialogBinding.btnClose.setOnClickListener(DialogCloseClickListener(infoDialog))
                    // Dismissing the dialog, by the close button or otherwise, goes through
                    // BaseFragmentDismissListener with id 1.
                    infoDialog.setOnDismissListener(BaseFragmentDismissListener(fragment, 1))
                    infoDialog.show()

                    // Size and background are applied after show(); the window may be null, in
                    // which case both are skipped.
                    infoDialog.window?.let { dialogWindow ->
                        dialogWindow.setLayout(dialogWidth, dialogHeight)
                        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg)
                    }
                } else {
                    // The mobile path mirrors the tablet file choice and data filling, but with
                    // the mobile layout files and the fragment's own infoContainer.
                    val views = FastAdd.createDefaultViewsContext(fragment.requireActivity())
                    var fileName: String = "player_info_mobile.json"
                    if (fragment.contentType == ContentType.TvShows) {
                        fileName = "player_episode_info_mobile.json"
                        fragment.viewModel.getSelectedEpisode()?.let {
                            fragment.putDataViewModel.putEpisodePlayerDetailsData(it, views)
                        }
                    } else {
                        fragment.putDataViewModel.putContentDetailsData(fragment.viewModel.contentModel, fragment.contentType, views)
                    }
                    FastAdd.createFastAddView(fragment.binding.infoContainer, views, fileName, getJsonConfigValue(fragment.activity, fileName))
                    // The container, its close button and both scroll gradients are made visible
                    // together.
                    fragment.binding.infoContainer.visibility = View.VISIBLE
                    fragment.binding.closeInfoBtn.visibility = View.VISIBLE
                    fragment.binding.bottomScrollGrad.visibility = View.VISIBLE
                    fragment.binding.topScrollGrad.visibility = View.VISIBLE

                    // 14 falls through to the default branch, which clears the info views
                    fragment.binding.closeInfoBtn.setOnClickListener(PlayerControlClickListener(fragment, 14))
                }
            }
            // Mutes when the volume is above zero and saves that level first; otherwise it
            // restores the saved level.
            11 -> { // volume
                fragment.hideTabletSettings()
                val buttonRes: Int
                val currentVolume = fragment.volumeChangeReceiver.getCurrentVolume()
                if (currentVolume > 0) {
                    // The current volume is kept in playbackSpeedStep, and the unmute path reads
                    // it back from there.
                    fragment.playbackSpeedStep = currentVolume
                    fragment.volumeChangeReceiver.setVolume(0)
                    fragment.trackPlayerEvent(PlayerEventType.MUTE)
                    buttonRes = R.drawable.volume_off_btn
                } else {
                    // If no volume was saved before, the value already in playbackSpeedStep is
                    // used.
                    fragment.volumeChangeReceiver.setVolume(fragment.playbackSpeedStep)
                    fragment.trackPlayerEvent(PlayerEventType.UN_MUTE)
                    buttonRes = R.drawable.volume_on_btn
                }
                fragment.binding.volumeButton.setBackgroundResource(buttonRes)
            }
            12 -> { // Back 10 sec
                fragment.hideTabletSettings()
                // Seeks by a relative offset in milliseconds, so -10_000 is ten seconds back.
                fragment.seekBy(-10_000)
            }
            13 -> { // Forward 10 sec
                fragment.hideTabletSettings()
                fragment.seekBy(10_000)
            }
            else -> {
                // This also serves the close button of the mobile info panel, whose id has no
                // branch of its own.
                fragment.clearInfoViews()
            }
        }
    }
}
