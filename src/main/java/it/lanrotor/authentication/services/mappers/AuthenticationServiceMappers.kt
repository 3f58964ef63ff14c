/*
 * Maps stored tokens to the service token model.
 */
package it.lanrotor.authentication.services.mappers

import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import it.lanrotor.authentication.services.models.MIAAuthenticationTokens
import java.util.Date

fun StoredMiaAuthenticationTokens.toMIAAuthenticationTokens(): MIAAuthenticationTokens {
    // expireAt counts seconds but Date takes milliseconds, so 1700 becomes Date(1700000).
    return MIAAuthenticationTokens(
        accessToken,
        refreshToken,
        Date(expireAt * 1000)
    )
}
