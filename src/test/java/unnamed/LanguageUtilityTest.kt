/*
 * Checks that toISOA2String maps Language.ITALIAN to "it" and Language.ENGLISH to "en". The
 * expected literal is the assertion subject, so a failure message shows the two values reversed.
 */
package unnamed

import com.google.common.truth.Truth.assertThat
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.mappers.toISOA2String
import org.junit.Test

class LanguageUtilityTest {
    @Test
    fun languageItToString() {
        val languageString = Language.ITALIAN.toISOA2String()
        assertThat("it").isEqualTo(languageString)
    }

    @Test
    fun languageEnToString() {
        val languageString = Language.ENGLISH.toISOA2String()
        assertThat("en").isEqualTo(languageString)
    }
}
