/*
 * Turns a string into a QR code bitmap with ZXing. The writer builds a true/false module matrix at
 * the requested size. That matrix is copied pixel by pixel into an ARGB bitmap, with set modules
 * in the given colour and all others white. The method returns null when encoding fails.
 */
package it.dalrodor.app.helper

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

class QRCodeManager {

    fun generateQRCode(
        data: String,
        color: Int,
        width: Int = 300,
        heigth: Int = 300
    ): Bitmap? {
        val writer = QRCodeWriter()
        val hashMap = HashMap<EncodeHintType, Any>()
        hashMap[EncodeHintType.QR_VERSION] = 10 // version code for QR-code
        var bitmap: Bitmap? = null
        // Any exception from encoding leaves the matrix null, so callers get a null bitmap rather
        // than a thrown error.
        val bitMatrix: BitMatrix? = try {
            writer.encode(data, BarcodeFormat.QR_CODE, width, heigth)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        } catch (t: Exception) {
            null
        }

        if (bitMatrix != null) {
            bitmap = Bitmap.createBitmap(width, heigth, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until heigth) {
                    // A true matrix cell is a dark module.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) color else Color.WHITE)
                }
            }
        }

        return bitmap
    }
}
