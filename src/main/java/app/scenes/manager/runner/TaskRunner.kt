package app.scenes.manager.runner

import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

/** The scenes' background jobs by id; a step can wait for one to finish. */
class TaskRunner private constructor() {
    val jobs = ConcurrentHashMap<Int, Job>()

    /** Waits until job [id] has finished; at once when none runs. */
    suspend fun waitFor(id: Int) {
        jobs[id]?.join()
    }

    companion object {
        private val INSTANCE = TaskRunner()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
