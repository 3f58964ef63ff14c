/*
 * Renders SupportSelector with fixed sample data for previewing. invoke builds two
 * SupportCardState values: one closed with no compatibility entries, and one open with two entries
 * whose text comes from string resources. It passes both states with no-op callbacks. Because
 * invoke is a @Composable operator, composable code calls the object like a function:
 * SupportSelectorScreenPreview(). stringResource only works during composition, so the states are
 * built inside invoke rather than held as properties.
 */
package it.lanrotor.supportSelector.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.lanrotor.supportSelector.screens.models.CompatibilityMessage
import it.lanrotor.supportSelector.screens.models.SupportCardState
import it.lanrotor.trenordstrings.R

object SupportSelectorScreenPreview {
    @Composable
    operator fun invoke() {
        // Card closed and an empty compatibility list: the state for devices with no compatible
        // support.
        val stateNonCompatibleDevices =
            SupportCardState(
                areInfoLoading = false,
                isEnabled = true,
                isCardOpen = false,
                compatibilities = listOf(),
                onClick = { _, _ -> }
            )

        // Card open with two compatible messages, so both list entries render in the preview.
        val stateCompatibleDevices =
            SupportCardState(
                areInfoLoading = false,
                isEnabled = true,
                isCardOpen = true,
                compatibilities =
                    listOf(
                        CompatibilityMessage(
                            true,
                            stringResource(R.string.PhonePassCompatible1Title),
                            stringResource(R.string.PhonePassCompatible1Body)
                        ),
                        CompatibilityMessage(
                            true,
                            stringResource(R.string.PhonePassCompatible2Title),
                            stringResource(R.string.PhonePassCompatible2Body)
                        )
                    ),
                onClick = { _, _ -> }
            )

        // The arguments are positional, so swapping the two states swaps which card gets which
        // state. Every callback is empty, so clicks in the preview do nothing.
        SupportSelector(
            stateNonCompatibleDevices,
            stateCompatibleDevices,
            onPhysicalCardClicked = { },
            onDeviceCardClicked = { },
            cardOnBackStackAndBack = { }
        )
    }
}
