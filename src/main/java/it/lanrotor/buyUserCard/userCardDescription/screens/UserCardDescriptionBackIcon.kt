/*
 * Draws the filled Material back-arrow icon with the fixed content description "backIcon"; it
 * takes no parameters and handles no clicks itself.
 */
package it.lanrotor.buyUserCard.userCardDescription.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun UserCardDescriptionBackIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon"
    )
}
