// Stand-in for DivKit's Div2View (com.yandex.div.core.view2), which no registry serves: shows a card's
// first state with plain views (LinearLayout, TextView, ImageView). "@{name}" in a text is replaced by
// that variable of the context and follows its changes (in an image url, the value when shown), as a
// div's "visibility", a text's "text_color" and a div's "background" (layers of a "solid" "color" or a
// "gradient"'s "colors", left to right as at DivKit's default angle) do; a div's "fixed" width or height (dp)
// sets its size and its "margins" (dp) space it from its neighbours; a click on a div with actions hands each
// action to the configured DivActionHandler.
package com.yandex.div.core.view2

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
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
import org.json.JSONArray

class Div2View(private val divContext: Div2Context) : FrameLayout(divContext), DivViewFacade {

    override val view: View
        get() = this

    var dataTag: DivDataTag? = null
        private set

    /**
     * Only bare variable names are replaced, and an unknown one becomes empty text; DivKit
     * evaluates whole expressions with operators and functions and reports a missing variable as
     * an error.
     */
    private val resolver = ExpressionResolver { raw ->
        VARIABLE.replace(raw) { divContext.divVariableController.get(it.groupValues[1])?.getValue()?.toString() ?: "" }
    }
    private val texts = mutableListOf<Pair<TextView, String>>()
    private val visibilities = mutableListOf<Pair<View, String>>()
    private val textColours = mutableListOf<Pair<TextView, String>>()
    private val backgrounds = mutableListOf<Pair<View, JSONArray>>()

    init {
        divContext.divVariableController.addObserver {
            texts.forEach { (view, raw) -> view.text = resolver.resolve(raw) }
            visibilities.forEach { (view, raw) -> view.visibility = visibilityOf(resolver.resolve(raw)) }
            textColours.forEach { (view, raw) -> colorOf(resolver.resolve(raw))?.let { view.setTextColor(it) } }
            backgrounds.forEach { (view, layers) -> view.background = backgroundOf(layers) }
        }
    }

    fun setData(data: DivData, tag: DivDataTag): Boolean {
        removeAllViews()
        texts.clear()
        visibilities.clear()
        textColours.clear()
        backgrounds.clear()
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
                    // Only "fixed" sizes are read, always as dp, and other types get the
                    // container's default; DivKit also honours a size's "unit" and the
                    // "match_parent" and "wrap_content" types.
                    addView(createView(it), LayoutParams(size(it, "width", if (horizontal) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT), size(it, "height", LayoutParams.WRAP_CONTENT)).margins(it))
                }
            }
            "text" -> TextView(context).apply {
                val raw = div.json.optString("text")
                // Always the regular face; DivKit chooses by the text's "font_weight".
                configuration.typefaceProvider?.getRegular()?.let { typeface = it }
                text = resolver.resolve(raw)
                texts.add(this to raw)
                // A text's "text_color" (also as "@{name}"); without one the text keeps the theme's colour.
                val color = div.json.optString("text_color")
                // Without "text_color" DivKit draws opaque black, not the theme's colour.
                colorOf(resolver.resolve(color))?.let { setTextColor(it) }
                if (color.contains("@{")) textColours.add(this to color)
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
        // A div's "background" layers, each colour also as "@{name}".
        div.json.optJSONArray("background")?.let { layers ->
            view.background = backgroundOf(layers)
            if (layers.toString().contains("@{")) backgrounds.add(view to layers)
        }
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
        // Only left, top, right and bottom in dp are read; DivKit also takes "start", "end" and a
        // "unit".
        div.json.optJSONObject("margins")?.let { m ->
            val px = { side: String -> (m.optInt(side) * resources.displayMetrics.density).toInt() }
            setMargins(px("left"), px("top"), px("right"), px("bottom"))
        }
    }

    /**
     * A div's "background": each layer a "solid" "color" or a "gradient" of its "colors" (left to right, DivKit's
     * default angle 0), drawn first to last; a colour that does not read (as an unset variable) leaves it out.
     */
    private fun backgroundOf(layers: JSONArray): Drawable? {
        val drawables = (0 until layers.length()).mapNotNull { i ->
            val layer = layers.optJSONObject(i) ?: return@mapNotNull null
            when (layer.optString("type")) {
                "solid" -> colorOf(resolver.resolve(layer.optString("color")))?.let { GradientDrawable().apply { setColor(it) } }
                "gradient" -> {
                    val raw = layer.optJSONArray("colors") ?: JSONArray()
                    val colors = (0 until raw.length()).mapNotNull { colorOf(resolver.resolve(raw.optString(it))) }
                    when (colors.size) {
                        0 -> null
                        1 -> GradientDrawable().apply { setColor(colors[0]) }
                        else -> GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray())
                    }
                }
                else -> null
            }
        }
        return when (drawables.size) {
            0 -> null
            1 -> drawables[0]
            else -> LayerDrawable(drawables.toTypedArray())
        }
    }

    /** A colour as DivKit writes it: #RGB, #ARGB, #RRGGBB or #AARRGGBB; null for anything else. */
    private fun colorOf(value: String): Int? {
        if (!value.startsWith("#")) return null
        val hex = value.substring(1).let { if (it.length == 3 || it.length == 4) it.map { c -> "$c$c" }.joinToString("") else it }
        val argb = hex.toLongOrNull(16)?.takeIf { hex.length == 6 || hex.length == 8 } ?: return null
        return (if (hex.length == 6) argb or 0xFF000000 else argb).toInt()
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
