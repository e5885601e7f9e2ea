/*
 * Wraps one list so it can act as a tab source, a player cue event or a download completion
 * handler, depending on the interface through which it is called. getTabs returns the same list
 * for every callbackType, invoke passes it to a player listener as cues, and onComplete loads a
 * model from the downloaded file and hands it to each task handler in the list.
 */
package app.async2

import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi

import java.io.File

class TabsCallback(private val tabList: List<*>, private val callbackType: Int) : ListenerSet.Event<Any?>, FileDownloadTask.Callback, BaseDivTabbedCardUi.Input {

    override fun getTabs(): List<*> {
        return when (callbackType) {
            2 -> {
                tabList
            }
            3 -> {
                DivTabsBinder.k
                tabList
            }
            else -> {
                DivTabsBinder.k
                tabList
            }
        }
    }

    override fun invoke(listener: Any?) {
        (listener as Player.Listener).onCues(tabList as List<Cue>)
    }

    override fun onComplete(file: File) {
        // If Model.build returns null for the file, the callback ends here and no handler is
        // touched.
        val model = Model.build(file) ?: return
        for (eventTask in tabList as List<ModelManager.TaskHandler>) {
            // For useCase "A" and versionId 2, the key is "A_2_rule".
            val rulesKey = eventTask.useCase + "_" + eventTask.versionId + "_rule"
            val ruleUri = eventTask.ruleUri
            ModelManager.TaskHandler.a(ruleUri, rulesKey, androidx.fragment.app.d(17, eventTask, model))
        }
    }
}
