package it.lanrotor.supportSelector.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.lanrotor.supportSelector.screens.models.CompatibilityMessage
import it.lanrotor.supportSelector.screens.models.SupportCardState
import it.lanrotor.trenordstrings.R

object SupportSelectorScreenPreview {
    @Composable
    operator fun invoke() {
        // Card hidden, logos bar off and an empty compatibility list: the state for devices with
        // no compatible support.
        val stateNonCompatibleDevices =
            SupportCardState(
                showSupportsCard = false,
                isEnabledIsyPassIcon = true,
                showIsyPassLogosBar = false,
                compatibilityList = listOf(),
                onClickCard = { _, _ -> }
            )

        // Card and logos bar shown with two compatible messages, so both list entries render in
        // the preview.
        val stateCompatibleDevices =
            SupportCardState(
                showSupportsCard = true,
                isEnabledIsyPassIcon = true,
                showIsyPassLogosBar = true,
                compatibilityList =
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
                onClickCard = { _, _ -> }
            )

        // Both states go to one SupportSelector call, and all click handlers do nothing in the
        // preview.
        SupportSelector(
            stateNonCompatibleDevices,
            stateCompatibleDevices,
            onClickCardIsy = { },
            onClickCardPhone = { },
            onSelectCard = { }
        )
    }
}
