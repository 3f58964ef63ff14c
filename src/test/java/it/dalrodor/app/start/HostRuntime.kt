package it.dalrodor.app.start

import org.junit.runner.notification.RunListener

/**
 * The device runtime's default uncaught-exception handler, which every app process has before the app starts and
 * the test JVM lacks. Crashlytics (started with FirebaseApp) hands an uncaught exception on to it, and without one
 * it ends the process: the whole test JVM. This one prints the exception, as the JVM does. Set for the run in pom.xml
 * (surefire's listener).
 */
class HostRuntime : RunListener() {
    init {
        // Installed when the runner creates the listener, which happens before any test runs.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
    }
}
