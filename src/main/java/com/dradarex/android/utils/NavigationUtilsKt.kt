/*
 * Picks the home navigation destination: the TV home on TV devices, otherwise the regular home.
 */
package com.dradarex.android.utils

import android.content.Context
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R

fun Context.getHomeNavigationId() =
    if(isTv()) R.id.navigation_tv_home  else R.id.navigation_home

@JvmName("homeNavigationIdOf")
fun getHomeNavigationId(context: Context) = context.getHomeNavigationId()
