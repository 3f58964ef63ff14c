/*
 * Gender choices, each paired with its single-letter code string.
 */
package it.lanrotor.aep.models

enum class AepGender(val gender: String) {
    MALE(gender = "M"),
    FEMALE(gender = "F");
}
