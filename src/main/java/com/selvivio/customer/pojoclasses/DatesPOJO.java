/*
 * A plain holder that pairs a date with its list of time slots, with getters and setters.
 */
package com.selvivio.customer.pojoclasses;

import java.util.Date;
import java.util.List;

public class DatesPOJO {
    Date date;
    List<TimingSlotPOJO> timingList;

    public DatesPOJO(Date date, List<TimingSlotPOJO> timingList) {
        this.date = date;
        // The list is stored by reference, so later changes made by the caller show through here.
        this.timingList = timingList;
    }

    public Date getDate() {
        return date;
    }

    public List<TimingSlotPOJO> getTimingList() {
        return timingList;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTimingList(List<TimingSlotPOJO> timingList) {
        this.timingList = timingList;
    }
}
