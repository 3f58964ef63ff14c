/*
 * Holds fixed composable lambdas that each draw one user card component with hard-coded sample
 * values and an onClick that does nothing, so the card variants can be rendered without real data.
 * Every lambda wraps one call with the same 10 dp padding and semantics label. Apart from
 * `Date()`, which reads the clock each time a lambda body runs, no lambda reads outside state. The
 * cases are grouped by component: validity-and-price cards, full user cards, and the buy and empty
 * placeholders.
 */
package it.lanrotor.trenordui.components.userCard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.trenordui.components.userCard.models.UserCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.components.userCard.models.VirtualCardInfoUIModel
import java.math.BigDecimal
import java.util.Date

@Suppress("ktlint")
internal object ComposableSingletonsUserCardKt {
    /**
     * Each lambda is declared `var`, so any of them can be swapped for another composable at
     * runtime. This one shows a physical card with the refill action visible, a price formatted
     * from `BigDecimal.TEN` through `toCurrencyString`, and no virtual card details.
     */
    internal var lambda1: @Composable (() -> Unit) = {
        UserCardWithValidityAndPrice(

            model =
                UserCardWithValidityAndPriceUIModel(
                    isRefillVisible = true,
                    currentPrice = BigDecimal.TEN.toCurrencyString(),
                    maxValidityYears = 2,
                    cardType = UserCardType.PHYSICAL,
                    virtualCardInfo = null,
                ),
            onClick = {},
            modifier = Modifier.padding(10.dp),
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * Same price and validity as lambda1, but with refill hidden and `virtualCardInfo` filled in
     * while `cardType` stays PHYSICAL. This shows how the card handles virtual details alongside a
     * physical type.
     */
    internal var lambda2: @Composable (() -> Unit) = {
        UserCardWithValidityAndPrice(

            model =
                UserCardWithValidityAndPriceUIModel(
                    isRefillVisible = false,
                    currentPrice = BigDecimal.TEN.toCurrencyString(),
                    maxValidityYears = 2,
                    cardType = UserCardType.PHYSICAL,
                    virtualCardInfo =
                        VirtualCardInfoUIModel(
                            expirationDate = "01/01/2023",
                            generationDate = "01/01/2023",
                        ),
                ),
            onClick = {},
            modifier = Modifier.padding(10.dp),
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * A valid VIRTUAL card with both generation and expiration dates null. `birthDate = Date()`
     * takes the current instant, so the birth date changes between runs.
     */
    internal var lambda3: @Composable (() -> Unit) = {
        UserCard(
            isCounterLoading = false,
            item =
                UserCardState(
                    isValid = true,
                    name = "Mario",
                    surname = "Rossi",
                    code = "12345-12345678",
                    cardType = UserCardType.VIRTUAL,
                    birthDate = Date(),
                    generationDate = null,
                    expirationDate = null,
                    deviceName = "Galaxy A54",
                    serial = "3412 3042 FA24T41",
                    cardNumber = "0000000",
                ),
            modifier = Modifier.padding(10.dp),
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * Like lambda3, but for a PHYSICAL card holder, and `generationDate` is set to the current
     * time, so the generation-date branch gets a value while expiration stays null.
     */
    internal var lambda4: @Composable (() -> Unit) = {
        UserCard(
            isCounterLoading = false,
            item =
                UserCardState(
                    isValid = true,
                    name = "Enrico",
                    surname = "Rossi",
                    code = "12345-12345678",
                    cardType = UserCardType.PHYSICAL,
                    birthDate = Date(),
                    generationDate = Date(),
                    expirationDate = null,
                    deviceName = "Galaxy A54",
                    serial = "3412 3042 FA24T41",
                    cardNumber = "0000000",
                ),
            modifier = Modifier.padding(10.dp),
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * Same state as lambda3, but with an extra `false` passed by position in the parameter slot
     * that follows `modifier` in `UserCard`.
     */
    internal var lambda5: @Composable (() -> Unit) = {
        UserCard(
            isCounterLoading = false,
            item =
                UserCardState(
                    isValid = true,
                    name = "Mario",
                    surname = "Rossi",
                    code = "12345-12345678",
                    cardType = UserCardType.VIRTUAL,
                    birthDate = Date(),
                    generationDate = null,
                    expirationDate = null,
                    deviceName = "Galaxy A54",
                    serial = "3412 3042 FA24T41",
                    cardNumber = "0000000",
                ),
            modifier = Modifier.padding(10.dp),
            false,
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * Like lambda4 with the same positional `false` as lambda5, but with `generationDate` null.
     * This pairs a physical card that has no generation date with the flag set to false.
     */
    internal var lambda6: @Composable (() -> Unit) = {
        UserCard(
            isCounterLoading = false,
            item =
                UserCardState(
                    isValid = true,
                    name = "Enrico",
                    surname = "Rossi",
                    code = "12345-12345678",
                    cardType = UserCardType.PHYSICAL,
                    birthDate = Date(),
                    generationDate = null,
                    expirationDate = null,
                    deviceName = "Galaxy A54",
                    serial = "3412 3042 FA24T41",
                    cardNumber = "0000000",
                ),
            modifier = Modifier.padding(10.dp),
            false,
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * The purchase placeholder for a physical card takes no model, only layout, a click handler
     * and a label.
     */
    internal var lambda7: @Composable (() -> Unit) = {
        BuyPhysicalUserCard(
            modifier = Modifier.padding(10.dp),
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * The virtual-card counterpart of lambda7, with the same padding, no-op click and label.
     */
    internal var lambda8: @Composable (() -> Unit) = {
        BuyVirtualUserCard(
            modifier = Modifier.padding(10.dp),
            onClick = {},
            semanticsLabel = "Tessera utente",
        )
    }

    /**
     * The empty virtual card gets a multi-sentence `errorMessage`, so the message text is long
     * enough to need wrapping inside the card.
     */
    internal var lambda9: @Composable (() -> Unit) = {
        EmptyVirtualUserCard(
            modifier = Modifier.padding(10.dp),
            onClick = {},
            errorMessage = "Testo molto lungo. Dovrebbe andare a capo",
            semanticsLabel = "Tessera utente",
        )
    }
}
