/*
 * Renders one pro or con entry as a row: an icon picked by the model's positive flag, followed by
 * a column with a title and an optional body. The four preview functions wrap that composable in
 * the app theme, one for each mix of positive or negative and with or without a body. The "icon",
 * "title_value" and "body_value" test tags let UI tests find each part.
 */
package it.lanrotor.trenordui.components.prosAndCons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.typography

/**
 * The 4dp padding is chained onto the caller's modifier, so it adds to any padding the caller
 * already set.
 */
@Composable
fun ProOrCon(
    proOrConUIModel: ProOrConUIModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(4.dp)
    ) {
        // For example, isPositive = true draws ic_positive and false draws ic_negative.
        val icon = if (proOrConUIModel.isPositive) R.drawable.ic_positive else R.drawable.ic_negative
        // The null contentDescription makes the icon decorative for accessibility. Top alignment
        // with 8dp top padding keeps it beside the title even when a body makes the column taller.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .align(Alignment.Top)
                .testTag("icon")
        )
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = proOrConUIModel.title,
                modifier = Modifier.testTag("title_value"),
                style = typography.h5
            )
            // When body is null no second Text is emitted, so tests should expect no "body_value"
            // node.
            if (proOrConUIModel.body != null) {
                Text(
                    text = proOrConUIModel.body,
                    modifier = Modifier.testTag("body_value"),
                    style = typography.body2
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProPreview() {
    LanrotorTheme {
        ProOrCon(
            ProOrConUIModel(
                isPositive = true,
                title = "Positivo",
                body = "Questo è un pro"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ConPreview() {
    LanrotorTheme {
        ProOrCon(
            ProOrConUIModel(
                isPositive = false,
                title = "Negativo",
                body = "Questo è un con"
            )
        )
    }
}

/**
 * The body argument is left out here, so the model's default is used and the preview shows the
 * title-only layout.
 */
@Preview(showBackground = true)
@Composable
fun ProNullBodyPreview() {
    LanrotorTheme {
        ProOrCon(
            ProOrConUIModel(
                isPositive = true,
                title = "Positivo"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ConNullBodyPreview() {
    LanrotorTheme {
        ProOrCon(
            ProOrConUIModel(
                isPositive = false,
                title = "Negativo"
            )
        )
    }
}
