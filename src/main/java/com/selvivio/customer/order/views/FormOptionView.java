package com.selvivio.customer.order.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.helpers.AppUtils;

import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import java.util.ArrayList;

public abstract class FormOptionView extends LinearLayout {


	protected OrderPOJO.Option option;
	protected FormBuilder.StepHandler builderListener;

	private PreviewAnswers previewView;
	private OnOptionChangeListener fieldView;

	public FormOptionView(Context context, FormBuilder.StepHandler builderListener) {
		super(context);
		// This runs from the constructor before builderListener is assigned and before subclass
		// field initialisers run. Implementations must not rely on either.
		inflateLayout(context);
		this.builderListener = builderListener;

	}


	/**
	 * Notifies the parent field that this option should be marked as selected.
	 */
	private void notifySelected() {
		OrderAnswerPOJO.Option answer = toAnswerOption(option);
		fieldView.onOptionSelected(answer);
	}

	/**
	 * Forwards a deselection event up to the parent field.
	 */
	private void notifyDeselected() {
		OrderAnswerPOJO.Option answer = toAnswerOption(option);
		fieldView.onOptionDeselected(answer);
	}

	/**
	 * Inserts the next step of the nested flow through the step handler.
	 */
	private void showStep(OrderPOJO.Step step) {
		builderListener.insertNewStep(step);
	}

	/**
	 * Convenience helper that invokes the optional callback only when present.
	 */
	private void runCallback(OnDoneListener listener) {
		if (listener != null) listener.onDone();
	}

	/**
	 * Refreshes the nested options preview after answers change.
	 */
	private void reloadPreview() {
		refreshPreview();
	}

	// ===== Option click listeners =====

	/**
	 * Handles tapping the preview by running the option's steps again and refreshing the preview afterwards.
	 */
	private void onPreviewClick(View view) {
		processSteps(this::reloadPreview);
	}



	/**
	 * Completion path of the sheet: close it, mark this option selected, run the caller's
	 * callback, then refresh the preview.
	 */
	private void finishModal(FormBottomSheet dialog,
							 OnDoneListener optionListener) {
		dialog.dismiss();
		notifySelected();
		runCallback(optionListener);
		refreshPreview();
	}


	/**
	 * Dismiss path of the sheet: the option is deselected and its nested steps removed, then the
	 * subclass finishes.
	 */
	private void finishWithoutModal() {
		saveAndRefresh();
		onFinish();
	}



	private void notifyStepId(String stepId) {
		builderListener.removeStepsByParentId(stepId);
	}


	public String getID() {
		if (option == null) return "";
		return option.id;
	}

	/**
	 * Converts a field option into its answer counterpart used for persistence.
	 */
	public OrderAnswerPOJO.Option toAnswerOption(OrderPOJO.Option f) {
		OrderAnswerPOJO.Option option = new OrderAnswerPOJO.Option();
		option.id = f.id;
		// When the title is empty, the HTML-stripped field content becomes the title. An empty
		// value falls back to the option id. f.value must not be null here.
		option.title = AppUtils.isNullOrEmpty(f.title) ? AppUtils.stripHtml(f.field_content) : f.title;
		option.value = f.value.equals("") ? f.id : f.value;
		return option;
	}

	/**
	 * Looks up the preview panel once and wires its click listener.
	 */
	public void ensurePreviewView() {
		try {
			// The lookup happens once. If it throws, previewView stays null and the lookup is
			// retried on the next call.
			if (previewView != null) return;
			this.previewView = (PreviewAnswers) this.findViewById(R.id.preview_state);
			this.previewView.setOnClickListener(this::onPreviewClick);
			// refreshPreview calls back into this method. The recursion stops because previewView
			// is already set at that point.
			refreshPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the preview with the answers that belong to this option's
	 * nested step.
	 */
	public void refreshPreview() {
		try {
			ensurePreviewView();
			if (previewView == null) return;
			if (option.form_builder == null) return;
			ArrayList<OrderAnswerPOJO.Option> items = new ArrayList<>();

			for (OrderAnswerPOJO.Answer a : OrderActivity.orderAnswer.answers) {
				// Collects the options of answers opened directly by this option, one level deep.
				if (AppUtils.areEqual(a.parent_option_id, this.option.id)) {
					for (OrderAnswerPOJO.Option option : a.options) {
						items.add(option);
					}
				}
			}

			previewView.setData(items);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the preview when the option's selection state changes.
	 */
	public void onSelectionChanged(OrderPOJO.Option option, OrderAnswerPOJO.Option answer) {
		refreshPreview();
	}

	/**
	 * Injects the parent field listener that reports selection events.
	 */
	public FormOptionView setFieldView(OnOptionChangeListener onOptionChangeListener) {
		this.fieldView = onOptionChangeListener;
		return this;
	}



	protected void showModal(OnDoneListener listener) {
		FormBottomSheet dialog = new FormBottomSheet(getContext());
		dialog.setFormBuilder(this.option.form_builder)
				.setCompletionListener(() -> finishModal(dialog, listener))
				.setDismissListener(() -> finishWithoutModal())
				.show();
	}

	/**
	 * Branches into either a modal or an inline step depending on the configured
	 * presentation type.
	 */
	protected void proceed() {
		processSteps(null);
	}

	/**
	 * Traverses the parsed steps and notifies the host depending on the step type.
	 */
	protected void processSteps(OnDoneListener onDoneListener) {
		try {
			// Without a nested form, the option is selected at once and the callback runs
			// immediately.
			if (option.form_builder == null) {
				notifySelected();
				runCallback(onDoneListener);
				return;
			}

			if (option.form_builder == null) return;
			// Each "next" step is inserted and re-notifies selection; addOption keeps that free of
			// duplicates. Each "modal" step opens its own sheet. Other step types are ignored.
			for (OrderPOJO.Step step : option.form_builder.steps) {
				if (step.step_type.equals("next")) {
					showStep(step);
					notifySelected();
					runCallback(onDoneListener);
				} else if (step.step_type.equals("modal")) {
					showModal(onDoneListener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deselects the option and refreshes the preview.
	 */
	protected void saveAndRefresh() {
		commitOption(null);
	}

	/**
	 * Removes the steps opened by this option, notifies deselection, runs the callback and refreshes the preview.
	 */
	protected void commitOption(OnDoneListener onDoneListener) {
		// Steps opened by this option are removed before the deselection is reported.
		notifyStepId(option.id);
		notifyDeselected();
		runCallback(onDoneListener);
		refreshPreview();
	}

	// ===== Abstract hooks =====

	public abstract void onFinish();

	public abstract void inflateLayout(Context context);


	// ===== Listener interfaces =====
	public interface OnDoneListener {
		void onDone();
	}


	public interface OnOptionChangeListener {
		/**
		 * Notifies that a child option has been selected.
		 */
		void onOptionSelected(OrderAnswerPOJO.Option option);

		/**
		 * Notifies that a child option has been deselected.
		 */
		void onOptionDeselected(OrderAnswerPOJO.Option option);
	}

}
