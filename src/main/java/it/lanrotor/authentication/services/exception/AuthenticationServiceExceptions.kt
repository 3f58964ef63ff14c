/*
 * Sealed failure kinds for the authentication service, so a when over them needs no else branch;
 * none of them carries a message or a cause.
 */
package it.lanrotor.authentication.services.exception

sealed class AuthenticationServiceExceptions : Exception() {
    class GenericError : AuthenticationServiceExceptions()
    class NetworkError : AuthenticationServiceExceptions()
    class InvalidSession : AuthenticationServiceExceptions()
    class DatastoreError : AuthenticationServiceExceptions()
    class JWTParsingError : AuthenticationServiceExceptions()
}
