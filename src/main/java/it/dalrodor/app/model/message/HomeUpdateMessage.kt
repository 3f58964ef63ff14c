/*
 * A distinct Message subtype that carries only the inherited integer result.
 */
package it.dalrodor.app.model.message

class HomeUpdateMessage(result: Int) : Message(result)
