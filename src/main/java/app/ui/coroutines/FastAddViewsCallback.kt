/*
 * Interprets a pair of untyped arguments according to the integer type fixed at construction,
 * using self and payload as captured context whose real classes also depend on type. invoke casts
 * p1 and p2 for the chosen type and either handles the call itself or forwards it. Types 1, 6, 7,
 * 8, 10, 11 and 12 send a function name and a JSON action to onFastAddAction. Types 3, 4, 5 and 9
 * send an id and a view to onViewAction. Both pick a fragment class by type, cast self to it, and
 * either call it directly or launch a suspend action in its lifecycleScope. If type, self and
 * payload disagree, the casts throw ClassCastException.
 */
package app.ui.coroutines

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import com.tordanor.fastadd.ui.base.ScreenFragment
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.logout.LogoutFragment
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import com.dradarex.android.ui.player.epg.EpgFragment
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.ui.sign_in.SignInFragment
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import com.dradarex.android.ui.splash.SplashFragment
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.optSafe
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import app.epg.ShowRemoteUiAction
import app.fastadd.lambdas.ShowRemoteUiLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logout.LogoutHideProgressAction
import logout.LogoutHideSettingsAction
import logout.LogoutShowProgressAction
import logout.LogoutShowRemoteUiAction
import org.json.JSONArray
import org.json.JSONObject
import qc.RecyclerListSetup
import qc.RemoteUiSetup
import app.signin.HideRemoteLayoutLambda
import app.signin.RemoteLayoutHider
import app.signin.RemoteUiShower
import app.signin.ShowRemoteUiLambda as SignInShowRemoteUiLambda
import splash.SplashHideRemoteUiLambda
import splash.SplashNavigateToProfileLambda
import splash.SplashShowRemoteUiLambda
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One callback class shared by many call sites; type selects which behaviour an instance has.
class FastAddViewsCallback(
    val type: Int,
    val self: Any?,
    val payload: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reached from invoke for types 3, 4, 5 and 9; the view argument is accepted but not read by
     * any branch.
     */
    fun onViewAction(view: View, id: String) {
        // Type 9 has no branch of its own and lands in the else case, which acts like type 3 but
        // on a SearchFragment and with isNavigateToCreator set to true.
        when (type) {

            3 -> {
                (self as CreatorFragment).navigateToSocialLinkOrShowCreator(
                    creator = payload as Creator,
                    linkName = id,
                    isNavigateToCreator = false
                )
            }

            4 -> {
                // Only the id "popup" opens the dialog; any other id for type 4 is ignored.
                if ("popup" == id) {
                    (self as LanguagesFragment).showLanguagesDialog(languages = payload as List<Nothing>)
                }
            }

            5 -> {
                if ("info" == id) {
                    var fragment = (self as LiveFragment)
                    // When the view model has no live program, nothing is shown, even for id
                    // "info".
                    fragment.viewModel.liveProgram?.let { program ->
                        fragment.showProgramInfoDialog(
                            channel = payload as ContentModel,
                            selected = program
                        )
                    }
                }
            }

            else -> {
                (self as SearchFragment).navigateToSocialLinkOrShowCreator(
                    creator = payload as Creator,
                    linkName = id,
                    isNavigateToCreator = true
                )
            }
        }
    }

    /**
     * Unknown function names are ignored in every type except 1, where they are passed on to
     * payload. Type 12, like any type without its own branch, goes to the Splash handling at the
     * end.
     */
    fun onFastAddAction(funcType: String, action: JSONObject) {

        when (type) {
            8 -> {
                val fragment = self as EpgFragment

                // The action is dropped when the fragment is not attached; there is no queueing
                // for later.
                if (fragment.isAdded) when (funcType) {
                    "showRemoteUi" -> fragment.lifecycleScope.launch {
                        ShowRemoteUiAction(payload as BaseActivity, fragment, action).show()
                    }
                }
            }

            6 -> {
                val fragment = self as LogoutFragment

                if (fragment.isViewAdded()) {
                    when (funcType) {

                        "showPrg" -> fragment.lifecycleScope.launch(
                            block = LogoutShowProgressAction(
                                fragment,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )

                        "hidePrg" -> fragment.lifecycleScope.launch(
                            block = LogoutHideProgressAction(
                                fragment,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )

                        "navScan" -> fragment.checkCameraPermission()

                        "navProfile" -> fragment.navigateToProfile()

                        "showLogout" -> {
                            // optJSONObject returns null when "p1" is missing or is not an object,
                            // so profileJson can be overwritten with null before the dialog is
                            // shown.
                            fragment.profileJson = action.optJSONObject("p1")
                            fragment.showLogoutDialog()
                        }
                        "showRemoteUi" -> fragment.lifecycleScope.launch(
                            block = LogoutShowRemoteUiAction(
                                payload as BaseActivity,
                                fragment,
                                action,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )

                        "hideRemoteUi" -> fragment.lifecycleScope.launch(
                            block = LogoutHideSettingsAction(
                                fragment,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            7 -> {
                // Unlike the other fragment types, type 7 launches without checking whether the
                // fragment or its view is attached.
                when (funcType) {
                    "createList" -> {
                        val fragment = self as ChooseLanguageTvFragment
                        fragment.lifecycleScope.launch {
                            RecyclerListSetup(payload as BaseActivity, fragment, action).setup()
                        }
                    }
                    "showRemoteUi" -> {
                        val fragment = self as ChooseLanguageTvFragment
                        fragment.lifecycleScope.launch {
                            RemoteUiSetup(payload as BaseActivity, fragment, action).setup()
                        }
                    }
                }
            }

            10 -> {
                val fragment = self as SignInFragment

                if (fragment.isViewAdded()) {
                    when (funcType) {

                        "hideRemoteUi" -> fragment.lifecycleScope.launch(
                            block = HideRemoteLayoutLambda(
                                fragment,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )

                        "showRemoteUi" -> fragment.lifecycleScope.launch(
                            block = SignInShowRemoteUiLambda(
                                payload as BaseActivity,
                                fragment,
                                action,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            11 -> {
                val fragment = self as SignInTabletFragment

                if (fragment.isViewAdded()) {
                    when (funcType) {

                        "hideRemoteUi" -> fragment.lifecycleScope.launch(
                            block = RemoteLayoutHider(
                                fragment,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )

                        "showRemoteUi" -> fragment.lifecycleScope.launch(
                            block = RemoteUiShower(
                                payload as BaseActivity,
                                fragment,
                                action,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            1 -> {
                val fragment = self as ScreenFragment

                // Type 1 checks isAdded, while types 6, 10 and 11 check isViewAdded on their
                // fragments.
                if (fragment.isAdded) {
                    when (funcType) {

                        "createList" -> {
                            fragment.createList(action = action)
                        }

                        "createGrList" -> {
                            fragment.createGridList(action = action)
                        }

                        "backPressed" -> {
                            // Without a "p1" array in the action, no back-press callback is
                            // installed.
                            action.optJSONArray("p1")?.let { arr ->
                                fragment.initOnBackPressedCallback(arr)
                            }
                        }

                        "showRemoteUi" -> fragment.lifecycleScope.launch { ShowRemoteUiLambda(fragment, action)() }

                        else -> {
                            (payload as Function2<String, JSONObject, Unit>).invoke(funcType, action)
                        }
                    }
                }
            }

            else -> when (funcType) {

                "hideRemoteUi" -> {
                    // Splash branches cast self only after matching the function name and launch
                    // without any attachment check; unmatched names do nothing.
                    val fragment = self as SplashFragment
                    fragment.lifecycleScope.launch(
                        block = SplashHideRemoteUiLambda(fragment, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                "navigateToProfile" -> {
                    val fragment = self as SplashFragment
                    fragment.lifecycleScope.launch(
                        block = SplashNavigateToProfileLambda(fragment, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                "showRemoteUi" -> {
                    val fragment = self as SplashFragment
                    fragment.lifecycleScope.launch(
                        block = SplashShowRemoteUiLambda(
                            payload as BaseActivity,
                            fragment,
                            action,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    /**
     * Returns Unit for every type except 14, which returns the validated array value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            // PREPEND updates the adapter in self and APPEND updates the one in payload; REFRESH
            // and any other load type change nothing.
            0 -> {
                val loadType = p1 as LoadType
                val loadState = p2 as LoadState
                if (loadType == LoadType.PREPEND) {
                    (self as LoadStateAdapter<*>).loadState = loadState
                } else if (loadType == LoadType.APPEND) {
                    (payload as LoadStateAdapter<*>).loadState = loadState
                }
                Unit
            }

            // Type 9 is not in this list, so for invoke it is handled by the view-action branch.
            1, 6, 7, 8, 10, 11, 12 -> {
                onFastAddAction(p1 as String, p2 as JSONObject)
                Unit
            }

            2 -> {
                // Any Number is accepted and widened, so an Int 7 becomes the category id 7L.
                val categoryId = (p1 as Number).toLong()
                val title = p2 as String
                (self as BaseFragment<*>).openCategoryScreen(categoryId, title, (payload as PageRow).rowEntityType)
                Unit
            }

            3, 4, 5, 9 -> {
                val id = p1 as String
                onViewAction(p2 as View, id)
                Unit
            }

            13 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // Views that are disabled, not clickable or without a click listener get no press
                // animation.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    val action = event.action
                    // ACTION_DOWN starts the animation held in self and ACTION_UP or ACTION_CANCEL
                    // the one in payload; MOVE and other actions start nothing, and a null
                    // animation is skipped.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            (payload as Animation?)?.let { view.startAnimation(it) }
                        }
                    } else {
                        (self as Animation?)?.let { view.startAnimation(it) }
                    }
                }
                Unit
            }

            // self holds the key used in both error reports; the element at index is read from the
            // array and must be present and pass the validator in payload.
            14 -> {
                val array = p1 as JSONArray
                val index = (p2 as Number).toInt()
                // When optSafe yields nothing for the index, a missing-value exception is thrown
                // instead of returning null.
                val value = array.optSafe(index) ?: throw missingValue(array, self as String, index)
                // A value the validator rejects is turned into null, so the next line throws an
                // invalid-value exception that carries the rejected value.
                val validValue = if ((payload as ValueValidator<Any>).isValid(value)) value else null
                validValue ?: throw invalidValue(array, self as String, index, value)
            }

            else -> {
                // p1 is ignored; each element is stored at the current counter, which is then
                // incremented. With the counter at 0, the element goes to slot 0 and the counter
                // becomes 1. A counter past the array's last slot throws
                // ArrayIndexOutOfBoundsException.
                val element = p2 as CoroutineContext.Element
                (self as Array<CoroutineContext>)[(payload as Ref.IntRef).element++] = element
                Unit
            }
        }
    }
}
