/*
 * Draws an IconButton that runs the stored onClick when tapped, filling its content from a shared
 * composable lambda in a singleton object.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

private class UserDataInputFormScreenIconButtonContent(
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClick,
            content = `ComposableSingletons$UserDataInputFormKt`.`lambda-2`
        )
    }
}
