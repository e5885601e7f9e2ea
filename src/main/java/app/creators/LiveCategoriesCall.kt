/*
 * Calls getLiveCategories on the receiving NetworkClient with no arguments and returns its result.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.LiveCategoriesCall() = this.getLiveCategories(
)
