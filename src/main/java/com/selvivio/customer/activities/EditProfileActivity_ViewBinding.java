/*
 * Binds EditProfileActivity's views by id through ButterKnife. Eleven fields are looked up, cast
 * and set on the activity. Three click targets, the birth date text, the back icon and the update
 * button, forward to tvDOBClick, ivBackClick and btUpdateClick through debouncing listeners. Each
 * of those three views is kept in a private field so unbind can remove its listener. A missing id
 * or a view of the wrong type throws while the binding is built.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.selvivio.customer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding implements Unbinder {
    private EditProfileActivity target;
    private View viewBack;
    private View viewUpdate;
    private View viewDob;

    public EditProfileActivity_ViewBinding(EditProfileActivity editProfileActivity, View view) {
        this.target = editProfileActivity;
        // The layout id is tvTitle but the activity field is named tvTilte. The message string
        // uses the field name.
        editProfileActivity.tvTilte = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTilte'", TextView.class);
        editProfileActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        editProfileActivity.etFirstName = Utils.findRequiredViewAsType(view, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        editProfileActivity.etLastName = Utils.findRequiredViewAsType(view, R.id.et_last_name, "field 'etLastName'", EditText.class);
        editProfileActivity.etEmail = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'etEmail'", EditText.class);
        editProfileActivity.etNumber = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'etNumber'", EditText.class);
        // tv_DOB is both a field and a click target: it is found once, cast for the field, and
        // kept raw in viewDob.
        View dobView = Utils.findRequiredView(view, R.id.tv_DOB, "field 'tvDOB' and method 'tvDOBClick'");
        editProfileActivity.tvDOB = Utils.castView(dobView, R.id.tv_DOB, "field 'tvDOB'", TextView.class);
        this.viewDob = dobView;
        dobView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                editProfileActivity.tvDOBClick();
            }
        });
        // spSpinner gets no listener here; populateFields sets its click handler in code.
        editProfileActivity.spSpinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spSpinner'", TextView.class);
        editProfileActivity.rgGender = Utils.findRequiredViewAsType(view, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        editProfileActivity.rbFemale = Utils.findRequiredViewAsType(view, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        editProfileActivity.rbMale = Utils.findRequiredViewAsType(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        // The back icon and update button have no activity fields, so viewBack and viewUpdate are
        // the only references kept.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'ivBackClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                editProfileActivity.ivBackClick();
            }
        });
        View updateView = Utils.findRequiredView(view, R.id.bt_update, "method 'btUpdateClick'");
        this.viewUpdate = updateView;
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                editProfileActivity.btUpdateClick();
            }
        });
    }

    /**
     * A null target means the binding is already undone, so a second call returns at once.
     * Otherwise the fields are cleared and the three listeners removed.
     */
    public void unbind() {
        EditProfileActivity editProfileActivity = this.target;
        if (editProfileActivity != null) {
            this.target = null;
            editProfileActivity.tvTilte = null;
            editProfileActivity.scrollView = null;
            editProfileActivity.etFirstName = null;
            editProfileActivity.etLastName = null;
            editProfileActivity.etEmail = null;
            editProfileActivity.etNumber = null;
            editProfileActivity.tvDOB = null;
            editProfileActivity.spSpinner = null;
            editProfileActivity.rgGender = null;
            editProfileActivity.rbFemale = null;
            editProfileActivity.rbMale = null;
            this.viewDob.setOnClickListener((View.OnClickListener) null);
            this.viewDob = null;
            this.viewBack.setOnClickListener((View.OnClickListener) null);
            this.viewBack = null;
            this.viewUpdate.setOnClickListener((View.OnClickListener) null);
            this.viewUpdate = null;
        }
    }
}
