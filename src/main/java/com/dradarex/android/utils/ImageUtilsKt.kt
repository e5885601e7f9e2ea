/*
 * Derives image sizes from the device type. Channel images scale from card height, and logo and
 * poster URL templates append a resize query in pixels plus format=webp.
 */
package com.dradarex.android.utils

import android.content.Context
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv

fun getChannelImageSize(cardHeight: Int): Pair<Int, Int> {
    // The image is 80% of the card height and 1.6 times as wide: a 100 px card gives 128 to 80.
    val imgHeight = (cardHeight * 0.8).toInt()
    return (1.6 * imgHeight).toInt() to imgHeight
}

fun getLogoFormat(context: Context): String {
    val priority = getSizeValue(context, 96, 150, 384)
    val maxHeight = getSizeValue(context, 56, 84, 216)
    // Leaves two %s placeholders for a later String.format call.
    return "%s%s?resize=${dpToPx(priority, context)}x${dpToPx(maxHeight, context)}&format=webp"
}

@JvmName("logoFormatOf")
fun Context.getLogoFormat() = getLogoFormat(this)

fun getPosterFormat(context: Context): String {
    val priority = getSizeValue(context, 168,169,250)
    val maxHeight = getSizeValue(context, 250,253,375)
    return "%s%s?resize=${dpToPx(priority, context)}x${dpToPx(maxHeight, context)}&format=webp"
}

@JvmName("posterFormatOf")
fun Context.getPosterFormat() = getPosterFormat(this)

/**
 * TV is checked before tablet.
 */
fun getSizeValue(context: Context, mobile: Int, tablet: Int, tv: Int) = when {
    context.isTv() -> tv
    context.isTablet() -> tablet
    else -> mobile
}
