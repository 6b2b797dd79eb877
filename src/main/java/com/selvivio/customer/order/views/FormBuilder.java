/*
 * Shows an order form one step at a time and moves between its steps. setDataAndRun sorts the
 * steps and shows the first one. next validates the current step and either moves forward or
 * signals completion, and previous moves back. Each field view gets stepHandler, through which it
 * can insert or remove nested steps after the current one. Answers live in OrderActivity's static
 * orderAnswer, and removeAnswers clears them from there.
 */
package com.selvivio.customer.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import java.util.ArrayList;

import app.databinding.BaseDetailScrollBinding;
import app.order.form.OrderOptionView;
import audio.recording.AudioRecordLayout;
import order.form.OrderFieldView;
import order.options.OrderOptionField;
import orderform.OptionFieldView;
import ui.search.LocaleSearchView;

/**
 * The order form's view: shows the form's steps one at a time, one field view per field of the
 * step, and moves on when the step's required fields are answered. An option can insert nested
 * steps after the current one and remove them again.
 */
public class FormBuilder extends LinearLayout {
    private final BaseDetailScrollBinding binding;
    /**
     * The steps in display order; nested steps are added to and removed from this list at run
     * time.
     */
    private final ArrayList<OrderPOJO.Step> steps = new ArrayList<>();
    /**
     * The field views of the shown step only; showStep rebuilds this list each time.
     */
    private final ArrayList<FormFieldView> fieldViews = new ArrayList<>();
    private int stepIndex;
    private CompletionListener completionListener;

    /**
     * Passed to every field view. It lets a field read the current step and change only the steps
     * that come after it.
     */
    private final StepHandler stepHandler = new StepHandler() {
        @Override
        public String getStepType() {
            return steps.get(stepIndex).step_type;
        }

        @Override
        public int getStepIndex() {
            return stepIndex;
        }

        @Override
        public void insertNewStep(OrderPOJO.Step step) {
            // A step that is already in the list is not added twice. A new step goes right after
            // the current one, so the last one inserted comes first: with [A, B] at index 0,
            // inserting X and then Y gives [A, Y, X, B].
            if (!steps.contains(step)) {
                steps.add(stepIndex + 1, step);
            }
        }

        @Override
        public void removeStepsByParentId(String id) {
            // The loop walks backwards so that removals do not shift indices it has yet to visit.
            // It stops above stepIndex, so the current step and the ones before it are always
            // kept.
            for (int i = steps.size() - 1; i > stepIndex; i--) {
                if (id.equals(steps.get(i).parent_option_id)) {
                    steps.remove(i);
                }
            }
        }
    };

    public FormBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = BaseDetailScrollBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDataAndRun(OrderPOJO.FormBuilder form) {
        steps.clear();
        steps.addAll(form.steps);
        // A null ordering counts as 0. List.sort is stable, so steps with the same ordering keep
        // the order the server sent.
        steps.sort((a, b) -> Integer.compare(a.ordering == null ? 0 : a.ordering, b.ordering == null ? 0 : b.ordering));
        stepIndex = 0;
        showStep();
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void hideHeader() {
        binding.titleText.setVisibility(View.GONE);
    }

    public boolean isLastStep() {
        // This is also true for an empty list (0 >= -1), so next on an empty form completes it at
        // once.
        return stepIndex >= steps.size() - 1;
    }

    /**
     * Flags the required fields of the step that have no answer; with none, shows the next step,
     * or completes the form after the last one.
     */
    public void next() {
        boolean valid = true;
        // Every field is checked, not just the first invalid one, so every missing answer shows
        // its error.
        for (FormFieldView fieldView : fieldViews) {
            if (!fieldView.isValid()) {
                fieldView.showError();
                valid = false;
            }
        }
        if (!valid) {
            return;
        }
        if (isLastStep()) {
            onComplete();
        } else {
            stepIndex++;
            showStep();
        }
    }

    /**
     * Shows the step before the current one; false on the first step.
     */
    public boolean previous() {
        // Going back does not validate the current step.
        if (stepIndex == 0) {
            return false;
        }
        stepIndex--;
        showStep();
        return true;
    }

    public void onComplete() {
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Drops the answers given to the fields of this form's steps.
     */
    public void removeAnswers() {
        // The ids are taken from the steps now in the list, nested steps included.
        ArrayList<String> ids = new ArrayList<>();
        for (OrderPOJO.Step step : steps) {
            for (OrderPOJO.FieldPojo field : step.fields) {
                ids.add(field.id);
            }
        }
        ArrayList<OrderAnswerPOJO.Answer> answers = OrderActivity.orderAnswer.answers;
        // This edits the shared static answers held by OrderActivity.
        answers.removeIf(answer -> ids.contains(answer.id));
    }

    public int getStepCount() {
        return steps.size();
    }

    public int getStepIndex() {
        return stepIndex;
    }

    private void showStep() {
        binding.firstContainer.removeAllViews();
        fieldViews.clear();
        // An empty form leaves the container empty and the title unchanged.
        if (steps.isEmpty()) {
            return;
        }
        OrderPOJO.Step step = steps.get(stepIndex);
        binding.titleText.setText(step.title);
        for (OrderPOJO.FieldPojo field : step.fields) {
            FormFieldView fieldView = createFieldView(field);
            fieldView.setData(field);
            fieldViews.add(fieldView);
            binding.firstContainer.addView(fieldView);
        }
        // Each new step starts scrolled to the top.
        binding.scrollView.scrollTo(0, 0);
    }

    private FormFieldView createFieldView(OrderPOJO.FieldPojo field) {
        // The field type picks the view class; any type not listed here gets OptionFieldView.
        switch (field.field_type) {
            case "date":
                return new OrderOptionField(getContext(), stepHandler);
            case "text":
                return new OrderOptionView(getContext(), stepHandler);
            case "voice":
                return new FormFieldView(getContext(), stepHandler) {
                    @Override
                    public View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option answerOption) {
                        return new AudioRecordLayout(getContext());
                    }
                };
            case "locale":
                return new FormFieldView(getContext(), stepHandler) {
                    @Override
                    public void setData(OrderPOJO.FieldPojo field) {
                        super.setData(field);
                        LocaleSearchView searchView = new LocaleSearchView(getContext());
                        searchView.setData(field.options);
                        binding.leftContainer.addView(searchView);
                    }

                    /** The options are the search view's suggestions, not views of their own. */
                    @Override
                    public View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option answerOption) {
                        return new Space(getContext());
                    }
                };
            case "image":
                return new OrderFieldView(getContext(), stepHandler);
            default:
                return new OptionFieldView(getContext(), stepHandler);
        }
    }

    /**
     * The callbacks that field views use to read the current step and change the steps after it.
     */
    public interface StepHandler {
        String getStepType();

        int getStepIndex();

        void insertNewStep(OrderPOJO.Step step);

        void removeStepsByParentId(String id);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
