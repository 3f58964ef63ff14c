/*
 * States a carnet can report; each value string repeats the constant's own name.
 */
package it.dalrodor.app.model

enum class CarnetStatus(val value : String) {
    IN_USE("IN_USE"),
    USABLE("USABLE"),
    IN_USE_OTHER_DEVICE("IN_USE_OTHER_DEVICE"),
    EMPTY("EMPTY"),
    PRINTED("PRINTED")
}
