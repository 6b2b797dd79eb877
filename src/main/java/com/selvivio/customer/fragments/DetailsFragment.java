/*
 * Shows the questions for the selected sub-service and only lets the booking move on once every
 * required one is answered. loadQuestions fills the adapter from saved answers, or from the
 * request detail when nothing is saved. It sets requestDetail first, because getQuestionImageUrl
 * reads it. btContinueClick validates the answers with allRequiredAnswered and then saves them in
 * two stores. It then records order level "1", tells the activity to show the schedule step and
 * tracks an event. mContext is cast to ServiceBookingActivity, so the fragment must be hosted by
 * that activity.
 */
package com.selvivio.customer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.adapters.QuestionsAdapter;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before that and after the binding is
     * cleared.
     */
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * Created in loadQuestions; btContinueClick reads its questions, so a click relies on
     * onCreateView having run.
     */
    QuestionsAdapter questionsAdapter;
    /**
     * Read by getQuestionImageUrl, so loadQuestions assigns it before it builds any question.
     */
    RequestDetailPOJO.Data requestDetail;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);

        // Binding must come before loadQuestions, which uses rvQuestions.
        ButterKnife.bind(this, view);
        Log.i("LOGS", "detail");

        loadQuestions();

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        AppUtils.noop(mContext, "DetailsFragment");
    }

    @OnClick(R.id.btContinue)
    public void btContinueClick() {
        // Invalid answers only raise a snackbar; nothing is saved and the step does not change.
        if(!allRequiredAnswered(questionsAdapter.getQuestions())) {
            ((ServiceBookingActivity)mContext).showSnackbar(getString(R.string.please_answer_all_the_questions));
        } else {
            UserEntryPOJO userEntry = Const.getUserEntry(mContext);
            ArrayList<QuesAnsPOJO> quesList = userEntry.getQuesList();
            // Clearing before adding replaces earlier answers, so continuing a second time does
            // not duplicate the questions in the user entry.
            quesList.clear();
            quesList.addAll(questionsAdapter.getQuestions());
            // Answers go to two places: the detail store, which loadQuestions reads back to
            // restore this screen, and the question list inside the user entry.
            Const.saveDetailFragData(mContext, quesList);
            userEntry.setQuesList(quesList);
            Const.saveUserEntry(mContext, userEntry);
            Const.addOrderLevel(mContext, "1");
            ((ServiceBookingActivity)mContext).showScheduleStep();
            Bundle bundle = new Bundle();
            // The selected sub-service text is read from tinyDB and passed both inside the bundle
            // and as a separate argument.
            bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
            AppUtils.trackEvent(mContext, "new_DetailsFragment_next", "sholx", bundle,
                    tinyDB.getString(Const.selectedSubServiceTextKey));
        }
    }

    /**
     * Returns false at the first non-optional question whose answer is empty; optional questions
     * are skipped. An empty list gives true. For example, with [required "2", optional "",
     * required ""], the loop passes the first two and returns false on the third.
     */
    public boolean allRequiredAnswered(List<QuesAnsPOJO> questions) {
        boolean allRequiredAnswered = true;
        for(int i = 0; i < questions.size(); i++) {
            if(!questions.get(i).isOptional()) {
                if (questions.get(i).getQuesAns().isEmpty()) {
                    allRequiredAnswered = false;
                    break;
                }
            }
        }

        return allRequiredAnswered;
    }

    public void loadQuestions() {
        requestDetail = Const.getRequestDetailData(mContext);
        rvQuestions.setLayoutManager(new LinearLayoutManager(mContext));
        // If any answers were saved earlier, they are shown as they are and the request detail
        // questions are not read again.
        List<QuesAnsPOJO> quesAnsPOJOS = Const.getDetailFragData(mContext);

        if(quesAnsPOJOS.size() <= 0) {

            // With no saved answers and no questions in the request detail, the adapter gets an
            // empty list.
            if(requestDetail.questions!=null) {
                for(int i = 0; i < requestDetail.questions.size(); i++) {
                    RequestDetailPOJO.Question current = requestDetail.questions.get(i);
                    QuesAnsPOJO quesAnsPOJO;

                    // Increment questions start with a preset answer: zeroCode when altcode46
                    // equals secondaryCode46, otherwise ONE_STATUS_CODE, in both cases as a
                    // string. Every other type starts with an empty answer.
                    if(current.question.queType.equals(Const.incrementType)) {
                        quesAnsPOJO = new QuesAnsPOJO(current.question.id, current.question.queType, current.question.question,
                                Const.altcode46.equals(Const.secondaryCode46) ? Const.zeroCode + "" : Const.ONE_STATUS_CODE + "", "", Const.zeroCode, getQuestionImageUrl(current.question.queType), current.options, current.question.isOptional, current.question.hasOther);
                    } else {
                        quesAnsPOJO = new QuesAnsPOJO(current.question.id, current.question.queType, current.question.question,
                                "", "", Const.zeroCode, getQuestionImageUrl(current.question.queType), current.options, current.question.isOptional, current.question.hasOther);
                    }

                    quesAnsPOJOS.add(quesAnsPOJO);
                }
            }
        }
        questionsAdapter = new QuestionsAdapter(mContext, quesAnsPOJOS, "3");
        rvQuestions.setAdapter(questionsAdapter);
    }

    /**
     * Picks one of four image URLs from requestDetail.questionImage by question type. Radio gives
     * typeTwo, checkbox gives typeOne, and independent or other gives typeFour. Any type that
     * matches none of these gets typeThree.
     */
    public String getQuestionImageUrl(String quesFormat) {
        String quesImageUrl = "";
        if(quesFormat.equals(Const.radioType)) {
            quesImageUrl = requestDetail.questionImage.typeTwo;
        } else if(quesFormat.equals(Const.checkboxType)) {
            quesImageUrl = requestDetail.questionImage.typeOne;
        } else if(quesFormat.equals(Const.independentType) || quesFormat.equals(Const.otherType)) {
            quesImageUrl = requestDetail.questionImage.typeFour;
        } else {
            quesImageUrl = requestDetail.questionImage.typeThree;
        }

        return quesImageUrl;
    }
}
