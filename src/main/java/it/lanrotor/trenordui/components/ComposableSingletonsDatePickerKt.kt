/*
 * Holds three shared composable lambdas. Two run inside a RowScope and draw a text label from the
 * Dismiss or Ok string resource, in the theme's button typography and onPrimary colour. The third
 * draws a LanrotorDatePicker set to the current time, with empty confirm and dismiss handlers.
 */
package it.lanrotor.trenordui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import it.lanrotor.trenordui.R
import java.util.Calendar

public object `ComposableSingletons$DatePickerKt` {
  // Each lambda skips its content when the composer reports that nothing changed.
  internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1148316144, false) { scope: RowScope, composer: Composer,
      changed: Int ->
    if (changed and 0x51 != 0x10 || !composer.skipping) {
      // Because of the RowScope parameter, the mask is 0x51 (bits 0, 4 and 6) and only 0x10 allows
      // skipping. For example, changed = 0x11 masks to 0x11 and draws even while the composer is
      // skipping.
      Text(text = stringResource(R.string.Dismiss), style =
          MaterialTheme.typography.button, color = MaterialTheme.colors.onPrimary)
    } else {
      composer.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1924300889, false) { scope: RowScope, composer: Composer, changed: Int ->
    if (changed and 0x51 != 0x10 || !composer.skipping) {
      Text(text = stringResource(R.string.Ok), style = MaterialTheme.typography.button, color =
          MaterialTheme.colors.onPrimary)
    } else {
      composer.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1199471371, false)
      { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Calendar.getInstance().time is read each time this content runs, so the picker starts from
      // the moment of composition rather than a stored date.
      LanrotorDatePicker(actualDate = Calendar.getInstance().time, onConfirm={},onDismiss={} )
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
