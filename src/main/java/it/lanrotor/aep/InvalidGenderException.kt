/*
 * Exception carrying a message that reports an invalid gender value.
 */
package it.lanrotor.aep

class InvalidGenderException(message: String) : Exception(message)
