/*
 * Shows a TV screen where the user picks a language, or a genre in creator mode, by handing JSON
 * action scripts to the host activity instead of filling views directly. onViewCreated reads the
 * arguments to choose one of four forward scripts: 0000012 with no bundle, 0000015 for settings,
 * 0000021 for creators and 0000025 otherwise. It also registers a back handler with a matching
 * back script and wires the container's focus highlight and click script. Every script follows the
 * same path: parseScreenStr with an id, a state name and the JSON, then baseActivity.handleActions
 * with that same id. While the view exists, TvActivity D-pad events arrive through
 * onActionDownFocusChanged, which moves focus between the container and the activity's remembered
 * view.
 */
package com.dradarex.android.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.coroutines.FastAddViewsCallback
import org.json.JSONObject
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentChooseLanguageTvBinding
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects the fragment through the generated Hilt_ChooseLanguageTvFragment base, which is
 * given the view model type and the layout resource. Implementing TvActivity.OnFocusChanged lets
 * the host send D-pad focus moves here once onViewCreated has called setFocusListener(this).
 */
@AndroidEntryPoint
class ChooseLanguageTvFragment :
    Hilt_ChooseLanguageTvFragment<ChooseLanguageViewModel>(R.layout.fragment_choose_language_tv),
    TvActivity.OnFocusChanged {

    /**
     * Keys under which callers put booleans. A fragment with no bundle at all takes the onboarding
     * path. A bundle holding neither key, or both set to false, takes the language path with
     * screens 0000025 forward and 0000026 back.
     */
    companion object {
        /**
         * When this is true and ARG_IS_SETTINGS is false, the screen lists creator content tags
         * (0000021), and back saves curObj's title (0000022).
         */
        const val ARG_IS_CREATOR = "is_creator"
        /**
         * Every check tests this before ARG_IS_CREATOR, so a bundle with both set to true behaves
         * as settings: 0000015 forward and 0000016 back.
         */
        const val ARG_IS_SETTINGS = "is_settings"
    }

    /**
     * The viewbinding delegate binds this from the fragment's view, so it is valid only while that
     * view exists. Here it is read in onViewCreated, in the view listeners and in the D-pad focus
     * callback.
     */
    val binding: FragmentChooseLanguageTvBinding by viewBinding(FragmentChooseLanguageTvBinding::bind)
    var viewsContext: ViewsContext? = null
    /**
     * Read only by the container's click listener. While it holds its starting value, false, every
     * click runs the select-later script 0000013. When true, a click runs one of the two
     * start-watching scripts.
     */
    var isFocused = false
    /**
     * Fragment-scoped view model. Its isUserSignedIn() result is used only to pick between the
     * 0000018 and 0000014 click scripts.
     */
    val viewModel by viewModels<ChooseLanguageViewModel>()

    /**
     * requireArguments() throws when there is no bundle, so this must be read only where arguments
     * != null. Each read in this class sits behind such a check or in its else branch. A missing
     * key gives false.
     */
    private val isSettings by lazy {
        requireArguments().getBoolean(ARG_IS_SETTINGS, false)
    }

    /**
     * Same rule as isSettings. It is consulted only after isSettings is false, so it decides
     * between the creator path and the language path.
     */
    private val isCreator by lazy {
        requireArguments().getBoolean(ARG_IS_CREATOR, false)
    }

    /**
     * Works in this order: register the back callback, run the forward script for the current
     * mode, register for TV focus events, then set the container's focus highlight, click script
     * and down-focus target.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed, and a recreated view adds a fresh callback rather than stacking a second one.
        // Passing true enables it at once, so it takes the back press ahead of earlier callbacks
        // and the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no bundle the callback is still enabled, so on the onboarding screen back
                // is consumed and nothing happens. The guard also keeps the lazy flags from
                // calling requireArguments() without a bundle.
                if (arguments != null) {
                    // Settings wins over creator. Settings true with creator true gives 0000016,
                    // settings false with creator true gives 0000022, and both false gives
                    // 0000026. The state name and JSON below are chosen by the same two checks in
                    // the same order, so id, state and script always belong together, and each
                    // JSON's own id field repeats the screen id.
                    val screenId = if (isSettings) "0000016" else if (isCreator) "0000022" else "0000026"
                    // The settings back script 0000016 branches twice: first on isUserSignedIn,
                    // then on whether curObj's l:id read as a string equals "-1". The "-1"
                    // branches call saveLocal for pref_lang_id with no p1 value; the other
                    // branches save that id. Signed-in users then POST /api/web/users/profile and,
                    // in its cA list, GET /api/web/modules. Signed-out users only GET modules.
                    // Every one of the four paths ends with setAvailableModules on the modules
                    // payload array, then popBS.
                    parseScreenStr(
                        screenId,
                        if (isSettings) "pref_lang_back_screen" else if (isCreator) "creator_genres_back_screen" else "languages_back_tv_screen",
                        if (isSettings) "\n" +
                                "{\n" +
                                "  \"id\": \"0000016\",\n" +
                                "  \"actions\": [\n" +
                                "    {\n" +
                                "      \"aT\": \"ifCall\",\n" +
                                "      \"p0\": {\n" +
                                "        \"firstValue\": {\n" +
                                "          \"aT\": \"call\",\n" +
                                "          \"p0\": \"isUserSignedIn\"\n" +
                                "        },\n" +
                                "        \"secondValue\": {\n" +
                                "          \"p\": \"true\"\n" +
                                "        },\n" +
                                "        \"type\": \"bool\",\n" +
                                "        \"condition\": \"==\"\n" +
                                "      },\n" +
                                "      \"p1\": [\n" +
                                "        {\n" +
                                "          \"aT\": \"ifCall\",\n" +
                                "          \"p0\": {\n" +
                                "            \"firstValue\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"curObj\",\n" +
                                "              \"p2\": \"l:id\",\n" +
                                "              \"p3\": \"str\"\n" +
                                "            },\n" +
                                "            \"secondValue\": {\n" +
                                "              \"p\": \"-1\"\n" +
                                "            },\n" +
                                "            \"type\": \"str\",\n" +
                                "            \"condition\": \"==\"\n" +
                                "          },\n" +
                                "          \"p1\": [\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"saveLocal\",\n" +
                                "              \"vt\": \"pref_lang_id\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"serverAPIRequest\",\n" +
                                "              \"p1\": {\n" +
                                "                \"url\": \"/api/web/users/profile\",\n" +
                                "                \"method\": \"POST\",\n" +
                                "                \"field\": \"null\",\n" +
                                "                \"cA\": [\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"serverAPIRequest\",\n" +
                                "                    \"p1\": {\n" +
                                "                      \"url\": \"/api/web/modules\",\n" +
                                "                      \"method\": \"GET\",\n" +
                                "                      \"cA\": [\n" +
                                "                        {\n" +
                                "                          \"aT\": \"call\",\n" +
                                "                          \"p0\": \"setAvailableModules\",\n" +
                                "                          \"p1\": {\n" +
                                "                            \"aT\": \"call\",\n" +
                                "                            \"p0\": \"responses\",\n" +
                                "                            \"p1\": \"modules\",\n" +
                                "                            \"p2\": \"a:payload\",\n" +
                                "                            \"p3\": \"arr\"\n" +
                                "                          }\n" +
                                "                        },\n" +
                                "                        {\n" +
                                "                          \"aT\": \"call\",\n" +
                                "                          \"p0\": \"popBS\"\n" +
                                "                        }\n" +
                                "                      ]\n" +
                                "                    }\n" +
                                "                  }\n" +
                                "                ],\n" +
                                "                \"eA\": [\n" +
                                "                ]\n" +
                                "              }\n" +
                                "            }\n" +
                                "          ],\n" +
                                "          \"p2\": [\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"saveLocal\",\n" +
                                "              \"p1\": {\n" +
                                "                \"aT\": \"call\",\n" +
                                "                \"p0\": \"curObj\",\n" +
                                "                \"p2\": \"l:id\",\n" +
                                "                \"p3\": \"str\"\n" +
                                "              },\n" +
                                "              \"vt\": \"pref_lang_id\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"serverAPIRequest\",\n" +
                                "              \"p1\": {\n" +
                                "                \"url\": \"/api/web/users/profile\",\n" +
                                "                \"method\": \"POST\",\n" +
                                "                \"cA\": [\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"serverAPIRequest\",\n" +
                                "                    \"p1\": {\n" +
                                "                      \"url\": \"/api/web/modules\",\n" +
                                "                      \"method\": \"GET\",\n" +
                                "                      \"cA\": [\n" +
                                "                        {\n" +
                                "                          \"aT\": \"call\",\n" +
                                "                          \"p0\": \"setAvailableModules\",\n" +
                                "                          \"p1\": {\n" +
                                "                            \"aT\": \"call\",\n" +
                                "                            \"p0\": \"responses\",\n" +
                                "                            \"p1\": \"modules\",\n" +
                                "                            \"p2\": \"a:payload\",\n" +
                                "                            \"p3\": \"arr\"\n" +
                                "                          }\n" +
                                "                        },\n" +
                                "                        {\n" +
                                "                          \"aT\": \"call\",\n" +
                                "                          \"p0\": \"popBS\"\n" +
                                "                        }\n" +
                                "                      ]\n" +
                                "                    }\n" +
                                "                  }\n" +
                                "                ],\n" +
                                "                \"eA\": [\n" +
                                "                ]\n" +
                                "              }\n" +
                                "            }\n" +
                                "          ]\n" +
                                "        }\n" +
                                "      ],\n" +
                                "      \"p2\": [\n" +
                                "        {\n" +
                                "          \"aT\": \"ifCall\",\n" +
                                "          \"p0\": {\n" +
                                "            \"firstValue\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"curObj\",\n" +
                                "              \"p2\": \"l:id\",\n" +
                                "              \"p3\": \"str\"\n" +
                                "            },\n" +
                                "            \"secondValue\": {\n" +
                                "              \"p\": \"-1\"\n" +
                                "            },\n" +
                                "            \"type\": \"str\",\n" +
                                "            \"condition\": \"==\"\n" +
                                "          },\n" +
                                "          \"p1\": [\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"saveLocal\",\n" +
                                "              \"vt\": \"pref_lang_id\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"serverAPIRequest\",\n" +
                                "              \"p1\": {\n" +
                                "                \"url\": \"/api/web/modules\",\n" +
                                "                \"method\": \"GET\",\n" +
                                "                \"cA\": [\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"setAvailableModules\",\n" +
                                "                    \"p1\": {\n" +
                                "                      \"aT\": \"call\",\n" +
                                "                      \"p0\": \"responses\",\n" +
                                "                      \"p1\": \"modules\",\n" +
                                "                      \"p2\": \"a:payload\",\n" +
                                "                      \"p3\": \"arr\"\n" +
                                "                    }\n" +
                                "                  },\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"popBS\"\n" +
                                "                  }\n" +
                                "                ]\n" +
                                "              }\n" +
                                "            }\n" +
                                "          ],\n" +
                                "          \"p2\": [\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"saveLocal\",\n" +
                                "              \"p1\": {\n" +
                                "                \"aT\": \"call\",\n" +
                                "                \"p0\": \"curObj\",\n" +
                                "                \"p2\": \"l:id\",\n" +
                                "                \"p3\": \"str\"\n" +
                                "              },\n" +
                                "              \"vt\": \"pref_lang_id\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"serverAPIRequest\",\n" +
                                "              \"p1\": {\n" +
                                "                \"url\": \"/api/web/modules\",\n" +
                                "                \"method\": \"GET\",\n" +
                                "                \"cA\": [\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"setAvailableModules\",\n" +
                                "                    \"p1\": {\n" +
                                "                      \"aT\": \"call\",\n" +
                                "                      \"p0\": \"responses\",\n" +
                                "                      \"p1\": \"modules\",\n" +
                                "                      \"p2\": \"a:payload\",\n" +
                                "                      \"p3\": \"arr\"\n" +
                                "                    }\n" +
                                "                  },\n" +
                                "                  {\n" +
                                "                    \"aT\": \"call\",\n" +
                                "                    \"p0\": \"popBS\"\n" +
                                "                  }\n" +
                                "                ]\n" +
                                "              }\n" +
                                "            }\n" +
                                "          ]\n" +
                                "        }\n" +
                                "      ]\n" +
                                "    }\n" +
                                "  ]\n" +
                                "}\n"
                            else if (isCreator) "\n" +
                                    "{\n" +
                                    "  \"id\": \"0000022\",\n" +
                                    "  \"actions\": [\n" +
                                    "    {\n" +
                                    "      \"aT\": \"call\",\n" +
                                    "      \"p0\": \"save\",\n" +
                                    "      \"i\": 0,\n" +
                                    "      \"p1\": {\n" +
                                    "        \"aT\": \"call\",\n" +
                                    "        \"p0\": \"curObj\",\n" +
                                    "        \"p2\": \"s:title\",\n" +
                                    "        \"p3\": \"str\"\n" +
                                    "      }\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"aT\": \"call\",\n" +
                                    "      \"p0\": \"popBS\"\n" +
                                    "    }\n" +
                                    "  ]\n" +
                                    "}\n"
                            else "\n" +
                                    "{\n" +
                                    "  \"id\": \"0000026\",\n" +
                                    "  \"actions\": [\n" +
                                    "    {\n" +
                                    "      \"aT\": \"call\",\n" +
                                    "      \"p0\": \"save\",\n" +
                                    "      \"i\": 1,\n" +
                                    "      \"p1\": {\n" +
                                    "        \"aT\": \"call\",\n" +
                                    "        \"p0\": \"curObj\",\n" +
                                    "        \"p2\": \"l:id\",\n" +
                                    "        \"p3\": \"long\"\n" +
                                    "      }\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"aT\": \"call\",\n" +
                                    "      \"p0\": \"saveLocal\",\n" +
                                    "      \"vt\": \"languages_language_id\",\n" +
                                    "      \"p1\": {\n" +
                                    "        \"aT\": \"call\",\n" +
                                    "        \"p0\": \"curObj\",\n" +
                                    "        \"p2\": \"l:id\",\n" +
                                    "        \"p3\": \"long\"\n" +
                                    "      }\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"aT\": \"call\",\n" +
                                    "      \"p0\": \"popBS\"\n" +
                                    "    }\n" +
                                    "  ]\n" +
                                    "}\n"
                    )
                    // The qualified this@ChooseLanguageTvFragment is needed because a bare this
                    // here would be the OnBackPressedCallback. handleActions gets the screenId
                    // just given to parseScreenStr. With a null baseActivity only the parse runs.
                    // The creator script's save with i 0 stores curObj's s:title, which pairs with
                    // 0000021's get i 0 and f title. The default script stores curObj's l:id as a
                    // long with save i 1 and under languages_language_id, which pairs with
                    // 0000025's get i 1 and f id. Changing one side alone breaks the pairing.
                    baseActivity?.handleActions(screenId, FastAddViewsCallback(7, this@ChooseLanguageTvFragment, baseActivity) as (String, JSONObject) -> Unit)
                }
            }
        })

        // Without a bundle, script 0000012 GETs /api/web/onboarding/extra and builds the list from
        // payload.collections. It uses six slash-separated item layouts (three
        // language_lin_tv.json, then three language_lin_selected_tv.json) and binds each title
        // from s:title with elips=46. It then calls showRemoteUi with choose_language_tv.json,
        // three colour entries and button_text "Select later". Unlike the settings and genre
        // lists, it passes no p value and no f field.
        if (arguments == null) {
            handleScreen(
                "0000012",
                "choose_lang_tv_screen",
                "\n" +
                        "{\n" +
                        "  \"id\": \"0000012\",\n" +
                        "  \"actions\": [\n" +
                        "    {\n" +
                        "      \"aT\": \"call\",\n" +
                        "      \"p0\": \"serverAPIRequest\",\n" +
                        "      \"p1\": {\n" +
                        "        \"url\": \"/api/web/onboarding/extra\",\n" +
                        "        \"method\": \"GET\",\n" +
                        "        \"cA\": [\n" +
                        "          {\n" +
                        "            \"aT\": \"call\",\n" +
                        "            \"p0\": \"createList\",\n" +
                        "            \"p1\": {\n" +
                        "              \"aT\": \"call\",\n" +
                        "              \"p0\": \"responses\",\n" +
                        "              \"p1\": \"onboarding/extra\",\n" +
                        "              \"p2\": \"o:payload,a:collections\",\n" +
                        "              \"p3\": \"arr\"\n" +
                        "            },\n" +
                        "            \"p2\": \"language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json\",\n" +
                        "            \"p3\": [\n" +
                        "              {\n" +
                        "                \"p1\": \"title\",\n" +
                        "                \"p2\": \"s:title\",\n" +
                        "                \"p3\": \"str\",\n" +
                        "                \"ops\": [\n" +
                        "                  \"elips=46\"\n" +
                        "                ]\n" +
                        "              }\n" +
                        "            ],\n" +
                        "            \"p4\": [\n" +
                        "            ],\n" +
                        "            \"p6\": 0.8,\n" +
                        "            \"p7\": false,\n" +
                        "            \"p8\": true\n" +
                        "          }\n" +
                        "        ],\n" +
                        "        \"eA\": [\n" +
                        "        ]\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"aT\": \"call\",\n" +
                        "      \"p0\": \"showRemoteUi\",\n" +
                        "      \"p1\": \"choose_language_tv.json\",\n" +
                        "      \"p2\": [\n" +
                        "      ],\n" +
                        "      \"p4\": [\n" +
                        "        {\n" +
                        "          \"k\": \"first_color\",\n" +
                        "          \"p\": \"#1affffff\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"k\": \"sec_color\",\n" +
                        "          \"p\": \"#1affffff\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"k\": \"third_color\",\n" +
                        "          \"p\": \"#1affffff\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"k\": \"button_text\",\n" +
                        "          \"p\": \"Select later\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    }\n" +
                        "  ]\n" +
                        "}\n"
            )
        } else {
            // The settings script 0000015 uses the same item layouts but picks the source by
            // sign-in. Signed-in users GET /api/web/users/extra, and p reads
            // payload.primaryLanguage.id as a long from the users/profile response. Signed-out
            // users GET /api/web/onboarding/extra, and p comes from getSLocal of pref_lang_id, the
            // key written by the 0000016 back script and the 0000018 and 0000014 click scripts.
            // Both lists use f id and nSTitle "Not selected". showRemoteUi with
            // settings_choose_language_tv.json follows as the second top-level action.
            if (isSettings) {
                handleScreen(
                    "0000015",
                    "settings_choose_lang_tv_screen",
                    "\n" +
                            "{\n" +
                            "  \"id\": \"0000015\",\n" +
                            "  \"actions\": [\n" +
                            "    {\n" +
                            "      \"aT\": \"ifCall\",\n" +
                            "      \"p0\": {\n" +
                            "        \"firstValue\": {\n" +
                            "          \"aT\": \"call\",\n" +
                            "          \"p0\": \"isUserSignedIn\"\n" +
                            "        },\n" +
                            "        \"secondValue\": {\n" +
                            "          \"p\": \"true\"\n" +
                            "        },\n" +
                            "        \"type\": \"bool\",\n" +
                            "        \"condition\": \"==\"\n" +
                            "      },\n" +
                            "      \"p1\": [\n" +
                            "        {\n" +
                            "          \"aT\": \"call\",\n" +
                            "          \"p0\": \"serverAPIRequest\",\n" +
                            "          \"p1\": {\n" +
                            "            \"url\": \"/api/web/users/extra\",\n" +
                            "            \"method\": \"GET\",\n" +
                            "            \"cA\": [\n" +
                            "              {\n" +
                            "                \"aT\": \"call\",\n" +
                            "                \"p0\": \"createList\",\n" +
                            "                \"p1\": {\n" +
                            "                  \"aT\": \"call\",\n" +
                            "                  \"p0\": \"responses\",\n" +
                            "                  \"p1\": \"users/extra\",\n" +
                            "                  \"p2\": \"o:payload,a:collections\",\n" +
                            "                  \"p3\": \"arr\"\n" +
                            "                },\n" +
                            "                \"p2\": \"language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json\",\n" +
                            "                \"p3\": [\n" +
                            "                  {\n" +
                            "                    \"p1\": \"title\",\n" +
                            "                    \"p2\": \"s:title\",\n" +
                            "                    \"p3\": \"str\",\n" +
                            "                    \"ops\": [\n" +
                            "                      \"elips=46\"\n" +
                            "                    ]\n" +
                            "                  }\n" +
                            "                ],\n" +
                            "                \"p4\": [\n" +
                            "                ],\n" +
                            "                \"p\": {\n" +
                            "                  \"aT\": \"call\",\n" +
                            "                  \"p0\": \"responses\",\n" +
                            "                  \"p1\": \"users/profile\",\n" +
                            "                  \"p2\": \"o:payload,o:primaryLanguage,l:id\",\n" +
                            "                  \"p3\": \"long\"\n" +
                            "                },\n" +
                            "                \"nSTitle\": \"Not selected\",\n" +
                            "                \"f\": \"id\",\n" +
                            "                \"p6\": 0.8,\n" +
                            "                \"p7\": true,\n" +
                            "                \"p8\": true\n" +
                            "              }\n" +
                            "            ],\n" +
                            "            \"eA\": [\n" +
                            "            ]\n" +
                            "          }\n" +
                            "        }\n" +
                            "      ],\n" +
                            "      \"p2\": [\n" +
                            "        {\n" +
                            "          \"aT\": \"call\",\n" +
                            "          \"p0\": \"serverAPIRequest\",\n" +
                            "          \"p1\": {\n" +
                            "            \"url\": \"/api/web/onboarding/extra\",\n" +
                            "            \"method\": \"GET\",\n" +
                            "            \"cA\": [\n" +
                            "              {\n" +
                            "                \"aT\": \"call\",\n" +
                            "                \"p0\": \"createList\",\n" +
                            "                \"p1\": {\n" +
                            "                  \"aT\": \"call\",\n" +
                            "                  \"p0\": \"responses\",\n" +
                            "                  \"p1\": \"onboarding/extra\",\n" +
                            "                  \"p2\": \"o:payload,a:collections\",\n" +
                            "                  \"p3\": \"arr\"\n" +
                            "                },\n" +
                            "                \"p2\": \"language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json\",\n" +
                            "                \"p3\": [\n" +
                            "                  {\n" +
                            "                    \"p1\": \"title\",\n" +
                            "                    \"p2\": \"s:title\",\n" +
                            "                    \"p3\": \"str\",\n" +
                            "                    \"ops\": [\n" +
                            "                      \"elips=46\"\n" +
                            "                    ]\n" +
                            "                  }\n" +
                            "                ],\n" +
                            "                \"p4\": [\n" +
                            "                ],\n" +
                            "                \"p\": {\n" +
                            "                  \"aT\": \"call\",\n" +
                            "                  \"p0\": \"getSLocal\",\n" +
                            "                  \"vt\": \"pref_lang_id\"\n" +
                            "                },\n" +
                            "                \"nSTitle\": \"Not selected\",\n" +
                            "                \"f\": \"id\",\n" +
                            "                \"p6\": 0.8,\n" +
                            "                \"p7\": true,\n" +
                            "                \"p8\": true\n" +
                            "              }\n" +
                            "            ],\n" +
                            "            \"eA\": [\n" +
                            "            ]\n" +
                            "          }\n" +
                            "        }\n" +
                            "      ]\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"aT\": \"call\",\n" +
                            "      \"p0\": \"showRemoteUi\",\n" +
                            "      \"p1\": \"settings_choose_language_tv.json\",\n" +
                            "      \"p2\": [\n" +
                            "      ],\n" +
                            "      \"p4\": [\n" +
                            "      ]\n" +
                            "    }\n" +
                            "  ]\n" +
                            "}\n"
                )
            } else {
                // The creator and language paths turn the list into a side panel. Setting resource
                // 0 removes the root's background. recyclerLayout is pinned to the parent's end
                // and sized by percentages, with no top margin.
                binding.root.setBackgroundResource(0)
                // The params object is edited in place and then assigned back below. That
                // reassignment makes the view request a new layout; changing the fields alone
                // would not.
                val layoutParams = binding.recyclerLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Fractions of the parent when the size is driven by percentages. On a 1920×1080
                // parent the panel gets about 691 px of width (1920 × 0.36) and 929 px of height
                // (1080 × 0.86).
                layoutParams.matchConstraintPercentWidth = 0.36f
                layoutParams.matchConstraintPercentHeight = 0.86f
                // Clears any top margin the layout file gives recyclerLayout, so the panel starts
                // at the parent's top.
                layoutParams.topMargin = 0
                binding.recyclerLayout.layoutParams = layoutParams
                // Creator mode shows genres_title.json, and the language path shows
                // languages_title.json. The same name serves as both the FastAdd layout name and
                // the key passed to getJsonConfigValue.
                val titleJson = if (isCreator) "genres_title.json" else "languages_title.json"
                // Builds the title into binding.genresTitle using a ViewsContext made by
                // FastAdd.createDefaultViewsContext from the activity. Its JSON comes from the
                // activity's config under titleJson.
                FastAdd.createFastAddView(
                    binding.genresTitle,
                    FastAdd.createDefaultViewsContext(requireActivity()),
                    titleJson,
                    getJsonConfigValue(activity, titleJson)
                )
                // An empty click listener still marks the view clickable, so the title accepts
                // D-pad clicks without acting on them.
                binding.genresTitle.setOnClickListener{}
                // Focus on the title highlights the container rather than the title.
                // grad_onboarding is set on binding.container while the title has focus and
                // cleared with resource 0 when focus leaves.
                binding.genresTitle.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        binding.container.setBackgroundResource(R.drawable.grad_onboarding)
                    } else {
                        binding.container.setBackgroundResource(0)
                    }
                }
                    // Creator: GET /api/web/creators/{id}/content-tags with limit 200 sorted by
                    // id, list from payload.results with genre item layouts, get i 0, f title and
                    // nSTitle "All Genres". Language: GET /api/web/collections with limit 200,
                    // sorted by title, hasContent=true, same layouts, get i 1, f id and no
                    // nSTitle. In both, the responses key p1 repeats the full url string, query
                    // included, and {id} stays literal in the JSON. Neither script calls
                    // showRemoteUi.
                    handleScreen(
                        screenId = if (isCreator) "0000021" else "0000025",
                        state = if (isCreator) "creator_choose_genre_tv_screen" else "languages_tv_screen",
                        json = if (isCreator) "\n" +
                                "{\n" +
                                "  \"id\": \"0000021\",\n" +
                                "  \"actions\": [\n" +
                                "    {\n" +
                                "      \"aT\": \"call\",\n" +
                                "      \"p0\": \"serverAPIRequest\",\n" +
                                "      \"p1\": {\n" +
                                "        \"url\": \"/api/web/creators/{id}/content-tags?limit=200&offset=0&sortBy=id&sortOrder=ASC&withContent=false\",\n" +
                                "        \"method\": \"GET\",\n" +
                                "        \"cA\": [\n" +
                                "          {\n" +
                                "            \"aT\": \"call\",\n" +
                                "            \"p0\": \"createList\",\n" +
                                "            \"p1\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"responses\",\n" +
                                "              \"p1\": \"/api/web/creators/{id}/content-tags?limit=200&offset=0&sortBy=id&sortOrder=ASC&withContent=false\",\n" +
                                "              \"p2\": \"o:payload,a:results\",\n" +
                                "              \"p3\": \"arr\"\n" +
                                "            },\n" +
                                "            \"p2\": \"genre_lin_tv.json/genre_lin_tv.json/genre_lin_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json\",\n" +
                                "            \"p3\": [\n" +
                                "              {\n" +
                                "                \"p1\": \"title\",\n" +
                                "                \"p2\": \"s:title\",\n" +
                                "                \"p3\": \"str\"\n" +
                                "              }\n" +
                                "            ],\n" +
                                "            \"p4\": [\n" +
                                "            ],\n" +
                                "            \"p\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"get\",\n" +
                                "              \"i\": 0\n" +
                                "            },\n" +
                                "            \"nSTitle\": \"All Genres\",\n" +
                                "            \"f\": \"title\",\n" +
                                "            \"p6\": 0.8,\n" +
                                "            \"p7\": true,\n" +
                                "            \"p8\": true\n" +
                                "          }\n" +
                                "        ],\n" +
                                "        \"eA\": [\n" +
                                "        ]\n" +
                                "      }\n" +
                                "    }\n" +
                                "  ]\n" +
                                "}\n" else "\n" +
                                "{\n" +
                                "  \"id\": \"0000025\",\n" +
                                "  \"actions\": [\n" +
                                "    {\n" +
                                "      \"aT\": \"call\",\n" +
                                "      \"p0\": \"serverAPIRequest\",\n" +
                                "      \"p1\": {\n" +
                                "        \"url\": \"/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true\",\n" +
                                "        \"method\": \"GET\",\n" +
                                "        \"cA\": [\n" +
                                "          {\n" +
                                "            \"aT\": \"call\",\n" +
                                "            \"p0\": \"createList\",\n" +
                                "            \"p1\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"responses\",\n" +
                                "              \"p1\": \"/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true\",\n" +
                                "              \"p2\": \"o:payload,a:results\",\n" +
                                "              \"p3\": \"arr\"\n" +
                                "            },\n" +
                                "            \"p2\": \"genre_lin_tv.json/genre_lin_tv.json/genre_lin_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json\",\n" +
                                "            \"p3\": [\n" +
                                "              {\n" +
                                "                \"p1\": \"title\",\n" +
                                "                \"p2\": \"s:title\",\n" +
                                "                \"p3\": \"str\"\n" +
                                "              }\n" +
                                "            ],\n" +
                                "            \"p4\": [\n" +
                                "            ],\n" +
                                "            \"p\": {\n" +
                                "              \"aT\": \"call\",\n" +
                                "              \"p0\": \"get\",\n" +
                                "              \"i\": 1\n" +
                                "            },\n" +
                                "            \"f\": \"id\",\n" +
                                "            \"p6\": 0.8,\n" +
                                "            \"p7\": false,\n" +
                                "            \"p8\": true\n" +
                                "          }\n" +
                                "        ],\n" +
                                "        \"eA\": [\n" +
                                "        ]\n" +
                                "      }\n" +
                                "    }\n" +
                                "  ]\n" +
                                "}\n")
            }
        }

        // Registers this fragment for D-pad focus callbacks from the TV activity. When tvActivity
        // is null nothing is registered here. onDestroyView passes this to
        // removeFocusListenerForTv.
        this.tvActivity?.setFocusListener(this)

        // Same highlight rule as the title: grad_onboarding while the container has focus, no
        // background otherwise.
        binding.container.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.container.setBackgroundResource(R.drawable.grad_onboarding)
            } else {
                binding.container.setBackgroundResource(0)
            }
        }
        // A click starts watching in the chosen language, or selects later when none was chosen
        // (DispatchClickListener kind 24).
        binding.container.setOnClickListener {
            // Declared without values, so each branch below must assign all three before
            // handleScreen; Kotlin rejects the call if any path leaves one unset. sid becomes the
            // state name, n the screen id and sj the script.
            val sid: String; val n: String; val sj: String
            // Focused and signed in gives 0000018, focused and signed out gives 0000014, and not
            // focused gives 0000013 whatever the sign-in state. isUserSignedIn() is asked only
            // when isFocused is true.
            if (isFocused) { if (viewModel.isUserSignedIn()) {
            sid = "start_watching_lang_user_click"; n = "0000018"
            // 0000018 saves curObj's l:id as a string under pref_lang_id and POSTs
            // /api/web/users/profile. In that request's cA list it GETs /api/web/modules, sets the
            // available modules from payload, calls clearBS, then navigates to Hm. The profile
            // request's eA list is empty.
            sj = "\n{\n  \"id\": \"0000018\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"saveLocal\",\n      \"p1\": {\n        \"aT\": \"call\",\n        \"p0\": \"curObj\",\n        \"p2\": \"l:id\",\n        \"p3\": \"str\"\n      },\n      \"vt\": \"pref_lang_id\"\n    },\n    {\n      \"aT\": \"call\",\n      \"p0\": \"serverAPIRequest\",\n      \"p1\": {\n        \"url\": \"/api/web/users/profile\",\n        \"method\": \"POST\",\n        \"cA\": [\n          {\n            \"aT\": \"call\",\n            \"p0\": \"serverAPIRequest\",\n            \"p1\": {\n              \"url\": \"/api/web/modules\",\n              \"method\": \"GET\",\n              \"cA\": [\n                {\n                  \"aT\": \"call\",\n                  \"p0\": \"setAvailableModules\",\n                  \"p1\": {\n                    \"aT\": \"call\",\n                    \"p0\": \"responses\",\n                    \"p1\": \"modules\",\n                    \"p2\": \"a:payload\",\n                    \"p3\": \"arr\"\n                  }\n                },\n                {\n                  \"aT\": \"call\",\n                  \"p0\": \"clearBS\"\n                },\n                {\n                  \"aT\": \"call\",\n                  \"p0\": \"navigate\",\n                  \"p1\": \"Hm\"\n                }\n              ]\n            }\n          }\n        ],\n        \"eA\": [\n        ]\n      }\n    }\n  ]\n}\n"
          } else { sid = "start_watching_lang_click"; n = "0000014"
            // 0000014 does the same save and modules request, but without the profile POST and
            // without clearBS, then navigates to Hm. The select-later script 0000013 saves
            // nothing; it only loads modules and navigates to Hm, so pref_lang_id keeps its
            // earlier value.
            sj = "\n{\n  \"id\": \"0000014\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"saveLocal\",\n      \"p1\": {\n        \"aT\": \"call\",\n        \"p0\": \"curObj\",\n        \"p2\": \"l:id\",\n        \"p3\": \"str\"\n      },\n      \"vt\": \"pref_lang_id\"\n    },\n    {\n      \"aT\": \"call\",\n      \"p0\": \"serverAPIRequest\",\n      \"p1\": {\n        \"url\": \"/api/web/modules\",\n        \"method\": \"GET\",\n        \"cA\": [\n          {\n            \"aT\": \"call\",\n            \"p0\": \"setAvailableModules\",\n            \"p1\": {\n              \"aT\": \"call\",\n              \"p0\": \"responses\",\n              \"p1\": \"modules\",\n              \"p2\": \"a:payload\",\n              \"p3\": \"arr\"\n            }\n          },\n          {\n            \"aT\": \"call\",\n            \"p0\": \"navigate\",\n            \"p1\": \"Hm\"\n          }\n        ]\n      }\n    }\n  ]\n}\n"
          } } else { sid = "select_later_lang_click"; n = "0000013"; sj = "\n{\n  \"id\": \"0000013\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"serverAPIRequest\",\n      \"p1\": {\n        \"url\": \"/api/web/modules\",\n        \"method\": \"GET\",\n        \"cA\": [\n          {\n            \"aT\": \"call\",\n            \"p0\": \"setAvailableModules\",\n            \"p1\": {\n              \"aT\": \"call\",\n              \"p0\": \"responses\",\n              \"p1\": \"modules\",\n              \"p2\": \"a:payload\",\n              \"p3\": \"arr\"\n            }\n          },\n          {\n            \"aT\": \"call\",\n            \"p0\": \"navigate\",\n            \"p1\": \"Hm\"\n          }\n        ]\n      }\n    }\n  ]\n}\n"
            }
            // Runs the chosen click script through the same parse-then-handle pair as the forward
            // screens, once per click.
            handleScreen(n, sid, sj)
        }
        // Pointing down-focus at the container's own id keeps a D-pad down press on the container
        // instead of letting focus leave for another view.
        binding.container.nextFocusDownId = R.id.container
    }

    /**
     * Parses a script under screenId and state, then has the activity run it by that id. Every
     * forward and click script in this class goes through here; the back callback makes the same
     * two calls inline.
     */
    private fun handleScreen(
        screenId: String,
        state: String,
        json: String
    ) {
        // Runs first; the handleActions call below receives this same screenId.
        parseScreenStr(screenId, state, json)
        // FastAddViewsCallback is built with this fragment and baseActivity and cast to the
        // (String, JSONObject) -> Unit type that handleActions is given. With a null baseActivity
        // the parsed script is not run.
        baseActivity?.handleActions(screenId, FastAddViewsCallback(7, this@ChooseLanguageTvFragment, baseActivity) as (String, JSONObject) -> Unit)
    }

    /**
     * Right always moves focus to the container, which carries the click script. Left returns
     * focus to the view that BaseActivity keeps in currentFocusedView. Any other Focus value
     * leaves focus where it is.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        if (focus == Focus.Right) {
            binding.container.requestFocus()
        } else if (focus == Focus.Left) {
            // The host is cast to BaseActivity. If currentFocusedView or its view is null, the
            // handler returns without moving focus.
            val view = (activity as BaseActivity).currentFocusedView?.view ?: return
            view.requestFocus()
        }
    }

    /**
     * Key-up focus events need no handling on this screen.
     */
    override fun onActionUpFocusChanged(focus: Focus) {}

    /**
     * Passes this to removeFocusListenerForTv before super.onDestroyView, while the view and
     * binding still exist. This mirrors the setFocusListener(this) call in onViewCreated.
     */
    override fun onDestroyView() {
        removeFocusListenerForTv(this)
        super.onDestroyView()
    }
}
