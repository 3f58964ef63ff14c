package app.wakelock

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import androidx.work.impl.utils.updatePreference
import java.util.concurrent.Callable

/**
 * Returns the next job scheduler ID. An ID outside [firstId]..[lastId] is replaced by [firstId]
 * and the stored counter restarts right after it.
 */
class JobSchedulerIdCallable(
    val generator: IdGenerator,
    val firstId: Int,
    val lastId:Int
) : Callable<Int> {
    override fun call(): Int {
        var id = generator.workDatabase.nextId("next_job_scheduler_id")
        // Out-of-range ids wrap to firstId, e.g. with 0..99 a returned 100 becomes 0 and the
        // stored counter is set to 1.
        if (id !in firstId..lastId) {
            id = firstId
            generator.workDatabase.updatePreference(
                "next_job_scheduler_id",
                id + 1
            )
        }
        return id
    }
}
