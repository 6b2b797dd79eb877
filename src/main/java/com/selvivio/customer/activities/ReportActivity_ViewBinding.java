/*
 * Connects ReportActivity to its layout. Each bound field is looked up by id in the source view
 * and assigned, and the back icon gets a click listener that calls ivBackClick.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ReportActivity_ViewBinding implements Unbinder
{
	/**
	 * Each findRequiredViewAsType call throws if the id is missing from source or the view is not
	 * of the given class, and it names the field in the message. The layout must therefore hold
	 * all thirteen bound views as well as ivBack.
	 */
	public ReportActivity_ViewBinding(final ReportActivity target, View source) {
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		target.btPre = Utils.findRequiredViewAsType(source, R.id.btPre, "field 'btPre'", Button.class);
		target.btContinue = Utils.findRequiredViewAsType(source, R.id.btContinue, "field 'btContinue'", Button.class);
		target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
		target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
		target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
		target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
		target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
		target.checkBox5 = Utils.findRequiredViewAsType(source, R.id.checkBox5, "field 'checkBox5'", CheckBox.class);
		target.checkBox6 = Utils.findRequiredViewAsType(source, R.id.checkBox6, "field 'checkBox6'", CheckBox.class);
		target.checkBox7 = Utils.findRequiredViewAsType(source, R.id.checkBox7, "field 'checkBox7'", CheckBox.class);
		target.checkBox8 = Utils.findRequiredViewAsType(source, R.id.checkBox8, "field 'checkBox8'", CheckBox.class);
		View view;
		// ivBack is required but not kept in a field. Only its listener refers to it.
		view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
		// The debouncing listener drops a click that comes before an earlier one has been handled,
		// so a fast double tap calls ivBackClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.ivBackClick();
			}
		});
	}

	/**
	 * Clears nothing, so the fields and the listener stay in place after unbind.
	 */
	@Override
	public void unbind() {
	}
}
