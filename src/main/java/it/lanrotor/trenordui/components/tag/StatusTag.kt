/*
 * Draws a small flat status label whose colours follow the two-value StatusTagColor. Green pairs a
 * Narvik background with the theme's primary text colour. Red pairs a faint red tint with solid
 * red text. The card and the text carry test tags so UI tests can find them.
 */
package it.lanrotor.trenordui.components.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.trenordui.components.statusTag.state.StatusTagColor
import it.lanrotor.trenordui.components.statusTag.state.StatusTagState
import it.lanrotor.trenordui.theme.Narvik

@Composable
fun StatusTag(statusTagState: StatusTagState) {
    val cardShape = RoundedCornerShape(6.dp)
    // This when is an expression over the enum, so it must cover every value; adding a
    // StatusTagColor forces a new branch here and in the text colour below.
    val cardColor = when (statusTagState.status) {
        StatusTagColor.GREEN -> Narvik

        // Red at 0.1 alpha gives a faint tint behind the solid red text.
        StatusTagColor.RED -> Color.Red.copy(alpha = 0.1f)
    }

    // The 14 dp top padding is applied outside the card, so it is spacing above the tag. The 0 dp
    // elevation drops the shadow.
    Card(
        modifier = Modifier
            .padding(top = 14.dp)
            .testTag("background_card"),
        shape = cardShape,
        backgroundColor = cardColor,
        elevation = 0.dp
    ) {
        val textColor = when (statusTagState.status) {
            StatusTagColor.GREEN -> MaterialTheme.colors.primary

            StatusTagColor.RED -> Color.Red
        }

        Text(
            text = statusTagState.text,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .testTag("text_tag"),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
