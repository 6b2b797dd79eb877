/*
 * Base for the complaint question steps: it renders a list of single-choice options and reports
 * the picked one to the host ActivityComplaint. A subclass calls readParentId, fetches its
 * questions and hands them to showQuestion, which rebuilds the option rows and fills optionItems.
 * A tap on a row sends the row's tag to selectOption. The radio buttons themselves ignore taps, so
 * selectOption alone sets which one is checked.
 */
package app.complaint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStepBasePOJO;

import java.util.ArrayList;

import app.databinding.RelativeHeaderBinding;

public abstract class ComplaintOptionsFragment extends BaseFragment {
    RelativeHeaderBinding binding;
    /**
     * Holds one entry per option row on screen, in display order; showQuestion clears and refills
     * it.
     */
    ArrayList<OptionItem> optionItems = new ArrayList<>();
    String parentId;

    /**
     * Checks every row whose id equals optionId and reports it to the activity together with
     * parentId, and unchecks all other rows. This gives radio-group behavior across rows that were
     * inflated separately.
     */
    private void selectOption(String optionId){
        for (OptionItem optionItem: optionItems){
            if (optionItem.optionId.equals(optionId)){
                ActivityComplaint activity = (ActivityComplaint) getActivity();
                activity.setSelectedOption(parentId, optionId, optionItem.optionText);
                optionItem.radioButton.setChecked(true);
            } else {
                optionItem.radioButton.setChecked(false);
            }
        }
    }

    private void onOptionClicked(View view){
        // The tag holds question.id; appending "" turns it into a String for the comparison in
        // selectOption.
        selectOption(view.getTag()+"");
    }

    protected void readParentId(){
        // Falls back to "0" when the argument is missing or null.
        parentId = getArguments().getString("parent_id","0");
    }

    protected void showQuestion(String hint, String title, ArrayList<ComplaintQuestionStepBasePOJO.Question> questions){
        // A null list leaves the current rows and texts unchanged.
        if (questions == null){
            return;
        }
        binding.titleText.setText(hint);
        // Clearing the list and the container together keeps optionItems aligned with the visible
        // rows when a step is shown again.
        optionItems.clear();
        binding.linearContainer.removeAllViews();
        binding.subtitleText.setText(title);
        LayoutInflater layoutInflater = getLayoutInflater();
        for (ComplaintQuestionStepBasePOJO.Question question: questions){
            View view = layoutInflater.inflate(R.layout.relative_radio,null ,false);
            TextView optionText = view.findViewById(R.id.optionText);
            optionText.setText(question.text);
            binding.linearContainer.addView(view);
            View answerContainer = view.findViewById(R.id.optionContainer);
            // The row and its inner container both carry the id tag, but only the row gets the
            // click listener.
            answerContainer.setTag(question.id);
            view.setTag(question.id);
            view.setOnClickListener(v -> onOptionClicked(v));

            OptionItem optionItem = new OptionItem();
            optionItem.rootView = view;
            optionItem.radioButton = view.findViewById(R.id.radioButton);
            // Taps land on the row rather than on the button, so the checked state changes only
            // through selectOption.
            optionItem.radioButton.setClickable(false);
            optionItem.optionId = question.id;
            optionItem.optionText = question.text;

            optionItems.add(optionItem);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_select_problem,viewGroup,false);
        return binding.getRoot();
    }

    class OptionItem {
        View rootView;
        AppCompatRadioButton radioButton;
        String optionText;
        String optionId;
    }
}
