/*
 * Forwards a parameterless tag live-categories request straight to networkClient.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.tagLiveCategoriesCall() = networkClient.getTagLiveCategories()
