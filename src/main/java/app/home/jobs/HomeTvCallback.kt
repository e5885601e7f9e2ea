/*
 * Observer callback whose behavior is chosen by kind: 0 plays received content, 1 reacts to the
 * home row list, and any other value appends a loaded category row. Values arrive untyped and are
 * cast for each kind, so the kind must match the source being observed. The fragment's
 * categoryIndex and the view model's savedRows are shared between restored and newly loaded rows,
 * which keeps them numbered in one sequence.
 */
package app.home.jobs

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.home.HomeTvFragment

class HomeTvCallback(
    private val fragment: HomeTvFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // starts the player once for the received content
                val data = value as ContentModel?
                if (fragment.shouldStartPlayer) {
                    fragment.startPlayer(ContentType.Movies, data!!)
                    // Clearing the flag stops later emissions from starting the player again.
                    fragment.shouldStartPlayer = false
                }
            }

            1 -> { // restores the saved rows or starts loading categories
                val rowsList = value as List<*>?
                if (!rowsList.isNullOrEmpty()) {
                    // With no saved rows, loading starts from the view model; otherwise the saved
                    // rows are rebuilt without fetching again.
                    if (fragment.homeViewModel().savedRows.isEmpty()) {
                        fragment.homeViewModel().loadCategoryData()
                    } else {
                        fragment.initSignState()
                        val firstCardIndex = fragment.homeViewModel().focusedCardIndexes.first

                        if (firstCardIndex.toInt() == -1)
                            fragment.setStartFocus()
                        fragment.homeViewModel().savedRows.forEach {
                            fragment.createCategory(it, fragment.categoryIndex)
                            fragment.categoryIndex++
                        }
                    }
                }
                fragment.tvActivity?.showNavBar()
            }

            else -> { // appends a newly loaded category row and requests the next one
                val pair = (value as Pair<PageRow, List<ContentModel>>?) ?: return
                if (fragment.categoryIndex == 0) {
                    fragment.initSignState()
                    fragment.setStartFocus()
                }
                fragment.homeViewModel().savedRows.add(pair)
                fragment.createCategory(pair, fragment.categoryIndex)
                fragment.categoryIndex++
                fragment.homeViewModel().loadCategoryData()
            }
        }
    }
}
