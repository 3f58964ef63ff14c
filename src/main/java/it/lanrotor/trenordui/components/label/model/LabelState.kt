/*
 * Carries label text, a required flag, an optional icon and a click callback that does nothing by
 * default.
 */
package it.lanrotor.trenordui.components.label.model

import it.lanrotor.trenordui.components.baseIcon.model.BaseIconState

data class LabelState(
    val labelText: String,
    val requiredField: Boolean,
    val icon: BaseIconState?,
    val iconOnClick: () -> Unit = {},
)
