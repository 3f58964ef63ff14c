package it.lanrotor.core.contentLocalization.service.models

/**
 * The languages the app's content is localized in; Italian is the system language on Italian
 * locales, English on every other.
 */
enum class Language {
    /**
     * Declaration order fixes the ordinals, so reordering changes them wherever ordinals are used.
     */
    ITALIAN,
    ENGLISH
}
