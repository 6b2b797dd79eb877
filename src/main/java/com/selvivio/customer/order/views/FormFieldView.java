/*
 * Base view for one order form field. It renders the field's HTML header, asks a subclass for one
 * view per option, and keeps the field's answer in the shared list
 * OrderActivity.orderAnswer.answers. setData must run first, since it picks the answer object that
 * later selections edit. Option views report through the listener from
 * getDefaultOnFieldOptionChange: a selection adds the option and stores the answer again, while a
 * deselection drops the option and the answers nested under it. isValid and showError let a caller
 * check required fields and mark the header with the error color.
 */
package com.selvivio.customer.order.views;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.BaseLogoOrderBinding;
import app.helpers.AppUtils;
import app.helpers.ErrorHighlighter;
import app.ui.DeepLinkHandler;

import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import html.HtmlTagHandler;

public abstract class FormFieldView extends LinearLayout {
    protected FormBuilder.StepHandler builderListener;
    /**
     * setData replaces this with the answer found in, or created for, the shared list. This
     * default only covers use before setData.
     */
    protected OrderAnswerPOJO.Answer answer = new OrderAnswerPOJO.Answer();
    protected OrderPOJO.FieldPojo field = new OrderPOJO.FieldPojo();
    protected BaseLogoOrderBinding binding;

    public FormFieldView(Context context, FormBuilder.StepHandler builderListener) {
        super(context);
        this.builderListener = builderListener;

        inflateBinding(context);

    }


    /**
     * Persists the current answer into the order answer collection,
     * removing any prior entry with the same field id first.
     */
    private void storeAnswer() {
        // Removing by field id first means storing again replaces this field's entry instead of
        // duplicating it. The stored answer ends up at the end of the list.
        removeAnswerById(field.id);
        OrderActivity.orderAnswer.answers.add(answer);
    }


    private void addOption(OrderAnswerPOJO.Option option) {
        // Removing any option with the same id first means selecting the same option twice leaves
        // only one copy.
        removeOption(option);
        this.answer.options.add(option);
    }

    private static boolean openLink(View view, String s, String s1) {
        new DeepLinkHandler(OrderActivity.instance).handleUri(Uri.parse(s1));
        return true;
    }


    private void resetTextColor() {
        binding.orderHeader.secondaryText.setTextColor(getContext().getResources().getColor(R.color.text_gray));
    }


    private void removeAnswerById(String id) {
        ArrayList<OrderAnswerPOJO.Answer> list = OrderActivity.orderAnswer.answers;

        // The index advances only when nothing was removed, so adjacent matches are not skipped.
        // For ids [a, a, b] and id a, two removals at index 0 leave [b].
        for (int i = 0; list.size() > i; ) {
            OrderAnswerPOJO.Answer answer = list.get(i);
            if (answer.id.equals(id)) {
                list.remove(i);
            } else {
                i++;
            }
        }

    }

    private void removeOption(OrderAnswerPOJO.Option option) {
        for (int i = 0; answer.options.size() > i; ) {
            OrderAnswerPOJO.Option ans = answer.options.get(i);
            if (ans.id.equals(option.id)) {
                answer.options.remove(i);
            } else {
                i++;
            }
        }
    }



    /**
     * Finds and removes any answer whose parent is the given option.
     */
    private void removeDependentAnswers(OrderAnswerPOJO.Option option) {
        try {
            ArrayList<OrderAnswerPOJO.Answer> list = OrderActivity.orderAnswer.answers;

            for (int i = 0; i < list.size(); ) {
                OrderAnswerPOJO.Answer currentAnswer = list.get(i);
                // Every answer whose parent_option_id matches this option is removed, so
                // deselecting an option also discards what was answered beneath it.
                if (AppUtils.areEqual(currentAnswer.parent_option_id, option.id)) {
                    list.remove(i);
                    continue;
                }
                i++;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    protected void selectOption(OrderAnswerPOJO.Option option) {
        addOption(option);
        storeAnswer();
    }

    public void showError() {
        highlightError();
    }

    public boolean isValid() {
        // Fields whose required flag is anything other than 1 always pass. Required fields pass
        // once at least one option is chosen.
        if (field.required != 1) {
            return true;
        }
        return answer.options.size() != 0;
    }

    public FormOptionView.OnOptionChangeListener getDefaultOnFieldOptionChange() {
        return new FormOptionView.OnOptionChangeListener() {
            @Override
            public void onOptionSelected(OrderAnswerPOJO.Option option) {
                selectOption(option);
            }

            @Override
            public void onOptionDeselected(OrderAnswerPOJO.Option option) {
                removeOptionAndDependents(option);
            }
        };
    }

    /**
     * Looks up an existing matching answer or creates a fresh one from the field definition.
     */
    protected OrderAnswerPOJO.Answer findOrCreateAnswer(OrderPOJO.FieldPojo field) {
        for (OrderAnswerPOJO.Answer a : OrderActivity.orderAnswer.answers) {
            // Answers with an empty id are never reused. A match is the same object that is held
            // in the shared list, so later option changes to it alter the stored entry directly.
            if (a.id.equals(field.id) && !a.id.equals("")) {
                return a;
            }
        }
        // Build fresh answer from the field definition.
        OrderAnswerPOJO.Answer a = new OrderAnswerPOJO.Answer();
        a.id = field.id;
        a.title = field.content;
        a.field_type = field.field_type;
        a.parent_option_id = field.parent_option_id;
        // The step type and index come from the step handler, which ties a new answer to the step
        // that shows this field.
        a.view_type = builderListener.getStepType();
        a.step = builderListener.getStepIndex();
        return a;
    }

    /**
     * Linear scan for an option by id. Returns null if absent.
     */
    protected OrderAnswerPOJO.Option findOption(String optionId) {
        for (OrderAnswerPOJO.Option o : answer.options) {
            if (o.id.equals(optionId)) {
                return o;
            }
        }
        return null;
    }

    protected void inflateBinding(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = BaseLogoOrderBinding.inflate(layoutInflater, this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Deselects an option and removes the answers that depend on it.
     */
    protected void removeOptionAndDependents(OrderAnswerPOJO.Option option) {
        removeOption(option);
        removeDependentAnswers(option);
    }


    /**
     * Renders HTML into a text view, hiding it when the value is empty.
     */
    protected void setHtmlText(HtmlTextView tv, String html) {
        if (html != null && !html.isEmpty()) {
            tv.setVisibility(View.VISIBLE);
            tv.setHtml(html, new HtmlTagHandler(tv));
            // A tapped link is parsed as a Uri and passed to a DeepLinkHandler built on
            // OrderActivity.instance. The label is not used.
            tv.setOnClickATagListener((textView, label, link) -> openLink(textView, label, link));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    protected void highlightError() {
        ErrorHighlighter errorHighlighter = new ErrorHighlighter();
        errorHighlighter.highlight(binding.orderHeader.secondaryText);

        try {
            binding.orderHeader.secondaryText.setTextColor(getContext().getResources().getColor(R.color.text_error));

            FormFieldView formFieldView = this;
            // After 5000 ms, resetTextColor sets the header text back to the text_gray color.
            new Handler().postDelayed(() -> formFieldView.resetTextColor(), 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Renders the field: header text plus one view per option produced by subclasses.
     */
    public void setData(OrderPOJO.FieldPojo field) {
        if (field == null) {
            return;
        }

        try {
            this.field = field;
            this.answer = findOrCreateAnswer(field);

            setHtmlText(binding.orderHeader.secondaryText, field.content);
            setHtmlText(binding.orderHeader.primaryText, field.description);

            for (OrderPOJO.Option option : field.options) {
                // existing is the previously chosen answer option with this id, or null, which
                // lets the subclass show a prior selection.
                OrderAnswerPOJO.Option existing = findOption(option.id);

                // An option without a title gets the field content. toAnswerOption in
                // FormOptionView strips the HTML from it and uses it as the answer title.
                if (option.title == null || option.title.equals("")) {
                    option.field_content = field.content;
                }

                View optionView = createOptionView(option, existing);

                // Each option view is appended to leftContainer. Nothing is removed from the
                // container first.
                binding.leftContainer.addView(optionView);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }


    /**
     * Subclasses build the view for one option. answerOption is null when that option was not
     * chosen before.
     */
    public abstract View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option answerOption);


}
