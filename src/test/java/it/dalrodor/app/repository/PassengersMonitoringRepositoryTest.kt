/*
 * Installs AppBackend with an answer that records each request's "secret" header and replies 204
 * with an empty body. The test posts the same body twice inside runBlocking, once with a
 * controller secret and once with null, awaiting each Deferred before the next call. It then
 * checks that both calls succeed and that the header went out only the first time.
 */
package it.dalrodor.app.repository

import it.dalrodor.app.AppBackend
import it.lanrotor.core.models.Status
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Crowding reports of the passengers monitoring screens: the controllers' secret (the employees' code check from the
 * start: CrowdingFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class PassengersMonitoringRepositoryTest {

    private val repository = PassengersMonitoringRepository.getInstance()

    @Test
    fun aCrowdingReportGoesWithTheControllersSecretOnlyWhenThereIsOne() = runBlocking {
        val secrets = mutableListOf<String?>()
        // A 204 with no body must still map to Status.SUCCESS.
        AppBackend.install { request -> secrets += request.header("secret"); 204 to "" }
        val body = """{"crowding":"HIGH"}""".toRequestBody("application/json".toMediaType())

        assertEquals(Status.SUCCESS, repository.postCrowdingFeedbackAsync(this, body, "controller-42").await().status)
        assertEquals(Status.SUCCESS, repository.postCrowdingFeedbackAsync(this, body, null).await().status)
        // header() returns null when the header is absent; the order matches the calls because
        // each was awaited in turn.
        assertEquals(listOf("controller-42", null), secrets)
    }
}
