/*
 * Provides thirty shared single-argument callbacks, kinds 0 to 29, and invoke dispatches on the
 * kind. Kinds 0 to 15 only cast the argument, and all of them except kind 8 return Unit. The
 * remaining kinds return a value: the argument itself, true for a list, a view-structure
 * comparison, an ancestor's long-click result, formatted error, argument or signature text, or one
 * color component. formatArgument, formatError and colorComponent hold the bodies that several
 * kinds share.
 */
package ui.callbacks

import android.view.View
import android.view.ViewGroup
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.models.ListItem
import com.yandex.div.core.view2.animations.ViewComparator
import com.yandex.div.core.view2.errors.getFullStackMessage
import com.yandex.div.evaluable.FunctionArgument
import com.yandex.div.evaluable.toMessageFormat
import com.yandex.div.evaluable.types.Color
import com.yandex.div.json.ParsingException
import com.yandex.div2.Div

// Each instance is one of several merged callbacks; kind selects which body runs.
class ValueFormatterLambda(val kind: Int) : Function1<Any?, Any> {
    /**
     * Each instance's kind equals its name's number, and invoke handles kinds 0 to 29.
     */
    companion object {
        val INSTANCE_0 = ValueFormatterLambda(0)
        val INSTANCE_1 = ValueFormatterLambda(1)
        val INSTANCE_2 = ValueFormatterLambda(2)
        val INSTANCE_3 = ValueFormatterLambda(3)
        val INSTANCE_4 = ValueFormatterLambda(4)
        val INSTANCE_5 = ValueFormatterLambda(5)
        val INSTANCE_6 = ValueFormatterLambda(6)
        val INSTANCE_7 = ValueFormatterLambda(7)
        val INSTANCE_8 = ValueFormatterLambda(8)
        val INSTANCE_9 = ValueFormatterLambda(9)
        val INSTANCE_10 = ValueFormatterLambda(10)
        val INSTANCE_11 = ValueFormatterLambda(11)
        val INSTANCE_12 = ValueFormatterLambda(12)
        val INSTANCE_13 = ValueFormatterLambda(13)
        val INSTANCE_14 = ValueFormatterLambda(14)
        val INSTANCE_15 = ValueFormatterLambda(15)
        val INSTANCE_16 = ValueFormatterLambda(16)
        val INSTANCE_17 = ValueFormatterLambda(17)
        val INSTANCE_18 = ValueFormatterLambda(18)
        val INSTANCE_19 = ValueFormatterLambda(19)
        val INSTANCE_20 = ValueFormatterLambda(20)
        val INSTANCE_21 = ValueFormatterLambda(21)
        val INSTANCE_22 = ValueFormatterLambda(22)
        val INSTANCE_23 = ValueFormatterLambda(23)
        val INSTANCE_24 = ValueFormatterLambda(24)
        val INSTANCE_25 = ValueFormatterLambda(25)
        val INSTANCE_26 = ValueFormatterLambda(26)
        val INSTANCE_27 = ValueFormatterLambda(27)
        val INSTANCE_28 = ValueFormatterLambda(28)
        val INSTANCE_29 = ValueFormatterLambda(29)
    }

    /**
     * Every kind gets value.toMessageFormat(); invoke routes kinds 23, 24 and 26 here.
     */
    fun formatArgument(value: Any): CharSequence =
        when (kind) {
            23 -> value.toMessageFormat()
            24 -> value.toMessageFormat()
            else -> value.toMessageFormat()
        }

    /**
     * Only kind 21 adds the reason of a ParsingException, giving " - " plus reason plus ": "
     * before the full stack message; every other kind, including 22, gives " - " followed by the
     * message.
     */
    fun formatError(throwable: Throwable): String =
        when (kind) {
            21 -> {
                val builder =
                    if (throwable is ParsingException) {
                        StringBuilder(" - ").append(throwable.reason).append(": ")
                    } else {
                        StringBuilder(" - ")
                    }
                builder.append(getFullStackMessage(throwable)).toString()
            }

            else -> " - " + getFullStackMessage(throwable)
        }

    /**
     * Kind 27 gives alpha, kind 28 blue, and any other kind, such as 29, green.
     */
    fun colorComponent(color: Color): Int =
        when (kind) {
            27 -> color.alpha()
            28 -> color.blue()
            else -> color.green()
        }

    /**
     * Each cast throws when p1 is null or of another type, so a callback must only receive the
     * type its kind expects.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                (p1 as Number).toLong()
                Unit
            }

            1 -> {
                p1 as ContentModel
                Unit
            }

            2 -> {
                p1 as Episode
                Unit
            }

            3 -> {
                (p1 as Number).toInt()
                Unit
            }

            4 -> {
                p1 as ListItem
                Unit
            }

            5 -> {
                (p1 as Number).toLong()
                Unit
            }

            6 -> {
                p1 as Category
                Unit
            }

            7 -> {
                p1 as View
                Unit
            }

            8 -> {
                p1 as String
                ""
            }

            9 -> {
                (p1 as Number).toLong()
                Unit
            }

            10 -> {
                (p1 as Number).toLong()
                Unit
            }

            11 -> {
                p1 as ContentModel
                Unit
            }

            12 -> {
                (p1 as Number).toInt()
                Unit
            }

            13 -> {
                (p1 as Number).toInt()
                Unit
            }

            14 -> {
                p1 as View
                Unit
            }

            15 -> {
                (p1 as Number).toInt()
                Unit
            }

            // Returns the argument itself, typed as String.
            16 -> p1 as String

            17 -> {
                // Any list, empty or not, gives true.
                p1 as List<*>
                true
            }

            18 -> p1 as Div

            19 -> {
                val pair = p1 as Pair<*, *>
                // Both elements of the pair must be Views, and the result is
                // ViewComparator.structureEquals applied to them.
                ViewComparator.structureEquals(pair.first as View, pair.second as View)
            }

            20 -> {
                // Offer the long click to each ancestor until one handles it.
                var parent = (p1 as View).parent as? ViewGroup
                var handled = false
                // An ancestor is only asked while it has a parent of its own. With view → A → B
                // and B's parent null, only A is asked. A view whose parent is not a ViewGroup
                // returns false.
                while (parent != null && parent.parent != null) {
                    handled = parent.performLongClick()
                    if (handled) break
                    parent = parent.parent as? ViewGroup
                }
                // false when no ancestor handled the long click.
                handled
            }

            21 -> formatError(p1 as Throwable)

            // Same text as kind 21 but without the ParsingException reason.
            22 -> formatError(p1 as Throwable)

            23 -> formatArgument(p1 as Any)

            24 -> formatArgument(p1 as Any)

            25 -> {
                val argument = p1 as FunctionArgument
                // A variadic argument's text is its type prefixed with "vararg ".
                if (argument.isVariadic) "vararg " + argument.type else argument.type.toString()
            }

            26 -> formatArgument(p1 as Any)

            // Kinds 27, 28 and all higher kinds return an Int color component through
            // colorComponent.
            27 -> colorComponent(p1 as Color)

            28 -> colorComponent(p1 as Color)

            else -> colorComponent(p1 as Color)
        }
    }
}
