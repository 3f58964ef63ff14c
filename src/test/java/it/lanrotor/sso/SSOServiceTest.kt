/*
 * Builds SSOService over a hand-written network repository whose answers each test sets, plus
 * proxy doubles for authentication and feature toggling that answer false or null. The login test
 * walks through a rejected login, a network failure and a success. It then checks the session the
 * success leaves, and that a later login is answered without reaching the repository. The
 * registration test checks the request body the service builds, and that a server error reaches
 * the caller with its message and without opening a session.
 */
package it.lanrotor.sso

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.repository.ISSONetworkRepository
import it.lanrotor.sso.repository.models.LoginResponseBody
import it.lanrotor.sso.repository.models.RegistrationRequestBody
import it.lanrotor.sso.repository.models.UserFullRegistryResponse
import it.lanrotor.sso.repository.models.UserInfoResponse
import it.lanrotor.sso.repository.models.UserLightRegistryResponse
import it.lanrotor.sso.service.SSOService
import it.lanrotor.sso.service.models.UserProfileLevel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Legacy login and registration (new authentication service switched off).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the services alone, without the app's start-up
class SSOServiceTest {
    /**
     * Shared with the service, so each test can swap the answers and read the recorded calls.
     */
    private val repository = FakeRepository()
    private val service = SSOService(
        RuntimeEnvironment.getApplication(),
        repository,
        proxy(IAuthenticationService::class.java),
        proxy(IFeatureTogglingService::class.java),
    )

    @Test
    fun loginOpensTheSessionOnceAndReportsFailureReasons() = runBlocking {
        // A 401 whose user info carries failure reason 3. The result's code is expected to be that
        // reason, not the HTTP status.
        repository.loginAnswer = { Resource.error(401, LoginResponseBody("ko", "", userInfo(failure = 3)), null) }
        assertEquals(3, service.login("ada@b.it", "wrong").code)
        assertFalse(service.isUserLogged())

        // A thrown network exception is expected to surface as code 400 rather than propagate.
        repository.loginAnswer = { throw java.io.IOException("offline") }
        assertEquals(400, service.login("ada@b.it", "pw").code)

        repository.loginAnswer = { Resource.success(200, LoginResponseBody("ok", "tok-1", userInfo(failure = 0))) }
        val logged = service.login("ada@b.it", "pw")
        assertEquals(UserProfileLevel.LIGHT, logged.data!!.userInfo.profileLevel)
        assertTrue(service.isUserLogged())
        assertEquals("tok-1", service.getUserToken().data)
        // 42 is the id that userInfo puts in the response.
        assertEquals(42L, service.getUserId().data)

        // a cached session answers without asking the server again
        service.login("other@b.it", "pw")
        // Three repository logins for four service calls, so the last call did not reach the
        // repository.
        assertEquals(3, repository.logins)
    }

    @Test
    fun registrationSendsConsentsInOrderAndPassesServerMessage() = runBlocking {
        repository.registerAnswer = Resource.error(409, null, "username")
        val result = service.register("Ada", "Lovelace", "ada@b.it", "pw", true, false, true, false, true)

        val body = repository.registered.single()
        assertEquals("ada@b.it", body.userName)
        // The five boolean arguments must land in privacy1 to privacy5 in that order. The
        // alternating pattern makes any swap show.
        assertEquals(listOf(true, false, true, false, true), listOf(body.privacy1, body.privacy2, body.privacy3, body.privacy4, body.privacy5))
        assertEquals(Status.ERROR, result!!.status)
        assertEquals("username", result.message)
        assertFalse(service.isUserLogged())
    }

    /**
     * The sixth argument is true only when failure is 0, and failure is also passed as the last
     * argument.
     */
    private fun userInfo(failure: Int) = UserInfoResponse(42, "Ada", null, null, "ada@b.it", failure == 0, 2, failure)

    /** Interface double whose suspend calls answer false/null (new authentication switched off). */
    private fun <T> proxy(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE || method.name.startsWith("is")) false else null
        }
    )

    /**
     * Records every login and registration request and answers with whatever the test last set.
     * Both registry calls always answer a 500 error.
     */
    private class FakeRepository : ISSONetworkRepository {
        // A function rather than a value, so a test can make login throw.
        var loginAnswer: () -> Resource<LoginResponseBody> = { Resource.error(500, null, null) }
        var registerAnswer: Resource<Any> = Resource.success(200, null)
        var logins = 0
        val registered = mutableListOf<RegistrationRequestBody>()

        override suspend fun login(username: String, password: String): Resource<LoginResponseBody> {
            logins++
            return loginAnswer()
        }

        override suspend fun register(registrationRequestBody: RegistrationRequestBody): Resource<Any> {
            registered += registrationRequestBody
            return registerAnswer
        }

        override suspend fun getUserFullRegistry(userToken: String): Resource<UserFullRegistryResponse> = Resource.error(500, null, null)

        override suspend fun getUserLightRegistry(userToken: String): Resource<UserLightRegistryResponse> = Resource.error(500, null, null)
    }
}
