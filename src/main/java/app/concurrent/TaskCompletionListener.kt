package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import tasks.TaskFuture
import tasks.TaskState
import tasks.TaskStateReference

/**
 * Passes a finished task on to the output future, or cancels a task that has not run yet
 * once the output has been cancelled.
 */
class TaskCompletionListener(
    private val task: TaskFuture,
    private val output: SettableFuture<Any?>,
    private val taskResult: ListenableFuture<out Any?>,
    private val outputFuture: ListenableFuture<*>,
    private val state: TaskStateReference,
) : Runnable {
    override fun run() {
        if (task.isDone) {
            // Mirrors the task's result, failure or cancellation into the output.
            output.setFuture(taskResult)
        } else if (outputFuture.isCancelled) {
            // The compare-and-set ensures only one caller cancels the task, and only if it never
            // started; false avoids interrupting it.
            if (state.compareAndSet(TaskState.NOT_RUN, TaskState.CANCELLED)) {
                task.cancel(false)
            }
        }
    }
}
