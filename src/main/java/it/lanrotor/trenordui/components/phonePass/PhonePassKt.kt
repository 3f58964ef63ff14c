/*
 * Draws a tappable phone pass card with two side-by-side panels, all filled from one
 * PhonePassState. The left panel sits on a green background image and shows the device icon,
 * device name, serial number, an "active until" label with the validity date, and an uppercase
 * pass title. The right panel shows the user image, full name and customer code. While
 * state.isLoading is true, the texts and the user image show a shimmering placeholder instead of
 * their content, and taps are ignored. The device icon and the pass title have no placeholder and
 * always show.
 */
package it.lanrotor.trenordui.components.phonePass

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import it.lanrotor.trenordui.components.phonePass.models.PhonePassState
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenorddrawables.R
import java.util.Locale

/**
 * The outer Card starts from the caller's modifier and then adds full width, a transparent
 * background and the click handler. The function body is the Card call itself, so PhonePass
 * returns whatever Card returns.
 */
@Composable
fun PhonePass(
    modifier: Modifier,
    state: PhonePassState,
    onClickAction: () -> Unit,
) = Card(
    modifier
        .fillMaxWidth()
        .background(Color.Transparent)
        .clickable {
            // Taps made while loading are dropped here, so onClickAction runs only once the real
            // data is on screen. The card itself stays clickable the whole time.
            if (!state.isLoading) {
                onClickAction()
            }
        },
) {
    // Width is shared by weight between the two panels. The weights 1.95 and 1.05 add up to 3, so
    // the left panel gets 1.95/3 = 65% and the right panel 1.05/3 = 35%.
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        Arrangement.Start,
    ) {
        // The inner Card rounds the left panel to 8 dp corners. Its weight only makes sense
        // together with the right Box's weight further down, so change both together.
        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .weight(1.95f),
        ) {
            // The background image is the only child that decides this Box's size. The Column uses
            // matchParentSize, which sizes it to the Box after the image is measured, so the text
            // layer never grows the panel.
            Box {
                // With Crop and full width, the image fills the panel's width and any extra is cut
                // off. A null contentDescription marks it as decorative for accessibility.
                Image(
                    painter = painterResource(
                        id = R.drawable.phone_pass_green_background,
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth(),
                )
                // SpaceBetween puts the icon at the top and the title at the bottom, and spaces
                // the two text groups evenly between them.
                Column(
                    Modifier
                        .padding(vertical = 8.dp)
                        .matchParentSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // device.deviceIcon is passed to painterResource, so it must be a drawable
                    // resource id. It is drawn even while loading.
                    Image(
                        painter = painterResource(id = state.device.deviceIcon),
                        contentDescription = "deviceIcon",
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Every placeholder in this card uses the primary color at 30% alpha with
                        // a shimmer, and shows only while isLoading is true. The test tag lets UI
                        // tests find this text.
                        Text(
                            text = state.device.deviceName,
                            Modifier
                                .testTag("deviceName")
                                .placeholder(
                                    visible = state.isLoading,
                                    color = MaterialTheme.colors.primary.copy(
                                        alpha = 0.3f,
                                    ),
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                            color = MaterialTheme.colors.onPrimary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                        // The serial number is tagged "deviceCode", not after its field name, so
                        // tests must look it up by that tag.
                        Text(
                            text = state.serialNumber,
                            Modifier
                                .testTag("deviceCode")
                                .placeholder(
                                    visible = state.isLoading,
                                    color = MaterialTheme.colors.primary.copy(
                                        alpha = 0.3f,
                                    ),
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                            color = MaterialTheme.colors.onPrimary,
                            textAlign = TextAlign.Center,
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This label comes from a string resource in a separate strings module,
                        // and unlike its value it has no test tag.
                        Text(
                            text = stringResource(
                                id = it.lanrotor.trenordstrings.R.string.PhonePassCardActiveUntil,
                            ),
                            Modifier.placeholder(
                                visible = state.isLoading,
                                color = MaterialTheme.colors.primary.copy(
                                    alpha = 0.3f,
                                ),
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                            color = MaterialTheme.colors.onPrimary,
                            textAlign = TextAlign.Center,
                        )
                        // validUntil is shown exactly as the state holds it; no date formatting
                        // happens here.
                        Text(
                            text = state.validUntil,
                            Modifier
                                .testTag("validUntil")
                                .placeholder(
                                    visible = state.isLoading,
                                    color = MaterialTheme.colors.primary.copy(
                                        alpha = 0.3f,
                                    ),
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                            color = MaterialTheme.colors.onPrimary,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Locale.ROOT makes the uppercasing independent of the device language, so
                    // letters such as the Turkish dotted i do not change the result. At 50% alpha
                    // and with no placeholder, the title stays visible while loading.
                    Text(
                        text = stringResource(id = it.lanrotor.trenordstrings.R.string.PhonePass)
                            .uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.onPrimary.copy(
                            alpha = 0.5f,
                        ),
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // The right panel takes the remaining 1.05 weight, which is 35% of the row.
        Box(
            modifier = Modifier
                .weight(1.05f)
                .background(MaterialTheme.colors.surface),
        ) {
            // As in the left panel, this image is what gives the Box its size.
            Image(
                painter = painterResource(
                    id = R.drawable.phone_pass_white_background,
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth(),
            )
            // The background is applied before the padding. So the surface color covers the whole
            // panel, drawn over the white image, while the 16 dp padding only insets the content.
            Column(
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .matchParentSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Weights 2 and 1 give the image-and-name group two thirds of the column height
                // and the customer code one third.
                Column(
                    Modifier.weight(2f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // userImage is passed as a bitmap, not a painter. Padding comes before the
                    // placeholder, so the shimmer covers only the area inside the 16 dp horizontal
                    // inset.
                    Image(
                        bitmap = state.user.userImage,
                        contentDescription = "userImage",
                        Modifier
                            .testTag("userImage")
                            .padding(horizontal = 16.dp)
                            .placeholder(
                                visible = state.isLoading,
                                color = MaterialTheme.colors.primary.copy(
                                    alpha = 0.3f,
                                ),
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                    // Name and surname are joined with one space, so an empty surname leaves a
                    // trailing space. maxLines 4 limits how far the name can wrap in the narrow
                    // panel.
                    Text(
                        text = "${state.user.name} ${state.user.surname}",
                        Modifier
                            .placeholder(
                                visible = state.isLoading,
                                color = MaterialTheme.colors.primary.copy(
                                    alpha = 0.3f,
                                ),
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                            .testTag("userName"),
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 4,
                    )
                }
                // This group holds the customer code label and its value. It has no test tags, so
                // tests cannot target these texts by tag.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(
                            id = it.lanrotor.trenordstrings.R.string.PhonePassCustomerCode,
                        ),
                        Modifier.placeholder(
                            visible = state.isLoading,
                            color = MaterialTheme.colors.primary.copy(
                                alpha = 0.3f,
                            ),
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                    )
                    // userCode is shown as given, under the same loading placeholder as its label.
                    Text(
                        text = state.user.userCode,
                        Modifier.placeholder(
                            visible = state.isLoading,
                            color = MaterialTheme.colors.primary.copy(
                                alpha = 0.3f,
                            ),
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}


/**
 * The preview shows only an empty LanrotorTheme. It renders no PhonePass because no PhonePassState
 * is built here.
 */
@Composable
@Preview
fun Preview() {
    LanrotorTheme {

    }
}
