/*
 * Builds view ids by putting 10 in front of the digits: index 3 gives 103.
 */
package com.dradarex.android.utils

fun getGridViewId(index: Int) = ("10$index").toInt()

fun getListViewId(categoryIndex: Int, index: Int) = ("10$categoryIndex$index").toInt()
