/*
 * Two fixed date patterns, day/month/year and 24-hour hour:minute, shared as constants, since the
 * private constructor allows no others.
 */
package com.openbravo.format;

import java.text.SimpleDateFormat;

public class Formats {

    public final static Formats DATE = new Formats("dd/MM/yyyy");
    public final static Formats HOURMIN = new Formats("HH:mm");

    private final String pattern;

    private Formats(String pattern) {
        this.pattern = pattern;
    }

    public String formatValue(Object value) {
        // Null becomes an empty string; a fresh SimpleDateFormat per call avoids sharing that
        // non-thread-safe class.
        return value == null ? "" : new SimpleDateFormat(pattern).format(value);
    }
}
