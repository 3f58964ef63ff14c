/*
 * Draws a form label as one horizontal row holding the label text, an asterisk when the field is
 * required, and an optional trailing icon button. LabelState supplies the text, the required flag,
 * the icon and its click callback, and a preview shows a required label with an info icon inside
 * the app theme.
 */
package it.lanrotor.trenordui.components.label.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.baseIcon.BaseIcon
import it.lanrotor.trenordui.components.baseIcon.model.BaseIconState
import it.lanrotor.trenordui.components.baseIconButton.BaseIconButton
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun Label(modifier: Modifier, labelState: LabelState) {
    // SpaceBetween pushes the icon button to the far end while the text group stays at the start.
    Row(modifier =modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Row(
            horizontalArrangement = Arrangement.Start) {
            Text(text = labelState.labelText, modifier = Modifier.testTag("label"))
            // The asterisk is a separate Text with its own test tag, so tests can find it apart
            // from the label text.
            if (labelState.requiredField)
                Text(text = "*", modifier = Modifier.testTag("asterisk"))
        }
        // When icon is null no button is drawn, so iconOnClick can never be invoked.
        if (labelState.icon != null)
            BaseIconButton(onClick = { labelState.iconOnClick() }) {
                BaseIcon(modifier = Modifier.testTag("icon"), labelState.icon)
            }
    }

}

@Preview
@Composable
fun LabelPreview() {
    LanrotorTheme {
        Label(
            modifier = Modifier,
            labelState =
            LabelState(
                labelText = "Label",
                requiredField = true,
                icon = BaseIconState(drawable = R.drawable.info_circle, color = MaterialTheme.colors.primary),
                iconOnClick = {}
            )

        )
    }
}
