/*
 * Describes how one support card is shown: loading, enabled and open flags, its compatibility
 * messages and the handler run on click.
 */
package it.lanrotor.supportSelector.screens.models

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses

data class SupportCardState(
    val areInfoLoading: Boolean,
    val isEnabled: Boolean,
    val isCardOpen: Boolean,
    val compatibilities: List<CompatibilityMessage>,
    val isNewPhonePassAvailable: Boolean = false,
    val onClick: (navigate: () -> Unit, goToShouldReplacePhonePass: ((CardWithPasses) -> Unit)?) -> Unit,
)
