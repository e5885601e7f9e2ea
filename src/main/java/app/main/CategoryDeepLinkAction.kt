package app.main

import android.net.Uri
import com.dradarex.android.ui.main.BaseActivity

class CategoryDeepLinkAction(
    private val uri: Uri,
    private val activity: BaseActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> {
                // With no last path segment nothing is observed or loaded.
                val categoryId = uri.lastPathSegment
                categoryId?.let {
                    // The observer is registered before loading starts, so the result is caught,
                    // but every call adds another observer.
                    activity.mainViewModel.loadedCategory.observe(activity) {
                        CategoryLoadedObserver(activity, categoryId, 0).invoke(it)
                    }
                    // A non-numeric id throws here and is swallowed, yet the observer stays
                    // registered.
                    try {
                        activity.mainViewModel.loadCategory(it.toLong())
                    } catch (ex: Exception) {
                        // ignore bad deeplinks
                    }
                }
            }

            else -> {
                val categoryId = uri.lastPathSegment
                categoryId?.let {
                    activity.mainViewModel.loadedLang.observe(activity) {
                        CategoryLoadedObserver(activity, categoryId, 1).invoke(it)
                    }
                    try {
                        activity.mainViewModel.loadLanguage(it.toLong())
                    } catch (ex: Exception) {
                        // ignore bad deeplinks
                    }
                }
            }
        }

    }
}
