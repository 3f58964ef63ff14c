package it.lanrotor.buyUserCard.userCardDescription.screens.models

import androidx.compose.ui.text.AnnotatedString
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel

/**
 * @property pageTitle Buy card screen title
 * @property validityTitleCopy Card validity title copy
 * @property cardIcon Card icon
 * @property purchaseExplanationTitle Card explanation title
 * @property purchaseExplanationSubtitle Card explanation subtitle
 * @property cardCost Card cost
 * @property nextButtonCopy The next button copy
 * @property nextButtonIsEnabled Whether the next button is enabled
 * @property prosAndCons The pros and cons of the card
 * @property infoMessage The info message
 * @property isLoading UI is loading
 * @property hasError There is an error on the screen
 */
data class UserCardDescriptionUIModel(
    val pageTitle: String,

    val isLoading: Boolean,
    val hasError: Boolean,

    val infoMessage: AnnotatedString?,

    val nextButtonIsEnabled: Boolean,
    val nextButtonCopy: String,

    val validityTitleCopy: String?,
    val cardValidity: String,

    val purchaseExplanationTitle: String,
    val purchaseExplanationSubtitle: String,

    val cardCost: String,
    val cardIcon: Int,
    val prosAndCons: List<ProOrConUIModel>
)
