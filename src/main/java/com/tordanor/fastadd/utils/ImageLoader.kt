/*
 * Each request goes straight to Glide, bound to the constructor's context, which loads the URL and
 * sets the result on the given view; this class keeps no state beyond that context.
 */
package com.tordanor.fastadd.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yandex.div.core.images.DivImageLoader

/**
 * Loads the pictures of FastAdd cards with Glide.
 */
class ImageLoader(private val context: Context) : DivImageLoader {

    override fun loadImage(imageUrl: String, imageView: ImageView) {
        Glide.with(context).load(imageUrl).into(imageView)
    }
}
