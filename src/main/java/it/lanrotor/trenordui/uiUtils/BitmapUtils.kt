/*
 * Converts images among Bitmaps, Base64 strings and Compose ImageBitmaps, and draws drawable
 * resources into bitmaps.
 */
package it.lanrotor.trenordui.uiUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

fun Bitmap.encodeToBase64String(quality: Int = 100): String {
    val byteStream = ByteArrayOutputStream()
    // JPEG has no alpha channel, so transparent pixels are lost, and quality runs from 0 to 100.
    compress(Bitmap.CompressFormat.JPEG, quality, byteStream)
    // Base64.DEFAULT wraps its output with line breaks, which are stripped here to give a
    // single-line string.
    return Base64.encodeToString(
        byteStream.toByteArray(),
        Base64.DEFAULT,
    ).replace("\n", "")
}

fun Context.fromSourceImageToBitmap(drawableRes: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableRes)
    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    // The bounds match the bitmap, which has the drawable's intrinsic size, so the drawable fills
    // it exactly.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun String.toImageBitmap(): ImageBitmap {
    val encodeByte =
        Base64.decode(this, Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    return bitmap.asImageBitmap()
}
