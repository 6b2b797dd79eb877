/*
 * Shows the checkbox question of the complaint and a free-text field, and writes both to the host
 * ActivityComplaint as the user edits them. setupViews takes the question from the activity and
 * inflates one checkbox row per answer, tagged with its index. answerItems is kept in the same
 * order as question.answers. Each tap rebuilds the comma-joined list of checked answers for
 * setComplaintText, and each text edit goes to setComplaintDescription. A global layout listener
 * scrolls the input into view when the keyboard appears.
 */
package app.complaint.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStepBasePOJO;

import app.helpers.AppUtils;

import java.util.ArrayList;

import app.databinding.NestedFormBinding;

public class SelectCheckBoxFragment extends BaseFragment{
    private ComplaintQuestionStepBasePOJO.CheckBoxQuestion question;
    NestedFormBinding binding;
    ActivityComplaint activity;
    private class AnswerItem {
        View view;
        CheckBox checkBox;
        String text;
    }
    Gson gson = new Gson();
    ArrayList<AnswerItem> answerItems = new ArrayList<>();
    /**
     * Stays true while the keyboard is hidden, so the next time the keyboard shows, the view
     * scrolls once more.
     */
    private boolean autoScroll = true;

    /**
     * Walks question.answers and answerItems by the same index, so the two lists must have equal
     * length. The row whose index string equals idx is flipped, and then the text of every checked
     * row is appended. Example: with answers A, B and C, and only A checked, an idx of "2" checks
     * C and produces "A,C".
     */
    private void toggleAnswer(String idx){
        String text = "";
        for(int i=0; i < question.answers.size(); i++){
            ComplaintQuestionStepBasePOJO.Answer ans = question.answers.get(i);
            AnswerItem answerItem = answerItems.get(i);
            if (idx.equals(i+"")){
                boolean isChecked = !answerItem.checkBox.isChecked();
                answerItem.checkBox.setChecked(isChecked);
            }
            if (answerItem.checkBox.isChecked()) {
                text += text.equals("") ? answerItem.text : ","+answerItem.text;
            }
        }
        // The whole list is sent on every toggle. It is an empty string when nothing is checked.
        activity.setComplaintText(text);
    }

    private void onAnswerClicked(View view){
        toggleAnswer(view.getTag()+"");
    }

    /**
     * Called on global layout; scrolls to the input once each time the keyboard shows.
     */
    private void onLayoutChanged(){
        boolean keyboardVisible = AppUtils.isKeyboardVisible(binding.input.getRootView());
        if (keyboardVisible && autoScroll){
            autoScroll = false;
            binding.scrollView.scrollTo(0, binding.input.getBottom());
        } else if (!keyboardVisible){
            autoScroll = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setupViews(){
        // The activity must already hold the checkbox question. Step 1 stores it through
        // setCheckBoxQuestion.
        this.question = ((ActivityComplaint)this.getActivity()).getCheckBoxQuestion();
        binding.input.setCursorVisible(true);
        binding.input.setPressed(true);
        binding.descriptionText.setText(this.question.question);

        LayoutInflater layoutInflater = getLayoutInflater();
        answerItems.clear();
        for(int i=0; i < question.answers.size(); i++){
            View itemView = layoutInflater.inflate(R.layout.relative_checkbox, null, false);
            ComplaintQuestionStepBasePOJO.Answer ans = question.answers.get(i);
            // The tag is the answer index as a string, which toggleAnswer compares against i+"".
            itemView.setTag("" + i);
            itemView.setOnClickListener(view -> onAnswerClicked(view));
            ((TextView) itemView.findViewById(R.id.checkboxText)).setText(ans.text);
            binding.container.addView(itemView);

            AnswerItem answerItem = new AnswerItem();
            answerItem.view = itemView;
            answerItem.checkBox = itemView.findViewById(R.id.checkBox);
            // Taps go to the row, so only toggleAnswer changes the checked state.
            answerItem.checkBox.setClickable(false);
            answerItem.text = ans.text;
            answerItems.add(answerItem);
        }

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends the full current text, not just the edited part.
                activity.setComplaintDescription(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.scrollView.setSmoothScrollingEnabled(true);
        // The listener fires on every layout pass of the input's view tree, including the passes
        // when the keyboard opens or closes.
        binding.input.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_subject, viewGroup, false);
        View view = binding.getRoot();
        // activity is cached before setupViews because the listeners set up there write to it.
        activity = (ActivityComplaint)getActivity();
        // setupViews runs only on a fresh creation, when no saved state is passed in.
        if (bundle == null) {
            setupViews();
        }
        return view;
    }
}
