/*
 * Second complaint step: follows the same flow as step 1 for the options under parent_id, using
 * the step 2 request and response types. The request result, or a ComplaintQuestionStep2 posted on
 * EventBus while registered, is shown through showQuestion. Unlike step 1, it stores no checkbox
 * question in the activity. EventBus registration happens in onResume and is undone in onDestroy.
 */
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

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class SelectProblemStep2Fragment extends ComplaintOptionsFragment {

    private void onStepLoaded(Object result, Response response) {
        // The cast relies on the request from Const.requestComplaintQuestionStep2 producing this
        // type.
        ComplaintQuestionStep2 questionStep2 = (ComplaintQuestionStep2) result;
        onQuestionReceived(questionStep2);
    }

    public static SelectProblemStep2Fragment newInstance(String parentId){
        SelectProblemStep2Fragment fragment = new SelectProblemStep2Fragment();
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
        AppUtils.noop(mContext, "SelectProblemFragmentStep2");
        // Registration runs on every resume, and only onDestroy undoes it.
        registerEventBus();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Unlike step 1, the request starts before super.onViewCreated runs. parentId is read first because
        // loadQuestions sends it.
        readParentId();
        loadQuestions(parentId);
        super.onViewCreated(view, bundle);
    }

    protected void loadQuestions(String parentId){
        // The loading and retry UI needs binding, so this must run after onCreateView.
        new ServerRequest<>(mContext, Const.requestComplaintQuestionStep2(mContext, parentId))
                .showLoading(new ResponseRetryUi(binding.relativeContainer))
                .setOnSuccess((result, response) -> onStepLoaded(result, response))
                .call();
    }

    @Subscribe
    public void onQuestionReceived(ComplaintQuestionStep2 questionStep2){
        // Reads data straight from the event. A null questions list inside data is still ignored
        // by showQuestion.
        ComplaintQuestionStepBasePOJO.Data data = questionStep2.data;
        showQuestion(data.hint, data.title, data.questions);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
