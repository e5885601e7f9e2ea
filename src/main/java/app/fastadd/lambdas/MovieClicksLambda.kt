/*
 * Function value that turns a movie's JSON object into a ViewsContext by calling the activity's
 * handleClicks with the clicks array fixed at construction.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.view.ViewsContext

import org.json.JSONArray
import org.json.JSONObject

class MovieClicksLambda(
    private val activity: FastAddActivity,
    private val array: JSONArray,
) : (JSONObject) -> ViewsContext {
    override fun invoke(movieObj: JSONObject): ViewsContext {
        return activity.handleClicks(array, movieObj)
    }
}
