/*
 * Routes each value a flow emits to the target held in i, using the code in e to choose what to do
 * with it. A value can set a picture-in-picture source rect hint, be re-emitted into a
 * LiveDataScope, be stored as session data, or be appended to a collection. It can also finish a
 * profile save or sign-up, or react to a sign-in result. Both i and e are fixed when the collector
 * is built. Each branch casts i to the type it needs, so a code paired with the wrong target
 * throws ClassCastException on the first emission.
 */
package androidx.activity

import android.app.Activity
import android.graphics.Rect
import androidx.lifecycle.LiveDataScope
import app.callbacks.ActionType
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.ui.logout.profile.ProfileFragment
import com.dradarex.android.ui.logout.profile.ProfileTvFragment
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment
import com.dradarex.android.ui.sign_in.SignInFragment
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import com.dradarex.android.ui.sign_up.SignUpTvFragment
import com.dradarex.android.utils.showErrorSnackBar
import com.dradarex.android.utils.showTvErrorSnackBar
import com.dradarex.android.utils.showTvSuccessSnackBar
import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInFragmentIdLambda
import app.signin.SignInNextActionsLambda

/**
 * i is the target object and e selects the behaviour, and neither changes after construction.
 */
class b0_2(
    @JvmField val i: Any,
    @JvmField val e: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any code without its own branch, including 3 and 6, takes the else path, which then
        // needs i to be a mutable collection.
        when (e) {
            // value must be a non-null Rect here, because a null throws on the cast.
            0 -> Api26Impl.setPipParamsSourceRectHint(i as Activity, value as Rect)
            // emit suspends, so this collector does not return until the LiveDataScope has taken
            // the value.
            1 -> (i as LiveDataScope<Any?>).emit(value)
            2 -> (i as SessionDatastoreImpl).c.set(value as FirebaseSessionsData)
            // 3, DetailsTvFragment's My List message, moved into DetailsTvFragment.setFavoriteIcon.
            // Codes 4, 5 and 9 all go through a, where a null result means success and a non-null
            // string is shown as an error.
            4, 5 -> a(value as String?)
            // 6, ChooseLanguageFragment's language list, is in qc/LanguagesLifecycleCollector's collect.
            // Nothing happens unless the pair's first element is true. A null or non-Boolean first
            // element throws on the cast.
            7, 8 -> b(value as Pair<Any?, Any?>)
            9 -> a(value as String?)
            else -> (i as MutableCollection<Any?>).add(value)
        }
    }

    /**
     * Picks the fragment type from e: 4 is ProfileFragment, 5 is ProfileTvFragment and every other
     * code is SignUpTvFragment. A null result runs that fragment's success steps and returns
     * early; a non-null result falls through to the error display below.
     */
    fun a(result: String?): Any {
        val resultText = result ?: run {
            when (e) {
                4 -> {
                    val fragment = i as ProfileFragment
                    val binding = fragment.binding
                    // The fields are read when the result arrives, so they hold whatever is in the
                    // edit boxes at that moment.
                    val firstName = binding.editFirstName.text.toString()
                    val lastName = binding.editLastName.text.toString()
                    val birthday = binding.editBirthDate.text.toString()
                    val gender = binding.editGender.text.toString()
                    fragment.viewModel.setProfileData(firstName, lastName, birthday, gender)
                    // The cached userInfo is updated in place with the same four values only when
                    // it is non-null; otherwise only the view model call above takes effect.
                    fragment.viewModel.userInfo?.let {
                        it.firstName = firstName
                        it.lastName = lastName
                        it.birthday = birthday
                        it.gender = gender
                    }
                    fragment.viewModel.clearSocialData()
                    fragment.viewModel.getUserGuid()

                    // When DataHolder.isProfile() is false, the screen with id 0000031 is first
                    // handed to parseScreenStr with inline JSON, and only then is handleActions
                    // asked to run that same id. The JSON holds two actions: a local save of
                    // onboarding_shown as true, then a navigate call.
                    if (DataHolder.isProfile()) {
                        (fragment.baseActivity)?.handleActions("000009")
                    } else {
                        fragment.parseScreenStr(
                            "0000031", "choose_language_screen",
                            "\n{\n  \"id\": \"0000031\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"saveLocal\",\n      \"p2\": \"true\",\n      \"vt\": \"onboarding_shown\"\n    },\n    {\n      \"aT\": \"call\",\n      \"p0\": \"navigate\",\n      \"p1\": \"ChL\"\n    }\n  ]\n}\n"
                        )
                        (fragment.baseActivity)?.handleActions(
                            "0000031",
                            ActionType.DEFAULT
                        )
                    }
                }
                5 -> {
                    val fragment = i as ProfileTvFragment
                    val binding = fragment.binding
                    val firstName = binding.editName.text.toString()
                    val lastName = binding.editSurname.text.toString()
                    val birthday = binding.editBirthday.text.toString()
                    // Gender is not read from the binding; the fragment's originalGender goes to
                    // the view model and into startUser unchanged.
                    fragment.viewModel.setProfileData(firstName, lastName, birthday, fragment.originalGender)
                    fragment.startUser.firstName = firstName
                    fragment.startUser.lastName = lastName
                    fragment.startUser.birthday = birthday
                    fragment.startUser.gender = fragment.originalGender

                    // After the success message, user initials are refreshed only if tvActivity is
                    // non-null.
                    showTvSuccessSnackBar(
                        fragment.requireContext(),
                        fragment.activity,
                        "profile_changes_saved_message.json"
                    )
                    fragment.tvActivity?.setUserInitials()
                }
                else -> {
                    val fragment = i as SignUpTvFragment
                    // The typed email is stored in DataHolder before navigateToVerify runs, so it
                    // is already set when that call runs.
                    DataHolder.email = fragment.binding.editEmail.text.toString()
                    fragment.navigateToVerify()
                }
            }
            return Unit
        }
        // Error path: the phone fragment uses showErrorSnackBar, while both TV fragments use
        // showTvErrorSnackBar with the same message text.
        when (e) {
            4 -> {
                val fragment = i as ProfileFragment
                showErrorSnackBar(fragment.requireContext(), fragment.activity, resultText)
            }
            5 -> {
                val fragment = i as ProfileTvFragment
                showTvErrorSnackBar(fragment.requireContext(), fragment.activity, resultText)
            }
            else -> {
                val fragment = i as SignUpTvFragment
                showTvErrorSnackBar(fragment.requireContext(), fragment.activity, resultText)
            }
        }
        return Unit
    }

    /**
     * Code 7 casts i to SignInFragment and every other code casts it to SignInTabletFragment. Each
     * asks its view model for the user guid with a callback bound to that fragment. The pair's
     * second element is never read.
     */
    fun b(value: Pair<Any?, Any?>): Any {
        when (e) {
            7 -> {
                if (value.first as Boolean) {
                    val fragment = i as SignInFragment
                    fragment.signViewModel.getUserGuid(SignInFragmentIdLambda(fragment, 1))
                }
            }
            else -> {
                if (value.first as Boolean) {
                    val fragment = i as SignInTabletFragment
                    fragment.baseSignViewModel.getUserGuid(SignInNextActionsLambda(fragment, 1))
                }
            }
        }
        return Unit
    }
}
