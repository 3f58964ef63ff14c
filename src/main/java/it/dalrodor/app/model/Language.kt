/*
 * Two language codes whose strings LocalizedString stores, with ENG as its default.
 */
package it.dalrodor.app.model

@Deprecated("Use localization service instead")
enum class Language(val value : String) {
    ENG("ENG"),
    ITA("ITA")
}
