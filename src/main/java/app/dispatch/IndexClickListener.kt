/*
 * Passes a fixed index to one of several click handlers, chosen by kind. The index is either a
 * list position handed to an adapter, activity or holder, or a navigation destination id used with
 * a Bundle.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.navigation.Navigation
import com.dradarex.android.ui.base.lists_utils.DetailsAdapter
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.player.SeasonsAdapter
import com.dradarex.android.ui.player.epg.ChannelsAdapter

/** Click listener that passes [index] to the click handler selected by [kind] on [target]. */
class IndexClickListener(val index: Int, val kind: Int, val target: Any) : View.OnClickListener {
  /**
   * Builds a kind-1 listener, so a click navigates to index with bundle as its arguments.
   */
  constructor(index: Int, bundle: Bundle) : this(index, 1, bundle)
  override fun onClick(v: View) {
    // Every kind not listed falls to the last branch, which needs a ChannelsViewHolder.
    when (kind) {
      0 -> {
        val adapter = target as androidx.media3.ui.e_2
        val selectedIndex = adapter.m
        val playerControlView = adapter.n
        // Calls PlayerControlView.a only when index differs from m. The menu r is dismissed either
        // way.
        if (index != selectedIndex) {
          PlayerControlView.a(playerControlView, adapter.l[index])
        }
        playerControlView.r.dismiss()
      }
      1 -> Navigation.findNavController(v).navigate(index, target as Bundle)
      2 -> (target as DetailsAdapter).onItemClickUse(index)
      3 -> (target as TvActivity).let { it.openFragmentFromBottomNavigationView(it.navController, index) }
      4 -> (target as SeasonsAdapter).onItemClickUse(index)
      else -> (target as ChannelsAdapter.ChannelsViewHolder).onChannelClick(index)
    }
  }
}
