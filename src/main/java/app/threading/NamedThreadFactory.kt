/*
 * Creates threads that all share one name and one daemon flag, both fixed when the factory is
 * built.
 */
package app.threading

import java.util.concurrent.ThreadFactory

public class NamedThreadFactory(
    public final val name: String,
    public final val daemon: Boolean,
) : ThreadFactory {
    public override fun newThread(runnable: Runnable): Thread {
        val thread: Thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
