/*
 * Wraps a bottom sheet dialog that cannot be cancelled around an inner form view, with
 * builder-style setters that return the same instance. setFormBuilder passes the form data to the
 * inner view straight away. Of the three clickable areas, one calls the inner view's next(). The
 * other two dismiss the dialog and then run either the completion logic or the step logic.
 */
package com.selvivio.customer.order.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.FormPageBinding;

import com.selvivio.customer.pojoclasses.OrderPOJO;

import java.util.Objects;

public class FormBottomSheet {
	BottomSheetDialog dialog;
	FormPageBinding binding;
	private FormBuilder.CompletionListener dismissListener;
	private OrderPOJO.FormBuilder formBuilder;

	public FormBottomSheet(Context context) {
		dialog = new BottomSheetDialog(context);
		binding = FormPageBinding.inflate(dialog.getLayoutInflater());
		dialog.setContentView(binding.getRoot());

		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With cancelling off, back presses and outside taps do not close the sheet. It closes
		// only through dismiss() or the confirm and close handlers.
		dialog.setCancelable(false);

		binding.formBuilder.hideHeader();


		binding.firstLayout.setOnClickListener(this::onResetClick);
		binding.thirdLayout.setOnClickListener(this::onConfirmClick);
		binding.imageView.setOnClickListener(this::onCancelClick);


	}

	private void onResetClick(View view) {
		binding.formBuilder.next();
	}

	private void onConfirmClick(View view) {
		// The dialog is dismissed first. notifyCompleted then clears the inner view's answers and
		// runs the listener given to setDismissListener, if one was set.
		dialog.dismiss();
		notifyCompleted();
	}

	private void onCancelClick(View view) {
		dialog.dismiss();
		advance();
	}

	public void notifyCompleted() {
		binding.formBuilder.removeAnswers();
		if (dismissListener != null) {
			dismissListener.onComplete();
		}
	}

	/**
	 * On any step but the last, only the inner view's answers are cleared. On the last step, the
	 * inner view's onComplete() runs instead.
	 */
	public void advance() {
		if (!binding.formBuilder.isLastStep()) {
			binding.formBuilder.removeAnswers();
		} else {
			binding.formBuilder.onComplete();
		}
	}

	public void dismiss() {
		dialog.dismiss();
	}


	public FormBottomSheet setFormBuilder(OrderPOJO.FormBuilder formBuilder) {
		this.formBuilder = formBuilder;
		binding.formBuilder.setDataAndRun(formBuilder);
		return this;
	}

	public FormBottomSheet setDismissListener(FormBuilder.CompletionListener listener) {
		this.dismissListener = listener;
		return this;
	}

	/**
	 * Unlike setDismissListener, this listener is not kept here but handed straight to the inner
	 * form view.
	 */
	public FormBottomSheet setCompletionListener(FormBuilder.CompletionListener listener) {
		binding.formBuilder.setCompletionListener(listener);
		return this;
	}

	public FormBottomSheet show() {
		dialog.show();
		return this;
	}

}
