package it.lanrotor.core

import java.util.regex.Pattern

object Validators {

    fun String.isEmailValid() = Pattern.matches(EMAIL_PATTERN, this)

    /**
     * Fiscal code check is country specific, to validate it a Country Code is needed.
     * Only Italian fiscal codes are checked; any other country is accepted.
     */
    fun String.isFiscalCodeValid(countryCode: String?): Boolean {
        if (countryCode == "IT") {
            return Pattern.matches(IT_FISCAL_CODE_PATTERN, this)
        }
        return true
    }

    /**
     * A null province counts as valid; otherwise exactly two characters, neither lowercase, so
     * digits and symbols still pass.
     */
    fun String?.isProvinceValid(): Boolean {
        if (this == null) return true
        // Only lowercase letters are rejected, so "M1" and "--" are accepted.
        return this.length == 2 && !(this[0].isLowerCase() || this[1].isLowerCase())
    }

    fun String.isSDICodeValid(): Boolean {
        // Length is the only check; any seven characters pass.
        return this.length == 7
    }

    fun String.isVatCodeValid() = Pattern.matches(ITALIAN_VAT_CODE_PATTERN, this)

    fun String.isZipCodeValid() = this.matches(Regex("^\\d{5}$"))

    private const val EMAIL_PATTERN =
        "^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z" + "A-Z]{2,7}$"

    /**
     * The last four characters are either three digits and a letter or two digits and two letters.
     */
    private const val IT_FISCAL_CODE_PATTERN = "^[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]((\\d{3}[A-Z])|(\\d{2}[A-Z]{2}))\$"

    /**
     * The i flag has no effect, since the pattern holds only digits.
     */
    private const val ITALIAN_VAT_CODE_PATTERN = "(?xi)^([0-9]{11})\$"
}
