/*
 * Names the three form fields that a TiloFormFieldState can stand for.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states

enum class TiloFormField {
    NAME,
    SURNAME,
    BIRTHDATE
}
