package com.selvivio.customer.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;

import java.util.ArrayList;

import app.databinding.BaseTextBinding;

/**
 * The list of answers that an order-form option shows for review: one row per chosen option of
 * its nested form, hidden while there is none.
 */
public class PreviewAnswers extends LinearLayout {
    public PreviewAnswers(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<OrderAnswerPOJO.Option> options) {
        removeAllViews();
        for (OrderAnswerPOJO.Option option : options) {
            BaseTextBinding item = BaseTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
            item.textView.setText(option.title);
        }
        setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
