package com.ht507.rodelagventas30.transform;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * Turns the ISO-8601 dates of the services ("2025-01-20T10:00:00", with or without millis, "Z" or
 * an offset) into "yyyy-MM-dd HH:mm:ss" for display. A date with a zone is shown in the device's
 * zone; one without is taken as local time. Text that is no such date comes back unchanged.
 */
public class DateParser {
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String parseDateString(String date) {
        try {
            TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(date, OffsetDateTime::from, LocalDateTime::from);
            LocalDateTime local = parsed instanceof OffsetDateTime
                    ? ((OffsetDateTime) parsed).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                    : (LocalDateTime) parsed;
            return local.format(DISPLAY);
        } catch (RuntimeException e) {
            return date;
        }
    }

    /**
     * The invoice's emission date (dFechaEm, with its offset), converted to the device's zone.
     */
    public static String parseAndConvertDate(String date) {
        return parseDateString(date);
    }
}
