/*
 * Holds four shared composable lambdas, built once when the object is first accessed. Each draws a
 * main or secondary button with placeholder text, a fixed content description and an empty click
 * handler. The first two omit isEnable, so the callee's default applies. The last two pass
 * isEnable = false. Each lambda reads the changed bitmask and the composer's skipping flag to
 * choose between drawing and skipping its group.
 */
package it.lanrotor.trenordui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object `ComposableSingletons$ButtonKt` {
  // Each lambda skips its content when the composer reports that nothing changed.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(677120859,
      false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Masking changed with 0b1011 keeps bits 0, 1 and 3, and only the result 0b0010 allows
      // skipping. For example, changed = 0b0011 masks to 0b0011 and draws whatever the skipping
      // flag says.
      LanrotorMainButton(text = "TEXT", contentDescription = "Content description", onClick = {
          })
    } else {
      // Reached only when the masked bits equal 0b0010 and the composer is skipping, so the
      // group's earlier output stays in place.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(-174967985,
      false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      LanrotorSecondaryButton(
          text = "TEXT", contentDescription = "Content description", onClick = { })
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(1402746103, false) {
      composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Same main button as lambda-1 except for isEnable = false.
      LanrotorMainButton(text = "TEXT", contentDescription="Content description",isEnable = false,onClick =
          { })
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(305207603, false) {
      composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Same secondary button as lambda-2 except for isEnable = false.
      LanrotorSecondaryButton(
          text = "TEXT",
          contentDescription = "Content description",
          isEnable =false,
          onClick = {
      })
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
