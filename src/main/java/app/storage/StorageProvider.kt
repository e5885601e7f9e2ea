package app.storage

import android.content.Context
import com.yandex.div.state.DivStateDatabase
import com.yandex.div.state.db.DivStateDaoImpl
import com.yandex.div.state.db.DivStateDbOpenHelper
import com.yandex.div.storage.db.DatabaseOpenHelper
import java.io.File

/**
 * Opens a storage named [name]: 0 gives shared preferences, 1 the view pool profile file,
 * 2 the div state DAO (with old entries removed), anything else the storage database.
 */
class StorageProvider(
    val context: Context,
    val name: String,
    val strategy: Int,
) : () -> Any {

    override fun invoke(): Any {

        return when (strategy) {

            0 -> context
                .getSharedPreferences(name, Context.MODE_PRIVATE)

            // Only builds the file path; the file itself is neither created nor read here.
            1 -> File(
                context.filesDir,
                "divkit_optimized_viewpool_profile_%s.json".format(name)
            )

            2 -> DivStateDbOpenHelper(
                context,
                name
            ).writableDatabase.let {

                // Entries older than MAX_HISTORY_PERIOD_MILLIS before now are deleted each time
                // the DAO is opened.
                DivStateDaoImpl(it).also { dao ->

                    val thresholdTime =
                        System.currentTimeMillis() - DivStateDatabase.MAX_HISTORY_PERIOD_MILLIS

                    dao.deleteModifiedBefore(thresholdTime)
                }
            }

            else -> DatabaseOpenHelper(
                context,
                name
            ).writableDatabase
        }
    }
}
