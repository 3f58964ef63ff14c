package it.dalrodor.app.validators

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A typed value is kept only when it is one of the allowed (upper-case) values, whatever its case.
 */
class AutoCompleteValidatorTest {

    @Test
    fun acceptsAllowedValuesInAnyCaseAndClearsTheRest() {
        val validator = AutoCompleteValidator(arrayOf("MI", "CO"))
        assertTrue(validator.isValid("mi"))
        // A valid value is returned unchanged, keeping its lower case.
        assertEquals("co", validator.fixText("co"))
        assertFalse(validator.isValid("VA"))
        // A value that is not allowed is replaced by an empty string.
        assertEquals("", validator.fixText("VA"))
        // without a list of values everything is accepted
        assertTrue(AutoCompleteValidator(null).isValid("VA"))
    }
}
