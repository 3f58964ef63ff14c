package it.dalrodor.app.repository

import it.dalrodor.app.AppBackend
import it.lanrotor.core.models.Status
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Crowding reports and the employees' code check of the passengers monitoring screens.
 */
@RunWith(RobolectricTestRunner::class)
class PassengersMonitoringRepositoryTest {

    private val repository = PassengersMonitoringRepository.getInstance()

    @Test
    fun aCrowdingReportGoesWithTheControllersSecretOnlyWhenThereIsOne() = runBlocking {
        val secrets = mutableListOf<String?>()
        AppBackend.install { request -> secrets += request.header("secret"); 204 to "" }
        val body = """{"crowding":"HIGH"}""".toRequestBody("application/json".toMediaType())

        assertEquals(Status.SUCCESS, repository.postCrowdingFeedbackAsync(this, body, "controller-42").await().status)
        assertEquals(Status.SUCCESS, repository.postCrowdingFeedbackAsync(this, body, null).await().status)
        assertEquals(listOf("controller-42", null), secrets)
    }

    @Test
    fun anEmployeeCodeIsValidOnlyWhenTheServiceKnowsIt() = runBlocking {
        AppBackend.install { request ->
            when (request.url.queryParameter("_q")) {
                "E123" -> 200 to """[{"code":"E123"}]"""
                "E999" -> 200 to "[]"
                else -> 401 to "{}"
            }
        }
        assertEquals(Status.SUCCESS, repository.checkEmployeeCodeAsync(this, "E123").await().status)
        val unknown = repository.checkEmployeeCodeAsync(this, "E999").await()
        assertEquals(Status.ERROR, unknown.status)
        assertEquals(200, unknown.code)
        val refused = repository.checkEmployeeCodeAsync(this, "X").await()
        assertEquals(Status.ERROR, refused.status)
        assertEquals(401, refused.code)
        assertNull(refused.data)
    }
}
