/*
 * Holds one shared composable lambda whose content is empty: when it runs it yields Unit and emits
 * nothing.
 */
package it.lanrotor.trenordui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$PagerIndicatorKt` {
  // Empty content; skips when the composer reports that nothing changed.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(2005827919,
      false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Nothing is emitted here, so drawing and skipping leave the same result on screen.
      Unit
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
