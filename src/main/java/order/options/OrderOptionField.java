/*
 * Shows a date picker and a time picker for one order field: a horizontal row of date options
 * built from the field's options and, once a date is picked, a row of time slots. The time slots
 * come from the first field of the first step of that date's nested form builder. Picks are stored
 * in the shared static answers on OrderActivity.orderAnswer as booking_date and timing_id, and are
 * read back when rows are rebuilt so the saved choice is marked selected. setData stores the field
 * and rebuilds the dates, and every step goes through binding2, so inflateBinding has to run
 * before setData. isValid asks for both answers when the field is required.
 */
package order.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import order.pickers.OptionView;
import order.pickers.TimeSlotView;

import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormFieldView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.databinding.OrderScrollBinding;
import app.helpers.ErrorHighlighter;

import java.util.ArrayList;

public class OrderOptionField extends FormFieldView {

    /**
     * Set by inflateBinding; every row, header and footer access goes through it.
     */
    OrderScrollBinding binding2;

    /**
     * Marks an unanswered date or time in the static answers; saveTimingId(emptyValue) is how a
     * saved time is cleared.
     */
    private final String emptyValue = "";

    /**
     * Time slot views added by buildTimes; deselectOtherTimes walks this list to leave only the
     * clicked slot selected.
     */
    private ArrayList<TimeSlotView> timeViews = new ArrayList<>();
    /**
     * Date views of the current row, cleared and refilled by buildDates and walked by
     * deselectOtherDates.
     */
    ArrayList<OptionView> dateViews = new ArrayList<>();

    public OrderOptionField(Context context, FormBuilder.StepHandler parent) {
        super(context, parent);
    }

    /**
     * Prefers the field's own option with the same value as the picked date, so nested options
     * come from the field's copy; if none matches it uses the picked option itself, and any
     * exception gives an empty list, which makes buildTimes hide the time row.
     */
    private ArrayList<OrderPOJO.Option> resolveNestedOptions(OrderPOJO.Option parentOption) {
        try {
            for (int i = 0; i < field.options.size(); i++) {
                OrderPOJO.Option option = field.options.get(i);
                if (option.value.equals(parentOption.value)) {
                    return getNestedOptions(option);
                }
            }

            return getNestedOptions(parentOption);
        } catch(Exception exception) {
            exception.printStackTrace();
            return new ArrayList<>();
        }
    }

    private void refresh() {
        buildDates();
    }

    private void onDateClick(View dateView) {
        onDateSelected((OptionView) dateView);
    }

    private void onTimeClick(View timeView) {
        TimeSlotView _timeView = (TimeSlotView) timeView;
        saveTimingId(_timeView.getValue());
        deselectOtherTimes(_timeView);
    }

    /**
     * Scrolls horizontally to the view's left edge; the vertical offset stays 0.
     */
    private void scrollToView(View view) {
        binding2.scrollView.scrollTo(view.getLeft(), 0);
    }

    /**
     * With a form builder, its first step's first field supplies the footer texts, and the nested
     * options fill the time row; a date without one hides the time row.
     */
    private void showTimeSlots(OptionView dateView) {
        OrderPOJO.FormBuilder formBuilder = dateView.getPojo().form_builder;
        if (formBuilder != null) {

            OrderPOJO.FieldPojo field = formBuilder.steps.get(0).fields.get(0);
            setHtmlText(binding2.footer.secondaryText, field.content);
            setHtmlText(binding2.footer.primaryText, field.description);

            ArrayList<OrderPOJO.Option> options = resolveNestedOptions(dateView.getPojo());
            buildTimes(options);
        } else {
            binding2.secondRow.setVisibility(View.GONE);
        }
    }

    // when the picked date view is selected, calendar options are replaced by its option
    private void updateCalendarOption(OptionView dateView) {
        if (dateView.isOptionSelected()) {
            for (int i = 0; i < this.field.options.size(); i++) {
                OrderPOJO.Option option = this.field.options.get(i);
                if (option.extra.is_calender) {
                    this.field.options.remove(option);
                    this.field.options.add(dateView.getPojo());
                }
            }
        }
    }

    private void saveBookingDate(String value) {
        OrderActivity.orderAnswer.static_answers.booking_date = value;
    }

    private void saveTimingId(String value) {
        OrderActivity.orderAnswer.static_answers.timing_id = value;
    }

    /**
     * The scroll is posted, so the view's left position is read on a later pass of the message
     * loop rather than during the current build.
     */
    private void smoothScrollTo(View view) {
        if (view == null) return;
        binding2.scrollView.setSmoothScrollingEnabled(true);
        binding2.scrollView.post(() -> scrollToView(view));
    }

    /**
     * Saves the date before anything else, so an exception in the later steps is only logged and
     * leaves the booking date already stored.
     */
    private void onDateSelected(OptionView dateView) {
        try {
            saveBookingDate(dateView.getValue());
            updateCalendarOption(dateView);
            deselectOtherDates(dateView);
            showTimeSlots(dateView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deselectOtherDates(OptionView selectedDateView) {
        for (OptionView dateView : dateViews)
            if (!dateView.equals(selectedDateView))
                dateView.deselect();
    }

    private void deselectOtherTimes(TimeSlotView selectedTimeView) {
        for (TimeSlotView timeView : timeViews)
            if (!timeView.equals(selectedTimeView))
                timeView.deselect();
    }

    private String getDateAnswer() {
        return OrderActivity.orderAnswer.static_answers.booking_date;
    }

    private String getTimeAnswer() {
        return OrderActivity.orderAnswer.static_answers.timing_id;
    }

    /**
     * Keeps dateViews and the row's children in the same order.
     */
    private void addDateView(OptionView dateView) {
        this.dateViews.add(dateView);
        binding2.firstRow.addView(dateView);
    }

    // builds the available dates inside of a horizontal scrolling view
    private void buildDates() {
        dateViews.clear();
        binding2.firstRow.removeAllViews();

        setHtmlText(binding2.orderHeader.secondaryText, this.field.content);
        setHtmlText(binding2.orderHeader.primaryText, this.field.description);

        View selectedDateView = null;
        // Walks the options from last to first, so the row shows them reversed: options A, B, C
        // appear as C, B, A.
        for (int i = this.field.options.size() -1; i >= 0; i--) {

            OrderPOJO.Option option = this.field.options.get(i);
            String savedValue = getDateAnswer();
            OptionView optionView = new OptionView(getContext());

            // Selection flags are rewritten only when a date is saved; with an empty answer each
            // option keeps the selected flag it already had.
            if (!savedValue.equals(this.emptyValue)) {
                if (option.value.equals(savedValue)) {
                    option.extra.selected = true;
                    selectedDateView = optionView;
                } else
                    option.extra.selected = false;
            }

            optionView.setOnSelectListener(this::onDateClick);
            optionView.setData(option);
            addDateView(optionView);
        }

        // Scrolls to the date matching the saved answer; when none matched this is null and
        // smoothScrollTo returns at once.
        smoothScrollTo(selectedDateView);
    }

    // a replication of the previous method, but with time instead of date
    private void buildTimes(ArrayList<OrderPOJO.Option> optionArrayList) {

        // A null or empty list hides the whole time row and leaves the existing slot views in
        // place.
        if (optionArrayList == null || optionArrayList.size() == 0) {
            binding2.secondRow.setVisibility(View.GONE);
            return;
        } else
            binding2.secondRow.setVisibility(View.VISIBLE);

        String savedValue = getTimeAnswer();
        binding2.thirdRow.removeAllViews();

        for (OrderPOJO.Option option : optionArrayList) {

            if (!savedValue.equals(emptyValue)) {
                // A saved time that points to a disabled slot is cleared and that slot's flag is
                // left as is. The local savedValue keeps the old id, so for saved "t2" with t2
                // disabled, timing_id becomes empty, yet later options are still compared to "t2"
                // and get selected false.
                boolean userSelectedDisabled = option.value.equals(savedValue) && !option.extra.enabled;
                if (userSelectedDisabled) {
                    saveTimingId(emptyValue);
                } else if (option.value.equals(savedValue)) {
                    option.extra.selected = true;
                } else
                    option.extra.selected = false;
            }

            TimeSlotView timeView = new TimeSlotView(this.getContext());
            timeView.setOnSelectListener(this::onTimeClick);
            timeView.setData(option);
            binding2.thirdRow.addView(timeView);
            timeViews.add(timeView);
        }

    }

    /**
     * Nested options are those of the first field in the first step; any missing link gives an
     * empty list.
     */
    private ArrayList<OrderPOJO.Option> getNestedOptions(OrderPOJO.Option parent) {
        try {
            return parent.form_builder.steps.get(0).fields.get(0)
                    .options;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isValid() {
        // Valid when the field is not required (required other than 1) or when both date and time
        // are non-empty; for example required 1, date "x" and time "" gives false.
        return this.field.required != 1 || !(getTimeAnswer().equals(emptyValue) || getDateAnswer().equals(emptyValue));
    }

    @Override
    public void showError() {
        new ErrorHighlighter().highlight(binding2.orderHeader.secondaryText);
    }

    @Override
    public View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option option1) {
        return null;
    }

    @Override
    protected void inflateBinding(Context context) {
        binding2 = OrderScrollBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setData(OrderPOJO.FieldPojo pojo) {
        // The field has to be set before refresh, because buildDates reads its options and texts.
        this.field = pojo;
        refresh();
    }

}
