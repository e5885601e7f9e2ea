/*
 * Builds DivKit views from card JSON. Templates passed at construction are parsed once into a
 * shared parsing environment. Each createView call then parses a card against that environment and
 * renders it with the ViewsContext's Div2Context.
 */
package com.tordanor.fastadd.ui.view

import android.view.ViewGroup
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivData
import org.json.JSONObject

internal class FastAddViewFactory(
    private val viewsContext: ViewsContext,
    templatesJson: JSONObject? = null
) {
    private val environment = DivParsingEnvironment(ParsingErrorLogger.ASSERT)

    init {
        templatesJson?.let {
            environment.parseTemplates(it)
        }
    }

    fun createView(
        cardJson: JSONObject,
        width: Int?,
        height: Int?
    ): Div2View {
        val divData = DivData.fromJson(environment, cardJson)
        return Div2View(viewsContext.context).apply {
            // The card's logId is used as the data tag for the view.
            setData(divData, DivDataTag(divData.logId))
            // Layout params are set only when both width and height are given; otherwise the view
            // keeps the params its parent assigns.
            if (width != null && height != null) {
                layoutParams = ViewGroup.LayoutParams(width, height)
            }
        }
    }
}
