package app.complaint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivio.customer.pojoclasses.ComplaintQuestionStep2;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStepBasePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import events.Subscribe;

import retrofit2.z_2;

public class SelectProblemStep2Fragment extends ComplaintOptionsFragment {

    private void onStepLoaded(Object result, z_2 response) {
        // The result must be a ComplaintQuestionStep2, or the cast throws ClassCastException.
        ComplaintQuestionStep2 questionStep2 = (ComplaintQuestionStep2) result;
        onQuestionReceived(questionStep2);
    }

    public static SelectProblemStep2Fragment newInstance(String parentId){
        SelectProblemStep2Fragment fragment = new SelectProblemStep2Fragment();
        Bundle args = new Bundle();
        args.putString("parent_id", parentId);
        fragment.B1(args);
        return fragment;
    }

    @Override
    public void A0() {
        super.A0();
        Q1();
    }

    @Override
    public void Q0() {
        super.Q0();
        AppUtils.logScreen(mContext, "SelectProblemFragmentStep2");
        O1();
    }

    @Override
    public void U0(View view, Bundle bundle) {
        // Unlike step 1, the request starts before super.U0 runs. parentId is read first because
        // loadQuestions sends it.
        readParentId();
        loadQuestions(parentId);
        super.U0(view, bundle);
    }

    protected void loadQuestions(String parentId){
        // Same flow as step 1, but fetches step 2 for the given parentId.
        // binding.relativeContainer must exist to host the loading UI.
        new ServerRequest<>(mContext, Const.fetchComplaintStep2(mContext, parentId))
                .showLoading(new ResponseRetryUi(binding.relativeContainer))
                .setOnSuccess((result, response) -> onStepLoaded(result, response))
                .call();
    }

    /**
     * Called from the request callback and as an event subscriber. Unlike step 1, it stores no
     * checkbox question.
     */
    @Subscribe
    public void onQuestionReceived(ComplaintQuestionStep2 questionStep2){
        ComplaintQuestionStepBasePOJO.Data data = questionStep2.data;
        showQuestion(data.hint, data.title, data.questions);
    }


    @Override
    public View z0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.z0(layoutInflater, viewGroup, bundle);
    }
}
