/*
 * First complaint step: fetches the top-level options for parent_id from the server and shows them
 * through the base class. onViewCreated reads parentId and starts the request. On success the
 * result is cast and passed to onQuestionReceived, which stores the checkbox question in
 * ActivityComplaint and then shows the options. onQuestionReceived is also an EventBus subscriber,
 * registered in onResume and unregistered in onDestroy, so a posted ComplaintQuestionStep1 takes
 * the same path.
 */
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

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class SelectProblemStep1Fragment extends ComplaintOptionsFragment {

    private void onStepLoaded(Object result, Response response) {
        // The cast relies on the request from Const.requestComplaintQuestionStep1 producing this
        // type.
        ComplaintQuestionStep1 questionStep1 = (ComplaintQuestionStep1) result;
        onQuestionReceived(questionStep1);
    }

    public static SelectProblemStep1Fragment newInstance(String parentId){
        SelectProblemStep1Fragment fragment = new SelectProblemStep1Fragment();
        Bundle args = new Bundle();
        args.putString("parent_id", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.noop(mContext, "SelectProblemFragmentStep1");
        registerEventBus();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        readParentId();
        // parentId has to be read first because it is sent with the request.
        loadQuestions(parentId);
    }

    protected void loadQuestions(String parentId){
        // The loading and retry UI goes into binding.relativeContainer, so this needs the view
        // built by onCreateView.
        new ServerRequest<>(mContext, Const.requestComplaintQuestionStep1(mContext, parentId))
                .showLoading(new ResponseRetryUi(binding.relativeContainer))
                .setOnSuccess((result, response) -> onStepLoaded(result, response))
                .call();
    }


    @Subscribe
    public void onQuestionReceived(ComplaintQuestionStep1 questionStep1){
        // A null event is ignored.
        if (questionStep1 == null){
            return;
        }
        // The checkbox question is saved before the options are shown, so it is in place when
        // SelectCheckBoxFragment reads it later.
        ComplaintQuestionStepBasePOJO.Data data = questionStep1.data;
        ((ActivityComplaint)getActivity()).setCheckBoxQuestion(data.checkbox_question);
        showQuestion(data.hint, data.title, data.questions);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
