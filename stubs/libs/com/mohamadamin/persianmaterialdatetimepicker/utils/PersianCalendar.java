// Stand-in for the Persian date picker library's calendar, which no package registry serves: a
// Gregorian calendar that also reads and sets its date on the Persian calendar (through the
// platform's ICU). Only the members that the app calls.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    private Calendar persian() {
        Calendar persian = Calendar.getInstance(PERSIAN);
        persian.setTimeInMillis(getTimeInMillis());
        return persian;
    }

    public int getPersianYear() {
        return persian().get(Calendar.YEAR);
    }

    /** From 0. */
    public int getPersianMonth() {
        return persian().get(Calendar.MONTH);
    }

    public int getPersianDay() {
        return persian().get(Calendar.DAY_OF_MONTH);
    }

    /** month from 0; the time of day is kept. */
    public void setPersianDate(int year, int month, int day) {
        Calendar persian = persian();
        persian.set(year, month, day);
        setTimeInMillis(persian.getTimeInMillis());
    }
}
