package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The app's AsyncTask: execute() runs doInBackground off the main thread; a failed or empty run cancels the task. */
abstract class CoroutineAsyncTask<Params, Progress, Result> : CoroutineScope {
    var job: Job = Job()

    /**
     * Every launch runs on IO under job, so cancelling job stops all runs started by execute().
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    abstract suspend fun doInBackground(vararg params: Params): Result

    fun execute(vararg params: Params) {
        launch {
            val output = try {
                withContext(Dispatchers.Default) { doInBackground(*params) }
            } catch (ex: Exception) {
                null
            }
            // A thrown exception counts as a null result; either cancels job, and later execute()
            // calls start no work.
            if (output == null) job.cancel()
        }
    }
}
