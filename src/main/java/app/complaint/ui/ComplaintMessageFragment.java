/*
 * Shows a closing message, passed in as HTML text, with a button that ends the host complaint
 * activity. newInstance stores the message in the arguments. onCreateView reads it back, renders
 * it with Html.fromHtml, hides the keyboard and then attaches the button listener.
 */
package app.complaint.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.complaint.ActivityComplaint;

import app.helpers.AppUtils;

import app.databinding.ButtonTextBinding;

public class ComplaintMessageFragment extends BaseFragment {
    ButtonTextBinding binding;

    /**
     * The object from getActivity() must be an ActivityComplaint, or the cast throws ClassCastException.
     */
    private void onDoneClicked(View view){
        ((ActivityComplaint) getActivity()).finishActivity();
    }
    /**
     * Use this instead of the constructor so the message lives in the arguments and is kept when
     * the fragment is recreated.
     */
    public static ComplaintMessageFragment newInstance(String message){
        ComplaintMessageFragment fragment = new ComplaintMessageFragment();
        Bundle args = new Bundle();
        args.putString("message",message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setupListener(){
        binding.button.setOnClickListener(view -> onDoneClicked(view));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_complaint_completed,viewGroup, false);
        // An absent or null message becomes an empty string, so Html.fromHtml always gets a value.
        String message = getArguments().getString("message","");
        AppUtils.hideKeyboard(getActivity(),binding.getRoot());
        binding.textView.setText(Html.fromHtml(message));
        View view = binding.getRoot();
        // setupListener reads binding, so it must run after the inflate above.
        setupListener();
        return view;
    }
}
