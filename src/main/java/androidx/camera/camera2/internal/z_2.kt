/*
 * Runs one of three deferred actions chosen by a, with b, c and d cast to that action's argument
 * types. The actions are activating a camera use case, applying a zoom state together with its
 * completer, or reporting an intercepted Room query.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.ZoomState
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class z_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val d: Any,
) : Runnable {
    override fun run() {
        // Any value of a other than 0 or 1, such as 2 or -1, takes the Room query branch.
        when (a) {
            0 -> {
                val camera = b as Camera2CameraImpl
                val useCaseId = c as String
                val config = d as SessionConfig
                camera.e("Use case $useCaseId ACTIVE", null)
                val attachState: UseCaseAttachState = camera.a_5
                // Marks the use case active and updates its config before camera.w() runs, so
                // anything w reads from a_5 already reflects the change.
                attachState.setUseCaseActive(useCaseId, config)
                attachState.updateUseCase(useCaseId, config)
                camera.w()
            }
            1 -> {
                val zoom = b as g3_2
                @Suppress("UNCHECKED_CAST")
                val completer = c as CallbackToFutureAdapter.Completer<Void>
                zoom.b(d as ZoomState, completer)
            }
            else -> {
                val database = b as QueryInterceptorDatabase
                val query = c as SupportSQLiteQuery
                val program = d as QueryInterceptorProgram
                // Passes the query's SQL and the program's cached bind arguments to the database's
                // query callback.
                database.c.onQuery(query.sql, program.`getBindArgsCache$room_runtime_release`())
            }
        }
    }
}
