/*
 * Interprets a JSON-driven UI. Host code supplies callbacks such as getValue, handleAction and
 * makeApiRequest, and this singleton reads action objects with short keys ("p0" to "p6", "i", "k")
 * and turns them into navigation, Div2 views, network calls, comparisons and stored values. It
 * keeps state that these calls share: screen action lists keyed by screen id, network results
 * keyed by URL, URL path parts, numbered variables, a current object and the request base URL.
 * initialize must run first, because appContext and assetReader are lateinit and the views-context
 * factories check the initialized flag. getSpecificValue chooses the TV, tablet or phone variant
 * of a string, and it is used for destinations, layout asset names and grid spans.
 */
package com.tordanor.fastadd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.model.SelectedItem
import com.tordanor.fastadd.ui.action_handlers.ClickActionHandler
import com.tordanor.fastadd.ui.action_handlers.FastAddActionHandler
import com.tordanor.fastadd.ui.recyclerview.MainAdapter
import com.tordanor.fastadd.ui.view.FastAddView
import com.tordanor.fastadd.ui.view.FastAddViewFactory
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.AssetReader
import com.tordanor.fastadd.utils.CustomDivTypefaceProvider
import com.tordanor.fastadd.utils.ImageLoader
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div2.DivData
import com.yandex.div2.DivTemplate
import org.json.JSONArray
import org.json.JSONObject
import kotlin.system.exitProcess

object FastAdd {

    /**
     * Only initialize sets this. Asset reads, device checks and image loading all use it, so any
     * use before initialize throws UninitializedPropertyAccessException.
     */
    @PublishedApi
    internal lateinit var appContext: Context
    private lateinit var assetReader: AssetReader
    /**
     * Only the two views-context factories check this flag; the other methods depend on the
     * lateinit fields being set.
     */
    private var initialized: Boolean = false

    /**
     * getValueFromResponse reads this when a descriptor's "p0" is "curObj"; nothing in this object
     * assigns it.
     */
    var currentObj: JSONObject? = null
    /**
     * parseString sets this. getValueFromObj also passes it as the first format argument for the
     * "resize" and "format=" string operations.
     */
    internal var urlForRequest: String = ""

    /**
     * Keyed by screen "id". A later parse with the same id replaces the earlier action list.
     */
    var screens: MutableMap<String, JSONArray> = mutableMapOf()
    /**
     * Error bodies are stored here as well as success bodies, so an entry for a URL does not mean
     * the request succeeded. Every read and write shown locks on this map.
     */
    val responses: MutableMap<String, JSONObject?> = mutableMapOf()
    var urlPathVariables: MutableList<String> = mutableListOf()
    /**
     * Keyed by an action's "i" field, so saving the same key again overwrites the old value.
     */
    var variables: MutableMap<Int, String> = mutableMapOf()

    /**
     * parseString falls back to this stored JSON when it is given an empty string.
     */
    private var initJson: String = ""

    /**
     * Calling this again replaces the context, the reader and the fallback JSON.
     */
    fun initialize(context: Context, initStr: String) {
        appContext = context

        assetReader = AssetReader()
        initialized = true

        initJson = initStr
    }

    /**
     * Resolves the device variant of the destination, then lets the caller map it to a navigation
     * id. With a params array, even an empty one, navigation takes a bundle. Without one, it
     * navigates with no arguments.
     */
    fun navigate(
        destination: String,
        params: JSONArray?,
        getValue: (JSONObject) -> String,
        getDestinationId: (String) -> Int,
        navController: NavController,
    ) {
        val spDesId = getSpecificValue(destination)
        val destinationId = getDestinationId(spDesId)

        params?.let {
            val bundle = bundleOf()

            // Each element must be a JSON object. "p1" names the bundle key, "p3" picks the type,
            // and getValue supplies the value. A type other than "str", "int" or "long" adds
            // nothing. "int" and "long" throw NumberFormatException for non-numeric text.
            for (i in 0 until it.length()) {
                val current = it.optJSONObject(i)
                val destinationValueKey = current.optString("p1")
                val bundleType = current.optString("p3")
                val destinationValue = getValue(current)

                when (bundleType) {
                    "str" -> bundle.putString(destinationValueKey, destinationValue)

                    "int" -> bundle.putInt(
                        destinationValueKey, destinationValue.toInt()
                    )

                    "long" -> bundle.putLong(
                        destinationValueKey, destinationValue.toLong()
                    )
                }
            }
            navController.navigate(destinationId, bundle)

        } ?: run {
            navController.navigate(destinationId)
        }
    }

    /**
     * An empty configStr falls back to defaultStr. The "actions" array is stored under the
     * top-level "id", and nothing is stored when "actions" is missing.
     */
    fun parseScreenStr(configStr: String, defaultStr: String) {
        val jsonString = configStr.ifEmpty { defaultStr }
        val response = JSONObject(jsonString)
        val objectId = response.optString("id")

        response.optJSONArray("actions")?.let {
            screens[objectId] = it
        }
    }

    fun parseString(str: String): String {
        // Once more than one screen is stored, parsing is skipped and the cached URL is returned.
        // For example, after one parseScreenStr call the size is 1, so the screens list is still
        // parsed here.
        if (screens.size > 1) {
            return urlForRequest
        }
        val jsonString = str.ifEmpty { initJson }
        val response = JSONObject(jsonString)

        // Screens from this list are merged into the map, so entries added earlier by
        // parseScreenStr stay unless an id repeats.
        response.optJSONArray("screens")?.let {
            for (i in 0 until it.length()) {
                val current = it.optJSONObject(i)
                val objectId = current.optString("id")

                current.optJSONArray("actions")?.let { actions ->
                    screens[objectId] = actions
                }
            }
        }

        // The dradarex.baseUrl system property, where set, points the app at another server.
        urlForRequest = System.getProperty("dradarex.baseUrl") ?: response.optString("url")

        return urlForRequest
    }

    /**
     * Div actions go through ClickActionHandler to onClick. The activity must implement
     * LifecycleOwner, or the cast throws ClassCastException.
     */
    fun createCustomViewsContext(activity: Activity, onClick: (String, View) -> Unit): ViewsContext {
        if (!initialized) throw Exception("FastAdd is not initialized!")

        val actionHandler = ClickActionHandler(onClick)

        val divConfiguration = DivConfiguration.Builder(ImageLoader(appContext))
            .actionHandler(actionHandler)
            .supportHyphenation(true)
            .visualErrorsEnabled(false)
            .typefaceProvider(CustomDivTypefaceProvider(appContext))
            .build()

        return ViewsContext(Div2Context(activity, divConfiguration, lifecycleOwner = activity as LifecycleOwner))
    }

    /**
     * Uses the plain DivActionHandler, so clicks are not passed to any callback. The same
     * LifecycleOwner cast applies.
     */
    fun createDefaultViewsContext(activity: Activity): ViewsContext {
        if (!initialized) throw Exception("FastAdd is not initialized!")

        val imageLoader = ImageLoader(appContext)

        val divConfiguration : DivConfiguration = DivConfiguration.Builder(imageLoader)
            .actionHandler(DivActionHandler())
            .supportHyphenation(true)
            .visualErrorsEnabled(false)
            .typefaceProvider(CustomDivTypefaceProvider(appContext))
            .build()

        return ViewsContext(Div2Context(activity, divConfiguration, lifecycleOwner = activity as LifecycleOwner))
    }

    /**
     * Forwards null as width, and leaves height and secJsonKey at their defaults.
     */
    @JvmName("createFastAddViewIn")
    fun createFastAddView(viewContainer: FrameLayout?, viewsContext: ViewsContext, jsonFileName: String, jsonStringConfig: String?) =
        createFastAddView(viewContainer, viewsContext, jsonFileName, jsonStringConfig, null)

    /**
     * A non-empty json string is parsed directly; otherwise the asset named viewUId is read. If a
     * card is found, the built view replaces all children of the container. With no card, a
     * detached empty View is returned and the container is left as it was.
     */
    fun createFastAddView(
        viewRoot: FrameLayout?,
        viewsContext: ViewsContext,
        viewUId: String,
        json: String?,
        width: Int? = null,
        height: Int? = null,
        secJsonKey: String? = null,
    ): FastAddView {
        val container = viewRoot
        val json = if (!json.isNullOrEmpty()) {
            assetReader.readJsonString(json)
        } else {
            assetReader.read(appContext, viewUId)
        }
        var card = json.optJSONObject("card")
        val jsonTemplates = json.optJSONObject("templates")

        // The fallback key is used only when "card" is missing. getJSONObject throws JSONException
        // if that key is missing too.
        if (secJsonKey != null && card == null) {
            card = json.getJSONObject(secJsonKey)
        }

        card?.let {
            val viewFactory = FastAddViewFactory(viewsContext, jsonTemplates)
            val view: View = viewFactory.createView(it, width, height)
            val fastAddView = FastAddView(view)
            container?.removeAllViews()
            container?.addView(view)
            return fastAddView
        } ?: return FastAddView(View(appContext))
    }

    /**
     * Fills an existing Div2View with the card at cardIndex. getJSONArray and getJSONObject throw
     * JSONException when "cards" is missing or the index is out of range. The view must be a
     * Div2View, such as one from createFastAddViewWithSize, or the cast throws.
     */
    fun addJsonToFastAddView(fastAddView: FastAddView, cardIndex: Int, jsonKey: String, jsonString: String?) {
        val json = if (!jsonString.isNullOrEmpty()) {
            assetReader.readJsonString(jsonString)
        } else {
            assetReader.read(appContext, jsonKey)
        }
        val card = json.getJSONArray("cards").getJSONObject(cardIndex)
        val jsonTemplates = json.optJSONObject("templates")
        val expressionResolver: TemplateParsingEnvironment<DivTemplate> =
            DivParsingEnvironment(ParsingErrorLogger.ASSERT)
        // Templates are registered in the environment before DivData.fromJson so the card can
        // refer to them by name.
        jsonTemplates?.let {
            expressionResolver.parseTemplates(it)
        }

        val divData = DivData.fromJson(expressionResolver, card)
        val view = (fastAddView.view as Div2View)
        view.setData(divData, DivDataTag(divData.logId))
    }

    /**
     * Wraps the same click routing as createCustomViewsContext for callers that build their own
     * configuration.
     */
    fun createFastAddActionHandler(onClick: (String, View) -> Unit): FastAddActionHandler {
        val actionHandler = ClickActionHandler(onClick)

        return FastAddActionHandler(actionHandler)
    }

    /**
     * The Div2View starts empty at the given size and shows nothing until addJsonToFastAddView
     * sets its data.
     */
    fun createFastAddViewWithSize(viewsContext: ViewsContext, width: Int, height: Int): FastAddView {
        val view = Div2View(viewsContext.context)
        view.layoutParams = ViewGroup.LayoutParams(width, height)

        val fastAddView = FastAddView(view)

        return fastAddView
    }

    /**
     * Action keys: "p1" is the layout path (passed through getSpecificValue), "p2" click actions,
     * "p3" actions run after the view is built, "p4" data items, "p5" actions run on focus, and
     * "p6" focus neighbours. Returns the views context, which is null only when handleClicks
     * returns null.
     */
    fun showRemoteUi(
        activity: Activity,
        root: View?,
        container: FrameLayout,
        action: JSONObject,
        getValue: (JSONObject) -> String,
        handleClicks: (JSONArray) -> ViewsContext?,
        handleExistActions: (JSONArray) -> Unit,
        getJsonConfigValue: (String) -> String,
    ): ViewsContext? {
        var viewsContext: ViewsContext? = null
        // The container is made visible before any parsing, so it stays visible even when no card
        // is produced.
        container.visibility = View.VISIBLE
        val jsonPath = action.optString("p1")
        val spJsonPath = getSpecificValue(jsonPath)

        val clickActions = action.optJSONArray("p2")

        val showActions = action.optJSONArray("p3")

        val addData = action.optJSONArray("p4")

        val setGetValActions = action.optJSONArray("p5")

        // Focus neighbours: a tag of another container, or a raw view id from the "*_list" keys
        action.optJSONObject("p6")?.let { focusObj ->
            root?.let {
                val left = focusObj.optInt("left")
                val right = focusObj.optInt("right")
                val up = focusObj.optInt("up")
                val down = focusObj.optInt("down")
                val leftList = focusObj.optInt("left_list")
                val rightList = focusObj.optInt("right_list")
                val upList = focusObj.optInt("up_list")
                val downList = focusObj.optInt("down_list")

                // The same pattern applies in all four directions. A nonzero tag is looked up in
                // root as a FrameLayout tagged with that number as text, and that view's id is
                // used; if no view is found, the focus id stays unchanged. A zero tag falls back
                // to the "_list" value, used directly as an id. Keys that are missing read as 0.
                // For example, {"left":3} looks up the tag "3".
                if (left == 0) {
                    if (leftList != 0) {
                        container.nextFocusLeftId = leftList
                    }
                } else {
                    val leftView = root.findViewWithTag<FrameLayout>(left.toString())
                    leftView?.let { container.nextFocusLeftId = it.id }
                }

                if (right == 0) {
                    if (rightList != 0) {
                        container.nextFocusRightId = rightList
                    }
                } else {
                    val rightView = root.findViewWithTag<FrameLayout>(right.toString())
                    rightView?.let { container.nextFocusRightId = it.id }
                }

                if (up == 0) {
                    if (upList != 0) {
                        container.nextFocusUpId = upList
                    }
                } else {
                    val upView = root.findViewWithTag<FrameLayout>(up.toString())
                    upView?.let { container.nextFocusUpId = it.id }
                }

                if (down == 0) {
                    if (downList != 0) {
                        container.nextFocusDownId = downList
                    }
                } else {
                    val downView = root.findViewWithTag<FrameLayout>(down.toString())
                    downView?.let { container.nextFocusDownId = it.id }
                }
            }
        }

        // If handleClicks returns null, addParsedData below skips every entry and no view is
        // built. The focus and click listeners are still installed.
        viewsContext = if (clickActions == null) createDefaultViewsContext(activity) else handleClicks(clickActions)
        // The focus and click listeners are installed only when both "p4" and "p5" are present. A
        // click runs the "p2" actions, or does nothing when "p2" is absent.
        addData?.let {
            addParsedData(viewsContext, it, getValue)

            setGetValActions?.let {
                // Each time the container gains focus, setGetVals reloads assets and pushes all
                // data items again.
                container.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) setGetVals(it, addData, viewsContext, getValue) }
                container.setOnClickListener {
                    clickActions?.let { actions -> handleExistActions(actions) }
                }
            }
        }

        viewsContext?.let {
            // A non-empty config value from the caller takes the place of the asset named by the
            // resolved path.
            createFastAddView(container, it, spJsonPath, getJsonConfigValue(spJsonPath))
        }

        // These run synchronously after the view is attached.
        showActions?.let { handleExistActions(it) }

        return viewsContext
    }

    // The path value is the descriptor in "p1", as for the other calls that take a value
    fun addUrlPath(action: JSONObject, getValue: (JSONObject) -> String) {
        // When "p1" is missing an empty string is appended, so each call adds exactly one entry.
        // The list is never cleared here.
        val value = action.optJSONObject("p1")?.let { getValue(it) } ?: ""
        urlPathVariables.add(value)
    }

    /**
     * A non-empty literal in "p2" wins. Otherwise "p1" is resolved through getValue. When both are
     * missing, nothing is stored. A missing "i" gives key 0.
     */
    fun saveVariable(action: JSONObject, getValue: (JSONObject) -> String) {
        val value = action.optString("p2")
        val key = action.optInt("i")
        if (value.isEmpty()) {
            action.optJSONObject("p1")?.let {
                variables.put(key, getValue(it))
            }
        } else {
            variables.put(key, value)
        }
    }

    /**
     * Reads url, method, headers, success actions "cA" and error actions "eA" from p1. A null body
     * is sent as an empty string.
     */
    fun makeApiRequest(
        p1: JSONObject,
        makeApiRequest: (String, String, String, JSONArray?, (JSONObject?) -> Unit, (JSONObject?) -> Unit) -> Unit,
        handleAction: (JSONObject, (String, JSONObject) -> Unit) -> Unit,
        handleOtherActions: (String, JSONObject) -> Unit,
        body: JSONObject? = null,
    ) {
        val optHeaders = p1.optJSONArray("headers")
        val optURL = p1.optString("url")
        val optMethod = p1.optString("method")

        val optCA = p1.optJSONArray("cA")
        val optEA = p1.optJSONArray("eA")
        val onSuccess: (JSONObject?) -> Unit = { response: JSONObject? ->
            synchronized(responses) {
                responses[optURL] = response

                if (optCA != null) {
                    for (i in 0 until optCA.length()) {
                        val currentAct = optCA.optJSONObject(i)
                        handleAction(currentAct, handleOtherActions)
                    }
                }
            }
        }
        val onError: (JSONObject?) -> Unit = { error: JSONObject? ->
            synchronized(responses) {
                responses[optURL] = error

                if (optEA != null) {
                    for (i in 0 until optEA.length()) {
                        val currentAct = optEA.optJSONObject(i)
                        handleAction(currentAct, handleOtherActions)
                    }
                }
            }
        }

        makeApiRequest(optURL, optMethod, body?.toString() ?: "", optHeaders, onSuccess, onError)
    }

    /**
     * "p0" holds firstValue, secondValue, type and condition. A true result runs the "p1" actions
     * and a false result runs "p2". If either value descriptor is missing, neither list runs.
     */
    fun compareValues(action: JSONObject, getValue: (JSONObject) -> String, handleActions: (JSONArray) -> Unit) {
        action.optJSONObject("p0")?.let {
            val firstVal = it.optJSONObject("firstValue")
            val secondVal = it.optJSONObject("secondValue")

            if (firstVal != null && secondVal != null) {
                val first = getValue(firstVal)
                val second = getValue(secondVal)
                val type = it.optString("type")
                val condition = it.optString("condition")

                val result = when (type) {
                    "str" -> {
                        // Strings compare lexicographically, so "10" < "9" is true.
                        when (condition) {
                            "==" -> first == second
                            "!=" -> first != second
                            "<" -> first < second
                            ">" -> first > second
                            "<=" -> first <= second
                            ">=" -> first >= second
                            else -> false
                        }
                    }

                    "int" -> {
                        // These throw NumberFormatException when a value is not an integer, and no
                        // action list runs.
                        val firstInt = first.toInt()
                        val secInt = second.toInt()
                        when (condition) {
                            "==" -> firstInt == secInt
                            "!=" -> firstInt != secInt
                            "<" -> firstInt < secInt
                            ">" -> firstInt > secInt
                            "<=" -> firstInt <= secInt
                            ">=" -> firstInt >= secInt
                            else -> false
                        }
                    }

                    "bool" -> {
                        // toBoolean is true only for "true", ignoring case. Only "==" is
                        // supported, so any other condition gives false and selects "p2".
                        val firstBool = first.toBoolean()
                        val secBool = second.toBoolean()
                        when (condition) {
                            "==" -> firstBool == secBool
                            else -> false
                        }
                    }

                    else -> false
                }

                val onCmpActions = action.optJSONArray(if (result) "p1" else "p2")
                onCmpActions?.let { oCA -> handleActions(oCA) }
            }
        }
    }

    /**
     * Blocks the calling thread for "p1" milliseconds; a missing value gives 0.
     */
    fun delay(action: JSONObject) {
        val delayTime = action.optInt("p1")
        Thread.sleep(delayTime.toLong())
    }

    // Pushes typed values ("s", "i", "d") under their "k" keys into the views context
    private fun addParsedData(context: ViewsContext?, array: JSONArray, function: (JSONObject) -> String) {
        for (index in 0 until array.length()) {
            val currentObj = array.optJSONObject(index)
            val keyName = currentObj.optString("k")
            // getValueFromObj turns a missing "str" path into the text "null". That text is
            // swapped for the item's "p4" fallback here.
            val nextVal = function(currentObj)
            val valString = if (nextVal == "null") currentObj.optString("p4") else nextVal

            val type = currentObj.optString("type")
            val mappedData: Pair<String, Any>
            if (type.isNotEmpty() && type != "s") {
                val receiver: Any = when (type) {
                    "i" -> {
                        if (context == null) continue
                        valString.toInt()
                    }

                    "d" -> {
                        if (context == null) continue
                        valString.toDouble()
                    }

                    else -> continue
                }
                mappedData = Pair(keyName, receiver)
            } else {
                if (context == null) continue
                mappedData = Pair(keyName, valString)
            }

            // Each item is pushed by its own addData call with a one-entry map.
            context.addData(mapOf(mappedData))
        }
    }

    /**
     * For each action, the "p1" descriptor gives a key "k" and, through the callback and
     * getSpecificValue, an asset name. That asset's JSON goes into "p5" of every data item with
     * the same "k", and its "templates" go into "p6". Then all items are pushed again. The data
     * array is changed in place, so later focus events see the last values written.
     */
    private fun setGetVals(
        action: JSONArray,
        addData: JSONArray,
        context: ViewsContext?,
        function: (JSONObject) -> String,
    ) {
        for (idx in 0 until action.length()) {
            val act = action.optJSONObject(idx)
            act?.let {
                // Each action must carry a "p1" object; a missing one leaves this null and the
                // next line throws.
                val variable = it.optJSONObject("p1")
                val key = variable.optString("k")
                val value = getSpecificValue(getValue(variable, function))
                val json = loadJsonObject(value, null)
                val jsonTemplates = json.optJSONObject("templates")

                for (index in 0 until addData.length()) {
                    val currentObj = addData.getJSONObject(index)
                    val keyName = currentObj.optString("k")
                    if (keyName == key) {
                        currentObj.put("p5", json)
                        // org.json removes the key when the value is null, so an asset without
                        // "templates" clears "p6".
                        currentObj.put("p6", jsonTemplates)
                    }
                }
            }
        }
        addParsedData(context, addData, function)
    }

    /**
     * The only caller passes null text, so this always reads the asset named assetJson.
     */
    private fun loadJsonObject(assetJson: String, text: String?): JSONObject {
        val json =
            if (!text.isNullOrEmpty()) assetReader.readJsonString(text) else assetReader.read(appContext, assetJson)

        return json
    }

    private fun getValue(page: JSONObject, function: (JSONObject) -> String): String {
        return function(page)
    }

    // Variants are separated by '/': "tablet/phone" or "tv/tablet/phone"; a tablet variant may hold "vertical,horizontal"
    fun getSpecificValue(destination: String): String {
        // One part is returned as is. With two parts, tablets get the first and every other device
        // gets the second. With three, TV gets the first, tablets the second and the rest the
        // third. A tablet part split by a comma gives index 0 in vertical orientation and index 1
        // otherwise; further comma parts are ignored. More than three parts returns "". For
        // example, "a,b/c" on a tablet in landscape gives "b".
        val spDesArr = destination.split("/")
        return when (spDesArr.size) {
            1 -> {
                spDesArr[0]
            }

            2 -> {
                if (isTablet(appContext)) {
                    val tabletBaseOr = spDesArr[0].split(",")
                    if (tabletBaseOr.size == 1) spDesArr[0]
                    else {
                        if (isVerticalOrientation(appContext)) tabletBaseOr[0] else tabletBaseOr[1]
                    }
                } else {
                    spDesArr[1]
                }
            }

            3 -> {
                if (isTv(appContext)) {
                    spDesArr[0]
                } else {
                    if (isTablet(appContext)) {
                        val tabletBaseOr = spDesArr[1].split(",")
                        if (tabletBaseOr.size == 1) spDesArr[1]
                        else {
                            if (isVerticalOrientation(appContext)) tabletBaseOr[0] else tabletBaseOr[1]
                        }
                    } else {
                        spDesArr[2]
                    }
                }
            }

            else -> ""
        }
    }

    /**
     * "p2" is a comma-separated path, "p3" the result type and "ops" a list of string operations.
     * An empty type returns the path text itself as a literal. "int", "long", "bool" and "arr"
     * return the resolved object without conversion, and unknown types return null.
     */
    fun getValueFromObj(response: JSONObject, paramObj: JSONObject): Any? {
        val keysPath = paramObj.optString("p2")
        val dataType = paramObj.optString("p3")
        val operations = paramObj.optJSONArray("ops")

        if (dataType.isEmpty()) return keysPath

        val paths = keysPath.split(",")
        return resolveJsonPath(paths, response).let {
            when (dataType) {
                "int" -> it
                "long" -> it
                "bool" -> it
                "arr" -> it
                "str" -> {
                    // String interpolation turns a null result into "null". That text is not
                    // empty, so operations still run on it.
                    val sourceStr = "$it"
                    var resultStr = sourceStr
                    if (sourceStr.isNotEmpty() && operations != null && operations.length() > 0) {
                        // Every operation works on the original string; the last applied one wins
                        for (i in 0 until operations.length()) {
                            val curOp = operations.get(i).toString()
                            resultStr = when {
                                // The delimiter sits between the parentheses and the index follows
                                // ")". For example, "split(,)1" on "a,b,c" gives "b". An index
                                // past the end gives "".
                                curOp.startsWith("split") -> {
                                    val dl = curOp.substringAfter("(").substringBefore(")")
                                    val ind = curOp.substringAfter(")").toInt()
                                    val split = sourceStr.split(dl)

                                    if (ind >= split.size) "" else split[ind]
                                }

                                // The operation text is itself the format string, with
                                // urlForRequest as the first argument and the source as the
                                // second.
                                curOp.contains("resize") -> {
                                    String.format(curOp, urlForRequest, sourceStr)
                                }

                                curOp.contains("format=") -> {
                                    val format = curOp.substringAfter("format=")
                                    String.format(format, urlForRequest, sourceStr)
                                }

                                // For example, "elips=10" cuts a longer string to 10 characters
                                // plus "...". A string that is not longer skips the step and keeps
                                // the previous result.
                                curOp.startsWith("elips") -> {
                                    val lim = curOp.substringAfter("=").toInt()
                                    if (sourceStr.length > lim) sourceStr.substring(0, lim) + "..." else continue
                                }

                                // Reorders the text as the first five characters after "T", a
                                // space, then everything before "T". substring throws when fewer
                                // than five characters follow "T".
                                curOp == "time" -> {
                                    "${sourceStr.substringAfter("T").substring(0, 5)} ${
                                        sourceStr.substringBefore("T")
                                    }"
                                }

                                else -> continue
                            }
                        }
                    }

                    resultStr
                }

                else -> null
            }
        }
    }

    // Path parts are "type:key"; only "o" (object) parts can be descended into
    private fun resolveJsonPath(path: List<String>, obj: JSONObject): Any? {
        // The key is the text after the last colon. A part with no colon is used whole as both
        // type and key, so it is fetched with opt. For example, ["o:data","a:items"] returns the
        // "items" array inside "data". A missing key, or a non-"o" part before the end, gives
        // null.
        val currentKeys: List<String>?
        val currentKey = path.firstOrNull() ?: return null
        var value: Any? = null
        val currentObj = currentKey.split(":")
        val objType = currentObj.first()
        val objKey = currentObj.last()

        value = when (objType) {
            "o" -> obj.optJSONObject(objKey)
            "a" -> obj.optJSONArray(objKey)
            else -> obj.opt(objKey)
        }

        return when {
            path.size == 1 -> value
            else -> {
                if (objType == "o") {
                    currentKeys = path.drop(1)
                    (value as? JSONObject)?.let { resolveJsonPath(currentKeys, it) }
                } else {
                    null
                }
            }
        }
    }

    /**
     * A non-empty "p2" is passed as it stands. Otherwise "p1" is resolved through getValue, or ""
     * when it is missing. "vt" is always passed as the second argument.
     */
    fun saveValueToPrefs(action: JSONObject, getValue: (JSONObject) -> String, save: (String, String) -> Unit) {
        val key = action.optString("p2")
        val type = action.optString("vt")
        if (key.isEmpty()) {
            val value = action.optJSONObject("p1")?.let { getValue(it) } ?: ""
            save(value, type)

        } else save(key, type)
    }

    /**
     * Runs each action in order, passing on handleOtherActions. A null array does nothing.
     */
    fun handleNetworkResult(
        actions: JSONArray?, handleAction: (JSONObject, (String, JSONObject) -> Unit) -> Unit,
        handleOtherActions: (String, JSONObject) -> Unit,
    ) {
        actions?.let {
            for (i in 0 until it.length()) {
                val act = it.optJSONObject(i)
                handleAction(act, handleOtherActions)
            }
        }
    }

    fun createList(
        recyclerView: RecyclerView,
        isGrid: Boolean,
        isVertical: Boolean,
        isNotSelectedEnabled: Boolean,
        action: JSONObject,
        getValue: (JSONObject) -> String,
        createAdapter: (JSONArray, Pair<String, String>, JSONArray, JSONArray, SelectedItem?) -> RecyclerView.Adapter<RecyclerView.ViewHolder>,
    ) {
        // "p2" must have six slash-separated parts: TV uses parts 0 and 3, tablets 1 and 4, and
        // others 2 and 5. Fewer parts throw IndexOutOfBoundsException. For example, "a/b/c/d/e/f"
        // on a phone gives ("c","f").
        val onTv = isTv(appContext)
        val fields = action.optString("p2")
        val sdFields = fields.split("/")
        val itemFields = if (onTv) Pair(sdFields[0], sdFields[3]) else {
            val onTablet = isTablet(appContext)
            if (onTablet) Pair(sdFields[1], sdFields[4]) else Pair(sdFields[2], sdFields[5])
        }
        val jsonValue = action.optJSONObject("p1")
        val focusTag = action.optJSONArray("p4")

        jsonValue?.let {
            val value = getValueFromResponse(it)
            // A list is built only when the resolved value is a JSONArray; otherwise nothing is
            // set on the RecyclerView.
            if (value is JSONArray) {
                val onSelectActions = action.optJSONArray("p3")
                val modifiedArray = JSONArray()
                // The order is: the optional not-selected item (id -1, title from "nSTitle"), then
                // the optional "add" object, then the response items. Response indexes therefore
                // shift by up to two.
                val notSelectText: String = if (isNotSelectedEnabled) {
                    val text = action.optString("nSTitle")
                    val notSelectItem = JSONObject()
                    notSelectItem.put("id", -1)
                    notSelectItem.put("title", text)
                    modifiedArray.put(notSelectItem)
                    text
                } else ""

                action.optJSONObject("add")?.let { add ->
                    modifiedArray.put(add)
                }

                for (item in 0 until value.length()) {
                    val currentObj = value.get(item)
                    modifiedArray.put(currentObj)
                }

                val result = pickSelectedItem(action, getValue, modifiedArray, notSelectText)

                // The adapter and layout manager are set only when both the focus tag "p4" and the
                // select actions "p3" exist.
                if (focusTag != null && onSelectActions != null) {
                    val adapter = createAdapter(modifiedArray, itemFields, focusTag, onSelectActions, result)
                    val layoutManager: RecyclerView.LayoutManager = if (isGrid) {
                        val spanVal = action.optString("span")
                        // The span comes from "span" through getSpecificValue, and toInt throws
                        // when the chosen variant is not an integer. The adapter returned must be
                        // a MainAdapter, or the later cast throws.
                        val specVal = getSpecificValue(spanVal)
                        GridLayoutManager(recyclerView.context, specVal.toInt())
                    } else {
                        LinearLayoutManager(
                            recyclerView.context, if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false,
                        )
                    }

                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter
                    (adapter as MainAdapter).onFocus = { position: Int -> onFocus(layoutManager, recyclerView, position) }
                }
            }
        }
    }

    /**
     * Focuses the item only when its position lies within the fully visible range. That range is
     * -1 to -1 when no item is fully visible. Other layout managers use the focused child's
     * adapter position for both bounds.
     */
    private fun onFocus(layoutManager: RecyclerView.LayoutManager, recyclerView: RecyclerView, position: Int) {
        val firstVisibleItemPosition: Int = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            else -> recyclerView.getChildAdapterPosition(recyclerView.focusedChild)
        }
        val lastVisibleItemPosition: Int = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
            else -> recyclerView.getChildAdapterPosition(recyclerView.focusedChild)
        }
        if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition) {
            when (layoutManager) {
                is LinearLayoutManager -> {
                    layoutManager.findViewByPosition(position)?.requestFocus()
                }

                is GridLayoutManager -> {
                    layoutManager.findViewByPosition(position)?.requestFocus()
                }
            }
        }

        // Runs only when the first fully visible item is 0 and the position lies strictly inside
        // the range. The step uses integer division: with last 5 and position 2, (5 - 2) / 2 = 1,
        // so it scrolls by -scrollX.
        if (firstVisibleItemPosition == 0 && position < lastVisibleItemPosition && position > firstVisibleItemPosition) {
            recyclerView.smoothScrollBy(-(recyclerView.scrollX) * ((lastVisibleItemPosition - position) / 2), 0)
        }
    }

    // Finds the item whose "f" field equals the stored value; falls back to the "not selected" item if present
    private fun pickSelectedItem(
        action: JSONObject, getValue: (JSONObject) -> String,
        modifiedArray: JSONArray, notSelectText: String,
    ): SelectedItem? {
        var selectedItem: SelectedItem? = null
        // The stored value comes from descriptor "p", and the field to match is named by "f".
        // Without "p" the result is null.
        action.optJSONObject("p")?.let { selObj ->
            val selVal = getValue(selObj)
            val selObjField = action.optString("f")
            var matchIdx = -1
            for (item in 0 until modifiedArray.length()) {
                val currentObj = modifiedArray.optJSONObject(item)
                val fValue = currentObj.opt(selObjField)

                // A numeric stored value matches only a field holding an equal Integer; a field
                // holding the same digits as a string does not match. Non-numeric values fall to
                // plain equality with the string.
                try {
                    val selIntVal = selVal.toInt()
                    if (fValue == selIntVal) {
                        matchIdx = item
                        break
                    }
                } catch (e: NumberFormatException) {
                    if (fValue == selVal) {
                        matchIdx = item
                        break
                    }
                }
            }

            if (matchIdx != -1) {
                val obj = modifiedArray.optJSONObject(matchIdx)
                selectedItem = SelectedItem(obj, matchIdx)
            } else {
                if (notSelectText.isNotEmpty()) {
                    val obj = modifiedArray.optJSONObject(0)
                    // The not-selected item is always inserted first, so matchIdx + 1, which is 0,
                    // points at it.
                    selectedItem = SelectedItem(obj, matchIdx + 1)
                }
            }
        }

        return selectedItem
    }

    fun getValueFromResponse(obj: JSONObject): Any? {
        // For "responses", the first stored key that contains "p1" is used. mutableMapOf keeps
        // insertion order, so the earliest stored matching URL wins; for example, "items" matches
        // "api/items?page=2". "curObj" uses currentObj. In every other case, or when nothing
        // matches, the descriptor's "p" text is returned.
        val responseType = obj.optString("p0")
        val responseUrl = obj.optString("p1")
        val responseValue: JSONObject? = if (responseType == "responses") {
            synchronized(responses) {
                var response: JSONObject? = null
                var currentKey: String = ""
                for (key in responses.keys) {
                    if (key.contains(responseUrl)) {
                        currentKey = key
                        break
                    }
                }

                if (currentKey.isNotEmpty()) {
                    response = responses[currentKey]
                }

                return@synchronized response
            }
        } else if (responseType == "curObj") {
            currentObj
        } else {
            null
        }

        return if (responseValue != null) {
            getValueFromObj(responseValue, obj)
        } else {
            obj.optString("p")
        }
    }

    fun openLink(context: Context, action: JSONObject, getValue: (JSONObject) -> String) {
        // The whole action is passed to getValue to get the link. startActivity throws
        // ActivityNotFoundException when no app can handle the URI.
        val link = getValue(action)
        val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context.startActivity(openLinkIntent)
    }

    fun killProcess() {
        // Ends the current process; code after a call to this does not run.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }
}
