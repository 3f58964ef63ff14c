/*
 * Checks the mapping from response-body localization types to service types. Five constants must
 * each map to the LocalizationId of the same name. A LocalizedMessageResponseBody must become an
 * equal LocalizedMessage, with its id mapped and both strings kept, and a null id must stay null.
 * getLocalizedString is checked to return the second constructor string for Language.ITALIAN and
 * the third for Language.ENGLISH.
 */
package unnamed

import com.google.common.truth.Truth.assertThat
import it.lanrotor.core.contentLocalization.repository.LocalizationIdResponseBody
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.core.contentLocalization.service.LocalizationId
import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.core.contentLocalization.service.mappers.getLocalizedString
import it.lanrotor.core.contentLocalization.service.mappers.toLocalizationId
import it.lanrotor.core.contentLocalization.service.mappers.toLocalizedMessage
import it.lanrotor.core.contentLocalization.service.models.Language
import org.junit.Test

class LocalizedMessageMapperTest {
    @Test
    fun LocIdEXPLANATION_SHORT() {
        val locId = LocalizationIdResponseBody.EXPLANATION_SHORT
        val expected = LocalizationId.EXPLANATION_SHORT
        assertThat(locId.toLocalizationId()).isEqualTo(expected)
    }

    @Test
    fun LocIdEXPLANATION_FULL(){
        val locId = LocalizationIdResponseBody.EXPLANATION_FULL
        val expected = LocalizationId.EXPLANATION_FULL
        assertThat(locId.toLocalizationId()).isEqualTo(expected)
    }

    @Test
    fun LocIdEXPLANATION_BUTTON(){
        val locId = LocalizationIdResponseBody.EXPLANATION_BUTTON
        val expected = LocalizationId.EXPLANATION_BUTTON
        assertThat(locId.toLocalizationId()).isEqualTo(expected)
    }

    @Test
    fun LocIdMESSAGE_SUMMARY(){
        val locId = LocalizationIdResponseBody.MESSAGE_SUMMARY
        val expected = LocalizationId.MESSAGE_SUMMARY
        assertThat(locId.toLocalizationId()).isEqualTo(expected)
    }

    @Test
    fun LocIdMESSAGE_PURCHASE(){
        val locId = LocalizationIdResponseBody.MESSAGE_PURCHASE
        val expected = LocalizationId.MESSAGE_PURCHASE
        assertThat(locId.toLocalizationId()).isEqualTo(expected)
    }

    @Test
    fun getLocalizedStringItTest(){
        // The strings are the language codes themselves, so each result shows which slot it came
        // from. A null id does not stop the lookup.
        val message = LocalizedMessage(null, "it", "en")
        assertThat(message.getLocalizedString(Language.ITALIAN)).isEqualTo("it")
        assertThat(message.getLocalizedString(Language.ENGLISH)).isEqualTo("en")
    }

    @Test
    fun toLocalizedMessageTest(){
        // The nested id goes through the same mapping as the constant tests, so EXPLANATION_FULL
        // must come out with the same name.
        val body = LocalizedMessageResponseBody(LocalizationIdResponseBody.EXPLANATION_FULL, "it", "en")
        val expected = LocalizedMessage(LocalizationId.EXPLANATION_FULL, "it", "en")
        assertThat(body.toLocalizedMessage()).isEqualTo(expected)
    }

    @Test
    fun toLocalizedMessageNullIdTest(){
        // A null id in the body must map to a null id, with no default substituted and no
        // exception thrown.
        val body = LocalizedMessageResponseBody(null, "it", "en")
        val expected = LocalizedMessage(null, "it", "en")
        assertThat(body.toLocalizedMessage()).isEqualTo(expected)
    }
}
