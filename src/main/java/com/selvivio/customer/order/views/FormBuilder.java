package com.selvivio.customer.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The order form's view, which lays out the form's steps. Its steps and answers come with the
 * order form.
 */
public class FormBuilder extends LinearLayout {
    public FormBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
