/*
 * Renders one passenger's details as a collapsible card with name and surname inputs, an optional
 * error banner and a button to empty the fields. The composable holds no state of its own: every
 * value it shows comes from PassengerCardState, and every user action is passed to a
 * caller-supplied callback. The caller must therefore write the new name, surname, expanded flag
 * and error flag back into the state for the screen to change.
 */
package it.lanrotor.trenordui.components.passengerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import it.lanrotor.trenordstrings.R as StringsR
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.LanrotorSecondaryButton
import it.lanrotor.trenordui.components.cards.ExpandableCard
import it.lanrotor.trenordui.components.cards.models.ExpandableCardBehaviour
import it.lanrotor.trenordui.components.cards.models.ExpandableCardClickableArea
import it.lanrotor.trenordui.components.cards.models.HeaderState
import it.lanrotor.trenordui.components.inputText.InputText
import it.lanrotor.trenordui.components.inputText.model.InputTextState
import it.lanrotor.trenordui.components.inputTextAsset.model.InputTextAssetState
import it.lanrotor.trenordui.components.label.model.LabelState
import it.lanrotor.trenordui.components.passengerCard.model.PassengerCardState

import java.util.Locale

/**
 * Tapping the header only calls onCardClick; the card stays open or closed according to
 * passenger.expanded until the caller changes it. The same color tints both the header icon and
 * the title.
 */
@Composable
internal fun PassengerCard(
  passenger: PassengerCardState,
  onNameUpdate: (TextFieldValue) -> Unit,
  onSurnameUpdate: (TextFieldValue) -> Unit,
  color: Color,
  errorMessage: AnnotatedString,
  onCardClick: () -> Unit,
  onEmptyField: () -> Unit
) {
  ExpandableCard(
    modifier = Modifier.padding(16.dp),
    headerState =
      HeaderState(
        icon = R.drawable.ic_profile,
        iconColor = color,
        title = passenger.headerTitle,
        titleColor = color,
        subtitle = passenger.headerSubtitle
      ),
    cardBehaviour = ExpandableCardBehaviour.CARD_EXPANDABLE,
    isExpanded = passenger.expanded,
    clickableArea = ExpandableCardClickableArea.HEADER,
    onClick = onCardClick
  ) {
    // The surface background is applied after fillMaxWidth, so it fills the whole card width
    // behind the inputs and the button.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface),
      verticalArrangement = Arrangement.Top
    ) {
      // The label text is uppercased with Locale.ROOT, so the result does not depend on the device
      // language's case rules. Clicks and dismiss requests on the field do nothing here; only text
      // changes reach onNameUpdate.
      InputText(modifier = Modifier.padding(16.dp),
        inputTextState = InputTextState(
          labelState = LabelState(
            labelText = stringResource(id = StringsR.string.InputPassengerNameTitle).uppercase(
              Locale.ROOT
            ), requiredField = true, null
          ),
          inputTextAssetState = InputTextAssetState(
            hint = stringResource(id = StringsR.string.InputPassengerName), value = passenger.name
          )
        ),
        inputOnValueChange = onNameUpdate,
        inputOnClick = {}, inputOnDismissRequest = {})
      // Built the same way as the name field, but bound to passenger.surname, and its edits go to
      // onSurnameUpdate.
      InputText(modifier = Modifier.padding(16.dp),
        inputTextState = InputTextState(
          labelState = LabelState(
            labelText = stringResource(id = StringsR.string.InputPassengerSurnameTitle).uppercase(
              Locale.ROOT
            ), requiredField = true, null
          ),
          inputTextAssetState = InputTextAssetState(
            hint = stringResource(id = StringsR.string.InputPassengerSurname),
            value = passenger.surname
          )
        ),
        inputOnValueChange = onSurnameUpdate,
        inputOnClick = {}, inputOnDismissRequest = {})
      // errorMessage is shown only while passenger.isError is true and is ignored otherwise, so
      // the caller has to set both values together.
      if (passenger.isError) {
        // Padding comes before background, so the 10%-alpha error tint is drawn inside a 16 dp
        // horizontal margin rather than reaching the card edges.
        Box(
          modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(
              MaterialTheme.colors.error.copy(alpha = 0.1f),
              RoundedCornerShape(4.dp)
            )
        ) {
          // The "error_message" test tag lets UI tests find this text.
          Text(
            modifier = Modifier
              .padding(horizontal = 8.dp, vertical = 4.dp)
              .testTag("error_message"),
            text = errorMessage,
            color = MaterialTheme.colors.error
          )
        }
      }
      // The button is disabled unless passenger.isEmptyButtonEnable is true. Because fillMaxWidth
      // comes before the paddings, the button spans the width minus 16 dp on each side and keeps a
      // 16 dp gap below it.
      LanrotorSecondaryButton(
        stringResource(id = StringsR.string.EmptyPassengerInfo),
        "Svuota campi",
        modifier = Modifier
          .testTag("empty_button")
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
          .padding(bottom = 16.dp), enabled = passenger.isEmptyButtonEnable
      ) {
        // The card does not clear anything itself; the caller must reset name and surname in the
        // state when it handles this callback.
        onEmptyField()
      }
    }
  }
}
