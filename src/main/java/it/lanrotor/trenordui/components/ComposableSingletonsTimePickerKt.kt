/*
 * Holds one shared composable lambda that draws a LanrotorTimePicker with empty confirm and
 * dismiss handlers.
 */
package it.lanrotor.trenordui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.Calendar

public object `ComposableSingletons$TimePickerKt` {
  // Skips its content when the composer reports that nothing changed.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1813707499, false)
      { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // actualTime is taken from Calendar.getInstance().time on each run, so the picker opens at
      // the current time of composition.
      LanrotorTimePicker(actualTime = Calendar.getInstance().time, onConfirm = {}, onDismiss = {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
