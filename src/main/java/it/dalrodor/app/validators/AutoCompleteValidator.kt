/*
 * Clears autocomplete text unless its uppercased form is among the given values.
 */
package it.dalrodor.app.validators

import android.widget.AutoCompleteTextView
import java.util.Locale

class AutoCompleteValidator(private val validValues: Array<String>?) :
    AutoCompleteTextView.Validator {
    override fun fixText(text: CharSequence?): CharSequence {
        return if(isValid(text)) text.toString() else ""
    }

    override fun isValid(text: CharSequence?): Boolean {
        // A null array accepts every text; matches need uppercase entries.
        return if(validValues != null) validValues.contains(text.toString().uppercase(Locale.ROOT)) else true
    }
}
