package it.lanrotor

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Writes [value] with Java serialization, as a Bundle does, and reads it back. */
internal fun javaRoundTrip(value: Any): Any {
    val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(value) } }.toByteArray()
    return ObjectInputStream(bytes.inputStream()).readObject()
}
