/*
 * Drives FastAddActivity's script interpreter by passing JSON actions to handleAction and reading
 * results back from FastAdd.variables and FastAdd.urlPathVariables. These stores belong to
 * FastAdd, not to the activity, so each test starts by emptying them. The compare helper runs an
 * ifCall whose two branches save "yes" or "no" into slot 1, and that slot shows which branch ran.
 */
package com.tordanor.fastadd.ui.base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordanor.fastadd.FastAdd
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.dradarex.android.AppRunner

/** Script actions run by FastAddActivity.handleAction (ifCall, save and setUtlPath), and its TV views' grid. */
@RunWith(AppRunner::class)
class FastAddActionsTest {
    /**
     * get() without create() returns an instance whose lifecycle callbacks have not run, and the
     * tests call its methods directly.
     */
    private val activity = Robolectric.buildActivity(FastAddActivity::class.java).get()

    @Before
    fun reset() {
        FastAdd.variables.clear()
        FastAdd.urlPathVariables.clear()
    }

    /**
     * The callback ignores both of its arguments, so every result is read from the FastAdd stores.
     */
    private fun run(json: String) = activity.handleAction(JSONObject(json)) { _, _ -> }

    private fun compare(type: String, condition: String, first: String, second: String) = run(
        """{"aT":"ifCall","p0":{"firstValue":{"p":"$first"},"secondValue":{"p":"$second"},"type":"$type","condition":"$condition"},
            "p1":[{"aT":"call","p0":"save","i":1,"p2":"yes"}],"p2":[{"aT":"call","p0":"save","i":1,"p2":"no"}]}"""
    ).let { FastAdd.variables[1] }

    @Test
    fun ifCallRunsTheBranchOfItsComparison() {
        assertEquals("yes", compare("int", ">", "10", "9"))
        // An unset value reads as empty text, which no int comparison holds for.
        assertEquals("no", compare("int", "<", "", "9"))
        // Strings compare by character, so "10" comes before "9".
        assertEquals("no", compare("str", ">", "10", "9"))
        assertEquals("yes", compare("bool", "==", "TRUE", "true"))
        assertEquals("no", compare("bool", "!=", "true", "false"))
        assertEquals("no", compare("float", "==", "1", "1"))
    }

    @Test
    fun saveCopiesAComputedValueUnlessALiteralIsGiven() {
        run("""{"aT":"call","p0":"save","i":1,"p2":"first"}""")
        run("""{"aT":"call","p0":"save","i":2,"p1":{"aT":"call","p0":"get","i":1}}""")
        // When both a computed p1 and a literal p2 are given, the literal is stored. When neither
        // is given, as for slot 4, nothing is stored.
        run("""{"aT":"call","p0":"save","i":3,"p1":{"aT":"call","p0":"get","i":1},"p2":"literal"}""")
        run("""{"aT":"call","p0":"save","i":4}""")
        assertEquals(mapOf(1 to "first", 2 to "first", 3 to "literal"), FastAdd.variables)
    }

    @Test
    fun setUtlPathKeepsTheResolvedValueForThePath() {
        run("""{"aT":"call","p0":"save","i":7,"p2":"42"}""")
        // The nested get resolves slot 7 to "42", and that value is stored as the path value.
        run("""{"aT":"call","p0":"setUtlPath","p1":{"aT":"call","p0":"get","i":7}}""")
        assertEquals(listOf("42"), FastAdd.urlPathVariables)
    }

    @Test
    fun tvViewsLeaveOutASectionWhoseIdHasNoGridCell() {
        val root = ConstraintLayout(activity).apply { id = View.generateViewId() }
        // None of the three sections adds a child to root, including the one with no id.
        activity.addTvViews(root, JSONObject("""{"views":[{"id":20},{"p1":"no id"},{"id":400}]}"""))
        assertEquals(0, root.childCount)
    }
}
