/*
 * Immutable user data: a Compose ImageBitmap picture, name, surname and code.
 */
package it.lanrotor.trenordui.components.phonePass.models

import androidx.compose.ui.graphics.ImageBitmap

data class PhonePassUserState(
    val userImage: ImageBitmap,
    val name: String,
    val surname: String,
    val userCode: String
)
