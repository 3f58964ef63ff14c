package com.gartetro.iab.internal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * @param invalidateConsentBefore the config's date, "yyyy-MM-dd" (start of that day, local time)
     * @param consentTimestamp        when the stored consent was given, in ms
     * @return true when the consent was given before that date, so it no longer counts
     * @throws ParseException when the date is not in that form
     */
    public static boolean compareInvalidateDateWithConsentTimestamp(String invalidateConsentBefore, long consentTimestamp) throws ParseException {
        // Locale.ROOT makes parsing independent of the device locale. Non-lenient parsing rejects
        // out-of-range parts such as month 13.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        Date invalidateDate = format.parse(invalidateConsentBefore);
        // The date is parsed in the device time zone. A consent given exactly at that midnight
        // still counts.
        return consentTimestamp < invalidateDate.getTime();
    }
}
