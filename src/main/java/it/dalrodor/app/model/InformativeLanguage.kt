/*
 * Lists the two supported languages, each holding its short code string.
 */
package it.dalrodor.app.model

enum class InformativeLanguage(val value: String) {
    ENG("en"),
    ITA("it")
}
