/*
 * Shows an info box: an icon on the left and, to its right, an optional title above a message, all
 * taken from an InfoBoxUiModel. The caller styles the row, the icon and the column through
 * separate modifiers. The preview renders it with sample text inside the app theme.
 */
package it.lanrotor.trenordui.components.infoBox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.components.infoBox.models.InfoBoxUiModel
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.typography

@Composable
fun InfoBox(
    infoBoxUiModel: InfoBoxUiModel,
    modifier: Modifier,
    iconModifier: Modifier = Modifier,
    columnModifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription means accessibility services skip the icon. The 8dp end
        // padding is chained after the caller's iconModifier, so it adds to any padding the caller
        // set.
        Image(
            painter = painterResource(id = infoBoxUiModel.infoIcon),
            contentDescription = null,
            modifier = iconModifier
                .padding(end = 8.dp)
                .testTag("icon")
        )

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When title is null, no Text is emitted, so only the message shows and no space is
            // left above it.
            infoBoxUiModel.title?.let { title ->
                Text(text = title, style = typography.h5)
            }
            // The "info_message" tag, like "icon", lets UI tests find this node.
            Text(
                text = infoBoxUiModel.textToDisplay,
                style = typography.body1,
                modifier = Modifier.testTag("info_message")
            )
        }
    }
}

@Preview
@Composable
fun InfoBoxPreview() {
    // There is only one append and no styles, so the annotated string holds plain text.
    val infoBoxMessage = buildAnnotatedString {
        append("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua." +
                " Ut enim ad minim veniam, quis nostrud exercitation ullamco")
    }

    // No title is passed, so the preview shows only the icon and message.
    val infoBoxUiModel = InfoBoxUiModel(
        textToDisplay = infoBoxMessage,
        infoIcon = R.drawable.info_circle,
    )
    LanrotorTheme() {
       InfoBox(
           modifier = Modifier,
           infoBoxUiModel = infoBoxUiModel
       )
    }
}
