@file:Suppress("DEPRECATION")

package it.lanrotor.repository

import it.lanrotor.repository.services.orderManager.models.orderManagerV1.CatalogueOrderProduct
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.SolutionData
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.Train
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The old order manager's order products go through Java serialization and back unchanged. */
class OrderCreateRequestV1Test {

    private fun roundTrip(value: Any): Any {
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(value) } }.toByteArray()
        return ObjectInputStream(bytes.inputStream()).readObject()
    }

    @Test
    fun aProductWithItsSolutionTrainsSurvivesJavaSerialization() {
        val train = Train("10812", "RE", "2025-03-15 08:10", "2025-03-15 09:02")
        val product = CatalogueOrderProduct("p1", 1, solutionData = SolutionData(listOf(train), null, 42))
        assertEquals(product, roundTrip(product))
    }
}
