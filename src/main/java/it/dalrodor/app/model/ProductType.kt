/*
 * Four product kinds, each with the string it carries, such as daily_ticket.
 */
package it.dalrodor.app.model

enum class ProductType(val value : String) {
    TICKET("ticket"),
    DAILY_TICKET("daily_ticket"),
    CARNET("carnet"),
    PASS("pass")
}
