/*
 * Packs many unrelated one-argument callbacks into a single Function1. The value of kind picks the
 * behaviour, and target and extra carry the two captured values that each kind casts to its own
 * types. invoke dispatches on kind and handles some cases inline. It routes groups that share an
 * argument type to helpers such as handleLong, onLoadStatesChanged, onSignInResult,
 * onEnabledChanged, invokeValue and the two invoke overloads, and each helper switches on kind
 * again. Nothing checks that kind, target, extra and the argument agree, so the code that builds
 * an instance must pass the types its kind casts to.
 */
package androidx.lifecycle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.paging.AccessorState.BlockState
import androidx.paging.AccessorState.PendingRequest
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionType
import com.google.common.collect.failWithMessage
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.SuccessToastTvBinding
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.creator.CreatorTvFragment
import com.dradarex.android.ui.grid.SeeAllContentFragment
import com.dradarex.android.ui.logout.LogoutFragment
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.recommended.RecommendsFragment
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.ui.sign_in.SignInFragment
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.showErrorSnackBar
import com.yandex.div.core.util.ImageRepresentation
import com.yandex.div.core.view2.divs.DivBaseBinder
import com.yandex.div.core.view2.divs.DivContainerBinder
import com.yandex.div.core.view2.divs.DivImageBinder
import com.yandex.div.core.view2.divs.DivInputBinder
import com.yandex.div.core.view2.divs.DivPatchableAdapter
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.view2.divs.widgets.LoadableImage
import com.yandex.div.internal.Assert
import com.yandex.div2.DivImageScale
import com.yandex.div2.DivVisibility
import app.ui.coroutines.FastAddViewsCallback
import app.ui.coroutines.PagingAccessorState
import futures.ContinuationHolder
import images.LoadableImageCallback
import signin.CollectPromoStopperResponseHandler
import signin.SignInResponseHandler
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.sync.MutexImpl

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 16 from an image callback and a loading image. The order is swapped: the image
     * becomes target and the callback becomes extra, which is how kind 16 reads them.
     */
    constructor(callback: LoadableImageCallback, image: LoadableImage) : this(16, image, callback)

    /**
     * Returns a Boolean only for kinds 3 and 23; every other kind falls through to Unit. Kinds not
     * listed here, such as 24 to 27, take the else branch, which requires p1 to be a Throwable or
     * null.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kinds 0 and 1 both forward to invokeValue, which tells them apart by how it calls
            // extra.
            0 -> invokeValue(p1)
            1 -> invokeValue(p1)
            2 -> onLoadStatesChanged(p1 as CombinedLoadStates)
            3 -> {
                // Decides whether a load request of the type in target joins the pending queue,
                // and returns true only when a new request was added as ready. If a request of
                // that type is already pending, only its paging state is replaced and the call
                // returns false, so pending requests never duplicate a load type.
                val state = p1 as PagingAccessorState
                val loadType = target as LoadType
                val previousParams = extra as PagingState<Any, Any>

                val existingPending =
                    state.pendingRequests.firstOrNull { it.loadType == loadType }
                if (existingPending != null) {
                    existingPending.pagingState = previousParams
                } else {
                    // Block states are stored per load type, indexed by ordinal. For a non-refresh
                    // type whose state is neither REQUIRES_REFRESH nor UNBLOCKED, the queue stays
                    // untouched and the call returns false.
                    val blockState = state.blockStates[loadType.ordinal]
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        // Queued until a refresh unblocks it; not reported as added.
                        state.pendingRequests.add(
                            PendingRequest(
                                loadType,
                                previousParams
                            )
                        )
                    } else if (blockState == BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        // A refresh proceeds whatever its block state is, and it first clears the
                        // refresh block.
                        if (loadType == LoadType.REFRESH) {
                            state.resetBlock(LoadType.REFRESH, null)
                        }

                        // A request is queued only when none of this type is active; while one is
                        // in flight the call returns false. Example: an APPEND that is UNBLOCKED,
                        // with no active or pending APPEND, is added and returns true.
                        if (state.activeRequests[loadType.ordinal] == null) {
                            return state.pendingRequests.add(
                                PendingRequest(
                                    loadType,
                                    previousParams
                                )
                            )
                        }
                    }
                }
                return false
            }

            4 -> {
                // Scrolls so item p1 sits 50 dp below the list's top edge. The RecyclerView in
                // extra only supplies the context for the dp-to-px conversion.
                val context = (extra as RecyclerView).context
                (target as LinearLayoutManager).scrollToPositionWithOffset(
                    (p1 as Number).toInt(),
                    dpToPx(50, context)
                )
            }

            5 -> {
                // A null creator leaves the screen untouched.
                val creatorData = p1 as Creator?
                if (creatorData != null) {
                    val fragment = target as CreatorFragment
                    fragment.binding.progressView.visibility = View.GONE
                    // The views context ties a FastAddViewsCallback to this fragment and creator.
                    // The view model receives this same context before the view is built from it.
                    val context = FastAdd.createCustomViewsContext(
                        fragment.requireActivity(),
                        FastAddViewsCallback(3, fragment, creatorData)
                    )
                    fragment.putDataViewModel.putCreatorData(context, creatorData)
                    // The String in extra is passed both as the view's key and to
                    // getJsonConfigValue, which supplies the matching configuration.
                    FastAdd.createFastAddView(
                        fragment.binding.creatorInfoContainer,
                        context,
                        extra as String,
                        getJsonConfigValue(fragment.activity, extra)
                    )
                    // The banner and the app bar appear only after the creator content has been
                    // built.
                    fragment.loadMovieBanner(creatorData.background)
                    fragment.binding.appBarLayout.visibility = View.VISIBLE
                }
            }

            6 -> {
                // Kinds 6 and 22 share handleLong, which tells them apart by kind.
                handleLong((p1 as Number).toLong())
            }

            7 -> {
                onLoadStatesChanged(p1 as CombinedLoadStates)
            }

            8 -> {
                onLoadStatesChanged(p1 as CombinedLoadStates)
            }

            9 -> {
                // Only a true result acts. The logout action is sent only when the fragment has a
                // profile JSON and extra holds an activity; otherwise nothing happens.
                val isSignOut = p1 as Boolean
                if (isSignOut) {
                    val fragment = (target as LogoutFragment)
                    fragment.profileJson?.let {
                        val parentActivity = (extra as BaseActivity?)
                        parentActivity?.handleAction(
                            it,
                            ActionType.LOGOUT
                        )
                    }
                }
            }

            10 -> {
                // Does the same as invoke(String) for kind 10: it passes the string and the
                // completion lambda in extra to makeRequestAfterNonce.
                val anyProcessing = p1 as String
                (target as BaseActivity).makeRequestAfterNonce(
                    anyProcessing,
                    extra as () -> Unit
                )
            }

            11 -> {
                onLoadStatesChanged(p1 as CombinedLoadStates)
            }

            12 -> {
                onLoadStatesChanged(p1 as CombinedLoadStates)
            }

            13 -> {
                onSignInResult(p1 as Pair<*, *>)
            }

            14 -> {
                onSignInResult(p1 as Pair<*, *>)
            }

            15 -> {
                // p1 is the toast's root view. Its FastAdd content is built with a default views
                // context, keyed by the String in extra, and only when target holds an activity.
                val binding = SuccessToastTvBinding.bind((p1 as View))
                val anyProcessingType = (target as Activity?)
                if (anyProcessingType != null) {
                    val contextFastAdd = FastAdd.createDefaultViewsContext(anyProcessingType)
                    FastAdd.createFastAddView(
                        binding.messageContainer,
                        contextFastAdd,
                        extra as String,
                        getJsonConfigValue(anyProcessingType, extra)
                    )
                }
            }

            16 -> {
                // The image reaches the callback before the target image clears its loading task.
                val image = p1 as ImageRepresentation
                (extra as Function1<ImageRepresentation, Unit>).invoke(image)
                (target as LoadableImage).cleanLoadingTask()
            }

            17 -> {
                // Kind 17 reaches the else branch of invoke(String), which sets p1 as the
                // accessibility state description on the View in extra.
                invoke(p1 as String)
            }

            18 -> {
                // Kinds 18 and 20 both go to onEnabledChanged.
                onEnabledChanged(p1 as Boolean)
            }

            // Applies the scale in p1 to the image view held in extra.
            19 -> {
                (target as DivImageBinder).applyImageScale(
                    (extra as DivImageView),
                    (p1 as DivImageScale),
                )
            }

            20 -> {
                onEnabledChanged(p1 as Boolean)
            }

            // Passes the indexed item in extra and the new visibility to the adapter.
            21 -> {
                (target as DivPatchableAdapter).updateVisibility(
                    (extra as IndexedValue<*>),
                    p1 as DivVisibility
                )
            }

            22 -> {
                handleLong((p1 as Number).toLong())
            }

            23 -> {
                // Rejects the first element equal to [extra], keeps everything else.
                val removed = target as Ref.BooleanRef
                // Example: with removed false and extra "a", the values "a", "b", "a" give false,
                // true, true. The BooleanRef in target keeps this state across calls, so a ref
                // that has already removed one element will reject nothing more.
                var keep = true
                if (!removed.element && p1 == extra) {
                    removed.element = true
                    keep = false
                }
                return keep
            }

            else -> invoke(p1 as Throwable?)
        }

        return Unit
    }

    /**
     * For kind 6, p1 is passed to showContentDetails; for every other kind it is the tab position
     * to select.
     */
    fun handleLong(p1: Long) {
        when (kind) {
            6 -> {
                // Sets the current screen to "Creator page/" plus the title of the genre found
                // from the list in extra, with an empty suffix when no title is found. It then
                // opens details for p1 with the view model's selected content type.
                target as CreatorFragment

                val title = target.getNewGenre(extra as List<Nothing>)?.title
                DataHolder.currentScreen = "Creator page/" + (title ?: "")

                target.showContentDetails(p1, target.viewModel.selectedContentType)
            }
            else -> {
                (target as DivTabsBinder).selectedTab = p1
                // selectedTab is stored even when the layout has no adapter or pager; in that case
                // the method returns without scrolling.
                val pager = (extra as DivTabsLayout).divTabsAdapter?.pager ?: return
                // Clamp to the Int range, reporting values that don't fit.
                val highBits = p1 shr 31
                // Shifting right by 31 leaves 0 or -1 exactly when p1 fits in an Int. Example:
                // 3,000,000,000 shr 31 is 1, so it clamps to Int.MAX_VALUE, while -5 shr 31 is -1,
                // so -5 passes through unchanged.
                val itemToSelect = if (highBits != 0L && highBits != -1L) {
                    // The failure is reported only when assertions are enabled; the clamped value
                    // is used in either case.
                    if (Assert.isEnabled()) {
                        failWithMessage("Unable convert '", p1, "' to Int")
                    }
                    if (p1 > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    p1.toInt()
                }
                // No scroll happens when the pager already shows that item.
                if (pager.currentItemIndex != itemToSelect) {
                    pager.smoothScrollTo(itemToSelect)
                }
            }
        }
    }

    /**
     * For the grid screens, the progress view shows only while the source refresh is Loading, and
     * nothing changes while the fragment's view is not added. Kind 2 instead hands the load states
     * to two adapters.
     */
    fun onLoadStatesChanged(p1: CombinedLoadStates) {
        when (kind) {
            // target receives the prepend state and extra the append state, so the two adapters
            // serve as the list's header and footer.
            2 -> {
                (target as LoadStateAdapter<*>).loadState = p1.prepend
                (extra as LoadStateAdapter<*>).loadState = p1.append
            }

            // 7, CreatorTvFragment's grid load state, moved into CreatorTvFragment.loadCards.
            8 -> {
                val fragment = (target as SeeAllContentFragment)
                if (fragment.isViewAdded ) {
                    val isRefreshLoading = p1.source.refresh is LoadState.Loading
                    val adapter = (extra as PagingGridListAdapter<*>)
                    fragment.binding.progressView.visibility =
                        if (isRefreshLoading) View.VISIBLE else View.GONE
                }
            }
            11 -> {
                val fragment = (target as RecommendsFragment)
                if (fragment.isViewAdded ) {
                    val isRefreshLoading = p1.source.refresh is LoadState.Loading
                    val adapter = (extra as PagingGridListAdapter<*>)
                    fragment.binding.progressView.visibility =
                        if (isRefreshLoading) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // The else branch handles the search screen, whose progress view is on
                // searchBinding rather than binding.
                val fragment = (target as SearchFragment)
                if (fragment.isViewAdded) {
                    val isRefreshLoading = p1.source.refresh is LoadState.Loading
                    val adapter = (extra as PagingGridListAdapter<*>)
                    fragment.searchBinding.progressView.visibility =
                        if (isRefreshLoading) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * p1 pairs a success flag with an optional message, and the progress view is hidden before
     * either outcome. On success, the user GUID is requested with a response handler. On failure,
     * the message, which may be null, is shown in an error snackbar tied to the activity in extra.
     */
    fun onSignInResult(p1: Pair<*, *>) {
        when (kind) {
            13 -> {
                val fragment = (target as SignInFragment)
                fragment.binding.progressView.visibility = View.GONE
                val isSuccess = p1.first as Boolean
                val resMessage = p1.second as String?
                if (isSuccess) {
                    fragment.viewModel.getUserGuid(
                        SignInResponseHandler(fragment, 2)
                    )
                } else {
                    fragment.requireContext().showErrorSnackBar(
                        extra as BaseActivity?,
                        resMessage
                    )
                }
            }
            else -> {
                // This branch handles the tablet sign-in screen with the same flow, except that
                // success uses CollectPromoStopperResponseHandler.
                target as SignInTabletFragment

                target.binding.progressView.visibility = View.GONE
                val isSuccess = p1.first as Boolean
                val resMessage = p1.second as String?
                if (isSuccess) {
                    target.viewModel.getUserGuid(
                        CollectPromoStopperResponseHandler(target, 2)
                    )
                } else {
                    target.requireContext().showErrorSnackBar(
                        extra as BaseActivity?,
                        resMessage
                    )
                }
            }
        }
    }

    /**
     * Kind 18 passes p1 to applyClipChildren for the group in extra; for other kinds p1 is the
     * input view's enabled state.
     */
    fun onEnabledChanged(p1: Boolean) {
        when (kind) {
            18 -> {
                (target as DivContainerBinder).applyClipChildren(
                    (extra as ViewGroup),
                    (p1)
                )
            }
            else -> {
                // When the input is being disabled and has focus, its keyboard is closed first;
                // only then is enabled set to false.
                if (!p1) {
                    (target as DivInputView).let { inputView ->
                        if (inputView.isFocused) {
                            (extra as DivInputBinder).closeKeyboard(inputView)
                        }
                    }
                }
                (target as DivInputView).enabled = p1
            }
        }
    }

    /**
     * Sets the mediator's value to extra applied to p1. Kind 0 calls extra as a Kotlin function,
     * and kind 1 calls it as an arch Function through apply. Both use the synchronous LiveData
     * setter, so this must run on the main thread.
     */
    fun invokeValue(p1: Any?) {
        when (kind) {
            0 -> {
                ((target as MediatorLiveData<Any?>).setValue(
                    (extra as Function1<Any?, Any?>)(p1)
                ))
            }
            else -> (target as MediatorLiveData<Any?>).value =
                (extra as Function<Any?, Any>).apply(p1)
        }
    }

    /**
     * Kind 10 passes p1 and the lambda in extra to makeRequestAfterNonce. Every other kind sets p1
     * as the accessibility state description on the View in extra.
     */
    fun invoke(p1: String) {
        when (kind) {
            10 -> {
                (target as BaseActivity).makeRequestAfterNonce(
                    p1,
                    extra as () -> Unit
                )
            }
            else -> {
                (target as DivBaseBinder).applyAccessibilityStateDescription(
                    (extra as View),
                    p1,
                )
            }
        }
    }

    /**
     * p1 is never read: each branch acts only on target and extra. Any kind other than 24 to 27
     * unlocks the mutex in target with extra as its owner.
     */
    fun invoke(p1: Throwable?) {
        when (kind) {
            24 -> (target as HandlerContext).handler.removeCallbacks(extra as Runnable)
            // The job is cancelled with an AbortFlowException for the collector in extra, and only
            // while it is still active, so a job that has completed or been cancelled is left
            // alone.
            25 -> (target as CompletableJob).run {
                if (isActive) cancel(
                    AbortFlowException(extra as FlowCollector<*>)
                )
            }

            26 -> (target as CompletableFuture<Any?>).run {
                try {
                    // getCompleted throws the deferred's failure, or an IllegalStateException if
                    // the deferred has not completed; either one goes to completeExceptionally.
                    val completion = (extra as Deferred<Any?>).getCompleted()
                    complete(completion)
                } catch (completionException: Throwable) {
                    completeExceptionally(completionException)
                }
            }

            // cancel(false) does not interrupt the future's work; afterwards the continuation
            // holder is emptied.
            27 -> (target as CompletableFuture<Any?>).run {
                cancel(false)
                (extra as ContinuationHolder).cont = null
            }

            else -> (target as MutexImpl).unlock(extra)
        }
    }
}
