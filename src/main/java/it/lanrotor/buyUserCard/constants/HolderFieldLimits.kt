/*
 * Holds the length limits for card holder fields as compile-time constants, for example 16 for the
 * fiscal code and 5 for the zip code.
 */
package it.lanrotor.buyUserCard.constants

object HolderFieldLimits {
    const val HOLDER_EMAIL = 60
    const val HOLDER_FISCAL_CODE = 16
    const val HOLDER_LAST_NAME = 30
    const val HOLDER_PHONE = 16
    const val HOLDER_FIRST_NAME = 30
    const val HOLDER_GENDER = 1
    const val HOLDER_ADDRESS = 40
    const val HOLDER_ZIP_CODE = 5
    const val HOLDER_TOWN = 30
    const val HOLDER_BIRTH_PLACE = 30
}
