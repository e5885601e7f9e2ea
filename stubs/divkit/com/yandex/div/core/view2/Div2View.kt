// Stand-in for DivKit's Div2View (com.yandex.div.core.view2), which no registry serves: shows a card's
// first state with plain views (LinearLayout, TextView, ImageView). "@{name}" in a text is replaced by
// that variable of the context and follows its changes (in an image url, the value when shown), as a
// div's "visibility" does; a div's "fixed" width or height (dp) sets its size and its "margins" (dp) space
// it from its neighbours; a click on a div with actions hands each action to the configured DivActionHandler.
package com.yandex.div.core.view2

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivViewFacade
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivData

class Div2View(private val divContext: Div2Context) : FrameLayout(divContext), DivViewFacade {

    override val view: View
        get() = this

    var dataTag: DivDataTag? = null
        private set

    private val resolver = ExpressionResolver { raw ->
        VARIABLE.replace(raw) { divContext.divVariableController.get(it.groupValues[1])?.getValue()?.toString() ?: "" }
    }
    private val texts = mutableListOf<Pair<TextView, String>>()
    private val visibilities = mutableListOf<Pair<View, String>>()

    init {
        divContext.divVariableController.addObserver {
            texts.forEach { (view, raw) -> view.text = resolver.resolve(raw) }
            visibilities.forEach { (view, raw) -> view.visibility = visibilityOf(resolver.resolve(raw)) }
        }
    }

    fun setData(data: DivData, tag: DivDataTag): Boolean {
        removeAllViews()
        texts.clear()
        visibilities.clear()
        dataTag = tag
        addView(createView(data.states.first().div))
        return true
    }

    private fun createView(div: DivData.Node): View {
        val configuration = divContext.configuration
        val view = when (div.type) {
            "container" -> LinearLayout(context).apply {
                val horizontal = div.json.optString("orientation") == "horizontal"
                orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                div.items.forEach {
                    addView(createView(it), LayoutParams(size(it, "width", if (horizontal) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT), size(it, "height", LayoutParams.WRAP_CONTENT)).margins(it))
                }
            }
            "text" -> TextView(context).apply {
                val raw = div.json.optString("text")
                configuration.typefaceProvider?.getRegular()?.let { typeface = it }
                text = resolver.resolve(raw)
                texts.add(this to raw)
            }
            else -> ImageView(context).apply {
                adjustViewBounds = true
                configuration.imageLoader.loadImage(resolver.resolve(div.json.optString("image_url")), this)
            }
        }
        div.json.optString("id").takeIf { it.isNotEmpty() }?.let { view.tag = it }
        // A div's "visibility" (also as "@{name}"): "gone" or "invisible" hides it.
        val visibility = div.json.optString("visibility")
        view.visibility = visibilityOf(resolver.resolve(visibility))
        if (visibility.contains("@{")) visibilities.add(view to visibility)
        if (div.actions.isNotEmpty()) {
            view.setOnClickListener {
                div.actions.forEach { configuration.actionHandler.handleAction(it, this, resolver) }
            }
        }
        return view
    }

    /** A div's "width" or "height" of type "fixed" (its "value" in dp), else the container's default. */
    private fun size(div: DivData.Node, key: String, default: Int) = div.json.optJSONObject(key)?.takeIf { it.optString("type") == "fixed" }
        ?.let { (it.optInt("value") * resources.displayMetrics.density).toInt() } ?: default

    /** A div's "margins" (dp: left, top, right, bottom), as DivKit spaces a div from its neighbours. */
    private fun LayoutParams.margins(div: DivData.Node) = apply {
        div.json.optJSONObject("margins")?.let { m ->
            val px = { side: String -> (m.optInt(side) * resources.displayMetrics.density).toInt() }
            setMargins(px("left"), px("top"), px("right"), px("bottom"))
        }
    }

    private fun visibilityOf(value: String) = when (value) {
        "gone" -> View.GONE
        "invisible" -> View.INVISIBLE
        else -> View.VISIBLE
    }

    private companion object {
        val VARIABLE = Regex("@\\{\\s*(\\w+)\\s*\\}")
    }
}
