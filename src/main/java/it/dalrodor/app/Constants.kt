/*
 * Holds a shared string constant naming the startup-completed action.
 */
package it.dalrodor.app

class Constants
{
	companion object {
		val ACTION_STARTUP_COMPLETED = "startup_completed"
	}
}
