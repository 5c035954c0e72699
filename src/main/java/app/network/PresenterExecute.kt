/*
 * Runs a NotificationRoutine's background work on Dispatchers.Default and cancels the caller's
 * scope when that work yields no result.
 */
package app.network

import app.push.NotificationRoutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PresenterExecute(private val presenterExecuteService: CoroutineAsyncTask<Any, Any, Any>, private val objects: Array<Any>) {

    /**
     * Both casts happen inside the try, so a type mismatch yields null like any other failure.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val output = try {
            val input = objects.copyOf()
            withContext(Dispatchers.Default) {
                val deferredOutput = async {
                        (presenterExecuteService as NotificationRoutine).runInBackground(input.copyOf() as Array<Boolean>)
                }
                deferredOutput.await()
            }
        } catch (ex: Exception) {
            null
        }
        // A failure or a null result cancels the Job of the given scope. A scope without a Job
        // throws IllegalStateException instead.
        if (output == null) {
            val job = scope.coroutineContext[Job]
                    ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel()
        }
    }

}
