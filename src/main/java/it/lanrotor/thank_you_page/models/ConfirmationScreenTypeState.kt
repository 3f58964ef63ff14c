/*
 * Lists confirmation screen kinds for pass-on-card and card purchases, physical or virtual, plus
 * UNKNOWN.
 */
package it.lanrotor.thank_you_page.models

enum class ConfirmationScreenTypeState {
    PASS_ON_PHYSICAL_CARD,
    PASS_ON_VIRTUAL_CARD,
    PHYSICAL_CARD,
    VIRTUAL_CARD,
    UNKNOWN,
}
