/*
 * Holds the exception that the ISO date formatters throw for non-positive timestamps.
 */
package it.lanrotor.utility.exceptions

object Exceptions {
	class InvalidDateException() : Exception()
}
