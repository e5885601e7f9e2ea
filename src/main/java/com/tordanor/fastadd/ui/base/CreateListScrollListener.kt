/*
 * Listens to scrolls of a RecyclerView and reports whether the last visible position equals the
 * JSON array's last index, calling one of two callbacks after every scroll event; layout managers
 * other than LinearLayoutManager are ignored.
 */
package com.tordanor.fastadd.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray

class CreateListScrollListener (private val array: JSONArray, private val onLastItemVisible: () -> Unit, private val onNotLastItemVisible: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val llm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // With an empty array the target index is -1, which equals RecyclerView.NO_POSITION, so a
        // list showing no items counts as the last item visible.
        if (llm.findLastVisibleItemPosition() == array.length() - 1) {
            onLastItemVisible()
        } else {
            onNotLastItemVisible()
        }
    }
}
