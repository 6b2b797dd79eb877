package com.selvivio.customer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import viewbinder.ViewFinder;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        target.etSearch = ViewFinder.findViewAsType(source, 2131231083, "field 'etSearch'", TextView.class);
        target.recyclerView = ViewFinder.findViewAsType(source, 2131231636, "field 'recyclerView'", RecyclerView.class);
    }
}
