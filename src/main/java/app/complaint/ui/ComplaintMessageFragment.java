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
     * The object from q() must be an ActivityComplaint, or the cast throws ClassCastException.
     */
    private void onDoneClicked(View view){
        ((ActivityComplaint) q()).onMessageButtonClicked();
    }
    public static ComplaintMessageFragment newInstance(String message){
        ComplaintMessageFragment fragment = new ComplaintMessageFragment();
        Bundle args = new Bundle();
        args.putString("message",message);
        fragment.B1(args);
        return fragment;
    }

    @Override
    public void Q0() {
        super.Q0();
    }

    public void setupListener(){
        // Needs binding to be inflated already. Calling it earlier throws NullPointerException.
        binding.button.setOnClickListener(view -> onDoneClicked(view));
    }

    @Override
    public View z0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.button_text,viewGroup, false);
        // A missing message argument shows empty text. The message is read as HTML markup, so tags
        // render instead of showing literally.
        String message = u().getString("message","");
        AppUtils.hideKeyboard(w(),binding.n());
        binding.textView.setText(Html.fromHtml(message));
        View view = binding.n();
        setupListener();
        return view;
    }
}
