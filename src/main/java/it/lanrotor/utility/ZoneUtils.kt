/*
 * Strips spaces, maps MI3A and MI3B in any case, and otherwise capitalizes, so "mi 4" gives "Mi4";
 * null gives "".
 */
package it.lanrotor.utility

import java.util.Locale

object ZoneUtils {

	fun formatStibmZoneCode(zoneCode: String?): String {
		return if (zoneCode == null) {
			""
		} else {
			with(zoneCode.replace(" ", "")) {
				when (uppercase()) {
					"MI3A" -> "Mi1"
					"MI3B" -> "Mi3"
					else -> this.take(1).uppercase() + this.drop(1).lowercase(Locale.getDefault())
				}
			}
		}
	}
}
