/*
 * Packs several view-binding follow-up actions into one single-argument function object, choosing
 * the action by kind and reading its inputs from five untyped slots whose meaning changes per
 * kind. invoke casts the argument and sends kinds 0 and 5 to scrollToFocus, kind 2 to
 * applyVisibility, kind 3 to bindCustomView and every other kind to bind, which switches on kind
 * again. Each slot is cast to the type its kind expects only when the action runs, so a slot of
 * the wrong type fails with ClassCastException at call time, not at construction. Only kinds 0 and
 * 1 have named constructors; every other kind is built through the primary constructor.
 */
package app.async

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.applyLineHeight
import com.yandex.div.core.view2.divs.DivBackgroundBinder
import com.yandex.div.core.view2.divs.DivBaseBinder
import com.yandex.div.core.view2.divs.DivCustomBinder
import com.yandex.div.core.view2.divs.DivGifImageBinder
import com.yandex.div.core.view2.divs.DivInputBinder
import com.yandex.div.core.view2.divs.DivPagerBinder
import com.yandex.div.core.view2.divs.DivTextBinder
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivBase
import com.yandex.div2.DivCustom
import com.yandex.div2.DivInput
import com.yandex.div2.DivPager
import com.yandex.div2.DivText
import com.yandex.div2.DivVisibility
import com.dradarex.android.ui.models.Focus

/**
 * [kind] values:
 *  - 0 — scrolls the category list to the focused position
 *  - 1 — applies the default background
 *  - 2 — applies the visibility of a div
 *  - 3 — binds a custom view
 *  - 4 — applies the content alignment of a gif image
 *  - 5 — rebinds an input view
 *  - 6 — applies the text alignment of an input view
 *  - 7 — applies the pager decorations and page transformer
 *  - other — applies the line height and spans of a text view
 */
class DivBindingCallback(
    private val target: Any?,
    private val owner: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val source: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    // region kind = 0, 5

    constructor(
        categories: List<ListItem>,
        layoutManager: LinearLayoutManager,
        fragment: BaseFragment<*>,
        colorBlind: ArrayList<ListItem>,
        binding: ViewMoviesCategoryBinding,
    ) : this(
        kind = 0,
        target = categories,
        owner = colorBlind,
        context = layoutManager,
        extra = fragment,
        source = binding,
    )

    /**
     * For kind 0, scrolls the category row according to how focus was last moved, read from
     * DataHolder.focusEvent; any kind other than 0 takes the input-rebind path instead, and invoke
     * routes only kinds 0 and 5 here.
     */
    fun scrollToFocus(itemPosition: Int) {
        if (kind != 0) {
            // kind 5 rebinds the input view; the position is not used
            (target as DivInputBinder).a(
                owner as DivInputView,
                context as BindingContext,
                extra as DivInput,
                source as DivInput
            )
            return
        }

        val categoryItems = target as List<ListItem>
        // An empty list returns here, which also keeps the categoryItems[0] read below in range.
        if (categoryItems.isEmpty()) return

        // A null focusEvent gives a null focus, which falls into the empty else branch, so nothing
        // scrolls.
        val focus = DataHolder.focusEvent?.focus
        when (focus) {
            Focus.FOCUS_BY_ENTER_CLICK_ON_ITEM,
            Focus.FOCUS_BY_LEFT_RIGHT_BTN_NAV,
            Focus.FOCUS_BY_DEFAULT -> {
                val layoutManager = context as LinearLayoutManager
                // Enter, left/right and default focus place the item 74 dp from the start edge of
                // the list through the layout manager.
                layoutManager.scrollToPositionWithOffset(itemPosition, (extra as BaseFragment<*>).dpToPx(74))
            }

            Focus.FOCUS_BY_UP_DOWN_BTN_NAV -> {
                val firstItem = categoryItems[0]
                // The margin is 5 when the first item is a LiveItem or CatLangItem and 7
                // otherwise; it is subtracted from the size of the owner list, not the target
                // list.
                val sizePlusYandex =
                    if (firstItem is ListItem.LiveItem || firstItem is ListItem.CatLangItem) 5 else 7
                val colorBlind = owner as ArrayList<*>
                // Example: an owner list of 20 and a plain first item give a threshold of 13, so
                // position 12 shifts the list and 13 does not; an owner list no larger than the
                // margin never shifts it for a non-negative position.
                val isNeedMove = itemPosition < colorBlind.size - sizePlusYandex
                if (isNeedMove) {
                    val binding = source as ViewMoviesCategoryBinding
                    // The negative x scrolls the list back toward its start by 74 dp, with no
                    // vertical movement.
                    binding.list.scrollBy(-(extra as BaseFragment<*>).dpToPx(74), 0)
                }
            }

            else -> {}
        }
    }

    // endregion
    // region kind = 1

    constructor(
        binder: DivBackgroundBinder,
        view: View,
        bindingContext: BindingContext,
        defaultBg: Drawable,
        background: List<*>,
    ) : this(
        kind = 1,
        target = background,
        owner = binder,
        context = view,
        extra = bindingContext,
        source = defaultBg,
    )

    // endregion

    override fun invoke(arg: Any?) {
        when (kind) {
            0,
            5 -> {
                // The argument is cast to Number for kind 5 too, so a non-numeric argument throws
                // even though that path ignores the position.
                scrollToFocus(
                    itemPosition = (arg as Number).toInt()
                )
            }

            2 -> {
                applyVisibility(
                    visibility = arg as DivVisibility
                )
            }

            3 -> {
                bindCustomView(
                    view = arg as View
                )
            }

            else -> {
                // Kinds 1, 4, 6, 7 and every unlisted value land here; bind picks the action by
                // switching on kind again.
                bind(
                    intrinsicSize = arg
                )
            }
        }
    }

    private fun applyVisibility(visibility: DivVisibility) {
        // Kind 2 slot layout: target binder, owner view, context Div2View, extra previous div,
        // source resolver; the view visitor is not released.
        DivBaseBinder.applyVisibility(
            binder = target as DivBaseBinder,
            view = owner as View,
            divView = context as Div2View,
            oldDiv = extra as DivBase,
            resolver = source as ExpressionResolver,
            releaseViewVisitor = false
        )
    }

    private fun bindCustomView(view: View) {
        val binder = target as DivCustomBinder
        val div = owner as DivCustom
        val bindingContext = context as Div2View
        val resolver = extra as ExpressionResolver
        // Kind 3 reads the slots in order as binder, div, Div2View, resolver and state path, and
        // passes them with the invoked view to bindView on the binder's d member.
        val path = source as DivStatePath

        binder.d.bindView(view, div, bindingContext, resolver, path)
    }

    private fun bind(intrinsicSize: Any?) {
        when (kind) {
            1 -> {
                val view = context as View
                val bindingContext = extra as BindingContext
                // Kind 1 slot layout follows its named constructor: target background list, owner
                // binder, context view, extra binding context, source default drawable.
                DivBackgroundBinder.applyDefaultBackground(
                    binder = owner as DivBackgroundBinder,
                    view = view,
                    bindingContext = bindingContext,
                    defaultBg = source as Drawable,
                    background = target as List<*>
                )
            }

            4 -> {
                val binder = target as DivGifImageBinder
                val view = owner as DivGifImageView
                val resolver = context as ExpressionResolver
                // Both alignment expressions may be null and are passed on unevaluated, together
                // with the resolver taken from context.
                val horizontalAlignmentExpr = extra as Expression<DivAlignmentHorizontal>?
                val verticalAlignmentExpr = source as Expression<DivAlignmentVertical>?
                DivGifImageBinder.applyContentAlignment(
                    binder = binder,
                    view = view,
                    resolver = resolver,
                    horizontalAlignment = horizontalAlignmentExpr,
                    verticalAlignment = verticalAlignmentExpr
                )
            }

            6 -> {
                val binder = target as DivInputBinder
                val view = owner as DivInputView
                val resolver = extra as ExpressionResolver
                // Unlike kind 4, kind 6 evaluates both expressions here, so context and source
                // must hold non-null Expressions; the resolver sits in extra, not context.
                val horizontalAlignment =
                    (context as Expression<DivAlignmentHorizontal>).evaluate(resolver)
                val verticalAlignment = (source as Expression<DivAlignmentVertical>).evaluate(resolver)
                DivInputBinder.applyTextAlignment(binder, view, horizontalAlignment, verticalAlignment)
            }

            7 -> {
                val binder = target as DivPagerBinder
                val view = owner as DivPagerView
                val div = context as DivPager
                val resolver = extra as ExpressionResolver
                // Decorations are applied before the page transformer is updated; the
                // previous-transformers array taken from source may be null.
                DivPagerBinder.applyDecorations(binder, view, div, resolver)
                DivPagerBinder.updatePageTransformer(
                    binder = binder,
                    view = view,
                    div = div,
                    resolver = resolver,
                    previousTransformers = source as SparseArray<PageTransformer?>?
                )
            }

            else -> {
                // Default slot layout: target text view, owner DivText, context resolver, extra
                // DivTextBinder, source BindingContext.
                val label = target as DivLineHeightTextView
                val oldDiv = owner as DivText
                val intrinsicSize0 = context as ExpressionResolver
                val isTextForTest = extra as DivTextBinder

                // A null lineHeight on the div is passed through as null, while the font size unit
                // is always evaluated.
                label.applyLineHeight(
                    lineHeight = oldDiv.lineHeight?.evaluate(intrinsicSize0),
                    unit = oldDiv.fontSizeUnit.evaluate(intrinsicSize0),
                )

                // source is cast only inside this check, so for a div with neither ranges nor
                // images it is never read.
                if (oldDiv.ranges != null || oldDiv.images != null) {
                    isTextForTest.g(
                        view = label,
                        bindingContext = source as BindingContext,
                        div = oldDiv
                    )
                }
            }
        }
    }
}
