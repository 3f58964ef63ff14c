/*
 * Draws the user-card tiles in Compose: two purchase tiles, an empty or disabled virtual card with
 * an optional label, a tile showing price and validity, and UserCard, which picks a rendering from
 * the card type. Physical cards go through BaseUserCard, which stacks ActivePassCardLayout over a
 * background drawable. Virtual cards are handed to PhonePass, with a PhonePassState built from the
 * same UserCardState. Each loading flag only switches shimmer placeholders on the value texts,
 * never on the static labels. The preview functions render sample states inside LanrotorTheme. The
 * opt-in is needed because the Material Card overload that takes an onClick is marked
 * ExperimentalMaterialApi.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package it.lanrotor.trenordui.components.userCard

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.phonePass.PhonePass
import it.lanrotor.trenordui.components.phonePass.models.PhonePassDeviceState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassUserState
import it.lanrotor.trenordui.components.userCard.models.UserCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.userCardShape
import it.lanrotor.trenordui.uiUtils.encodeToBase64String
import it.lanrotor.trenordui.uiUtils.fromSourceImageToBitmap
import it.lanrotor.utility.DateUtility
import it.lanrotor.trenordui.uiUtils.toImageBitmap

/**
 * A clickable card whose only content is a fixed drawable scaled to fit, so any tap on the card
 * surface calls onClickAction. contentDescription is set on the image, not on the card.
 */
@Composable
fun BuyPhysicalUserCard(
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.large,
    contentDescription: String,
    onClickAction: () -> Unit
) {
    // onClickAction is passed by position as the first argument, which selects the clickable Card
    // overload covered by the file-level opt-in.
    Card(
        onClickAction,
        modifier = modifier,
        shape = shape,
        elevation = Values.Card.elevation
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_acquista_tessera_fisica),
            contentDescription = contentDescription,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Renders the physical purchase tile with a no-op click so it can be seen in the IDE preview.
 */
@Composable
@Preview(showBackground = true)
fun BuyPhysicalUserCardPreview() {
    LanrotorTheme {
        BuyPhysicalUserCard(contentDescription = "acquista tessera fisica") { }
    }
}

/**
 * Same structure as BuyPhysicalUserCard with a different drawable; the Box holds a single child,
 * so nothing is layered over the image.
 */
@Composable
fun BuyVirtualUserCard(
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.large,
    contentDescription: String,
    onClickAction: () -> Unit
) {
    Card(
        onClickAction,
        modifier = modifier,
        shape = shape,
        elevation = Values.Card.elevation
    ) {
        Box {
            Image(
                painter = painterResource(id = R.drawable.ic_richiedi_tessera_virtuale),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Preview of the virtual purchase tile with an empty click handler.
 */
@Composable
@Preview(showBackground = true)
fun BuyVirtualUserCardPreview() {
    LanrotorTheme {
        BuyVirtualUserCard(contentDescription = "acquista tessera virtuale") { }
    }
}

/**
 * Because cardType is VIRTUAL, UserCard sends this state to PhonePass, not BaseUserCard. The photo
 * is built from a drawable and encoded to Base64, so the preview takes the toImageBitmap decoding
 * path rather than the default-avatar fallback. With isEnabled false, the remembered click wrapper
 * in UserCard swallows every tap.
 */
@Composable
@Preview(showBackground = true)
fun DigitalPassCardPreview() {
    LanrotorTheme {
        UserCard(
            false,
            UserCardState(
                photoBase64 = LocalContext.current.fromSourceImageToBitmap(
                    it.lanrotor.trenorddrawables.R.drawable.ic_user_default
                ).encodeToBase64String(),
                name = "Mario",
                surname = "Rossi",
                _birthDay = DateUtility.parseBirthDate("26/02/2000"),
                cardType = UserCardType.VIRTUAL,
                _endValidity = DateUtility.parseBirthDate("05/03/2022"),
                cardNumber = "00000000",
                deviceName = "deviceName",
                deviceCode = null,
                userCode = "RSSMRA00B26F205X",
            ),
            contentDescription = "addittion",
            onClickAction = { },
            isEnabled = false
        )
    }
}

/**
 * The explicit imageRes here is the same drawable the default parameter would pick for a VIRTUAL
 * card, so passing it changes nothing.
 */
@Composable
@Preview(showBackground = true)
fun DigitalUserCardWithValidityAndPricePreview() {
    LanrotorTheme {
        UserCardWithValidityAndPrice(
            UserCardWithValidityAndPriceUIModel(
                isLoading = false,
                validity = 1,
                price = "2.10",
                cardType = UserCardType.VIRTUAL,
                virtualCardInfo = null,
            ),
            contentDescription = "",
            onClickAction = { },
            imageRes = R.drawable.ic_carta_lanrotor_digitale
        )
    }
}

/**
 * The label contains a newline, so the Text shows two lines next to the disabled virtual-card
 * artwork.
 */
@Composable
@Preview(showBackground = true)
fun DisabledDigitalPassCardPreview() {
    LanrotorTheme {
        EmptyVirtualUserCard(
            contentDescription = "addittion",
            onClickAction = { },
            modifier = Modifier,
            label = "Attiva pass Lanrotor\npresso la tua stazione"
        )
    }
}

/**
 * With PHYSICAL and isEnabled false, UserCard selects the disabled physical drawable and an empty
 * click lambda. The null photoBase64 and userCode are read only by the virtual branch, so they
 * have no effect here.
 */
@Composable
@Preview(showBackground = true)
fun DisabledPhysicalPassCardPreview() {
    LanrotorTheme {
        UserCard(
            false,
            UserCardState(
                photoBase64 = null,
                name = "Mario",
                surname = "Rossi",
                _birthDay = DateUtility.parseBirthDate("26/02/2000"),
                cardType = UserCardType.PHYSICAL,
                _endValidity = DateUtility.parseBirthDate("05/03/2022"),
                cardNumber = "00000000",
                deviceName = "deviceName",
                deviceCode = null,
                userCode = null,
            ),
            contentDescription = "addittion",
            onClickAction = { },
            isEnabled = false
        )
    }
}

/**
 * Shows the disabled virtual-card artwork with an optional text overlaid on it. loading only
 * drives the shimmer on that text, so when label is null the flag has no visible effect. The card
 * stays clickable in both cases.
 */
@Composable
fun EmptyVirtualUserCard(
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.large,
    label: String? = null,
    loading: Boolean = false,
    contentDescription: String,
    onClickAction: () -> Unit,
) {
    Card(
        onClickAction,
        modifier = modifier,
        shape = shape,
        elevation = Values.Card.elevation
    ) {
        // CenterStart centres the overlay vertically at the left edge. The label's 100dp start
        // padding then moves it to the right of that edge over the image.
        Box(contentAlignment = Alignment.CenterStart) {
            Image(
                painter = painterResource(id = R.drawable.ic_tessera_digitale_disabilitata),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit
            )
            // Inside the let, the smart-cast label is used rather than it; either one refers to
            // the same non-null string.
            label?.let {
                Text(
                    text = label,
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier
                        .padding(start = 100.dp)
                        .widthIn(0.dp, 200.dp)
                        .placeholder(
                            visible = loading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
            }

        }
    }
}

/**
 * Preview with no label, which shows only the disabled artwork.
 */
@Composable
@Preview(showBackground = true)
fun EmptyVirtualUserCardPreview() {
    LanrotorTheme {
        EmptyVirtualUserCard(contentDescription = "addittion", onClickAction = { })
    }
}

/**
 * Enabled physical card with a photo. Its own state is not read by BaseUserCard beyond what
 * ActivePassCardLayout shows.
 */
@Composable
@Preview(showBackground = true)
fun PhysicalPassCardPreview() {
    LanrotorTheme {
        UserCard(
            false,
            UserCardState(
                photoBase64 = LocalContext.current.fromSourceImageToBitmap(
                    R.drawable.ruop
                ).encodeToBase64String(),
                name = "Mario",
                surname = "Rossi",
                _birthDay = DateUtility.parseBirthDate("26/02/2000"),
                cardType = UserCardType.PHYSICAL,
                _endValidity = DateUtility.parseBirthDate("05/03/2022"),
                cardNumber = "00000000",
                deviceName = "deviceName",
                deviceCode = null,
                userCode = null,
            ),
            contentDescription = "addittion",
            onClickAction = { },
            isEnabled = true
        )
    }
}

/**
 * Routes on cardType. PHYSICAL goes through BaseUserCard, VIRTUAL through PhonePass, and any other
 * value renders nothing. contentDescription is used only by the physical branch, where null
 * becomes an empty string. Both branches are built so that a disabled card still shows but its
 * clicks do nothing.
 */
@Composable
fun UserCard(
    loading: Boolean,
    userCardState: UserCardState,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    contentDescription: String?,
    onClickAction: () -> Unit
) {
    when (userCardState.cardType) {
        // isEnabled picks both the drawable and the handler. For example, isEnabled = false gives
        // ic_tessera_fisica_disabilitata and an empty lambda, so the Card still receives taps but
        // nothing runs.
        UserCardType.PHYSICAL -> BaseUserCard(
            loading = loading,
            state = userCardState,
            isEnabled = isEnabled,
            modifier = modifier,
            contentDescription = contentDescription ?: "",
            imageRes = if (isEnabled) R.drawable.ic_carta_lanrotor else R.drawable.ic_tessera_fisica_disabilitata,
            onClick = if (isEnabled) onClickAction else { {} }
        )
        // Maps UserCardState onto PhonePassState. Null name, surname, user code and device name
        // all become empty strings, so PhonePass never gets nulls for them.
        UserCardType.VIRTUAL -> {
            // The context is read here, inside composition, because fromSourceImageToBitmap is
            // called on it to build the default avatar.
            val context = LocalContext.current
            val phonePassDeviceState = PhonePassDeviceState(
                deviceIcon = it.lanrotor.trenorddrawables.R.drawable.ic_device_rounded,
                deviceName = userCardState.deviceName ?: "",
            )
            PhonePass(
                modifier = modifier.shadow(8.dp),
                state = PhonePassState(
                    isLoading = loading,
                    device = phonePassDeviceState,
                    validUntil = userCardState.endValidity,
                    user = PhonePassUserState(
                        userImage = if (!userCardState.photoBase64.isNullOrEmpty())
                            userCardState.photoBase64.toImageBitmap()
                        else context.fromSourceImageToBitmap(it.lanrotor.trenorddrawables.R.drawable.ic_user_default)
                            .asImageBitmap(),
                        name = userCardState.name ?: "",
                        surname = userCardState.surname ?: "",
                        userCode = userCardState.userCode ?: ""
                    ),
                    serialNumber = userCardState.cardNumber.toString()
                ),
                // Clicks are ignored while the card is disabled
                onClickAction = remember(isEnabled, onClickAction) {
                    { if (isEnabled) onClickAction() }
                }
            )
        }
        else -> Unit
    }
}

/**
 * Displays price and validity over a card image. The default imageRes is the digital artwork when
 * cardType is VIRTUAL and the physical artwork otherwise. The run block puts the model's members
 * in scope, which is why validity is used unqualified further down.
 */
@Composable
fun UserCardWithValidityAndPrice(
    userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel,
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.large,
    contentDescription: String,
    imageRes: Int = if (userCardWithValidityAndPriceUIModel.cardType == UserCardType.VIRTUAL)
        R.drawable.ic_carta_lanrotor_digitale else R.drawable.ic_carta_lanrotor,
    onClickAction: () -> Unit
) = userCardWithValidityAndPriceUIModel.run {
    // The whole tile is the click target, and it stays clickable while isLoading is true.
    Card(
        onClickAction,
        modifier = modifier,
        shape = shape,
        elevation = Values.Card.elevation
    ) {
        Box {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit
            )
            // Fixed offsets of 100dp from the start and 85dp from the top place the two columns
            // inside the artwork. Changing the drawables may require changing these values.
            Row(Modifier.padding(start = 100.dp, top = 85.dp)) {
                // The price column is centred vertically within the Row, while the validity column
                // uses the Row's default top alignment.
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    Text(
                        text = stringResource(id = R.string.Price),
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier.testTag("card_price_label")
                    )
                    // price is shown exactly as given, with no formatting; for example, "2.10"
                    // appears verbatim.
                    Text(
                        text = userCardWithValidityAndPriceUIModel.price,
                        style = MaterialTheme.typography.h5,
                        modifier = Modifier
                            .testTag("card_price_value")
                            .placeholder(
                                visible = userCardWithValidityAndPriceUIModel.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                }
                // The 64dp start padding sets the gap between the price column and the validity
                // column.
                Column(modifier = Modifier.padding(start = 64.dp)) {
                    Text(
                        text = stringResource(id = R.string.Validity),
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier.testTag("card_validity_label")
                    )
                    // validity is passed as the format argument of the UserCardPurchaseValidity
                    // string resource; for example, validity = 1 fills that placeholder with 1.
                    Text(
                        text = stringResource(id = R.string.UserCardPurchaseValidity, validity),
                        style = MaterialTheme.typography.h5,
                        modifier = Modifier
                            .testTag("card_validity_value")
                            .placeholder(
                                visible = userCardWithValidityAndPriceUIModel.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                }
            }
        }
    }
}

/**
 * Physical counterpart of the earlier price preview, with imageRes matching the non-VIRTUAL
 * default.
 */
@Composable
@Preview(showBackground = true)
fun UserCardWithValidityAndPricePreview() {
    LanrotorTheme {
        UserCardWithValidityAndPrice(
            UserCardWithValidityAndPriceUIModel(
                isLoading = false,
                validity = 1,
                price = "2.10",
                cardType = UserCardType.PHYSICAL,
                virtualCardInfo = null,
            ),
            contentDescription = "",
            onClickAction = { },
            imageRes = R.drawable.ic_carta_lanrotor
        )
    }
}

/**
 * Layers ActivePassCardLayout over a background drawable inside a clickable Card. The caller
 * chooses both the drawable and the click handler, so this composable applies no enabled or
 * disabled logic of its own.
 */
@Composable
private fun BaseUserCard(
    loading: Boolean,
    state: UserCardState,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = userCardShape.large,
    contentDescription: String,
    imageRes: Int,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        elevation = Values.Card.elevation,
        onClick = onClick,
    ) {
        Box {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit
            )
            // Declared after the Image, so the Box draws the text layout on top of the artwork.
            ActivePassCardLayout(loading, state)
        }
    }
}

/**
 * Lays out a left column of labelled fields and an optional photo on the right. The 90dp and 60dp
 * offsets position this content over the physical-card artwork.
 */
@Composable
private fun ActivePassCardLayout(
    loading: Boolean,
    state: UserCardState,
) = Row(
    modifier = Modifier
        .wrapContentWidth()
        .padding(start = 90.dp, top = 60.dp),
) {
    Column() {
        Row() {
            // The card-number block is emitted only when cardNumber is non-null, and its 8dp end
            // padding separates it from the validity block. The end date is always shown, so with
            // no number the validity moves to the left edge.
            state.cardNumber?.let {
                Column(modifier = Modifier.padding(end = 8.dp)) {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier
                            .testTag("card_number_value")
                            .placeholder(
                                visible = loading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                    Text(
                        text = "Numero tessera",
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier
                            .testTag("card_number_label")
                    )
                }
            }
            Column() {
                // endValidity is used directly as the text, with no fallback filler, unlike name,
                // surname and birthDay below.
                Text(
                    text = state.endValidity,
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier
                        .testTag("card_end_validity_value")
                        .placeholder(
                            visible = loading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                )
                Text(
                    text = "Valida fino al ",
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier
                        .testTag("card_end_validity_label")
                )
            }
        }
        // Each 2dp Spacer separates one value-and-caption pair from the next.
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = state.name ?: "#######",
            style = MaterialTheme.typography.h6,
            modifier = Modifier
                .testTag("name_value")
                .placeholder(
                    visible = loading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
        )
        Text(
            text = "Nome",
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .testTag("name_label")
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = state.surname ?: "#######",
            style = MaterialTheme.typography.h6,
            modifier = Modifier
                .testTag("surname_value")
                .placeholder(
                    visible = loading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
        )
        Text(
            text = "Cognome",
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .testTag("surname_label")
        )
        Spacer(modifier = Modifier.height(2.dp))
        Row() {
            Text(
                text = "Data di nascita",
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("birth_day_label")
            )
            // A null birthDay shows "##-##-####". The 16dp start padding separates it from the
            // caption on the same row, and the caption's 4dp top padding adjusts its vertical
            // position against the larger value text.
            Text(
                text = state.birthDay ?: "##-##-####",
                style = MaterialTheme.typography.h6,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("birth_day_value")
                    .placeholder(
                        visible = loading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
            )
        }
    }
    // The photo is drawn only when userPhoto is non-null, converted with asImageBitmap and shown
    // at a fixed 90 by 75dp, centred vertically beside the text column. While loading, it shimmers
    // like the texts.
    state.userPhoto?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "contentDescription",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(width = 90.dp, height = 75.dp)
                .testTag("user_photo")
                .placeholder(
                    visible = loading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
        )
    }
}
