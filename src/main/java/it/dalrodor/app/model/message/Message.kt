/*
 * Base class holding one integer result; it is open so subtypes can extend it.
 */
package it.dalrodor.app.model.message

open class Message(val result: Int)
