/*
 * Names the three document kinds, each carrying a display label.
 */
package it.lanrotor.core.downloadService.models

enum class Downloadable(val value: String) {

    RECEIPT("Receipt"),
    TICKET("Ticket"),
    INVOICE("Invoice")
}
