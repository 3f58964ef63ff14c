/*
 * Shows one PNR ticket in full. The code from the TNTicket.PNR in the "pnr" extra is encoded as a
 * version 7 QR symbol, scaled by renderQrCode into a 150 by 150 bit matrix and copied pixel by
 * pixel into a bitmap. The other PNR fields fill the route, validity, class, price, fare and
 * category text views.
 */
package it.dalrodor.app.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import it.dalrodor.app.R
import it.dalrodor.app.model.TNTicket
import java.text.SimpleDateFormat

class TicketExpandedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__expanded_ticket)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))


        var data = intent.getSerializableExtra("pnr") as TNTicket.PNR
        var pnr = data.code
        var iv__qr = findViewById<ImageView>(R.id.iv__qr)

        var map = HashMap<EncodeHintType, Any>()
        // Because version 7 is fixed, a code that does not fit that size at level Q makes encode
        // throw.
        map.put(EncodeHintType.QR_VERSION, 7)
        var st = pnr
        var qrCode = Encoder.encode(st, ErrorCorrectionLevel.Q, map)
        qrCode.setMode(Mode.ALPHANUMERIC)
        qrCode.setVersion(Version.getVersionForNumber(7))
        qrCode.setECLevel(ErrorCorrectionLevel.M)



        var matrix = renderQrCode(qrCode)


        // This must equal dim in renderQrCode. The output there is at least 150 each way, and a
        // version 7 symbol with its quiet zone is 53 modules, so the matrix is exactly 150 and
        // every x and y here is in range.
        var dim = 150
        var bytes = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888)
        for (x in 0..dim - 1) {
            for (y in 0..dim - 1) {
                bytes.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        iv__qr.setImageBitmap(bytes)

        var tv__pnr = findViewById<TextView>(R.id.tv__pnr)
        tv__pnr.text = data.code


        var tv__travel = findViewById<TextView>(R.id.tv__travel)
        tv__travel.text = data.origin + "\n" + data.destination

        // Day/month/year with 24-hour time in the default locale; validFrom and validUntil go on
        // separate lines.
        var sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")

        var tv__validity = findViewById<TextView>(R.id.tv__validity)
        tv__validity.text = sdf.format(data.validFrom) + "\n" + sdf.format(data.validUntil)

        var tv__class = findViewById<TextView>(R.id.tv__class)
        tv__class.text = data.travelClass.toString()

        var tv__price = findViewById<TextView>(R.id.tv__price)
        // Uses the default locale, so a price of 12.5 shows as "12,50€" on an Italian device and
        // "12.50€" on an English one.
        tv__price.text = String.format("%.2f", data.price) + "\u20ac"

        var tv__tariffa = findViewById<TextView>(R.id.tv__tariffa)
        tv__tariffa.text = data.fare

        var tv__category = findViewById<TextView>(R.id.tv__category)
        tv__category.text = data.fareCategory

    }

    /**
     * Centres the symbol in a square of at least 150 pixels using a whole-number module size. A 45
     * by 45 version 7 matrix gives qrWidth 53, output 150, multiple 150 / 53 = 2 and padding (150
     * - 90) / 2 = 30, so the modules fill pixels 30 to 119.
     */
    @Throws(Throwable::class)
    private fun renderQrCode(code: QRCode): BitMatrix {
        val matrix = code.matrix
                ?: throw IllegalStateException()
        // The module matrix gives the symbol size in modules.
        val inputWidth = matrix.width
        val inputHeight = matrix.height
        // The 8 adds a four-module quiet zone on each side, used only when choosing the multiple.
        val qrWidth = inputWidth + 8
        val qrHeight = inputHeight + 8

        val dim = 150

        val outputWidth = Math.max(dim, qrWidth)
        val outputHeight = Math.max(dim, qrHeight)

        val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
        // Padding includes both the quiet zone and the extra white pixels to
        // accommodate the requested dimensions. For example, if input is 25x25 the
        // QR will be 33x33 including the quiet zone.
        // if the requested size is 200x160, the multiple will be 4, for a QR of
        // 132x132. These will handle all the padding from 100x100 (the
        // actual QR) up to 200x160.

        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        val topPadding = (outputHeight - inputHeight * multiple) / 2

        val output = BitMatrix(outputWidth,
                outputHeight)

        var inputY = 0
        var outputY = topPadding
        while (inputY < inputHeight) {
            // Write the contents of this row of the barcode
            var inputX = 0
            var outputX = leftPadding
            while (inputX < inputWidth) {
                // A dark module is stored as 1 and becomes a multiple-by-multiple block; light
                // modules stay unset and render white.
                if (matrix.get(inputX, inputY).toInt() == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }

        return output
    }
}
