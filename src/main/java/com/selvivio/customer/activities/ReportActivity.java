/*
 * Collects a report about a provider on a booking. The user ticks one or more reason checkboxes
 * and writes an explanation, and the activity then posts a report request on the default EventBus.
 * The booking id, provider id and provider name come from the launching intent's extras and are
 * read once in onCreate. Any GetBasicData event that arrives while the activity is registered
 * shows a confirmation dialog, and its button closes the screen. The activity subscribes in
 * onResume and unsubscribes in onStop, so results arrive only between those two calls.
 */
package com.selvivio.customer.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import app.helpers.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btPre)
    Button btPre;
    @BindView(R.id.btContinue)
    Button btContinue;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.checkBox3)
    CheckBox checkBox3;
    @BindView(R.id.checkBox4)
    CheckBox checkBox4;
    @BindView(R.id.checkBox5)
    CheckBox checkBox5;
    @BindView(R.id.checkBox6)
    CheckBox checkBox6;
    @BindView(R.id.checkBox7)
    CheckBox checkBox7;
    @BindView(R.id.checkBox8)
    CheckBox checkBox8;
    /**
     * Set from the PRO_NAME extra in onCreate. If that extra is absent, the empty default is
     * replaced by null, which the string concatenation below prints as "null".
     */
    String proName="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used on the following lines, so the layout has to be inflated
        // before them.
        inflateLayout(R.layout.activity_report);
        AppUtils.hideKeyboard(mContext, getCurrentFocus());
        tvTitle.setText("");
        String bookingId = getIntent().getStringExtra("BOOKING_ID");
        String proId = getIntent().getStringExtra("PRO_ID");
        proName = getIntent().getStringExtra("PRO_NAME");
        tvDesc.setText("علت گزارش " + proName + " چیست؟ (امکان انتخاب چند گزینه وجود دارد)");
        btPre.setOnClickListener(v -> {
            onPreviousClick(v);
        });
        // proId and bookingId are captured here, so every submit sends the values the intent
        // carried when the screen was created.
        btContinue.setOnClickListener(v -> {
            submitReport(proId, bookingId, v);
        });

    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        onBackPressed();
    }

    private void onPreviousClick(View v) {
        onBackPressed();
    }

    /**
     * Builds a comma-separated list of the fixed labels of the ticked boxes, always in checkbox
     * order from one to eight. The isEmpty checks keep a leading comma out. For example, with
     * boxes 5 and 2 ticked, s1 becomes the second label, a comma, then the fifth label.
     */
    private void submitReport(String proId, String bookingId, View v) {
        String s1 = "";
        if (checkBox1.isChecked()) {
            s1 = "وارد کردن خسارت";
        }
        if (checkBox2.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "نیمه کاره ماندن سفارش";
            } else {
                s1 = s1 + "," + "نیمه کاره ماندن سفارش";
            }
        }
        if (checkBox3.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "کیفیت";
            } else {
                s1 = s1 + "," + "کیفیت";
            }
        }
        if (checkBox4.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "پاسخگو نبودن";
            } else {
                s1 = s1 + "," + "پاسخگو نبودن";
            }
        }
        if (checkBox5.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "ارائه ندادن فاکتور";
            } else {
                s1 = s1 + "," + "ارائه ندادن فاکتور";
            }
        }
        if (checkBox6.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "تحویل ندادن وسیله";
            } else {
                s1 = s1 + "," + "تحویل ندادن وسیله";
            }
        }
        if (checkBox7.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "دریافت بیعانه - انجام ندادن کار";
            } else {
                s1 = s1 + "," + "دریافت بیعانه - انجام ندادن کار";
            }
        }
        if (checkBox8.isChecked()) {
            if (s1.isEmpty()) {
                s1 = "سایر";
            } else {
                s1 = s1 + "," + "سایر";
            }
        }
        // Blankness is tested on trimmed text, but the message is sent untrimmed, so surrounding
        // spaces reach the request.
        if (!s1.isEmpty() && !edtMessage.getText().toString().trim().isEmpty()) {
            EventBus.getDefault().post(new Events.RequestBasic(mContext, Const.getReportParams(this, proId, bookingId, edtMessage.getText().toString(), s1)));

        } else {
            // Shown when no box is ticked, when the message is blank, or both.
            Toast.makeText(mContext, "لطفا حداقل یک گزینه را انتخاب کرده و علت را توضیح دهید", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Runs for any GetBasicData event while registered. The dialog's button reaches onBackPressed
     * through onDialogOkClick.
     */
    @Subscribe
    public void getBasicReqResult(Events.GetBasicData event) {
        AppUtils.showMessageDialog(mContext, "گزارش شما با موفقیت ثبت شد. طی 24 ساعت آینده گزارش بررسی شده و نتیجه به اطلاعتان خواهد رسید.",
                (dialog, which) -> onDialogOkClick(dialog, which));
    }

    private void onDialogOkClick(DialogInterface dialog, int which) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "LoginActivity");
        // Paired with the unregister in onStop. Events posted while the activity is not registered
        // are not handled here.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }
}
