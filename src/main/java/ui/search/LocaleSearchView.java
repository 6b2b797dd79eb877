/*
 * Text input that shows a dropdown of locale options matching what the user types. Each edit made
 * while textWatchEnabled is true filters allOptions by similarity, stores the raw text as
 * locale_input with an empty locale_id, shows or dismisses the popup, and clears selectedOption.
 * Picking a row writes that option's title into the input with the watcher switched off, then
 * saves its id and title. The popup and adapter are created on the first show and share
 * filteredOptions, which is cleared and refilled in place. setData has to supply options before
 * the first edit, because filtering iterates allOptions.
 */
package ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import com.selvivio.customer.R;
import app.databinding.ImageInputBinding;
import app.helpers.AppUtils;
import app.helpers.StringSimilarity;

import java.util.ArrayList;

public class LocaleSearchView extends LinearLayout {

    ImageInputBinding binding;

    ArrayList<OrderPOJO.Option> allOptions;
    /**
     * The same list instance is handed to OptionAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    ArrayList<OrderPOJO.Option> filteredOptions = new ArrayList<>();

    OptionAdapter optionAdapter;

    PopupWindow popupWindow;
    RecyclerView resultsList;
    StringSimilarity similarityMatcher;

    /**
     * False only inside setSelectedItem, so its setText does not refilter and overwrite the locale
     * id just saved.
     */
    boolean textWatchEnabled = true;
    OrderPOJO.Option selectedOption = null;

    public LocaleSearchView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Keeps options whose title similarity to s is strictly above 0.5, in their original order; a
     * score of exactly 0.5 is dropped.
     */
    private ArrayList<OrderPOJO.Option> filterOptions(ArrayList<OrderPOJO.Option> allOptions, String s) {
        ArrayList<OrderPOJO.Option> filterResults = new ArrayList<>();
        for (OrderPOJO.Option option : allOptions) {
           if (similarityMatcher.similarity(s, option.title) > 0.5)
               filterResults.add(option);
        }
        return filterResults;
    }

    private String getInputAnswer() {
        return OrderActivity.orderAnswer.static_answers.locale_input;
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled) {
                    filteredOptions.clear();
                    filteredOptions.addAll(filterOptions(allOptions, s.toString()));

                    // Typed text is saved with an empty id, so free text has no locale id until a
                    // row is picked.
                    saveLocale("", s.toString());

                    showPopupSafely();
                    updateClearButton(s.toString());

                    selectedOption = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
    }

    private void updateClearButton(String text) {
        // the clear button is hidden while the input is empty
        if (text.equals(""))
            binding.imageView.setVisibility(INVISIBLE);

        else
            binding.imageView.setVisibility(VISIBLE);
    }

    private void initView(Context context) {
        this.similarityMatcher = new StringSimilarity();

        this.binding = ImageInputBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imageView.setOnClickListener(this::clearInput);

        // The saved answer is restored before the watcher is attached, so restoring it neither
        // refilters nor resets the saved id.
        setText(getInputAnswer());

        binding.input.addTextChangedListener(getTextWatcher());
        AppUtils.focusWithKeyboard(binding.input, OrderActivity.instance);
    }

    private void clearInput(View imageView) {
        // Clearing the text goes through the watcher, which saves the empty input and hides the
        // clear button.
        binding.input.setText("");
    }

    private void onItemSelected(View view, int position) {
        popupWindow.dismiss();
        // position indexes filteredOptions, the list the adapter shows.
        setSelectedItem(position);
    }

    private void saveLocale(String localeID, String localeName) {
        OrderAnswerPOJO.StaticAnswers staticAnswers = OrderActivity.orderAnswer.static_answers;
        staticAnswers.locale_id = localeID;
        staticAnswers.locale_input = localeName;
    }

    private void showPopup() {

        // An empty result dismisses an existing popup; when no popup exists yet, the code
        // continues and creates and shows one with an empty list.
        if (this.filteredOptions == null || this.filteredOptions.size() == 0) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
                return;
            }
        }

        if (this.popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.search_view_options, null);

            resultsList = popupView.findViewById(R.id.result_list);

            // Not focusable, so the input keeps focus and the keyboard while the dropdown is open.
            this.popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false);

            this.resultsList.setLayoutManager(new LinearLayoutManager(this.getContext()));
            optionAdapter = new OptionAdapter(this.getContext(), this.filteredOptions);
            optionAdapter.setOnItemClickListener(this::onItemSelected);
            resultsList.setAdapter(optionAdapter);
        }

        // Called on every show, because filteredOptions was changed in place before this call.
        optionAdapter.notifyDataSetChanged();
        this.popupWindow.setElevation(20);
        this.popupWindow.showAsDropDown(binding.input, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        binding.input.requestFocus();
    }

    private void showPopupSafely() {
        try {
            showPopup();
        } catch (Exception e) {
            // Reset to null so the next show builds the popup and adapter again.
            this.popupWindow = null;
            e.printStackTrace();
        }
    }

    private void setSelectedItem(int position) {
        try {
            // The watcher is off across setText below, so the id saved afterwards is not replaced
            // by the empty id that typing would save.
            this.textWatchEnabled = false;

            this.selectedOption = this.filteredOptions.get(position);
            String optionTitle = selectedOption.title;

            setText(optionTitle);
            saveLocale(selectedOption.id, optionTitle);

            this.textWatchEnabled = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setText(String text) {
        // A null saved answer leaves the input as it is; otherwise the cursor is moved to the end
        // of the text.
        if (text == null) return;
        binding.input.setText(text);
        binding.input.setSelection(binding.input.length());
        updateClearButton(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissed here so the dropdown does not stay on screen after the view leaves the window.
        if (popupWindow != null) popupWindow.dismiss();
        super.onDetachedFromWindow();
    }

    public void setData(ArrayList<OrderPOJO.Option> options) {
        this.allOptions = options;
    }

}
