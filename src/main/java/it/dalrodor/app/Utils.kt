/*
 * Stateless UI helpers. They map a line colour to a marker colour, format euro amounts, abbreviate
 * line and station names, parse HTML, and check whether another app is installed. Each works only
 * from its arguments, the context passed in and the device locale.
 */
package it.dalrodor.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.compose.runtime.internal.StabilityInferred
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@StabilityInferred(parameters = 0)
class Utils {
    companion object {
        val MI3_COLOR = "#c7aed4"
        val MI4_COLOR = "#5c63ab"
        val MI5_COLOR = "#67ab6b"
        val MI6_COLOR = "#eeea78"
        val MI7_COLOR = "#eaac6c"
        val MI8_COLOR = "#f07d00"

        /**
         * Lowercases the colour and compares it with the six hex constants, so "#F07D00" matches
         * MI8_COLOR. A match sets the marker image to the matching colour resource. Any other
         * colour only sets the circle background to the chicago colour.
         */
        fun applyColorToMarker(color: String, markerView: CircleImageView) {
            val lowerCaseColor = color.lowercase(Locale.getDefault())
            if (lowerCaseColor == MI3_COLOR) {
                markerView.setImageResource(R.color.stibm_mi3)
            } else if (lowerCaseColor == MI4_COLOR) {
                markerView.setImageResource(R.color.stibm_mi4)
            } else if (lowerCaseColor == MI5_COLOR) {
                markerView.setImageResource(R.color.stibm_mi5)
            } else if (lowerCaseColor == MI6_COLOR) {
                markerView.setImageResource(R.color.stibm_mi6)
            } else if (lowerCaseColor == MI7_COLOR) {
                markerView.setImageResource(R.color.stibm_mi7)
            } else if (lowerCaseColor == MI8_COLOR) {
                markerView.setImageResource(R.color.stibm_mi8)
            } else {
                markerView.setCircleBackgroundColorResource(R.color.chicago)
            }
        }

        fun currencyFormat(value: Double?): String {
            if (value != null) {
                // The device locale decides symbol placement and decimal separators, but the
                // currency is forced to euro. A null value gives an empty string rather than a
                // formatted zero.
                val format = NumberFormat.getCurrencyInstance()
                format.currency = Currency.getInstance("EUR")
                return format.format(value)
            }
            return ""
        }


        fun getShortLineName(lineName: String?): String {
            val parsedName = lineName?.split("-")
            // A single-part name keeps its first two characters. A multi-part name joins the first
            // letters of its first and last parts, so "A-B-C" gives "AC" and middle parts are
            // ignored.
            return if (parsedName?.size == 1)
            // Mi4
                parsedName[0].substring(0, 2)
            else when {
                parsedName?.size!! > 1 ->
                    // Cadorna-Saronno -> CS
                    "" + parsedName.first()[0] + parsedName.last()[0]
                else -> "N/A"
            }
        }

        fun getShortStationName(stationName: String?): String {
            val parsedName = stationName?.split(" ")
            // Same rule as getShortLineName but split on spaces, so "Central Park West" gives
            // "CW".
            return if (parsedName?.size == 1)
            // Mi4
                parsedName[0].substring(0, 2)
            else when {
                parsedName?.size!! > 1 ->
                    // Cadorna Saronno -> CS
                    "" + parsedName.first()[0] + parsedName.last()[0]
                else -> "N/A"
            }
        }

        @Suppress("DEPRECATION")
        fun getStringFromHTML(htmlResource: String): Spanned {
            // From Android N, compact mode separates block elements with single line breaks. Older
            // versions only have the deprecated one-argument overload, which the suppression
            // covers.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlResource, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(htmlResource)
            }
        }

        fun isAppInstalled(context: Context, packageName: String): Boolean {
            // getApplicationInfo throws NameNotFoundException for an unknown package name, so
            // reaching the next line means the package was found.
            return try {
                context
                    .packageManager
                    .getApplicationInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
