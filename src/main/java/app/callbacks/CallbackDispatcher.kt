/*
 * Packs many small one-argument callbacks into a single class. Each instance pairs a receiver
 * object with an integer kind, and invoke(value) switches on that kind to cast both the receiver
 * and the argument to the types that kind expects, then acts on them. Some kinds act as predicates
 * or mappings and return Boolean, String or List results; the rest perform a side effect and
 * return Unit. Many kinds are routed through shared private helpers for Throwable, String, Long
 * id, Int index, ad parameters, variables and flags, and each helper switches on kind again to
 * pick the receiver type, so a kind must be handled consistently in both switches. Apart from the
 * two constructor values, the class keeps no state of its own.
 */
package app.callbacks

import action.ActionRunner
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.arch.core.util.Function
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavDeepLink
import androidx.paging.AccessorState
import androidx.paging.LoadType
import androidx.paging.PagedList
import androidx.paging.SimpleProducerScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.collect.failWithMessage
import com.dradarex.android.data.models.AdParams
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.ui.sign_in.SignInFragment
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import com.dradarex.android.ui.splash.SplashFragment
import com.dradarex.android.utils.showTvErrorSnackBar
import com.yandex.div.DivDataTag
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.CompositeLogId
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.widget.GridContainer
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.data.Variable
import com.yandex.div.internal.Assert
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import app.signin.SignInTvAction
import util.CollectionSizes

/**
 * Holds the receiver as Any and the kind as Int, and checks neither at construction, so a receiver
 * that does not match its kind fails only when invoke reaches the cast for that kind. As a
 * Function1 the instance can be passed wherever a one-argument Kotlin lambda is expected, and the
 * Lambda(1) base records an arity of one.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles kinds 0 through 28 explicitly; any other kind, negative ones included, falls to the
     * last branch and is treated as a grid column count. The value is cast per kind, so a value of
     * the wrong type, or a null where a non-null type is expected, throws instead of being
     * ignored. Branches returning Boolean act as filters, branch 4 returns a new list, branch 8
     * returns a string or null, and all others return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kinds 0 and 3 share the Throwable overload, which switches on kind again: kind 0
                // reports to a data store and kind 3 closes a producer scope. The cast accepts
                // null.
                invoke(value as Throwable?)
                return Unit
            }
            1 -> {
                val s = value as String
                // Predicate that is true when the string is not one of the deep link's argument
                // names. For example, with argument names [id], the value "id" gives false and
                // "tab" gives true.
                return !(this.target as NavDeepLink).argumentsNames.contains(s)
            }
            2 -> {
                val request = value as AccessorState.PendingRequest<*, *>
                // Predicate matching pending paging requests whose load type equals the one held
                // as receiver; LoadType is an enum, so == compares the same constant.
                return request.loadType == this.target as LoadType
            }
            3 -> {
                invoke(value as Throwable?)
                return Unit
            }
            4 -> {
                // Maps every element of the list through the wrapped function
                val list = value as List<*>
                // The result keeps the input's order and size, with one output per element. Nulls
                // inside the list are passed to the function unchanged, and an empty list gives an
                // empty list.
                val mapped = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(list, 10))
                for (item in list) {
                    // Each element is mapped by the receiver's apply, in list order.
                    mapped.add((this.target as Function<Any?, Any?>).apply(item))
                }
                return mapped
            }
            5 -> {
                val cb = value as WeakReference<*>
                // Predicate that is true for a weak reference whose callback has already been
                // collected, or whose referent is this exact callback object. The check uses
                // identity (===), not equals, so any other live callback gives false.
                return cb.get() == null || cb.get() === this.target as PagedList.Callback
            }
            6 -> {
                this.target as androidx.paging.PagingDataDiffer<*>;
                val it = value as androidx.paging.CombinedLoadStates;
                // Publishes the newest combined load states by replacing the flow's value
                // outright; nothing from the previous states is merged in.
                this.target._combinedLoadStatesFlow.value = it;
                return Unit
            }
            7 -> {
                var found = false;
                val page = value as androidx.paging.TransformablePage<*>;
                val offsets = page.originalPageOffsets;
                // Returns true as soon as any original offset of the page lies inside the receiver
                // range, which includes both ends; a page with no offsets yields false. For
                // example, with range 2..4, offsets [0, 3] give true at the second element, and
                // offsets [5] give false.
                for (el in offsets) {
                    if ((target as kotlin.ranges.IntRange).contains(el)) {
                        found = true;
                        break;
                    }
                }
                return found;
            }
            8 -> {
                (this.target as org.json.JSONObject);
                val jsonKey = value as String?;
                // opt returns null for a missing or null key, so such keys produce a null result
                // instead of a pair. An explicit JSON null is the non-null JSONObject.NULL and is
                // encoded through its string form.
                val jsonValue = this.target.opt(jsonKey);
                var param: String? = null;
                if (jsonValue != null) {
                    try {
                        // Both key and value are form-encoded in UTF-8, so key "a b" with value 5
                        // gives "a+b=5". If encoding throws, the exception is dropped and null is
                        // returned, the same as for a missing key.
                        param = URLEncoder.encode(jsonKey, "UTF-8") + "=" + URLEncoder.encode(
                            jsonValue.toString(),
                            "UTF-8"
                        )
                    } catch (ignored: Exception) {
                    }
                }
                return param;
            }
            9 -> {
                // Kinds 9, 14 and any unlisted kind go through handleId. The number is widened to
                // Long, so an Int or a Double argument is accepted, with a Double losing its
                // fraction.
                handleId((value as Number).toLong())
                return Unit
            }
            10 -> {
                // Kinds 10 and 19 share handleIndex. toInt on a Long outside the Int range keeps
                // only its low 32 bits.
                handleIndex((value as Number).toInt())
                return Unit
            }
            11 -> {
                // Kinds 11, 22 and 23 use the String overload; a null value fails this cast.
                invoke(value as String)
                return Unit
            }
            12 -> {
                // Kinds 12 and 13 forward ad parameters, kind 12 to the phone activity and kind 13
                // to the TV activity.
                handleAdParams(value as AdParams)
                return Unit
            }
            13 -> {
                handleAdParams(value as AdParams)
                return Unit
            }
            14 -> {
                handleId((value as Number).toLong())
                return Unit
            }
            15 -> {
                // Kinds 15, 16 and 18 go to onFlagChanged. The cast accepts null, which that
                // helper treats like false wherever it checks the flag.
                onFlagChanged(value as Boolean?)
                return Unit
            }
            16 -> {
                onFlagChanged(value as Boolean?)
                return Unit
            }
            17 -> {
                // The pair carries a success flag first and an optional error message second. Its
                // generic types are unchecked, so a pair of other types fails only when its fields
                // are read.
                val resultPair = value as Pair<Boolean, String?>
                val t = this.target as com.dradarex.android.ui.sign_in.SignInTvFragment
                with(t.binding) {
                    // The progress view is hidden before either outcome, so it disappears on
                    // success and on failure alike.
                    progressView.visibility = View.GONE
                    if (resultPair.first) {
                        // On success the user GUID is requested, passing a SignInTvAction built
                        // from this fragment and the number 1 as the argument.
                        t.signInViewModel.getUserGuid(
                            SignInTvAction(
                                t,
                                1
                            )
                        )
                    } else {
                        // On failure an error snackbar is shown with the message from the pair,
                        // which may be null.
                        t.requireContext().showTvErrorSnackBar(
                            t.activity,
                            resultPair.second
                        )
                    }
                }
                return Unit
            }
            18 -> {
                onFlagChanged(value as Boolean?)
                return Unit
            }
            19 -> {
                handleIndex((value as Number).toInt())
                return Unit
            }
            20 -> {
                // Kinds 20 and 21 both go to onVariableChanged, which picks an expression resolver
                // or an action runner by kind.
                onVariableChanged(value as Variable)
                return Unit
            }
            21 -> {
                onVariableChanged(value as Variable)
                return Unit
            }
            22 -> {
                invoke(value as String)
                return Unit
            }
            23 -> {
                invoke(value as String)
                return Unit
            }
            24 -> {
                (this.target as DivDataTag);
                // Predicate that is true when the log id's data tag equals the receiver tag's id,
                // compared with equals.
                return (value as CompositeLogId).dataTag == this.target.id
            }
            25 -> {
                (this.target as com.yandex.div.core.view2.DivVisibilityActionTracker);
                // Removes from the receiver's handler every pending callback and message posted
                // with this map object as its token. A null value fails the cast before reaching
                // the handler, so this path never clears the whole queue.
                this.target.handler.removeCallbacksAndMessages(value as Map<*, *>);
                return Unit
            }
            26 -> {
                (this.target as MutableMap<DivStatePath, View>);
                val view = value as View;
                var result = true;
                // A view that is not a state layout gives true. A state layout gives false and,
                // when its path is known, is stored under that path; a later layout with an equal
                // path replaces the earlier entry. Layouts without a path still give false but are
                // not recorded.
                if (view !is DivStateLayout) {
                    result = true;
                } else {
                    val path: DivStatePath? = view.path;
                    if (path != null) {
                        this.target.put(path, view)
                    }
                    result = false;
                }
                return result
            }
            27 -> {
                (this.target as com.yandex.div.internal.drawable.ScalingDrawable);
                this.target.setBitmap(value as Bitmap);
                return Unit
            }
            28 -> {
                // The receiver is used through its LoadableImageView type, whose two flags are
                // checked below before a placeholder is applied.
                val imageView: LoadableImageView = this.target as DivGifImageView;
                val image = value as Drawable?;
                // The placeholder is set only while neither a real image nor a preview has been
                // shown, so a late placeholder does not cover a loaded picture. A null drawable is
                // passed through as is.
                if (!imageView.isImageLoaded && !imageView.isImagePreview) {
                    imageView.setPlaceholder(image)
                }
                return Unit
            }
            else -> {
                // Any kind outside 0..28 arrives here and is handled by the grid column branch of
                // handleId.
                handleId((value as Number).toLong())
                return Unit
            }
        }
    }

    /**
     * Handles kinds 0 and 3; every kind other than 0 takes the closing branch. For kind 0, a
     * non-null cause is first published to the data store's downstream flow as an error state. In
     * both the error and the null case, the store's file path is then removed from the shared set
     * of active files.
     */
    fun invoke(id: Throwable?) {
        when (this.kind) {
            0 -> {
                // A null cause skips publishing an error, so the downstream flow keeps its current
                // value and only the file is unregistered below.
                if (id != null) {
                    (this.target as SingleProcessDataStore<Any?>).downstreamFlow.value = ErrorState(id)
                }
                val companion = SingleProcessDataStore.Companion
                val activeFilesLock = companion.activeFilesLock
                val dataStore = this.target as SingleProcessDataStore<*>
                // The active-files set lives in the companion object and is shared by every store
                // instance, so it is changed only while holding the companion lock. Removing a
                // path that is not in the set leaves the set unchanged.
                synchronized(activeFilesLock) {
                    val set: MutableSet<String> = companion.activeFiles
                    set.remove(dataStore.file.absolutePath)
                }
                return Unit
            }
            else -> {
                (target as SimpleProducerScope<*>).close()
                return Unit
            }
        }
    }

    /**
     * Kind 11 fills the gender field of a profile layout. Kind 22, and every other kind reaching
     * here, notifies each request observer of a variable controller with the same text. The two
     * controller branches differ only in receiver type.
     */
    fun invoke(text: String) {
        when (this.kind) {
            11 -> {
                (this.target as FragmentProfileBinding)
                this.target.editGender.setText(text);
                return Unit
            }
            22 -> {
                (this.target as com.yandex.div.core.expression.variables.DivVariableController).variableRequestObservers.forEach { it.invoke(text) }
                return Unit
            }
            else -> {
                (this.target as com.yandex.div.core.expression.variables.GlobalVariableController)
                this.target.variableRequestObservers.forEach { it.invoke(text) }
                return Unit
            }
        }
    }

    /**
     * Index handler for kinds 10 and 19; only the scrolling branch uses the received index.
     */
    private fun handleIndex(index: Int) {
        when (this.kind) {
            10 -> {
                (this.target as com.dradarex.android.ui.details.MovieInfoFragment).showCreatorDetails(
                    (this.target.getContentModel().creator?.id ?: 0L)
                );
                return Unit
            }
            else -> {
                (this.target as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                return Unit
            }
        }
    }

    /**
     * Kind 9 opens creator details and kind 14 opens movie details. Every remaining kind treats
     * the id as a column count for a grid.
     */
    private fun handleId(id: Long) {
        when (this.kind) {
            9 -> {
                (this.target as BaseFragment).showCreatorDetails(id)
                return Unit
            }
            14 -> {
                // The current screen name is set before the details call, so code run during
                // showContentDetails that reads it already sees the new value.
                DataHolder.currentScreen = "Recommended"
                (this.target as SearchFragment).showContentDetails(id, ContentType.Movies)
                return Unit
            }
            else -> {
                val container: GridContainer = this.target as DivGridLayout
                // Values outside the Int range are clamped to its bounds
                val high = id shr 31
                val columnCount: Int
                if (high != 0L && high != -1L) {
                    // The failure is reported only when assertions are enabled; whenever that call
                    // returns, the clamped count below is still computed and applied.
                    if (Assert.isEnabled()) {
                        failWithMessage("Unable convert '", id, "' to Int")
                    }
                    // The sign picks the bound: any too-large positive id becomes Int.MAX_VALUE
                    // and any too-small negative id becomes Int.MIN_VALUE.
                    columnCount = if (id > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    // Within range the conversion is exact; for example, 4L becomes 4.
                    columnCount = id.toInt()
                }
                container.setColumnCount(
                    columnCount
                )
                return Unit
            }
        }
    }

    /**
     * Kind 12 passes the parameters to the main activity, and any other kind (13 here) passes them
     * to the TV activity. The receiver must be the matching activity, or the cast fails.
     */
    private fun handleAdParams(initAdClientParams: AdParams) {
        when (this.kind) {
            12 -> {
                (this.target as MainActivity).initAdClientParams(initAdClientParams)
                return Unit
            }
            else -> {
                (this.target as TvActivity).initAdClientParams(initAdClientParams)
                return Unit
            }
        }
    }

    /**
     * Kind 20 invalidates and re-notifies the expressions that depend on the changed variable. Any
     * other kind (21 here) only tells an action runner that some variable changed, without saying
     * which one.
     */
    private fun onVariableChanged(it: Variable) {
        when (this.kind) {
            20 -> {
                (this.target as ExpressionResolverImpl)
                // Expression keys are looked up by variable name and copied into a list before the
                // loop, so changes to the mapping made by observers during notification do not
                // disturb it. A variable with no dependent expressions does nothing.
                this.target.varToExpressions[it.name]?.toList()
                    ?.forEach { expressionKey: String ->
                        this.target.evaluationsCache.remove(expressionKey);
                        this.target.expressionObservers[expressionKey]?.forEach { observer ->
                            observer()
                        }
                    };
                return Unit
            }
            else -> {
                (this.target as ActionRunner)
                this.target.onVariableChanged()
                return Unit
            }
        }
    }

    /**
     * Kinds 15 and 16 navigate to the profile only when the flag is exactly true, ignoring both
     * false and null. The remaining kind (18 here) ignores the flag entirely and runs the splash
     * script.
     */
    private fun onFlagChanged(value: Boolean?) {
        when (this.kind) {
            15 -> {
                (this.target as SignInFragment)
                // Comparing with true, instead of using the Boolean directly, lets a null flag be
                // ignored without an exception.
                if (value == true) {
                    this.target.navigateToProfile()
                }
                return Unit
            }
            16 -> {
                (this.target as SignInTabletFragment)
                if (value == true) {
                    this.target.navigateToProfile()
                }
                return Unit
            }
            else -> {
                // Builds the splash screen action script and hands its actions to the activity
                (this.target as SplashFragment)
                // The script first calls serverAPIRequest for the launch endpoint and compares its
                // errorCode with a fixed code. On a match it calls sendSStart and shows an
                // update-required layout, through showRemoteUi on TV or newScreen otherwise.
                // Otherwise it requests the current user: success sets the sign status to true and
                // saves firstName and lastName, failure sets it to false. Both paths then branch
                // on isTv and stored values such as onboarding_shown, to load modules and navigate
                // to "Hm", navigate to "ChL" or "ChLTv", or call navigateToProfile.
                this.target.parseScreenStr(
                    "000001",
                    "splash_screen",
                    "\n" + """
                        {
                          "id": "000001",
                          "actions": [
                            {
                              "aT": "call",
                              "p0": "serverAPIRequest",
                              "p1": {
                                "url": "/api/web/launch",
                                "method": "GET",
                                "cA": [
                                  {
                                    "aT": "ifCall",
                                    "p0": {
                                      "firstValue": {
                                        "aT": "call",
                                        "p0": "responses",
                                        "p1": "launch",
                                        "p2": "s:errorCode",
                                        "p3": "str"
                                      },
                                      "secondValue": {
                                        "p": "CL0001"
                                      },
                                      "type": "str",
                                      "condition": "=="
                                    },
                                    "p1": [
                                      {
                                        "aT": "call",
                                        "p0": "sendSStart",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "launch",
                                          "p2": "s:errorCode",
                                          "p3": "str"
                                        }
                                      },
                                      {
                                        "aT": "ifCall",
                                        "p0": {
                                          "firstValue": {
                                            "aT": "call",
                                            "p0": "isTv"
                                          },
                                          "secondValue": {
                                            "p": "true"
                                          },
                                          "type": "bool",
                                          "condition": "=="
                                        },
                                        "p1": [
                                          {
                                            "aT": "call",
                                            "p0": "showRemoteUi",
                                            "p1": "update_required_tv.json",
                                            "p2": [
                                              {
                                                "id": "close",
                                                "actions": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "finishApp"
                                                  }
                                                ]
                                              }
                                            ]
                                          }
                                        ],
                                        "p2": [
                                          {
                                            "aT": "call",
                                            "p0": "newScreen",
                                            "p1": "update_required_tablet.json/update_required.json",
                                            "p2": [
                                              {
                                                "id": "update",
                                                "actions": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "openLink",
                                                    "p1": {
                                                      "p": "market://details?id=com.example.app"
                                                    }
                                                  }
                                                ]
                                              }
                                            ],
                                            "p3": [
                                              {
                                                "aT": "call",
                                                "p0": "centralMobile"
                                              },
                                              {
                                                "aT": "call",
                                                "p0": "showUvoBg"
                                              },
                                              {
                                                "aT": "call",
                                                "p0": "showLogo"
                                              }
                                            ]
                                          }
                                        ]
                                      }
                                    ],
                                    "p2": [
                                      {
                                        "aT": "call",
                                        "p0": "serverAPIRequest",
                                        "p1": {
                                          "url": "/api/web/users/current",
                                          "method": "GET",
                                          "cA": [
                                            {
                                              "aT": "call",
                                              "p0": "changeSignStatus",
                                              "p1": true
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "p1": {
                                                "aT": "call",
                                                "p0": "responses",
                                                "p1": "users/current",
                                                "p2": "o:payload,s:firstName",
                                                "p3": "str"
                                              },
                                              "vt": "firstName"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "p1": {
                                                "aT": "call",
                                                "p0": "responses",
                                                "p1": "users/current",
                                                "p2": "o:payload,s:lastName",
                                                "p3": "str"
                                              },
                                              "vt": "lastName"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "sendSStart"
                                            },
                                            {
                                              "aT": "ifCall",
                                              "p0": {
                                                "firstValue": {
                                                  "aT": "call",
                                                  "p0": "isTv"
                                                },
                                                "secondValue": {
                                                  "p": "true"
                                                },
                                                "type": "bool",
                                                "condition": "=="
                                              },
                                              "p1": [
                                                {
                                                  "aT": "call",
                                                  "p0": "serverAPIRequest",
                                                  "p1": {
                                                    "url": "/api/web/modules",
                                                    "method": "GET",
                                                    "cA": [
                                                      {
                                                        "aT": "call",
                                                        "p0": "setAvailableModules",
                                                        "p1": {
                                                          "aT": "call",
                                                          "p0": "responses",
                                                          "p1": "modules",
                                                          "p2": "a:payload",
                                                          "p3": "arr"
                                                        }
                                                      },
                                                      {
                                                        "aT": "call",
                                                        "p0": "clearBS"
                                                      },
                                                      {
                                                        "aT": "call",
                                                        "p0": "navigate",
                                                        "p1": "Hm"
                                                      }
                                                    ]
                                                  }
                                                }
                                              ],
                                              "p2": [
                                                {
                                                  "aT": "ifCall",
                                                  "p0": {
                                                    "firstValue": {
                                                      "aT": "call",
                                                      "p0": "getSLocal",
                                                      "vt": "social_firstName"
                                                    },
                                                    "secondValue": {
                                                      "p": ""
                                                    },
                                                    "type": "str",
                                                    "condition": "=="
                                                  },
                                                  "p1": [
                                                    {
                                                      "aT": "call",
                                                      "p0": "serverAPIRequest",
                                                      "p1": {
                                                        "url": "/api/web/modules",
                                                        "method": "GET",
                                                        "cA": [
                                                          {
                                                            "aT": "call",
                                                            "p0": "setAvailableModules",
                                                            "p1": {
                                                              "aT": "call",
                                                              "p0": "responses",
                                                              "p1": "modules",
                                                              "p2": "a:payload",
                                                              "p3": "arr"
                                                            }
                                                          },
                                                          {
                                                            "aT": "call",
                                                            "p0": "clearBS"
                                                          },
                                                          {
                                                            "aT": "call",
                                                            "p0": "navigate",
                                                            "p1": "Hm"
                                                          }
                                                        ]
                                                      }
                                                    }
                                                  ],
                                                  "p2": [
                                                    {
                                                      "aT": "call",
                                                      "p0": "navigateToProfile"
                                                    }
                                                  ]
                                                }
                                              ]
                                            }
                                          ],
                                          "eA": [
                                            {
                                              "aT": "call",
                                              "p0": "changeSignStatus",
                                              "p1": false
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "sendSStart"
                                            },
                                            {
                                              "aT": "ifCall",
                                              "p0": {
                                                "firstValue": {
                                                  "aT": "call",
                                                  "p0": "isTv"
                                                },
                                                "secondValue": {
                                                  "p": "true"
                                                },
                                                "type": "bool",
                                                "condition": "=="
                                              },
                                              "p1": [
                                                {
                                                  "aT": "ifCall",
                                                  "p0": {
                                                    "firstValue": {
                                                      "aT": "call",
                                                      "p0": "getSLocal",
                                                      "vt": "onboarding_shown"
                                                    },
                                                    "secondValue": {
                                                      "p": ""
                                                    },
                                                    "type": "str",
                                                    "condition": "=="
                                                  },
                                                  "p1": [
                                                    {
                                                      "aT": "call",
                                                      "p0": "saveLocal",
                                                      "p2": "true",
                                                      "vt": "onboarding_shown"
                                                    },
                                                    {
                                                      "aT": "call",
                                                      "p0": "navigate",
                                                      "p1": "ChLTv"
                                                    }
                                                  ],
                                                  "p2": [
                                                    {
                                                      "aT": "call",
                                                      "p0": "serverAPIRequest",
                                                      "p1": {
                                                        "url": "/api/web/modules",
                                                        "method": "GET",
                                                        "cA": [
                                                          {
                                                            "aT": "call",
                                                            "p0": "setAvailableModules",
                                                            "p1": {
                                                              "aT": "call",
                                                              "p0": "responses",
                                                              "p1": "modules",
                                                              "p2": "a:payload",
                                                              "p3": "arr"
                                                            }
                                                          },
                                                          {
                                                            "aT": "call",
                                                            "p0": "clearBS"
                                                          },
                                                          {
                                                            "aT": "call",
                                                            "p0": "navigate",
                                                            "p1": "Hm"
                                                          }
                                                        ]
                                                      }
                                                    }
                                                  ]
                                                }
                                              ],
                                              "p2": [
                                                {
                                                  "aT": "ifCall",
                                                  "p0": {
                                                    "firstValue": {
                                                      "aT": "call",
                                                      "p0": "getSLocal",
                                                      "vt": "social_firstName"
                                                    },
                                                    "secondValue": {
                                                      "p": ""
                                                    },
                                                    "type": "str",
                                                    "condition": "=="
                                                  },
                                                  "p1": [
                                                    {
                                                      "aT": "ifCall",
                                                      "p0": {
                                                        "firstValue": {
                                                          "aT": "call",
                                                          "p0": "getSLocal",
                                                          "vt": "onboarding_shown"
                                                        },
                                                        "secondValue": {
                                                          "p": ""
                                                        },
                                                        "type": "str",
                                                        "condition": "=="
                                                      },
                                                      "p1": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "saveLocal",
                                                          "p2": "true",
                                                          "vt": "onboarding_shown"
                                                        },
                                                        {
                                                          "aT": "call",
                                                          "p0": "navigate",
                                                          "p1": "ChL"
                                                        }
                                                      ],
                                                      "p2": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "serverAPIRequest",
                                                          "p1": {
                                                            "url": "/api/web/modules",
                                                            "method": "GET",
                                                            "cA": [
                                                              {
                                                                "aT": "call",
                                                                "p0": "setAvailableModules",
                                                                "p1": {
                                                                  "aT": "call",
                                                                  "p0": "responses",
                                                                  "p1": "modules",
                                                                  "p2": "a:payload",
                                                                  "p3": "arr"
                                                                }
                                                              },
                                                              {
                                                                "aT": "call",
                                                                "p0": "clearBS"
                                                              },
                                                              {
                                                                "aT": "call",
                                                                "p0": "navigate",
                                                                "p1": "Hm"
                                                              }
                                                            ]
                                                          }
                                                        }
                                                      ]
                                                    }
                                                  ],
                                                  "p2": [
                                                    {
                                                      "aT": "call",
                                                      "p0": "navigateToProfile"
                                                    }
                                                  ]
                                                }
                                              ]
                                            }
                                          ]
                                        }
                                      }
                                    ]
                                  }
                                ],
                                "eA": [
                                ]
                              }
                            }
                          ]
                        }
                    """.trimIndent() + "\n"
                )
                // Hands the receiver's otherActions to the activity under the same screen id given
                // to parseScreenStr. When baseActivity is null, the ?. call skips this and no
                // actions are handled.
                this.target.baseActivity?.handleActions(
                    "000001",
                    this.target.otherActions
                )
                return Unit
            }
        }
    }


}
