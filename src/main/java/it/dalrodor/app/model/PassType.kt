/*
 * Two pass kinds, each with the string it carries, such as from-to for FROMTO.
 */
package it.dalrodor.app.model

enum class PassType(val value: String) {
    STIBM("stibm"),
    FROMTO("from-to")
}
