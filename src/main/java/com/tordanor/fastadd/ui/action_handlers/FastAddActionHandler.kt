/*
 * Wraps a ClickActionHandler so callers can swap its click callback through setOnItemClick.
 */
package com.tordanor.fastadd.ui.action_handlers

import android.view.View

 class FastAddActionHandler(
    internal var handler: ClickActionHandler
) {

    fun setOnItemClick(onItemClick: (id: String, view: View) -> Unit) {
        this.handler.setOnItemClick(onItemClick)
    }

}
