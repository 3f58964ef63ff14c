/*
 * Declares a deprecated, serializable contract for a user-session service covering identity,
 * token, login state, registry profiles, and login, registration and logout. Most results come
 * wrapped in Resource, and the calls marked suspend must run inside a coroutine.
 */
package it.lanrotor.sso.service

import it.lanrotor.core.models.Resource
import it.lanrotor.sso.service.models.UserFullRegistry
import it.lanrotor.sso.service.models.UserLightRegistry
import it.lanrotor.sso.service.models.UserLoginData
import java.io.Serializable

@Deprecated("Use IAuthenticationService instead")
interface ISSOService : Serializable {

  fun getUserId(): Resource<Long>

  /**
   * A String identifier exposed alongside the Long id that getUserId returns.
   */
  val legacyUserId: String

  val NEW_LOGIN: Int

  suspend fun getUserToken(): Resource<String?>

  fun isUserLogged(): Boolean

  suspend fun getUserLightRegistry(): Resource<UserLightRegistry?>

  suspend fun getUserFullRegistry(): Resource<UserFullRegistry?>

  /**
   *  Return true when the user profile is full and false when it is not
   */
  fun isFull(): Resource<Boolean>

  suspend fun login(username: String, password: String): Resource<UserLoginData?>

  /**
   * Returns a star-projected Resource that may itself be null, so callers get no typed payload
   * back.
   */
  suspend fun register(
    name: String,
    lastName: String,
    email: String,
    password: String,
    privacy1: Boolean,
    privacy2: Boolean,
    privacy3: Boolean,
    privacy4: Boolean,
    privacy5: Boolean
  ): Resource<*>?

  suspend fun logout(): Resource<*>?
}
