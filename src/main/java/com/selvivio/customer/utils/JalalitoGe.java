package com.selvivio.customer.utils;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Date;

/**
 * Jalali (Persian calendar) dates to Gregorian ones, through the platform's ICU calendars.
 */
public class JalalitoGe {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    /**
     * A Jalali date written year/month/day, months from 1, to the start of that day.
     */
    public static Date toGregorian(String jalali) {
        String[] parts = jalali.split("/");
        Calendar calendar = Calendar.getInstance(PERSIAN);
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return calendar.getTime();
    }
}
