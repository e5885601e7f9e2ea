/*
 * Runs the app's player, live board, EPG and analytics paths in Robolectric against a
 * BackendServer started before each test and stopped after it. Most tests start MainActivity
 * through app(), which follows its hand-over to TvActivity under the television qualifiers. They
 * then navigate or open the player and poll with until() while the main looper runs. Results are
 * read from what the screens show, the ExoPlayer's current media item, and the requests and
 * analytics the server recorded. The TimesAdapter test alone binds an adapter directly without
 * starting the app.
 */
package com.dradarex.android.ui.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dradarex.android.AppRunner
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.startForApp
import com.dradarex.android.stopForApp
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.live.TimesAdapter
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.player.epg.EpgFragment
import com.tordanor.stpanalytix.STPAnalytixUVO
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The player, live and analytics jobs through the app's own screens against the backend stand-in. */
@RunWith(AppRunner::class)
class PlayerJobsTest {
    private val server = BackendServer()
    /**
     * The server's base URL, returned by startForApp; the expected stream URLs are built from it.
     */
    private lateinit var base: String

    @Before fun start() {
        base = server.startForApp()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The shadow's active network is given the internet capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }) // online, so analytics are posted
    }

    @After fun stop() {
        server.stopForApp()
    }

    /** Runs the main looper in real time until the check holds (at most 20 s). */
    private fun <T> until(check: () -> T?): T {
        // Each round runs 50 ms of looper time and sleeps 20 ms in real time. An exception counts
        // as not yet, so a cast such as screen() as PlayerFragment simply fails until navigation
        // lands. The first non-null value is returned; after 20 s an AssertionError is thrown.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            runCatching(check).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The app started past its splash (phone, or TV through TvActivity). */
    private fun app(): BaseActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Under the television qualifiers MainActivity starts TvActivity, which is built from that
        // intent. On a phone nothing is started and MainActivity itself is used.
        val activity = shadowOf(main).nextStartedActivity?.let { Robolectric.buildActivity(TvActivity::class.java, it).setup().get() } ?: main
        until { activity.navController.currentDestination?.id?.takeIf { it != R.id.navigation_splash } }
        if (activity is MainActivity) until { texts(activity.window.decorView).firstOrNull { it.text == "English" } } // languages shown
        return activity
    }

    /**
     * The nav host's first child fragment. Before navigation finishes it can still be the previous
     * screen, which is why callers cast inside until.
     */
    private fun BaseActivity.screen(): Fragment = navHostFragment.childFragmentManager.fragments.first()
    /**
     * Null while the player or its media item does not exist yet, which until treats as not yet.
     */
    private fun PlayerViewModel.url() = exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun phonePlayer(type: ContentType, model: ContentModel): PlayerFragment {
        val activity = app() as MainActivity
        // The phone player reads its type and model from DataHolder, so they are set before
        // openPlayer. selectedEpisode is cleared so a show starts from its first episode.
        DataHolder.playerContentType = type
        DataHolder.playerContentModel = model
        DataHolder.selectedEpisode = null
        activity.openPlayer()
        return until { activity.screen() as PlayerFragment }
    }

    @Test
    fun phoneMoviePlayerPlaysTheModelMainActivityHandsOn() {
        // A model with only the id and stream url set.
        val player = phonePlayer(ContentType.Movies, ContentModel.empty().copy(id = 1, url = "$base/streams/movie1.m3u8"))
        assertEquals("$base/streams/movie1.m3u8", until { player.viewModel.url() })
        // Pause (pause_buttons.json's play_pause_click) pauses the stream.
        until { texts(player.binding.pauseContainer).firstOrNull { it.text == "Pause" } }.performClick()
        // Done once the player no longer wants to play and the view model has left playing mode.
        until { player.viewModel.exoPlayer?.takeIf { !it.playWhenReady && !player.viewModel.isPlayingMode } }
    }

    @Test
    fun phoneShowPlayerStartsItsFirstEpisode() {
        val player = phonePlayer(ContentType.TvShows, ContentModel.empty().copy(id = 200))
        assertEquals("$base/streams/ep20011.m3u8", until { player.viewModel.url() })
    }

    @Test
    fun signedInChannelPlayerAddsTheChannelToMyListAsTheUser() {
        val player = phonePlayer(ContentType.Channels, ContentModel.empty().copy(id = 300))
        assertEquals("$base/streams/ch300.m3u8", until { player.viewModel.url() })
        // Signs in through the view model's repository, then asks for the user GUID. The wait
        // below holds until the analytics user info carries that GUID, so the favourite event is
        // sent as the signed-in user.
        runBlocking { player.viewModel.repository.signIn("ana@example.com", "secret1") }
        player.viewModel.getUserGuid()
        until { STPAnalytixUVO.userInfo?.contentUserSubscriberId?.takeIf { it == "user-guid-1" } }
        player.binding.addChannelButton.performClick()
        // Passes once the server has recorded the add-to-My-List POST for channel 300; the first
        // favourite_add analytics line must then name the same GUID.
        until { server.requests.takeIf { "POST /api/web/live-channels/my-list/300/add" in it } }
        assertTrue(until { server.analytics.firstOrNull { "'favorite_add'" in it } }.contains("'user-guid-1'"))
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvShowPlayerStartsItsEpisodeAndTheListPicksAnother() {
        val activity = app()
        // The TV player takes its type, by enum name, and its model as navigation arguments.
        activity.navController.navigate(R.id.navigation_player_tv,
            bundleOf("content_type" to ContentType.TvShows.name, "content_model" to ContentModel.empty().copy(id = 200)))
        val player = until { activity.screen() as PlayerTvFragment }
        assertEquals("$base/streams/ep20011.m3u8", until { player.playerViewModel.url() })
        player.binding.seasonsAndEpisodesButton.performClick()
        // Clicking the holder at adapter position 1 picks the second episode. The wait below skips
        // the first episode's URL, which can still be current right after the click.
        until { player.binding.episodesListW.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals("$base/streams/ep20012.m3u8", until { player.playerViewModel.url()?.takeIf { it.endsWith("ep20012.m3u8") } })
        assertEquals(1, player.playerViewModel.selectedEpisodeIndex)
    }

    @Test
    fun phoneLiveListsChannelsWithTheirProgrammes() {
        val activity = app()
        activity.navController.navigate(R.id.navigation_live)
        val live = until { activity.screen() as LiveFragment }
        val all = until { texts(live.binding.categoriesList).first { it.text == "All" } }
        // The label's nearest clickable parent is clicked, since the TextView itself may not take
        // clicks.
        generateSequence<View>(all) { it.parent as? View }.first { it.isClickable }.performClick()
        // Three channel rows once All is picked, and the hours list must have items before the
        // programme check.
        until { live.binding.channelsStack.childCount.takeIf { it == 3 } }
        until { live.binding.timesList.adapter?.itemCount?.takeIf { it > 0 } } // the board's hours over the rows
        until { texts(live.binding.channelsStack).firstOrNull { it.text == "Stand-up Classics" || it.text == "Sitcom Marathon" } } // the hour's programme in view
    }

    /** The board's hours hide only the first hour's label, also on a label taken back for another hour as the list scrolls. */
    @Test
    fun onlyTheBoardsFirstHourHidesItsLabel() {
        // One holder bound at 0 and then at 1 must show its label again, and a second holder bound
        // at 1 and then at 0 must hide it. Together these require the label's visibility to be set
        // on every bind, in both directions.
        val times = TimesAdapter(listOf("9:00AM", "9:30AM"))
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val first = times.onCreateViewHolder(list, 0).also { times.onBindViewHolder(it, 0) }
        assertEquals(View.INVISIBLE, first.binding.timeView.visibility)
        times.onBindViewHolder(first, 1)
        assertEquals(View.VISIBLE, first.binding.timeView.visibility)
        val second = times.onCreateViewHolder(list, 0).also { times.onBindViewHolder(it, 1) }
        times.onBindViewHolder(second, 0)
        assertEquals(View.INVISIBLE, second.binding.timeView.visibility)
    }

    @Test
    fun phoneEpgShowsTheChannelItIsHandedWithItsSchedule() {
        val activity = app()
        // The channel is handed over with both its id and its EPG id; the schedule is matched by
        // the EPG id.
        activity.navController.navigate(R.id.navigation_epg, bundleOf("channel" to ContentModel.empty().copy(id = 300, channelEpgId = "lb_news")))
        val epg = until { activity.screen() as EpgFragment }
        val schedule = setOf("Night News", "Morning Briefing", "News Live", "Evening Report") // the list scrolls to the hour's programme
        until { texts(epg.binding.eventsList).firstOrNull { it.text in schedule } }
        // The EPG screen also plays the channel, checked on the EPG's own view model.
        assertEquals("$base/streams/ch300.m3u8", until { epg.viewModel.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString() })
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvLiveBuildsARowPerChannelWithItsProgrammes() {
        val activity = app()
        activity.navController.navigate(R.id.navigation_live_tv)
        val live = until { activity.screen() as LiveTvFragment }
        until { live.binding.channelsStack.childCount.takeIf { it == 3 } }
        // One programme row per channel.
        assertEquals(3, live.viewModel.rowsPrograms.size)
        // Waits until the server has been asked for the first channel's stream.
        until { server.requests.takeIf { "GET /streams/ch300.m3u8" in it } }
    }

    /**
     * Collects every TextView under v depth first, whether shown or not.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
