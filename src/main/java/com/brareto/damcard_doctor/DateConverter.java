/*
 * Turns a Gregorian year, month and day into Persian year, month and day once, in the constructor.
 * getConvertedDate formats the result as year/month/day with no zero padding.
 */
package com.brareto.damcard_doctor;

/**
 * Converts a Gregorian date to the Persian (Jalali) calendar.
 */
class DateConverter {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private final int year;
    private final int month;
    private final int day;

    DateConverter(int gYear, int gMonth, int gDay) {
        // From March on, this year's possible Feb 29 is already behind the date, so leap days are
        // counted with gYear + 1.
        int leapYear = gMonth > 2 ? gYear + 1 : gYear;
        // Days counted from a fixed epoch, then split into 33-year, 4-year and 1-year cycles.
        int days = 355666 + 365 * gYear + (leapYear + 3) / 4 - (leapYear + 99) / 100
                + (leapYear + 399) / 400 + gDay + DAYS_BEFORE_MONTH[gMonth - 1];
        int y = -1595 + 33 * (days / 12053);
        days %= 12053;
        y += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            y += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = y;
        // The first six months have 31 days, the next ones 30.
        month = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        day = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
    }

    String getConvertedDate() {
        return year + "/" + month + "/" + day;
    }
}
