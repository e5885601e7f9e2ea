package app.details.actions

import com.dradarex.android.ui.details.BaseDetailsFragment

/**
 * mode=0: contentId from arguments (Long), mode=1: contentType from arguments (String?),
 * other modes: loads the movie details and returns Unit.
 */
class DetailsArgumentsFunction(
    val fragment: BaseDetailsFragment,
    val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            // requireArguments throws when there are no arguments; a missing key gives 0.
            0 -> fragment.requireArguments().getLong("content_id")
            // Gives null instead of a default when the arguments or the key are absent.
            1 -> fragment.arguments?.takeIf { it.containsKey("content_type") }?.getString("content_type")
            else -> {
                fragment.viewModel.loadMovieDetails(fragment.contentId)
                Unit
            }
        }
    }
}
