package it.lanrotor.core.mappers

/**
 * Mapper from Long to String
 */

fun Long.toHexString(): String{
    // Unsigned two's-complement hex, so -1 gives sixteen f digits.
    return java.lang.Long.toHexString(this)
}
