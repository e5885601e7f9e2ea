/*
 * Builds function objects for parsing. Each DivTemplateFactoryLambda turns a JSONObject, read in a
 * ParsingEnvironment, into the div2 template class that its mode selects. The two companion
 * classes accept view/accessibility or name/JSON pairs and do nothing with them. The companion
 * holds one shared instance per template type, each created with the mode that matches its type
 * argument, so callers pass these around as factory functions instead of constructing templates
 * themselves. Modes 0 to 2 belong to the no-op classes and 3 to 29 to the templates.
 */
package app.signin

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.ArrayValueTemplate
import com.yandex.div2.ArrayVariableTemplate
import com.yandex.div2.BoolValueTemplate
import com.yandex.div2.BoolVariableTemplate
import com.yandex.div2.ColorValueTemplate
import com.yandex.div2.ColorVariableTemplate
import com.yandex.div2.ContentTextTemplate
import com.yandex.div2.ContentUrlTemplate
import com.yandex.div2.DictValueTemplate
import com.yandex.div2.DictVariableTemplate
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate
import com.yandex.div2.DivAccessibilityTemplate
import com.yandex.div2.DivActionArrayInsertValueTemplate
import com.yandex.div2.DivActionArrayRemoveValueTemplate
import com.yandex.div2.DivActionClearFocusTemplate
import com.yandex.div2.DivActionCopyToClipboardTemplate
import com.yandex.div2.DivActionFocusElementTemplate
import com.yandex.div2.DivActionSetVariableTemplate
import com.yandex.div2.DivActionTemplate
import com.yandex.div2.DivAnimationTemplate
import com.yandex.div2.DivAppearanceSetTransitionTemplate
import com.yandex.div2.DivAspectTemplate
import com.yandex.div2.DivBlurTemplate
import com.yandex.div2.DivBorderTemplate
import com.yandex.div2.DivChangeBoundsTransitionTemplate
import com.yandex.div2.DivChangeSetTransitionTemplate
import com.yandex.div2.DivCircleShapeTemplate
import org.json.JSONObject

/**
 * Can be used as an accessibility callback; invoke returns without reading the view or the node
 * info, whatever its mode.
 */
class DivTemplateFactoryLambdaVal(private val mode: Int) : (View?, AccessibilityNodeInfoCompat?) -> Unit {
    override fun invoke(view: View?, info: AccessibilityNodeInfoCompat?) {}
}
/**
 * Can be called with a name and a JSONObject; invoke returns at once, so passing it where a JSON
 * handler is expected discards whatever it receives.
 */
class DivTemplateFactoryLambdaString(private val mode: Int) : (String, JSONObject) -> Unit {
    override fun invoke(name: String, json: JSONObject) {}

}
/**
 * T is fixed only by the type argument, while the class that gets built is fixed by mode, so the
 * two must be paired as the companion pairs them. The final cast is unchecked because T is erased
 * at runtime, so a mismatched pair would fail only where the caller uses the result as T.
 */
class DivTemplateFactoryLambda<T: Any>(private val mode: Int) : (ParsingEnvironment, JSONObject) -> T {
    companion object {
        /**
         * One instance per template type, each pairing its type argument with the mode whose
         * branch in invoke builds that exact class, e.g. mode 3 with ArrayValueTemplate. The
         * instances hold nothing but their mode, so every caller can share them.
         */
        val arrayValueTemplate = DivTemplateFactoryLambda<ArrayValueTemplate>(3)
        val arrayVariableTemplate = DivTemplateFactoryLambda<ArrayVariableTemplate>(4)
        val boolValueTemplate = DivTemplateFactoryLambda<BoolValueTemplate>(5)
        val boolVariableTemplate = DivTemplateFactoryLambda<BoolVariableTemplate>(6)
        val colorValueTemplate = DivTemplateFactoryLambda<ColorValueTemplate>(7)
        val colorVariableTemplate = DivTemplateFactoryLambda<ColorVariableTemplate>(8)
        val contentTextTemplate = DivTemplateFactoryLambda<ContentTextTemplate>(9)
        val contentUrlTemplate = DivTemplateFactoryLambda<ContentUrlTemplate>(10)
        val dictValueTemplate = DivTemplateFactoryLambda<DictValueTemplate>(11)
        val dictVariableTemplate = DivTemplateFactoryLambda<DictVariableTemplate>(12)
        val absoluteEdgeInsetsTemplate = DivTemplateFactoryLambda<DivAbsoluteEdgeInsetsTemplate>(13)
        val accessibilityTemplate = DivTemplateFactoryLambda<DivAccessibilityTemplate>(14)
        val actionArrayInsertValueTemplate = DivTemplateFactoryLambda<DivActionArrayInsertValueTemplate>(15)
        val actionArrayRemoveValueTemplate = DivTemplateFactoryLambda<DivActionArrayRemoveValueTemplate>(16)
        val actionClearFocusTemplate = DivTemplateFactoryLambda<DivActionClearFocusTemplate>(17)
        val actionCopyToClipboardTemplate = DivTemplateFactoryLambda<DivActionCopyToClipboardTemplate>(18)
        val actionFocusElementTemplate = DivTemplateFactoryLambda<DivActionFocusElementTemplate>(19)
        val actionSetVariableTemplate = DivTemplateFactoryLambda<DivActionSetVariableTemplate>(20)
        val actionTemplate = DivTemplateFactoryLambda<DivActionTemplate>(21)
        val animationTemplate = DivTemplateFactoryLambda<DivAnimationTemplate>(22)
        val appearanceSetTransitionTemplate = DivTemplateFactoryLambda<DivAppearanceSetTransitionTemplate>(23)
        val aspectTemplate = DivTemplateFactoryLambda<DivAspectTemplate>(24)
        val blurTemplate = DivTemplateFactoryLambda<DivBlurTemplate>(25)
        val borderTemplate = DivTemplateFactoryLambda<DivBorderTemplate>(26)
        val changeBoundsTransitionTemplate = DivTemplateFactoryLambda<DivChangeBoundsTransitionTemplate>(27)
        val changeSetTransitionTemplate = DivTemplateFactoryLambda<DivChangeSetTransitionTemplate>(28)
        val circleShapeTemplate = DivTemplateFactoryLambda<DivCircleShapeTemplate>(29)

        /**
         * Modes 0, 1 and 2 go to the no-op classes, so each number in the companion stays
         * distinct.
         */
        val noOpJsonHandler = DivTemplateFactoryLambdaString(0)

        val noOpAccessibilityHandler = DivTemplateFactoryLambdaVal(1)
        val noOpAccessibilityAction = DivTemplateFactoryLambdaVal(2)

    }

    /**
     * Dispatches on mode and calls the matching template constructor, which reads its fields from
     * json using env; any exception thrown inside that constructor passes straight to the caller.
     */
    override fun invoke(env: ParsingEnvironment, json: JSONObject) : T {
        return when (mode) {
            // Every branch passes the same null and false between env and json, so the templates
            // differ only by class.
            3 -> ArrayValueTemplate(env, null, false, json)
            4 -> ArrayVariableTemplate(env, null, false, json)
            5 -> BoolValueTemplate(env, null, false, json)
            6 -> BoolVariableTemplate(env, null, false, json)
            7 -> ColorValueTemplate(env, null, false, json)
            8 -> ColorVariableTemplate(env, null, false, json)
            9 -> ContentTextTemplate(env, null, false, json)
            10 -> ContentUrlTemplate(env, null, false, json)
            11 -> DictValueTemplate(env, null, false, json)
            12 -> DictVariableTemplate(env, null, false, json)
            13 -> DivAbsoluteEdgeInsetsTemplate(env, null, false, json)
            14 -> DivAccessibilityTemplate(env, null, false, json)
            15 -> DivActionArrayInsertValueTemplate(env, null, false, json)
            16 -> DivActionArrayRemoveValueTemplate(env, null, false, json)
            17 -> DivActionClearFocusTemplate(env, null, false, json)
            18 -> DivActionCopyToClipboardTemplate(env, null, false, json)
            19 -> DivActionFocusElementTemplate(env, null, false, json)
            20 -> DivActionSetVariableTemplate(env, null, false, json)
            21 -> DivActionTemplate(env, null, false, json)
            22 -> DivAnimationTemplate(env, null, false, json)
            23 -> DivAppearanceSetTransitionTemplate(env, null, false, json)
            24 -> DivAspectTemplate(env, null, false, json)
            25 -> DivBlurTemplate(env, null, false, json)
            26 -> DivBorderTemplate(env, null, false, json)
            27 -> DivChangeBoundsTransitionTemplate(env, null, false, json)
            // Mode 28 is the last case matched by number; 29 and any other mode not listed, such
            // as 0 or 40, reach the else arm below and build a DivCircleShapeTemplate.
            28 -> DivChangeSetTransitionTemplate(env, null, false, json)
            else -> DivCircleShapeTemplate(env, null, false, json)
        } as T
    }
}
