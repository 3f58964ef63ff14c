/*
 * Profile level carrying a numeric code and a text label.
 */
package it.lanrotor.sso.service.models

enum class UserProfileLevel(val value: Int, val stringValue: String) {
    LIGHT(2, "light"),
    FULL(1, "full");

    companion object {
        /**
         * Only 2 maps to LIGHT; any other value, unknown ones included, yields FULL.
         */
        fun from(userProfileLevel: Long) =
            if (userProfileLevel == 2L) LIGHT else FULL
    }
}
