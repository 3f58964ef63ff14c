/*
 * Renders an onboarding message as a bold title above a body text, both taken from the given state
 * and drawn in the theme's primary-variant color. While the state's areInfoLoaded flag is false,
 * each text is covered by a shimmering placeholder, so the layout shows before the content
 * arrives.
 */
package it.lanrotor.trenordui.components.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import it.lanrotor.trenordui.components.onboarding.models.OnboardingMessageState

/**
 * fontSize is a plain Int turned into sp for both texts, so title and body share one size. The
 * title differs only by its bold weight and an 8 dp bottom gap.
 */
@Composable
fun OnboardingMessage(
    onboardingMessageState: OnboardingMessageState,
    modifier: Modifier = Modifier,
    fontSize: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = onboardingMessageState.title,
            modifier = Modifier
                .testTag("messageTitle")
                .padding(bottom = 8.dp)
                .placeholder(
                    visible = !onboardingMessageState.areInfoLoaded,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            color = MaterialTheme.colors.primaryVariant,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Bold,
        )
        // The body has no padding of its own, so the only space between the two texts is the
        // title's bottom gap.
        Text(
            text = onboardingMessageState.body,
            modifier = Modifier
                .testTag("messageBody")
                .placeholder(
                    visible = !onboardingMessageState.areInfoLoaded,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            color = MaterialTheme.colors.primaryVariant,
            fontSize = fontSize.sp,
        )
    }
}
