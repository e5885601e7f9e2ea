/*
 * Base activity that runs screens described by JSON: handleAction interprets each action object,
 * getValue turns value objects into text, and both pass getValue to FastAdd as the resolver for
 * values nested in actions. Action lists flow back into handleAction through handleExistActions,
 * handleActions and the click contexts built by handleClicks, so lists run in array order and nest
 * through ifCall. Call names this class does not know go to the caller's handleOtherActions.
 * Shared state lives in FastAdd: the "save" action writes FastAdd.variables, which the "get"
 * source reads, and parseScreenStr must fill FastAdd.screens for an id before handleActions can
 * run it.
 */
package com.tordanor.fastadd.ui.base

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.tordanor.fastadd.BuildConfig
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.R
import app.fastadd.lambdas.JsonConfigLambda
import app.fastadd.lambdas.MainAdapterFactory
import com.tordanor.fastadd.databinding.TvContainerBinding
import com.tordanor.fastadd.ui.view.FastAddView
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.ui.view_model.FastAddViewModel
import com.tordanor.fastadd.utils.getAppVersionCode
import com.tordanor.fastadd.utils.getAppVersionName
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
open class FastAddActivity : Hilt_FastAddActivity() {

    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController
    /**
     * Stays 0 until setNavHostId is called, because the setter is private and only that method
     * assigns it.
     */
    var navHostId = 0
        private set
    val remoteConfig = Firebase.remoteConfig
    /**
     * The minimum fetch interval is 0 seconds in debug builds and 3600 seconds otherwise.
     */
    val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) DEV_FETCH_INTERVAL else PROD_FETCH_INTERVAL }
    val viewModel: FastAddViewModel by viewModels()
    /**
     * View contexts shared across lists; createList empties this list before it builds a new one.
     */
    val contexts = arrayListOf<ViewsContext>()

    /**
     * Kotlin already makes a JVM getter named getNavController for the property, so this function
     * gets another JVM name to avoid a signature clash; Kotlin callers still write
     * getNavController().
     */
    @JvmName("navControllerOf")
    fun getNavController() = navController

    /**
     * Same renaming as above, avoiding a clash with the getter of the viewModel property.
     */
    @JvmName("viewModelOf")
    fun getViewModel() = viewModel
    var currentFocusedView: FastAddView? = null
    var pendingCallback: (() -> Unit)? = null

    fun setNavHostId(@IdRes id: Int) {
        navHostId = id
    }

    /**
     * The "aT" key picks the kind of action: "call" runs the command named in "p0", "ifCall"
     * compares two values and runs one of two action lists, and any other "aT" is ignored.
     */
    open fun handleAction(action: JSONObject, handleOtherActions: (String, JSONObject) -> Unit) {
        when (action.optString("aT")) {
            "call" -> when (action.optString("p0")) {
                "newScreen" -> {
                    openNewScreen(action)
                }
                "setCook" -> {
                    viewModel.setCookies(setOf())
                }
                "navigate" -> {
                    // Launched on the lifecycle scope, so it is cancelled with the activity; the
                    // base navigate does nothing with the destination "p1" and params "p2".
                    lifecycleScope.launch { navigate(action.optString("p1"), action.optJSONArray("p2")) }
                }
                "popBS" -> {
                    // Pops only when a previous entry exists, so the last remaining destination is
                    // never popped.
                    lifecycleScope.launch { if (navController.previousBackStackEntry != null) navController.popBackStack() }
                }
                "clearBS" -> {
                    // Returns to the graph's start destination and keeps it, because inclusive is
                    // false; nothing happens when no previous entry exists.
                    lifecycleScope.launch { if (navController.previousBackStackEntry != null) navController.popBackStack(navController.graph.startDestinationId, false) }
                }
                "save" -> {
                    // A non-empty literal in "p2" is stored as is; otherwise the value object in
                    // "p1" is resolved through getValue. The slot index comes from "i" and is 0
                    // when absent, because optInt defaults to 0.
                    val text = action.optString("p2")
                    val num = action.optInt("i")
                    if (text.isEmpty()) {
                        val value = action.optJSONObject("p1")
                        if (value != null) {
                            val value = getValue(value)
                            FastAdd.variables[num] = value
                        }
                    } else {
                        FastAdd.variables[num] = text
                    }
                }
                "finishApp" -> {
                    FastAdd.killProcess()
                }
                "serverAPIRequest" -> {
                    // The view model gets the request in "p1" along with this method and the
                    // caller's handler; without a "p1" object no request is made.
                    action.optJSONObject("p1")?.let { viewModel.makeApiRequest(it, ::handleAction, handleOtherActions) }
                }
                "landscapeMode" -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                "portraitMode" -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                "unspecifiedMode" -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                "changeSignStatus" -> {
                    viewModel.changeSignStatus(action.optBoolean("p1"))
                }
                "saveLocal" -> {
                    // Same choice as "save", but the result goes to preferences under the key in
                    // "vt"; a missing "p1" object stores an empty string.
                    val text = action.optString("p2")
                    val text1 = action.optString("vt")
                    if (text.isEmpty()) {
                        val valueObj = action.optJSONObject("p1")
                        val value = if (valueObj != null) getValue(valueObj) else ""
                        viewModel.saveStringToPrefs(value, text1)
                    } else {
                        viewModel.saveStringToPrefs(text, text1)
                    }
                }
                "setUtlPath" -> {
                    FastAdd.addUrlPath(action) { key -> getValue(key) }
                }
                "delay" -> {
                    FastAdd.delay(action)
                }
                "openLink" -> {
                    val value = action.optJSONObject("p1")
                    if (value != null) {
                        FastAdd.openLink(this, value) { key -> getValue(key) }
                    }
                }
                else -> {
                    // The caller's handler gets both the call name and the whole action.
                    handleOtherActions(action.optString("p0"), action)
                }
            }
            "ifCall" -> {
                // Runs only when "p0" holds both "firstValue" and "secondValue"; otherwise neither
                // branch runs.
                val params = action.optJSONObject("p0")
                if (params != null) {
                    val firstValueObj = params.optJSONObject("firstValue")
                    val secondValueObj = params.optJSONObject("secondValue")
                    if (firstValueObj != null && secondValueObj != null) {
                        val firstValue = getValue(firstValueObj)
                        val secondValue = getValue(secondValueObj)
                        val valuesType = params.optString("type")
                        val condition = params.optString("condition")
                        // An unknown "type" or "condition" gives false, so the "p2" list runs.
                        // "bool" supports only "==" and compares the results of toBoolean, which
                        // is true only for the text "true" in any letter case.
                        val callback = when (valuesType) {
                            "bool" -> if (condition == "==") firstValue.toBoolean() == secondValue.toBoolean() else false
                            "int" -> {
                                // Non-numeric text, including the empty string getValue returns
                                // for missing or "null" values, makes the comparison false.
                                val firstInt = firstValue.toIntOrNull()
                                val secondInt = secondValue.toIntOrNull()
                                if (firstInt == null || secondInt == null) false else when (condition) {
                                    ">" -> firstInt > secondInt
                                    ">=" -> firstInt >= secondInt
                                    "<" -> firstInt < secondInt
                                    "<=" -> firstInt <= secondInt
                                    "==" -> firstInt == secondInt
                                    "!=" -> firstInt != secondInt
                                    else -> false
                                }
                            }
                            "str" -> {
                                // Strings compare by character code, so "10" < "9" is true,
                                // because '1' sorts before '9'.
                                when (condition) {
                                    ">" -> firstValue > secondValue
                                    ">=" -> firstValue >= secondValue
                                    "<" -> firstValue < secondValue
                                    "<=" -> firstValue <= secondValue
                                    "==" -> firstValue == secondValue
                                    "!=" -> firstValue != secondValue
                                    else -> false
                                }
                            }
                            else -> false
                        }
                        // True selects the "p1" list and false the "p2" list; a missing list runs
                        // nothing.
                        val actions = if (callback) {
                            action.optJSONArray("p1")
                        } else {
                            action.optJSONArray("p2")
                        }
                        if (actions != null) {
                            // Branch actions run in array order and may be ifCall actions
                            // themselves, so conditions nest through recursion. Each entry must be
                            // a JSON object, since !! throws on anything else.
                            for (i in 0 until actions.length()) {
                                val action1 = actions.optJSONObject(i)
                                handleAction(action1!!, handleOtherActions)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs an action list in order through handleAction and does nothing for a null list; click,
     * alert and remote UI action lists all pass through here.
     */
    fun handleExistActions(actions: JSONArray?, handleOtherActions: (String, JSONObject) -> Unit) {
        actions?.run {
            for (i in 0 until length()) {
                val action = optJSONObject(i)
                handleAction(action!!, handleOtherActions)
            }
        }
    }

    /**
     * Resolves a value object to text. Without "aT" the result is the literal in "p"; with "aT",
     * the key "p0" names a source: a stored variable, a response value, a device or sign-in fact,
     * a preference, screen size, app version, or a visibility derived from a nested condition.
     * Unknown sources give an empty string.
     */
    fun getValue(value: JSONObject): String {
        var pValue = ""
        val absType = value.optString("aT")
        pValue = if (absType.isEmpty()) {
            value.optString("p")
        } else {
            when (value.optString("p0") ?: "") {
                "get" -> {
                    val num = value.optInt("i")
                    // Reads the slot that the "save" action writes under the same "i"; an unset
                    // slot gives an empty string.
                    FastAdd.variables[num] as String? ?: ""
                }
                "curObj" -> {
                    FastAdd.getValueFromResponse(value).toString()
                }
                "isTv" -> {
                    // The device checks split three ways: "isTv" is true for TVs, "isMobile" when
                    // the device is neither a TV nor a tablet, and "isTablet" only for non-TV
                    // tablets, so exactly one of the three reports "true".
                    isTv(this@FastAddActivity).toString()
                }
                "isUserSignedIn" -> {
                    viewModel.isUserSignedIn().toString()
                }
                "getInitials" -> {
                    viewModel.getUserInitials()
                }
                "getSLocal" -> {
                    val text1 = value.optString("vt")
                    viewModel.getStringFromPrefs(text1)
                }
                "getScrW" -> {
                    getScreenWidth().toString()
                }
                "getScrH" -> {
                    getScreenHeight().toString()
                }
                "isMobile" -> {
                    (!isTv(this@FastAddActivity) && !isTablet(this@FastAddActivity)).toString()
                }
                "isVertical" -> {
                    isVerticalOrientation(this@FastAddActivity).toString()
                }
                "isTablet" -> {
                    (!isTv(this@FastAddActivity) && isTablet(this@FastAddActivity)).toString()
                }
                "getAppN" -> {
                    "Version ${getAppVersionName(packageName, packageManager)}"
                }
                "getAppC" -> {
                    getAppVersionCode(packageName, packageManager)
                }
                "getVis" -> {
                    // The nested condition in "p1" gives "visible" when it resolves to "true"; any
                    // other result, or a missing condition, gives "gone".
                    val condition = value.optJSONObject("p1")
                    if (condition != null) {
                        if (getValue(condition).toBoolean()) {
                            "visible"
                        } else {
                            "gone"
                        }
                    } else {
                        "gone"
                    }
                }
                "responses" -> FastAdd.getValueFromResponse(value).toString()
                else -> ""
            }
        }
        // The literal text "null", which optString yields for JSON null values, is replaced so
        // that callers get an empty string instead.
        if (pValue == "null") {
            pValue = ""
        }
        return pValue
    }

    /**
     * The default arguments are evaluated on each call: a new ScreenFragment, and a Bundle holding
     * the whole action as text under "screen_info" plus its "route".
     */
    open fun openNewScreen(
        actionScreen: JSONObject,
        pathScreen: Fragment = ScreenFragment(R.layout.fragment_screen),
        arg: Bundle = Bundle().apply {
            val route = actionScreen.optString("route")
            val screenInfoId = actionScreen.toString()
            putString("screen_info", screenInfoId)
            putString("route", route)
        }
    ) {
        // replace is given only the fragment's class, so the fragment manager creates a new
        // instance with arg as its arguments; pathScreen supplies its class and, through
        // toString(), the back stack name.
        lifecycleScope.launch {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container_view,
                    pathScreen::class.java,
                    arg
                )
                .setReorderingAllowed(true)
                .addToBackStack("$pathScreen").commit()
        }
    }

    /**
     * A screen is parsed at most once: an id already in FastAdd.screens is skipped. Otherwise the
     * Remote Config string under key is parsed, and defaultStr is passed along with it.
     */
    fun parseScreenStr(id: String, key: String, defaultStr: String) {
        if (!FastAdd.screens.containsKey(id)) {
            val pathScreen = getConfigString(key)
            FastAdd.parseScreenStr(pathScreen, defaultStr)
        }
    }

    /**
     * Runs, in order, the actions stored for id by parseScreenStr; an unknown id does nothing, and
     * the default handler drops unknown call names.
     */
    fun handleActions(id: String, handleOtherActions: (String, JSONObject) -> Unit = { _, _ -> }) {
        (FastAdd.screens[id] as JSONArray?)?.run {
            for (i in 0 until length()) {
                val action = optJSONObject(i)
                handleAction(action!!, handleOtherActions)
            }
        }
    }

    open fun navigate(destination: String, params: JSONArray?) {

    }

    open fun createList(
        recyclerView: RecyclerView,
        isGrid: Boolean,
        action: JSONObject,
        onItemSelected: () -> Unit,
        putColorsData: (ViewsContext, Boolean) -> Unit = { _, _ -> },
        onShowOverlay: () -> Unit = {},
        onHideOverlay: () -> Unit = {},
        upFocusId: Int = 0
    ) {
        // Missing keys read as false through optBoolean; "p8" goes to both FastAdd.createList and
        // the adapter factory, while "p7" goes only to FastAdd.createList.
        val clampFlag = action.optBoolean("p8")
        val selectFirstRaw = action.optBoolean("p7")
        contexts.clear()

        // The overlay is hidden once the last item scrolls into view
        FastAdd.createList(recyclerView, isGrid, clampFlag, selectFirstRaw, action, { key -> getValue(key) },
            MainAdapterFactory(this, recyclerView, isGrid, clampFlag, upFocusId, onHideOverlay, onShowOverlay, onItemSelected, putColorsData))
    }

    /**
     * Renders action into container with no parent root. Click lists become view contexts through
     * handleClicks and other action lists run through handleExistActions, both using the caller's
     * handler.
     */
    fun showRemoteUi(
        container: FrameLayout,
        action: JSONObject,
        handleOtherActions: (String, JSONObject) -> Unit = { _, _ -> }
    ): ViewsContext? {
        return FastAdd.showRemoteUi(this, null, container, action, { key -> getValue(key) },
            { actions ->
                handleClicks(actions, null, handleOtherActions)
            },
            { actions ->
                handleExistActions(actions, handleOtherActions)
            },
            JsonConfigLambda(this, 0)
        )
    }

    /**
     * Maps each click entry's "id" to its "actions" list, so a later entry with the same id
     * replaces an earlier one. A null clicks array gives the default context instead.
     */
    open fun handleClicks(
        clicks: JSONArray?,
        obj: JSONObject? = null,
        handleOtherActions: (String, JSONObject) -> Unit = { _, _ -> }
    ): ViewsContext {
        return if (clicks != null) {
            val clickActions = LinkedHashMap<String, JSONArray?>()
            for (i in 0 until clicks.length()) {
                val click = clicks.optJSONObject(i)
                val id = click.optString("id")
                clickActions[id] = click.optJSONArray("actions")
            }
            // A view id with no entry looks up a null list, which handleExistActions ignores.
            FastAdd.createCustomViewsContext(this) { id, _ ->
                handleExistActions(clickActions[id], handleOtherActions)
            }
        } else {
            FastAdd.createDefaultViewsContext(this@FastAddActivity)
        }
    }

    /**
     * Lays out each section of "views" as a container on root, fills every placed container with
     * remote UI in a second pass, and then optionally focuses one.
     */
    fun addTvViews(
        root: ConstraintLayout,
        action: JSONObject,
        handleOtherActions: (String, JSONObject) -> Unit = { _, _ -> }
    ) {
        val rowCount = ROW_VIEWS_COUNT
        val sections = action.optJSONArray("views")

        if (sections != null) {
            // Each view is placed in a grid cell derived from its numeric id
            val columnEndContraints = MutableList(rowCount) { 0 }
            // Both lists have 20 entries: a section whose id has no cell (col above 20, an id of
            // 400 or more, or a row of 0, an id that is 0 or a multiple of 20) is left out.
            val rowEndContraints = MutableList(rowCount) { 0 }
            for (i in 0 until sections.length()) {
                val section = sections.optJSONObject(i)
                if (section != null) {
                    val ids = section.optInt("id")
                    // For id 23, col is 2 and row is 3, so the id uses list indices 1 and 2. Ids 1
                    // to 19 share col 1, ids 21 to 39 share col 2, and so on.
                    val col = ids / rowCount + 1
                    val row = ids % rowCount
                    if (row <= 0 || col > rowCount) continue

                    val tag = ids.toString()
                    val compoundView = TvContainerBinding.bind(LayoutInflater.from(this@FastAddActivity).inflate(
                        R.layout.tv_container, root, false))

                    compoundView.root.id = View.generateViewId()
                    compoundView.root.tag = tag

                    root.addView(compoundView.root)
                    // topConstraint is the last id placed with the same id / 20 and
                    // startConstraint the last placed with the same id % 20; 0 means none yet,
                    // which is sound because id 0 never reaches this point.
                    val topConstraint = columnEndContraints[col-1]
                    val startConstraint = rowEndContraints[row-1]

                    // Cloned after addView, so the constraints already on root are kept, and
                    // applyTo writes them back together with the new ones.
                    val set = ConstraintSet()
                    set.clone(root)

                    // A view goes below the last view with the same id % 20, or at root's top if
                    // there is none. With ids 3 and then 23, view 23 sits below view 3.
                    if (startConstraint == 0) {
                        set.connect(compoundView.root.id, TOP, root.id, TOP)
                    } else {
                        set.connect(compoundView.root.id, TOP, root.findViewWithTag<FrameLayout>(startConstraint.toString()).id, BOTTOM)
                    }

                    // Horizontally, a view follows the last view with the same id / 20, or starts
                    // at root's start. So 4 sits after 3 and 24 after 23, and array order decides
                    // which view anchors to which.
                    if (topConstraint == 0) {
                        set.connect(compoundView.root.id, START, root.id, START)
                    } else {
                        set.connect(compoundView.root.id, START, root.findViewWithTag<FrameLayout>(topConstraint.toString()).id, END)
                    }

                    set.applyTo(root)

                    // Recorded only after the constraints are applied, so the next view in the
                    // same line or stack anchors to this one.
                    columnEndContraints[col-1] = ids
                    rowEndContraints[row-1] = ids
                }
            }

            // This pass runs once every container exists; sections skipped above have no tagged
            // container and are passed over.
            for (i in 0 until sections.length()) {
                val section = sections.optJSONObject(i)
                if (section != null) {
                    val tag = section.optInt("id")
                    val secondContainer = root.findViewWithTag<FrameLayout>(tag.toString()) ?: continue
                    FastAdd.showRemoteUi(this@FastAddActivity, root, secondContainer, section, {
                               key -> getValue(key)
                            }, { actions ->
                        handleClicks(actions, null, handleOtherActions)
                            }, { actions ->
                        handleExistActions(actions, handleOtherActions)
                            }, JsonConfigLambda(this@FastAddActivity, 2))
                }
            }
        }

        // A nonzero "init_focus_id" moves focus to the container tagged with that id.
        val initFocusId = action.optInt("init_focus_id")

        if (initFocusId != 0) {
            val topItem =  root.findViewWithTag<FrameLayout>(initFocusId.toString())
            topItem.requestFocus()

        }
    }

    /**
     * Shows a dialog with the "title" and "message" of data; its button runs the "actions" list.
     */
    fun showAlert(data: JSONObject, handleOtherActions: (String, JSONObject) -> Unit) {
        // The "actions" list runs only from the OK button.
        AlertDialog.Builder(this)
            .setTitle(data.optString("title"))
            .setMessage(data.optString("message"))
            .setPositiveButton(android.R.string.ok) { _, _ -> handleExistActions(data.optJSONArray("actions"), handleOtherActions) }
            .show()
    }

    /**
     * Returns the current Remote Config value stored under key.
     */
    fun getConfigString(key: String): String {
        return remoteConfig.getString(key)
    }

    companion object {
        /**
         * DEV_FETCH_INTERVAL and PROD_FETCH_INTERVAL are minimum fetch intervals in seconds for
         * debug and release builds. ROW_VIEWS_COUNT is both the divisor for ids and the size of
         * the placement lists in addTvViews.
         */
        const val DEV_FETCH_INTERVAL = 0L
        const val PROD_FETCH_INTERVAL = 3600L
        const val ROW_VIEWS_COUNT = 20
    }
}
