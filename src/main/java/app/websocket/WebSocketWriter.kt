package app.websocket

import java.io.IOException

import okhttp3.internal.concurrent.Task
import okhttp3.internal.ws.RealWebSocket

class WebSocketWriter(private val realWebSocket: RealWebSocket
) : Task(realWebSocket.name + " writer") {

    // Returns 0 to run again right away, -1 when there is nothing more to write.
    override fun runOnce(): Long {
        try {
            // Keep running while a frame was written; returning 0 asks the task runner to call
            // again at once.
            if (realWebSocket.writeOneFrame()) return 0L
        } catch (e: IOException) {
            // A write failure fails the whole socket, then the task stops by falling through to
            // -1.
            realWebSocket.failWebSocket(e, null)
        }
        return -1L
    }
}
