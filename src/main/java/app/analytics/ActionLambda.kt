/*
 * Runs one of many unrelated two-argument callbacks, picked by the integer withInjection, and
 * casts owner and both arguments to the types that callback needs. invoke handles most codes
 * directly, with a task, an error model, a view or a view-model call. Category codes go through
 * openCategory and click codes through handleClick, and both of these switch on the same code
 * again to choose the owner's fragment type. Any unlisted code completes owner as a
 * CompletableDeferred. A code paired with the wrong owner or argument types fails with
 * ClassCastException, and only the fallback branch catches that failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.internal.Utility
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.creator.CreatorInfoFragment
import com.dradarex.android.ui.details.DetailsFragment
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.ui.favourites.FavoritesFragment
import com.dradarex.android.ui.grid.CategoryFragment
import com.dradarex.android.ui.grid.SeeAllContentFragment
import com.dradarex.android.ui.home.HomeTvFragment
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.live.InfoBottomSheetFragment
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.player.epg.EpgFragment
import com.dradarex.android.ui.recommended.RecommendsFragment
import com.dradarex.android.ui.sign_up.VerifyFragment
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.core.view2.errors.ErrorModel
import java.util.concurrent.CompletionException
import java.util.regex.PatternSyntaxException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import app.live.epg.FocusRestoreCoroutine
import tasks.ListLoadTask

/**
 * withInjection fixes what owner must be; extending Lambda with arity 2 lets the instance be
 * passed wherever a Function2 is expected.
 */
class ActionLambda(
    val owner: Any,
    val withInjection: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Every listed branch falls through to return Unit, while the fallback returns whatever
        // completing the deferred yields.
        when (withInjection) {
            0 -> {
                // For code 0, owner must be a List and p2 a nullable Int; both go, with the
                // constant 26, into a ListLoadTask run off the UI thread.
                Utility.runOnNonUiThread(
                    ListLoadTask(
                        26,
                        p2 as Int?,
                        owner as List<*>,
                    )
                )
            }
            17->{

                // For code 17, p1 holds the errors and p2 the warnings.
                val errors = p1 as List<Throwable>
                val warnings = p2 as List<Throwable>
                val errorModel = owner as ErrorModel
                // Clearing first makes this a replacement, not an append, and reversed() stores
                // input [a, b, c] as [c, b, a].
                errorModel.currentErrors.clear()
                errorModel.currentErrors.addAll(errors.reversed())
                errorModel.currentWarnings.clear()
                // The counts and details below are read after both lists are refilled, so two
                // errors and one warning give 2 and 1.
                errorModel.currentWarnings.addAll(warnings.reversed())
                // the first property keeps its current value, as copy's default would
                errorModel.a(errorModel.g.copy(
                    errorModel.g.component1(),
                    errorModel.currentErrors.size,
                    errorModel.currentWarnings.size,
                    errorModel.errorsToDetails(errorModel.currentErrors),
                    errorModel.warningsToDetails(errorModel.currentWarnings),
                    ))
            }
            2->{

                // Codes 2, 10 and 15 all hand the View in p2 and the String in p1 to handleClick,
                // which picks the action by withInjection.
                val selectorName = p1 as String
                handleClick(p2 as View, selectorName)
            }
            3,1,5,6,7,9,14->{

               // p1 may be any Number and is widened, so an Int 42 becomes 42L; the listed codes
               // are resolved again inside openCategory.
               openCategory((p1 as Number).toLong(), p2 as String)
            }
            10->{
                val selectorName = p1 as String
                handleClick(p2 as View, selectorName)
            }
            15->{

                val selectorName = p1 as String
                handleClick(p2 as View, selectorName)
            }
            16->{
                // For code 16, owner must be an ErrorCollector and p2 a no-argument function.
                val exception = p1 as Exception
                val other = p2 as Function0<*>

                // A bad regex is logged with its pattern text and p2 is skipped, while any other
                // exception only runs p2 and is not logged.
                if (exception is PatternSyntaxException) {
                    (owner as ErrorCollector).logError(
                        IllegalArgumentException("Invalid regex pattern '${exception.pattern}'.")
                    )
                }else{
                    other.invoke()
                }
            }
            8->{
                val view = p1 as ViewsContext
                // Content carousels map to Movies and every other carousel type to TvShows; the
                // final argument is always true.
                val holder = p2 as ContentModel

                (owner as HomeTvFragment).getPutDataViewModel().putContentDetailsData(
                    holder,
                    if (holder.getType() == CarouselContentType.Content) ContentType.Movies else ContentType.TvShows,
                    view,
                    true
                )

            }
            4->{

                val isVisible = p1 as Boolean
                val position  = (p2 as Number).toInt()

                (owner as DetailsTvFragment).binding.apply {
                    // The blackout overlay is hidden while isVisible is true and shown otherwise.
                    blackout.visibility = if (isVisible) View.GONE else View.VISIBLE
                    // Only when visible at position 0 does the root view animate scrollY up to
                    // alsoMayLike's top, over 300 ms and slowing near the end.
                    if (isVisible && position == 0) {
                        val topScroll = ObjectAnimator.ofInt(
                            rootDetailsView,
                            "scrollY",
                            alsoMayLike.getTop()
                        )
                        topScroll.duration = 300L
                        topScroll.interpolator = DecelerateInterpolator()
                        topScroll.start()
                    }
                }

            }
            11->{

                val channelListFocusView = p1 as View
                val focusedChannelPosition  = (p2 as Number).toInt()
                val liveTvFragment = owner as LiveTvFragment
                // The focus view is stored before scrolling; the restore coroutine then runs in
                // the fragment's lifecycleScope, so it is cancelled with that lifecycle.
                liveTvFragment.liveProgramFocusView = channelListFocusView
                (owner as LiveTvFragment).binding.liveCategoriesList.scrollToPosition(focusedChannelPosition)
                liveTvFragment.lifecycleScope.launch(
                    block = FocusRestoreCoroutine(channelListFocusView, liveTvFragment, null)
                )
            }
            12->{

                val context = p1 as ViewsContext
                // For code 12, owner must be a BaseActivity; the flag is forwarded by name.
                val isRotting = p2 as Boolean
                (owner as BaseActivity).putDataViewModel.putTvColorData(
                    context,
                    isRotting = isRotting,
                )
            }
            13->{

                // For code 13, the frame and type string go to the EpgFragment with null as the
                // middle argument.
                val fastAddFramelayout = p1 as FrameLayout
                val lastAddRecyclerViewType  = p2 as String

                (owner as EpgFragment).setupFastAddView(
                    fastAddFramelayout,
                    null,
                    lastAddRecyclerViewType
                )

            }
            else ->{
            // For every unlisted code, a null p2 means success and p1 becomes the deferred's
            // value.
            val exception: Throwable? = p2 as Throwable?
            return kotlin.runCatching {
                val resultValue: Any? = p1
                when (exception) {
                    null -> (owner as CompletableDeferred<Any?>).complete(resultValue)
                    else -> {
                        val cause = when {
                            // A CompletionException is unwrapped to its cause when it has one, so
                            // the deferred fails with the underlying error.
                            exception is CompletionException -> exception.cause ?: exception
                            else -> exception
                        }
                        (owner as CompletableDeferred<Any?>).completeExceptionally(cause)
                    }
                }
            }.getOrElse {
                // Anything thrown above, a bad owner cast included, goes to the coroutine
                // exception handler instead of escaping invoke.
                handleCoroutineException(EmptyCoroutineContext, it)

            }
            }

        }

        return Unit
    }
        /**
         * For codes 1, 3, 5, 6, 7 and 9, a Collection row screen opens on the owner's fragment
         * type, and any other code, such as 14, treats owner as a RecommendsFragment.
         */
        fun openCategory(id: Long, title: String){
            when (withInjection) {
                1 -> (owner as CreatorFragment).openCategoryScreen(
                    id, title, RowType.Collection
                )
                3 -> {
                    (owner as DetailsFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
                5 -> {
                    (owner as FavoritesFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
                6 -> {
                    (owner as CategoryFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
                7 -> {
                    (owner as SeeAllContentFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
                9 -> {
                    (owner as LanguagesFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
                else -> {
                    (owner as RecommendsFragment).openCategoryScreen(
                        id, title, RowType.Collection
                    )
                }
            }
        }

        /**
         * Code 2 opens the creator or social link named by value, passing false; code 10 dismisses
         * the sheet only for "close"; any other code, such as 15, just navigates to sign-in.
         */
        fun handleClick(view: View, value: String){
            when (withInjection) {
                2 -> {
                    val fragment = owner as CreatorInfoFragment
                    fragment.navigateToSocialLinkOrShowCreator(
                        fragment.creator, value, false)
                }
                10 -> {
                    when(value){
                        "close" ->{
                            (owner as InfoBottomSheetFragment).dismiss()
                        }
                    }
                }
                else -> {
                    (owner as VerifyFragment).navigateToSignIn()
                }
            }
        }
}
