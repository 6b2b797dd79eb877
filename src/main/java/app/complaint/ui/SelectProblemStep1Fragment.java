package app.complaint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStep1;
import com.selvivio.customer.pojoclasses.ComplaintQuestionStepBasePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import events.Subscribe;

import retrofit2.z_2;

public class SelectProblemStep1Fragment extends ComplaintOptionsFragment {

    private void onStepLoaded(Object result, z_2 response) {
        // The result must be a ComplaintQuestionStep1, or the cast throws ClassCastException.
        ComplaintQuestionStep1 questionStep1 = (ComplaintQuestionStep1) result;
        onQuestionReceived(questionStep1);
    }

    public static SelectProblemStep1Fragment newInstance(String parentId){
        SelectProblemStep1Fragment fragment = new SelectProblemStep1Fragment();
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
        AppUtils.logScreen(mContext, "SelectProblemFragmentStep1");
        O1();
    }

    @Override
    public void U0(View view, Bundle bundle) {
        super.U0(view, bundle);
        // parentId must be read before loadQuestions, which sends it with the request.
        readParentId();
        loadQuestions(parentId);
    }

    protected void loadQuestions(String parentId){
        // binding must already be set, because its relativeContainer hosts the loading and retry
        // UI.
        new ServerRequest<>(mContext, Const.fetchComplaintStep1(mContext, parentId))
                .showLoading(new ResponseRetryUi(binding.relativeContainer))
                .setOnSuccess((result, response) -> onStepLoaded(result, response))
                .call();
    }


    /**
     * Reached both from the request callback and as an event subscriber. A null payload is
     * ignored.
     */
    @Subscribe
    public void onQuestionReceived(ComplaintQuestionStep1 questionStep1){
        if (questionStep1 == null){
            return;
        }
        ComplaintQuestionStepBasePOJO.Data data = questionStep1.data;
        ((ActivityComplaint)q()).setCheckBoxQuestion(data.checkbox_question);
        showQuestion(data.hint, data.title, data.questions);
    }


    @Override
    public View z0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.z0(layoutInflater, viewGroup, bundle);
    }
}
