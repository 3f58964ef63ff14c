/*
 * Renders a text entry from a TextEntryState as a column of up to two rows: an optional label row
 * and an always-present value row, each with an optional leading icon. The label row exists only
 * when the label is non-null, so a label icon without a label is never drawn. Each row is
 * clickable as a whole and forwards taps to its own callback, which does nothing by default. A
 * preview renders one sample entry inside the app theme.
 */
package it.lanrotor.trenordui.components.textEntry

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun TextEntry(
    textEntryState : TextEntryState,
    modifier: Modifier = Modifier,
    onLabelClick: () -> Unit = {},
    onValueClick:  () -> Unit = {},
) {
    Column (modifier = modifier){
        // Label
        textEntryState.label?.let {
            // The clickable modifier covers the whole row, so tapping the icon also triggers
            // onLabelClick.
            Row (Modifier.clickable{onLabelClick()}){
                // Both icons carry the same "icon" test tag, so a test looking up that tag may
                // find two nodes when both icon ids are set.
                textEntryState.labelIconId?.let{ labelIcon ->
                    Image(
                        painter = painterResource(id = labelIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically)
                            .testTag("icon")
                    )
                }
                // Here it is the non-null label; the label uses SemiBold to stand apart from the
                // Normal-weight value below.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(
                            start = 4.dp
                        )
                        .testTag("label"),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h4
                )
            }
        }

        //Value
        Row (Modifier.clickable{onValueClick()}) {
            // Unlike the label icon, this one adds 2dp of top padding.
            textEntryState.valueIconId?.let {  valueIcon ->
                Image(painter = painterResource(id = valueIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                            top = 2.dp
                        )
                        .align(Alignment.CenterVertically)
                        .testTag("icon")
                )
            }
            // The value is drawn even when the label is null.
            Text(
                text = textEntryState.value,
                modifier = Modifier
                    .padding(
                        start = 4.dp
                    )
                    .testTag("value"),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TextEntryPreview() {
    LanrotorTheme {
        // Sets all four fields, so both rows and both icons appear in the preview.
        val textEntryState = TextEntryState(
            label = "Successivo",
            labelIconId = R.drawable.ic_arrow_right,
            value = "Sabato 29 Giugno, 2-4 Luglio",
            valueIconId = R.drawable.ic_calendar
        )

        TextEntry(textEntryState)
    }
}
