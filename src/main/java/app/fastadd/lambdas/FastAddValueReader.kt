package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import org.json.JSONObject

// Reference to FastAddActivity.getValue; every variant reads the value the same way.
class FastAddValueReader(
    private val page: FastAddActivity,
    private val variant: Int,
) : (JSONObject) -> String {

    /**
     * The variant is ignored here, so every variant returns the same page value for the object.
     */
    override fun invoke(p0: JSONObject): String {
        return page.getValue(p0)
    }
}
