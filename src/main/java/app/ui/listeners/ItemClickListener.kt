/*
 * Click listener that hands a tapped item to its MainAdapter view holder. It captures the
 * container, position and JSON item when created and passes them to selectItem on each click.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout

import com.tordanor.fastadd.ui.recyclerview.MainAdapter

import org.json.JSONObject

class ItemClickListener : View.OnClickListener {
    val holder: MainAdapter.MainViewHolder
    val container: FrameLayout
    val itemObject: JSONObject
    val position: Int
    val param: Int

    /**
     * Values are fixed at construction, so a click always reports the position and item given
     * here.
     */
    constructor(
        holder: MainAdapter.MainViewHolder,
        container: FrameLayout,
        position: Int,
        item: JSONObject,
        param: Int
    ) {
        this.holder = holder
        this.container = container
        this.position = position
        this.itemObject = item
        this.param = param
    }

    override fun onClick(v: View?) {
        if (param == 0) {
            holder.selectItem(container, position, itemObject)
            return
        }
        holder.selectItem(container, position, itemObject)
    }
}
