/*
 * Pairs a slot title with a list of RequestDetailPOJO.Timing entries. The constructor and
 * setSlotList store the list reference as given, so later changes to that list show through
 * getSlotList.
 */
package com.selvivio.customer.pojoclasses;

import java.util.List;

/**
 * Model class which holds the basic information of the timing slots
 */
public class TimingSlotPOJO {

    String slotTitle;
    List<RequestDetailPOJO.Timing> list;

    public TimingSlotPOJO(String _slotTitle, List<RequestDetailPOJO.Timing> _list) {

        this.slotTitle = _slotTitle;
        this.list = _list;

    }

    public List<RequestDetailPOJO.Timing> getSlotList() {
        return list;
    }

    public String getSlotTitle() {
        return slotTitle;
    }

    public void setSlotList(List<RequestDetailPOJO.Timing> list) {
        this.list = list;
    }

    public void setSlotTitle(String slotTitle) {
        this.slotTitle = slotTitle;
    }

}
