/*
 * Lazily reads one fragment argument picked by mode: 0 gives the boolean
 * add_content_type_to_title, 1 the string content_type, 2 the string screen_route, and any other
 * value the boolean update_list.
 */
package app.ui.categories

import com.dradarex.android.ui.grid.SeeAllContentFragment

// mode selects which fragment argument is read
class ArgumentReader(
    private val fragment: SeeAllContentFragment,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            // Boolean modes use requireArguments, which throws when the fragment has no Bundle.
            0 -> fragment.requireArguments().getBoolean(if (mode == 0) {
                    "add_content_type_to_title"
                } else {
                    "update_list"
                })
            // String modes give null when the Bundle or its key is missing, so absent can be told
            // apart from empty.
            1, 2 -> {
                val bundle = fragment.arguments
                if (bundle != null && bundle.containsKey(
                        if (mode == 1) {
                            "content_type"
                        } else {
                            "screen_route"
                        }
                    )
                ) {
                    bundle.getString(if (mode == 1) {
                            "content_type"
                        } else {
                            "screen_route"
                        })
                } else {
                    null
                }
            }
            else -> fragment.requireArguments().getBoolean(if (mode == 0) {
                    "add_content_type_to_title"
                } else {
                    "update_list"
                })
        }
    }
}
