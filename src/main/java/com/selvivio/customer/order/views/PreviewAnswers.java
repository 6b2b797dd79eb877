package com.selvivio.customer.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The list of answers that an order-form option shows for review. Its answers come with the order
 * form.
 */
public class PreviewAnswers extends LinearLayout {
    public PreviewAnswers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
