/*
 * These callbacks fill a toast view that has already been inflated. Each one is a (View) -> Unit
 * that keeps its text or key from construction, so an instance writes the same content every time
 * it is called. Three of them put a string into the view with id messageText. The TV success
 * callback instead builds a FastAdd view inside the messageContainer FrameLayout, from config JSON
 * looked up by its key.
 */
package snackbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.R
import com.dradarex.android.utils.getJsonConfigValue

/** Puts the server's error text into the error toast's message line. */
class ErrorMessageCallback(private val errorMessage: String) : (View) -> Unit {
    override fun invoke(view: View) {
        // The layout passed in must contain a TextView with id messageText; otherwise findViewById
        // gives null and the assignment throws.
        view.findViewById<TextView>(R.id.messageText).text = errorMessage
    }
}

/** Puts the success text into the success toast's message line. */
class SuccessMessageCallback(private val successMessage: String) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.messageText).text = successMessage
    }
}

/** Puts the server's error text into the TV error toast's message line. */
class TvErrorMessageCallback(private val errorMessage: String) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.messageText).text = errorMessage
    }
}

/** Builds the TV success toast's message from its FastAdd screen (a json key such as profile_changes_saved_message.json). */
class TvSuccessMessageCallback(private val activity: Activity?, private val messageJsonKey: String) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = activity ?: return
        // The same key serves as FastAdd's screen name and as the lookup key for
        // getJsonConfigValue, so the two must match one config entry.
        FastAdd.createFastAddView(
            view.findViewById<FrameLayout>(R.id.messageContainer),
            FastAdd.createDefaultViewsContext(activity),
            messageJsonKey,
            getJsonConfigValue(activity, messageJsonKey)
        )
    }
}
