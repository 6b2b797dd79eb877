/*
 * Runs a complaint wizard of five steps, numbered 0 to 4, inside one activity. Each step index
 * maps to a fragment added on top of contentFrame, and the shared footer's next button is enabled
 * only when the current step's choice or text is filled in. The choice and text setters store
 * values and re-evaluate the footer for currentStep. At step 3 the next button sends the complaint
 * to the server instead of advancing; on success a flag and the returned body let goToNextStep
 * move on to the message step 4. Back navigation clears the current step's inputs and pops one
 * fragment, finishing the activity at the starting step or from step 4.
 */
package com.selvivio.customer.complaint;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStepBasePOJO;
import com.selvivio.customer.pojoclasses.ComplaintRegisterPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.complaint.ui.ComplaintMessageFragment;
import app.complaint.ui.SelectCheckBoxFragment;
import app.complaint.ui.SelectProblemStep1Fragment;
import app.complaint.ui.SelectProblemStep2Fragment;
import app.complaint.ui.SelectProviderFragment;
import app.databinding.FooterButtonsBinding;
import app.helpers.AppUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ActivityComplaint extends BaseActivity {

    FooterButtonsBinding binding;
    /**
     * Sentinel meaning nothing has been chosen yet. Selection fields start with it, the footer
     * checks compare against it, and it is the fallback when an intent extra is missing.
     */
    private final String defaultSelection = "NOT_SELECTED";
    /**
     * currentStep is the index of the fragment on top; initialStep is where the wizard opened (0
     * or 1), and backing out from it finishes the activity instead of popping.
     */
    int currentStep = 0;
    int initialStep = 0;
    String selectedCategory = defaultSelection;
    String bookingType = defaultSelection;
    String parentId;
    public String selectedOptionText;
    public String complaintSubject;
    public String selectedSubService = defaultSelection;
    public String selectedOption = defaultSelection;
    private String complaintText = "";
    private String complaintDescription = "";
    /**
     * Body returned by a successful registration; it must be set before moving to step 4, because
     * createStepFragment passes it to the message fragment.
     */
    private String responseBody = "";
    /**
     * Once true, the next button at step 3 advances instead of submitting again.
     */
    boolean complaintRegistered = false;
    /**
     * Stored and read back only through the setter and getter pair; nothing else in this class
     * uses it.
     */
    private ComplaintQuestionStepBasePOJO.CheckBoxQuestion checkBoxQuestion;

    private void enableNextButton() {
        binding.submitButton.setBackgroundResource(R.drawable.next_button_circle);
        binding.submitButton.setEnabled(true);
    }

    private void disableNextButton() {
        binding.submitButton.setBackgroundResource(R.drawable.next_button_disabled_circle);
        binding.submitButton.setEnabled(false);
    }

    /**
     * Builds a new fragment for a step index, reading the selection fields at call time, so step
     * 2's fragment is built for whatever sub-service was chosen on step 1. Indices outside 0 to 4
     * return null.
     */
    private BaseFragment createStepFragment(int stepIndex) {
        switch (stepIndex) {
            case 0:
                return SelectProviderFragment.newInstance(parentId);
            case 1:
                // Question id "0" marks the sub-service question; setSelectedOption uses that id
                // to route the answer into selectedSubService.
                return SelectProblemStep1Fragment.newInstance("0");
            case 2:
                return SelectProblemStep2Fragment.newInstance(selectedSubService);
            case 3:
                return new SelectCheckBoxFragment();
            case 4:
                return ComplaintMessageFragment.newInstance(responseBody);
        }
        return null;
    }

    /**
     * Used only for the first step in onCreate; later steps go through goToNextStep. The fragment
     * is added over any previous one and recorded on the back stack so popBackStack can remove it.
     */
    private void showStep(int stepIndex) {
        // Activity becomes a container for fragment
        getSupportFragmentManager()
                .beginTransaction()
                    .addToBackStack("" + stepIndex)
                    .add(R.id.contentFrame, createStepFragment(stepIndex))
                .commit();
        refreshStepState(stepIndex);
    }

    /**
     * Recomputes the footer for a step from the stored selections. Steps 0 to 2 need their choice
     * to differ from the sentinel, step 3 needs both complaint text and description non-empty, and
     * step 4 hides the footer so no further next press is possible.
     */
    private void refreshStepState(int newStep) {
        // Make bottom UI visible
        binding.footerLayout.setVisibility(View.VISIBLE);

        // Default button title
        binding.submitButton.setText("بعدی");

        // Refresh based on step
        if(newStep == 0) {
            if(!selectedCategory.equals(defaultSelection))
                enableNextButton();
            else
                disableNextButton();

        } else if(newStep == 1) {
            if(!selectedSubService.equals(defaultSelection))
                enableNextButton();
            else
                disableNextButton();

        } else if(newStep == 2) {
            if(!selectedOption.equals(defaultSelection))
                enableNextButton();
            else
                disableNextButton();

        } else if(newStep == 3) {
            // Step 3's button becomes the submit action, so its label changes here; every other
            // step gets the default label set above.
            binding.submitButton.setText("ثبت شکایت");

            if(complaintText.equals("") || complaintDescription.equals(""))
                disableNextButton();
            else
                enableNextButton();

        } else if(newStep == 4) {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    private void goToNextStep() {
        // Trace: at step 3 before success, the press calls submitComplaint. After
        // onRegisterComplaint sets complaintRegistered, this method runs again and moves from 3 to
        // 4. Any other step just increments.
        if(complaintRegistered || currentStep != 3) {
            // If successfully registered a complaint or not on submission step
            // Do usual step navigation
            int newStep = currentStep + 1;
            // commitAllowingStateLoss lets this commit go through even when it is reached from the
            // server response after the activity's state has been saved, where a plain commit
            // would throw.
            getSupportFragmentManager()
                    .beginTransaction()
                        .addToBackStack("" + currentStep)
                        .add(R.id.contentFrame, createStepFragment(newStep))
                    .commitAllowingStateLoss();
            currentStep = newStep;
            refreshStepState(newStep);
        } else
            submitComplaint();
    }

    private void goToPreviousStep() {
        // Step 4 is excluded, so backing out of the confirmation closes the activity rather than
        // returning to the submitted form. Each branch clears what the step being left collected,
        // so moving forward again needs a fresh choice.
        if(currentStep != initialStep && currentStep != 4) {
            if(currentStep == 3) {
                // Reset complaint content
                complaintText = complaintDescription = "";
            } else if(currentStep == 2) {
                // Reset selected problem
                selectedOptionText = "";
                selectedOption = defaultSelection;
            } else if(currentStep == 1) {
                complaintSubject = "";
                selectedSubService = defaultSelection;
            }
            // Pops one transaction, the fragment added for the current step.
            getSupportFragmentManager().popBackStack();
            currentStep--;
            refreshStepState(currentStep);
        } else
            finish();
    }

    @Override
    public void onBackPressed() {
        goToPreviousStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup UI elements
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint);

        // Get bundle data
        Bundle bundle = getIntent().getExtras();
        // getExtras is used directly, so the activity must be started with extras. A provider id
        // extra skips step 0 and opens at step 1; otherwise a provider list id opens step 0 with
        // SelectProviderFragment for that parentId. With neither extra, no step is shown and
        // currentStep stays 0.
        bookingType = bundle.getString(Const.bookingIdKey, defaultSelection);
        selectedCategory = bundle.getString(Const.providerIdKey, defaultSelection);
        parentId = bundle.getString(Const.providerListKey, null);

        if(!selectedCategory.equals(defaultSelection)) {
            initialStep = currentStep = 1;
            showStep(currentStep);

        } else if(parentId != null) {
            initialStep = currentStep = 0;
            showStep(currentStep);
        }

        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.toolbar.titleText.setText("ثبت شکایت");
        binding.toolbar.backButton.setOnClickListener(v -> onBackClick(v));
        binding.submitButton.setOnClickListener(v -> onNextClick(v));
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        goToPreviousStep();
    }

    private void onNextClick(View v) {
        goToNextStep();
    }

    /**
     * Stores the chosen provider id, which is also sent as the category in the complaint request,
     * then refreshes the footer.
     */
    public void setSelectedCategory(String selectedProviderId) {
        selectedCategory = selectedProviderId;
        refreshStepState(currentStep);
    }

    /**
     * Routes an answer by question id: "0" fills the sub-service and subject, and any other id
     * fills the problem option and its text. Example: an answer with question "0" while on step 1
     * sets selectedSubService, which enables next there.
     */
    public void setSelectedOption(String question, String selectedOptionId, String selectedOptionText) {
        if(question.equals("0")) {
            selectedSubService = selectedOptionId;
            complaintSubject = selectedOptionText;
            refreshStepState(currentStep);
        } else {
            selectedOption = selectedOptionId;
            // Qualified with the outer instance because the parameter of the same name shadows the
            // field.
            ActivityComplaint.this.selectedOptionText = selectedOptionText;
            refreshStepState(currentStep);
        }
    }

    public void finishActivity() {
        finish();
    }

    /**
     * An empty string counts as missing in the step 3 check.
     */
    public void setComplaintText(String message) {
        complaintText = message;
        refreshStepState(currentStep);
    }

    public void setComplaintDescription(String description) {
        complaintDescription = description;
        refreshStepState(currentStep);
    }

    public void setCheckBoxQuestion(ComplaintQuestionStepBasePOJO.CheckBoxQuestion checkBoxQuestion) {
        this.checkBoxQuestion = checkBoxQuestion;
    }

    public ComplaintQuestionStepBasePOJO.CheckBoxQuestion getCheckBoxQuestion() {
        return checkBoxQuestion;
    }

    /**
     * Reached both from the event bus and from onComplaintResponse. Only a response of "1" counts
     * as success; anything else leaves the wizard on step 3 with the submit button still active.
     */
    @Subscribe
    public void onRegisterComplaint(ComplaintRegisterPOJO pojo) {
        if(pojo.response.equals("1")) {
            complaintRegistered = true;
            // Must be stored before goToNextStep, which builds the message fragment from it.
            responseBody = pojo.data.body;
            goToNextStep();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The subscription spans onResume to onStop, so events posted while stopped are not
        // delivered here.
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerEventBus();
        AppUtils.noop(this, "ActivityComplaint");
    }

    /* Server calls */
    private void onComplaintResponse(Object body, Response response) {
        // Casts the server body to the registration POJO and reuses the event handler path.
        onRegisterComplaint((ComplaintRegisterPOJO) body);
    }

    private void submitComplaint() {
        // Sends the subject from step 1, the option text from step 2, the two texts from step 3,
        // plus the provider id and booking type.
        new ServerRequest<>(mContext, Const.requestRegisterComplaint(mContext, complaintSubject, selectedOptionText, complaintText, complaintDescription, selectedCategory, bookingType))
                .showLoading().setOnSuccess(this::onComplaintResponse).call();
    }
}
