/*
 * Checks that the order manager's V1 request models survive a Java serialization round trip. Each
 * test builds a nested value, passes it through javaRoundTrip and compares the copy with the
 * original. Because assertEquals compares with equals, each check is only as deep as those model
 * classes' equals. The file-level suppression hides deprecation warnings for every line below.
 */
@file:Suppress("DEPRECATION")

package it.lanrotor.repository

import it.lanrotor.javaRoundTrip
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.CatalogueOrderProduct
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.NotificationData
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.OrderCreateRequestV1
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.Pass
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.SolutionData
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.StationNotification
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.Train
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.TrainNotification
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.UserData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The old order manager's order request goes through Java serialization and back unchanged. */
class OrderCreateRequestV1Test {

    /**
     * Covers a product whose solution data holds a list of trains.
     */
    @Test
    fun aProductWithItsSolutionTrainsSurvivesJavaSerialization() {
        val train = Train("10812", "RE", "2025-03-15 08:10", "2025-03-15 09:02")
        // The null middle argument and the number 42 make the round trip carry a null field and a
        // numeric field beside the train list.
        val product = CatalogueOrderProduct("p1", 1, solutionData = SolutionData(listOf(train), null, 42))
        assertEquals(product, javaRoundTrip(product))
    }

    /**
     * Covers a full request with a null user field, an empty product list and a notification that
     * holds one pass.
     */
    @Test
    fun aRequestWithNotificationEntriesSurvivesJavaSerialization() {
        val pass = Pass(depTime = "08:10", station = StationNotification("S01", "Milano Cadorna"))
        // One request nests four model types: a notification holds a train notification and a list
        // of passes, and each pass holds a station.
        val request = OrderCreateRequestV1(UserData(null, "ada.rossi@example.org"), emptyList(), listOf(NotificationData("15/03/2025", TrainNotification("10812"), listOf(pass))))
        assertEquals(request, javaRoundTrip(request))
    }
}
