/*
 * Building blocks of the card description screen: the body that explains the purchase and lists
 * pros and cons from a UserCardDescriptionUIModel, the title read from the view model, and the
 * back button. A semantics lambda exposes test tags as resource ids for UI tests.
 */
package it.lanrotor.buyUserCard.userCardDescription.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import it.lanrotor.buyUserCard.userCardDescription.screens.models.UserCardDescriptionUIModel
import it.lanrotor.buyUserCard.userCardDescription.viewModels.IUserCardDescriptionViewModel
import it.lanrotor.trenordui.components.prosAndCons.ProOrCon

/**
 * Lets UI tests find the action button by its test tag as a resource id.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal val UserCardDescriptionActionSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}

/**
 * Explains how the purchase works, then lists the card's pros and cons.
 */
@Composable
internal fun UserCardDescriptionCardContent(userCardDescriptionUIModel: UserCardDescriptionUIModel) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The fixed test tags are how UI tests find these texts; they appear as resource ids only
        // inside a layout whose semantics set testTagsAsResourceId, as
        // UserCardDescriptionActionSemantics does.
        Text(
            text = userCardDescriptionUIModel.purchaseExplanationTitle,
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.testTag("purchase_explanation_title")
        )
        Text(
            text = userCardDescriptionUIModel.purchaseExplanationSubtitle,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag("purchase_explanation_subtitle")
        )
        // One ProOrCon per entry, in list order, each with vertical padding of 4 dp; an empty list
        // leaves only the explanation.
        userCardDescriptionUIModel.prosAndCons.forEach {
            ProOrCon(proOrConUIModel = it, modifier = Modifier.padding(vertical = 4.dp))
        }
    }
}

@Composable
internal fun UserCardDescriptionTitle(iUserCardDescriptionViewModel: IUserCardDescriptionViewModel) {
    // Reads the title through the view model's current UI model on each composition.
    Text(text = iUserCardDescriptionViewModel.userCardDescriptionUIModel.pageTitle)
}

@Composable
internal fun UserCardDescriptionNavigationIcon(onBackPressed: () -> Unit) {
    // The back callback is passed straight to the button; what going back does is left to the
    // caller.
    IconButton(onClick = onBackPressed) {
        UserCardDescriptionBackIcon()
    }
}
