/*
 * A distinct Message subtype that carries only the inherited integer result.
 */
package it.dalrodor.app.model.message

class LineUpdateMessage(result: Int) : Message(result)
