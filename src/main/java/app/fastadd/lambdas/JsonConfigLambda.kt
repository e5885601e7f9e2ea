/*
 * Function value that maps a key to the string getJsonConfigValue returns for it on the given
 * activity.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.utils.getJsonConfigValue

class JsonConfigLambda(
    private val page: FastAddActivity,
    private val variant: Int,
) : (String) -> String {

    override fun invoke(key: String): String {
        return page.getJsonConfigValue(key)
    }
}
