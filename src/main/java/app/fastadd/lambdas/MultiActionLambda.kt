/*
 * Several unrelated two-argument callbacks share one class: the variant picks the branch, and that
 * branch casts the four constructor slots and both call arguments to the types it needs. A slot or
 * argument of the wrong type throws ClassCastException when the branch runs, not at construction.
 * Branches 1 and 2 share handleCreateList to launch a dialog setup coroutine. The timestamp branch
 * reads from a source held in first and writes its results into Ref holders in the other slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fastadd.lambdas

import android.app.AlertDialog
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.creator.LanguagesDialogSetupLambda
import app.languages.LanguagesDialogSetup

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.dradarex.android.databinding.LanguagesDialogBinding
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.main.BaseActivity
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.bindStates
import com.yandex.div.core.view2.divs.gallery.DivGalleryBinder
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import okio.BufferedSource

import org.json.JSONArray
import org.json.JSONObject

// Variants: 0 runs the actions bound to a log id, 1 and 2 open the creator and languages
// lists, 3 binds gallery item states, the rest read a zip extended timestamp extra.
class MultiActionLambda(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Any function type other than "createList" is ignored, and for that type the setup runs in
     * the fragment's lifecycleScope, so it is cancelled once the fragment is destroyed.
     */
    private fun handleCreateList(funcType: String, action: JSONObject) {
        when (variant) {
            // Variant 1 pairs a CreatorFragment with LanguagesDialogSetupLambda, while the else
            // branch pairs a LanguagesFragment with LanguagesDialogSetup.
            1 -> {
                if (funcType == "createList") {
                    val fragment = first as CreatorFragment
                    fragment.lifecycleScope.launch(
                        block = LanguagesDialogSetupLambda(
                            second as BaseActivity,
                            third as LanguagesDialogBinding,
                            action,
                            fragment,
                            fourth as AlertDialog,
                        )
                    )
                }
            }
            else -> {
                if (funcType == "createList") {
                    val fragment = first as LanguagesFragment
                    fragment.lifecycleScope.launch(
                        block = LanguagesDialogSetup(
                            second as BaseActivity,
                            third as LanguagesDialogBinding,
                            action,
                            fragment,
                            fourth as AlertDialog,
                        )
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                // p2 is only type-checked as a View, and a logId missing from the map in third
                // passes a null array on.
                val logId = p1 as String
                p2 as View
                // A null object leaves FastAdd's current object as it was, and a present one is
                // set before the actions run.
                val obj = first as JSONObject?
                if (obj != null) {
                    FastAdd.setCurrentObj(obj)
                }
                (second as FastAddActivity).handleExistActions(
                    (third as Map<String, *>)[logId] as JSONArray?,
                    fourth as (String, JSONObject) -> Unit,
                )
            }
            1, 2 -> handleCreateList(p1 as String, p2 as JSONObject)
            3 -> {
                val itemView = p1 as View
                p2 as Div
                // The Div argument is only type-checked, and binding uses the root div of the
                // Div2View in first.
                val rootDiv = (first as Div2View).rootDiv()
                // The binder is fetched from the gallery binder's provider on each call.
                val binder = (fourth as DivGalleryBinder).divBinder.get()
                itemView.bindStates(rootDiv, second as BindingContext, third as ExpressionResolver, binder)
            }
            else -> {
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // A field too short to hold even the flags byte is rejected before any byte is
                    // read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = first as BufferedSource
                    // Flag bits 1, 2 and 4 say whether modified, access and created times follow,
                    // each taking 4 bytes.
                    val flags = source.readByte().toInt() and 0xff
                    val hasModified = (flags and 1) == 1
                    val hasAccess = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // The required length is the flags byte plus 4 per set bit, so flags 0x05
                    // gives 1 + 4 + 4 = 9 and a dataSize of 5 throws.
                    var required = 1L
                    if (hasModified) {
                        required += 4L
                    }
                    if (hasAccess) {
                        required += 4L
                    }
                    if (hasCreated) {
                        required += 4L
                    }
                    if (dataSize < required) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The reads must stay in this order because each one takes the next 4 bytes,
                    // and multiplying the little-endian seconds by 1000L yields Long milliseconds
                    // without Int overflow.
                    if (hasModified) {
                        (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasAccess) {
                        (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasCreated) {
                        (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }
            }
        }
    }
}
