/*
 * Supplies two shared five-argument callbacks, and kind decides which argument types each one
 * expects.
 */
package ui.callbacks

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext

/**
 * Kind 0 expects (ViewsContext, String, String, String, Boolean); any other kind, such as
 * viewCallback's 1, expects (Boolean, View, Number, String, String).
 */
class FastAddCallbackLambda(val kind: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
    companion object {
        val viewCallback = FastAddCallbackLambda(1)
        val contextCallback = FastAddCallbackLambda(0)
    }

    // Both callbacks only check the types of their arguments and do nothing else.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        when (kind) {
            0 -> {
                // A null or a value of another type makes the cast throw, so callers must pass the
                // arguments in this order.
                p1 as ViewsContext
                p2 as String
                p3 as String
                p4 as String
                p5 as Boolean
            }
            else -> {
                p1 as Boolean
                p2 as View
                (p3 as Number).toInt()
                p4 as String
                p5 as String
            }
        }
    }

}
