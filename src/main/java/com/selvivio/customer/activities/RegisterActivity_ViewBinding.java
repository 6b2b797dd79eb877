/*
 * Binds RegisterActivity's views by id in the constructor and releases them in unbind. The
 * continue button is wired to onContinueClick through a debouncing listener. unbind may run only
 * once, because target is cleared on the first call.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.selvivio.customer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding
		implements Unbinder {
		private RegisterActivity target;

		private View continueView;

		/**
		 * Each lookup throws if the id is missing or the view has the wrong type, naming the field
		 * in the message.
		 */
		public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
				this.target = target;

				target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
				target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
				target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
				target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
				target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
				target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
				target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);

				continueView = Utils.findRequiredView(source, R.id.bt_continue, "method 'onContinueClick'");
				// Debouncing drops rapid repeat taps, so one burst of clicks starts only one
				// register request.
				continueView.setOnClickListener(new DebouncingOnClickListener() {
						@Override
						public void doClick(View arrg0) {
								target.onContinueClick();
						}
				});
		}

		@Override
		public void unbind() {
				RegisterActivity target = this.target;
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				// Cleared before the fields, so a second unbind hits the IllegalStateException
				// above.
				this.target = null;

				target.scrollView = null;
				target.etFirstName = null;
				target.etLastName = null;
				target.ivClose = null;
				target.rgGender = null;
				target.rbFemale = null;
				target.rbMale = null;

				// Removes the listener so it no longer holds the activity.
				continueView.setOnClickListener(null);
				continueView = null;
		}
}
