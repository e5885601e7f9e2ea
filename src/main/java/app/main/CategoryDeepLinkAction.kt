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
                    // The observer is registered before loading starts, so the result is caught;
                    // it takes the place of an earlier link's observer and skips the earlier
                    // link's result that the LiveData still holds.
                    val earlier = activity.mainViewModel.loadedCategory.value
                    activity.mainViewModel.loadedCategory.removeObservers(activity)
                    activity.mainViewModel.loadedCategory.observe(activity) {
                        if (it !== earlier) CategoryLoadedObserver(activity, categoryId, 0).invoke(it)
                    }
                    // A non-numeric id throws here and is swallowed, yet the observer stays
                    // registered until the next link.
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
                    val earlier = activity.mainViewModel.loadedLang.value
                    activity.mainViewModel.loadedLang.removeObservers(activity)
                    activity.mainViewModel.loadedLang.observe(activity) {
                        if (it !== earlier) CategoryLoadedObserver(activity, categoryId, 1).invoke(it)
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
