/*
 * Holds two shared composable lambdas with empty click handlers. One draws a single unselected
 * LanrotorRadioButton. The other draws a HorizontalRadioButtons row built from three
 * RadioButtonUIModel entries.
 */
package it.lanrotor.trenordui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.collections.listOf

public object `ComposableSingletons$RadioButtonKt` {
  // Each lambda skips its content when the composer reports that nothing changed.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-626051341,
      false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      LanrotorRadioButton(label = "Cliccami", isSelected = false, onClick = {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(890515676,
      false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // The three models cover the unselected, selected and disabled cases: only the second has
      // isSelected = true and only the third has isEnable = false.
      HorizontalRadioButtons(models = listOf<RadioButtonUIModel>(
          RadioButtonUIModel(label = "Cliccami", isSelected = false, isEnable = true),
          RadioButtonUIModel(label = "Cliccami 2", isSelected = true, isEnable = true),
          RadioButtonUIModel(label = "Cliccami 3", isSelected = false, isEnable = false),),
          onClick = {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
