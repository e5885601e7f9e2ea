/*
 * Computes card sizes in pixels for lists, grids and episode rows from the screen width. The
 * device type (TV, tablet or phone) and the tablet orientation choose the divisor or fraction, and
 * each function returns width to height with fractions cut off by toInt. Heights use 0.5625 for
 * wide cards and 1.3 or 1.4 for poster cards. The last three functions mark a focused card by
 * changing its stroke color or its stroke width.
 */
package com.dradarex.android.utils

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.ui.models.ListItem

/**
 * cardHeight here is a divisor, not a height: width is the available width divided by it, and
 * height is derived from width. On a 1080 px phone a poster card is 1080 / 2.23 = 484.3 wide and
 * 1.4 × 484.3 = 678.0 high, giving 484 to 678.
 */
fun getCardSize(context: Context, item: ListItem?): Pair<Int, Int> {
    val isLanscapeCard = item is ListItem.LiveItem || item is ListItem.CatLangItem
    val screenWidth = getScreenWidth()
    val cardWidth: Double
    val cardHeight: Double
    when {
        context.isTv() -> {
            cardWidth = (screenWidth - dpToPx(80, context)).toDouble()
            cardHeight = if (isLanscapeCard) 4.48 else 6.9
        }
        context.isTablet() -> {
            cardWidth = screenWidth.toDouble()
            cardHeight = when {
                context.isVerticalOrientation() -> if (isLanscapeCard) 3.4 else 4.7
                else -> if (isLanscapeCard) 4.4 else 6.8
            }
        }
        else -> {
            cardWidth = screenWidth.toDouble()
            cardHeight = 2.23
        }
    }
    val width = cardWidth / cardHeight
    val height = (if (isLanscapeCard) 0.5625 else 1.4) * width
    return width.toInt() to height.toInt()
}

fun getEpisodeCardSize(context: Context, isPlayer: Boolean = false): Pair<Int, Int> {
    val screenWidth = getScreenWidth()
    val cardWidth = when {
        // On TV the tablet and isPlayer branches are never reached, and isPlayer only changes the
        // phone width. A 1080 px phone without isPlayer gets 786 to 442.
        context.isTv() -> (screenWidth - dpToPx(80, context)) / 4.48
        context.isTablet() -> when {
            context.isVerticalOrientation() -> 0.286 * screenWidth
            else -> 0.2236 * screenWidth
        }
        isPlayer -> 0.285 * screenWidth
        else -> screenWidth * 0.728
    }
    val cardHeight = cardWidth * 0.5625
    return cardWidth.toInt() to cardHeight.toInt()
}

fun getGridCardSize(context: Context, spanCount: Int, horizontalOffset: Int, cardsOffset: Int, isLive: Boolean = false): Pair<Int, Int> {
    val screenWidth = getScreenWidth()
    // Offsets are in dp and converted together. With spanCount 3, cardsOffset 8 and
    // horizontalOffset 16, 48 dp is removed before the integer division by 3. spanCount must be
    // nonzero or the division throws.
    val cardWidth = (screenWidth - dpToPx((spanCount - 1) * cardsOffset + 2 * horizontalOffset, context)) / spanCount
    val cardHeight = cardWidth * when {
        isLive -> 0.5625
        context.isTv() -> 1.3
        else -> 1.4
    }
    return cardWidth to cardHeight.toInt()
}

fun getPlayerEpisodeCardSize(context: Context): Pair<Int, Int> {
    val cardWidth = ((getScreenWidth() * 0.496 - dpToPx(44, context) * 2 - dpToPx(8, context)) / 2).toInt()
    val cardHeight = cardWidth * 0.5625
    return cardWidth to cardHeight.toInt()
}

fun getSeeAllEpisodeCardSize(context: Context): Pair<Int, Int> {
    val screenWidth = getScreenWidth()
    val cardWidth = when {
        context.isTablet() -> when {
            context.isVerticalOrientation() -> (screenWidth - dpToPx(64, context)) / 3
            else -> (screenWidth - dpToPx(72, context)) / 4
        }
        else -> screenWidth - dpToPx(32, context)
    }
    val cardHeight = 0.5625 * cardWidth
    return cardWidth to cardHeight.toInt()
}

fun Context.setTvBorderVisibility(card: MaterialCardView, hasFocus: Boolean) {
    card.strokeColor = getColor(if (hasFocus) R.color.card_border_color else android.R.color.transparent)
}

fun Context.setTvGridBorderVisibility(card: MaterialCardView, hasFocus: Boolean) {
    card.strokeWidth = dpToPx(if(hasFocus) 2 else 0, this)
}

/**
 * JvmName is needed because the extension above compiles to the same static signature.
 */
@JvmName("setTvGridBorderVisibilityOf")
fun setTvGridBorderVisibility(context: Context, card: MaterialCardView, hasFocus: Boolean) =
    context.setTvGridBorderVisibility(card, hasFocus)
