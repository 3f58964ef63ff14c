/*
 * Renders a train pass as a Material card in Jetpack Compose. PassCard only forwards its arguments
 * to BasePassCard. BasePassCard lays an optional status badge over the main card and fills the
 * card top to bottom with private section composables, all reading the same PassCardState. The QR
 * button appears only for a virtual card that is enabled, and the renew button only when the state
 * says the pass is renewable. Two previews render an active pass and an expired virtual pass.
 */
package it.lanrotor.trenordui.components.passCard

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.BuildConfig
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.LanrotorSecondaryButton
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.userCardShape
import it.lanrotor.utility.DateUtility

/**
 * Previews an active, renewable virtual pass with no STIBM zones, so the zone section is skipped.
 * Here enabled is true only in light theme, so the QR button shows only there.
 */
@Preview(showBackground = true)
@Composable
fun DigitalPassCardPreview(
) {
    LanrotorTheme {
        // The trailing empty lambda binds to PassCard's last parameter, onInfoClick, so the info
        // icon is drawn in this preview.
        PassCard(
            passCardState = PassCardState(
                name = "Mario",
                surname = "Rossi",
                cardType = UserCardType.VIRTUAL,
                cardNumber = "00000000",
                passDescription = "Virtual Pass",
                _startValidity = DateUtility.parseBirthDate("01/01/2021"),
                _endValidity = DateUtility.parseBirthDate("31/12/2021"),
                passPrice = null,
                passStatus = "Active",
                isExpired = false,
                isRenewable = true,
                travelClass = "Premium",
                arrivalStation = "Milano Centrale",
                departureStation = "Varese",
                stibmZones = null,
                onClickRenewButton = {},
            ),
            enabled = !isSystemInDarkTheme(),
            contentDescription = "prova",
            onClickAction = {}
        ) {}
    }
}

/**
 * Previews an expired pass: the badge uses the error colour because isExpired is true, enabled
 * false hides the QR button, and isRenewable false hides the renew button.
 */
@Preview(showBackground = true)
@Composable
fun DisabledDigitalPassCardPreview(
) {
    LanrotorTheme {
        PassCard(
            passCardState = PassCardState(
                name = "Mario",
                surname = "Rossi",
                cardType = UserCardType.VIRTUAL,
                cardNumber = "00000000",
                passDescription = "Virtual Pass",
                _startValidity = DateUtility.parseBirthDate("01/01/2021"),
                _endValidity = DateUtility.parseBirthDate("31/12/2021"),
                passPrice = null,
                passStatus = "Expired",
                isExpired = true,
                isRenewable = false,
                travelClass = "Premium",
                arrivalStation = "Milano Centrale",
                departureStation = "Varese",
                stibmZones = null,
                onClickRenewButton = {},
            ),
            enabled = false,
            contentDescription = "prova",
            onClickAction = {}
        ) {}
    }
}


/**
 * Composable function to display a digital pass card.
 *
 * @param passCardState The state of the pass card.
 * @param modifier The modifier for the pass card.
 * @param enabled Whether the pass card is enabled for interaction.
 * @param contentDescription The content description for accessibility.
 * @param onClickAction The action to be performed when the show QR code button is clicked.
 * @param onInfoClick The action to be performed when the info of the pass card is clicked.
 */
@Composable
fun PassCard(
    passCardState: PassCardState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String,
    onClickAction: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    // onClickAction reaches BasePassCard as onShowQrClick, so it fires only from the QR button,
    // which exists only for enabled virtual cards.
    BasePassCard(
        state = passCardState,
        modifier = modifier,
        enabled = enabled,
        onShowQrClick = onClickAction,
        onInfoClick = onInfoClick
    )
}

/**
 * Composable function to display a base pass card.
 *
 * @param state The state of the pass card.
 * @param enabled Whether the pass card is enabled for interaction.
 * @param modifier The modifier for the pass card.
 * @param shape The shape of the pass card.
 * @param onShowQrClick The action to be performed when the show QR code button is clicked.
 * @param onInfoClick The action to be performed when the info of the pass card is clicked.
 */
@Composable
fun BasePassCard(
    state: PassCardState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.small,
    onShowQrClick: () -> Unit,
    onInfoClick: (() -> Unit)?,
) = BoxWithConstraints(
    modifier = modifier,
    contentAlignment = Alignment.TopCenter,
) {
    // The badge is drawn only when passStatus is non-null. BoxWithConstraints stacks its children
    // at TopCenter, and zIndex 2f keeps the badge above the main card declared after it.
    state.passStatus?.let {
        Card(
            modifier = Modifier.zIndex(2f),
            shape = userCardShape.large,
            backgroundColor = MaterialTheme.colors.surface,
            elevation = Values.Card.elevation
        ) {
            // An expired pass shows its status in the error colour and any other pass in the
            // primary colour.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                text = it,
                style = MaterialTheme.typography.h4,
                color = if (state.isExpired)
                    MaterialTheme
                        .colors.error else
                    MaterialTheme.colors.primary,
            )
        }
    }
    // The card fills the width but never exceeds 400dp. When a badge exists, the card is pushed
    // down 20dp, so the badge at the top of the box sits over the card's upper edge rather than
    // over its content.
    Card(
        modifier = Modifier
            .widthIn(min = 0.dp, max = 400.dp)
            .fillMaxWidth()
            .padding(top = if (state.passStatus != null) 20.dp else 0.dp),
        shape = shape,
        elevation = Values.Card.elevation,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row holds the pass description, with an optional info icon at the far
            // right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A disabled card draws its description in secondaryVariant instead of primary,
                // which is the only colour cue for the disabled state besides the missing QR
                // button.
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = state.passDescription,
                    color = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.secondaryVariant,
                    style = MaterialTheme.typography.h4
                )

                // This weighted spacer takes all the free width, which pushes the info icon to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // The icon exists only when an info callback was supplied, and tapping it calls
                // that callback directly.
                onInfoClick?.let {
                    Icon(
                        modifier = Modifier.clickable { it() },
                        imageVector = Icons.Filled.Info, contentDescription = "Info"
                    )
                }
            }

            // Sections appear in a fixed order: travel class, optional STIBM zones, validity, then
            // route, with 2dp gaps between them.
            AddPassengerInfo(state = state)
            // The zone section and its leading spacer are both inside this let, so a null zone
            // list leaves no extra gap.
            state.stibmZones?.let {
                Spacer(modifier = Modifier.height(2.dp))
                AddStibmInfo(state = state)
            }
            Spacer(modifier = Modifier.height(2.dp))
            AddValidityInfo(state = state)
            Spacer(modifier = Modifier.height(2.dp))
            AddTravelInfo(state = state)
            Spacer(modifier = Modifier.height(2.dp))
            // The QR button needs both a virtual card and enabled set to true. Its visible label
            // depends on the build flag, but its content description is always the PassShowQRCode
            // string.
            if (state.cardType == UserCardType.VIRTUAL && enabled) {
                val text =
                    if (BuildConfig.IS_AEP_NFC_ENABLED)
                        stringResource(R.string.PassShowQRCode)
                    else
                        stringResource(R.string.PassShowQRCodeOnly)
                LanrotorSecondaryButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    contentDescription = stringResource(R.string.PassShowQRCode),
                    onClick = onShowQrClick
                )
            }
            // This spacer is added even when neither button follows, leaving a 2dp gap at the
            // bottom.
            Spacer(modifier = Modifier.height(2.dp))
            // The renew button calls the state's own onClickRenewButton, so the renew action
            // travels inside PassCardState rather than as a PassCard parameter.
            if (state.isRenewable) LanrotorMainButton(
                text = stringResource(id = R.string.TicketPassRenew),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = stringResource(id = R.string.TicketPassRenew),
                onClick = state.onClickRenewButton
            )
        }
    }
}

/**
 * Despite its name, this section shows only the travel-class title and the state's travelClass
 * value.
 */
@Composable
private fun AddPassengerInfo(
    state: PassCardState,
) = Column(verticalArrangement = Arrangement.Top) {
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = stringResource(R.string.TravelClassTitle),
        style = MaterialTheme.typography.h5,
    )
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = state.travelClass,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Shows only the first and last zone separated by a bar. For zones A, B, C the output is "A | C",
 * a single zone A gives "A | A", and an empty list gives just the bar between two empty texts.
 */
@Composable
private fun AddStibmInfo(
    state: PassCardState,
) = Column(verticalArrangement = Arrangement.Top) {
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = stringResource(R.string.StibmZonesTitle),
        style = MaterialTheme.typography.h5,
    )
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = state.stibmZones?.firstOrNull() ?: "",
            style = MaterialTheme.typography.body1,
        )
        Text(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            text = "|",
            style = MaterialTheme.typography.body1,
        )
        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = state.stibmZones?.lastOrNull() ?: "",
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Renders nothing at all unless both stations are non-null. In that case the caller's 2dp spacers
 * before and after it stack into a 4dp gap.
 */
@Composable
private fun AddTravelInfo(
    state: PassCardState,
) {
    // Copying the properties into local vals lets the null check smart-cast them to non-null for
    // the Text calls below.
    val from = state.departureStation
    val to = state.arrivalStation

    if (from != null && to != null)
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = stringResource(R.string.TravelTitle),
                style = MaterialTheme.typography.h5,
            )
            // The departure station is listed above the arrival station, both in bold with tighter
            // 2dp padding than the other sections.
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = from,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = to,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
        }
}

/**
 * Shows the validity period as "start | end". It reads startValidity and endValidity as display
 * strings, not the underscored values passed to the PassCardState constructor.
 */
@Composable
private fun AddValidityInfo(
    state: PassCardState,
) = Column(verticalArrangement = Arrangement.Top) {
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = stringResource(R.string.ValidityTitle),
        style = MaterialTheme.typography.h5,
    )
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = state.startValidity,
            style = MaterialTheme.typography.body1
        )
        // The separator gets horizontal padding so the bar does not touch the two dates beside it.
        Text(modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp), text = "|", style = MaterialTheme.typography.body1)
        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = state.endValidity,
            style = MaterialTheme.typography.body1
        )
    }
}
