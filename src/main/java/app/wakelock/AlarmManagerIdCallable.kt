package app.wakelock

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

/**
 * Returns the next alarm manager ID stored in the generator's database every time the callable is invoked.
 */
class AlarmManagerIdCallable(val generator: IdGenerator) : Callable<Int> {

	/**
	 * Each call advances the counter stored under this key, so it reads and writes the database.
	 */
	override fun call(): Int = generator.workDatabase.nextId("next_alarm_manager_id")

}
