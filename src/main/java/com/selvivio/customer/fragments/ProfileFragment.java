/*
 * Shows the profile screen: the user's name, an unread-notification badge, an email prompt, and
 * entries for editing, settings, web pages, messages, support, sharing and logout. For registered
 * users onCreateView shows the data panel and each visible onResume reloads referral data from the
 * server; onReferralDataLoaded stores it in referralData, which both the share dialog and
 * handlePendingAction read. A pending action stored through Const is run by handlePendingAction
 * and then reset, with the share case waiting until referralData is set. The host activity must
 * implement OnFragmentInteractionListener and is asked to refresh after the messages screen
 * returns OK. Logout clears stored preferences except a few keys and reopens the splash screen.
 */
package com.selvivio.customer.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.EditProfileActivity;
import com.selvivio.customer.activities.LoginActivity;
import com.selvivio.customer.activities.MessagesActivity;
import com.selvivio.customer.activities.SettingsActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.activities.WebViewActivity;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.ReferralDataPOJO;
import com.selvivio.customer.pojoclasses.SaveEmailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;
import app.helpers.ErrorHighlighter;

import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tvNotiCount)
    TextView tvNotiCount;
    /**
     * Last referral payload from the server; null until the first successful load, and while null
     * the share dialog does nothing and loadProfile supplies a retry UI.
     */
    ReferralDataPOJO.Data referralData;
    /**
     * Host callback, set in onAttach and again in onCreateView, cleared in onDestroyView.
     */
    OnFragmentInteractionListener listener;

    @BindView(R.id.llData)
    NestedScrollView llData;
    @BindView(R.id.llEmptyPage)
    ConstraintLayout llEmptyPage;
    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.ctrGetEmail)
    ConstraintLayout ctrGetEmail;
    @BindView(R.id.profileLine)
    View profileLine;

    ErrorHighlighter viewUtil = new ErrorHighlighter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the hidden check, so a hidden fragment still receives events;
        // onPause is the matching unregister.
        registerEventBus();
        // A hidden fragment skips the badge and profile refresh until it resumes while visible.
        if (isHidden()) return;
        AppUtils.noop(mContext, "ProfileFragment");
        updateNotificationBadge();
        // Unregistered users see the empty page and never send this request.
        if (Const.isPreUserRegistered(requireContext())) loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    private void loadProfile() {
        // Only the first load, while referralData is still null, passes a ResponseRetryUi over
        // root; later reloads pass null to showLoading.
        new ServerRequest<ReferralDataPOJO>(mContext, Const.fetchReferralData(mContext))
                .showLoading(referralData == null ? new ResponseRetryUi(root) : null)
                .setOnSuccess((obj, info) -> onProfileResponse(obj, info)).call();
    }

    private void onProfileResponse(Object obj, Response info) {
        onReferralDataLoaded((ReferralDataPOJO) obj);
    }

    private void updateNotificationBadge() {
        // An empty or "0" count hides the badge; any other string, such as "3", is shown as it is.
        String count = Const.getUnreadNotificationCount(mContext);
        if (count.equals("0") || count.isEmpty()) {
            tvNotiCount.setVisibility(View.GONE);
        } else {
            tvNotiCount.setVisibility(View.VISIBLE);
            tvNotiCount.setText(count);
        }
    }

    private void updateEmailSection(String email) {
        // Null and empty both count as no email. The panel is reset and passed to
        // viewUtil.highlight only when it is not already visible, so text already typed into
        // edtEmail is kept across reloads.
        if (email == null || email.equals("")) {
            if (ctrGetEmail.getVisibility() != View.VISIBLE) {
                edtEmail.setText("");
                viewUtil.highlight(ctrGetEmail);
            }
            profileLine.setVisibility(View.GONE);
        } else {
            // Once an email is known the prompt is hidden and the divider line shown instead.
            ctrGetEmail.setVisibility(View.GONE);
            profileLine.setVisibility(View.VISIBLE);
        }
    }

    public void onLogoutSuccess(GeneralPOJO pojo) {
        // Language and push token are read before tinyDB.clear() wipes everything and are written
        // back after, so they outlive the logout; the icon and register-open flags are then set
        // afresh.
        String lang = tinyDB.getString(Const.selectedLanguageKey);
        String fcmToken = tinyDB.getString(Const.firebaseTokenKey);
        tinyDB.clear();
        Const.setIconCreated(mContext, true);
        tinyDB.putString(Const.selectedLanguageKey, lang);
        tinyDB.putString(Const.firebaseTokenKey, fcmToken);
        tinyDB.putBoolean(Const.isRegisterOpenKey, true);
        openActivity(SplashActivity.class, false, true);
    }

    public void onReferralDataLoaded(ReferralDataPOJO pojo) {
        referralData = pojo.data;
        if (referralData == null) return;
        // A missing email is stored as an empty string.
        Const.saveLoggedInEmail(requireContext(), referralData.email == null ? "" : referralData.email);
        updateEmailSection(referralData.email);
        // Called after the data is set, so a share popup deferred earlier can open now.
        handlePendingAction();
    }

    @Subscribe
    public void getSaveEmailResult(SaveEmailPOJO pojo) {
        // Only response "1" counts as success; any other value shows nothing and saves nothing.
        // The stored address is read back from edtEmail, not from the reply.
        if (pojo.response.equals("1")) {
            showSnackbar("با موفقیت ثبت شد", R.color.colorGreen);
            Const.saveLoggedInEmail(requireContext(), edtEmail.getText().toString());
        }
    }

    public void clearNotifications() {
        Const.resetUnreadNotificationCount(mContext);
        tvNotiCount.setVisibility(View.GONE);
    }

    // Runs an action requested before this screen was opened, then clears the request.
    private void handlePendingAction() {
        String pendingAction = Const.getFormDeepLink(mContext);
        // Empty and zeroCode both mean nothing is pending.
        if (pendingAction.isEmpty() || pendingAction.equals(Const.zeroCode)) return;
        // The share popup waits until the referral data has loaded.
        if (pendingAction.equals(Const.sharePopupKey) && referralData == null) return;

        // A value other than the two known keys reaches the reset below without running anything.
        if (pendingAction.equals(Const.sharePopupKey)) {
            llShareClick();
        } else if (pendingAction.equals(Const.messagesTab)) {
            llMessagesClick();
        }

        // A deferred share skips this reset: called from onCreateView with no data it returns
        // early, then onReferralDataLoaded calls again, the dialog opens, and only then is the key
        // reset.
        Const.setFormDeepLink(mContext, Const.zeroCode);
    }

    public void trackProfileSeen() {
        AppUtils.trackEvent(mContext, "Profile_Activity_Seen_n", "eowmf", null, "");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showShareDialog() {
        AppUtils.noop(mContext, "ShareDialog");
        // Referral texts are only available once the profile request has returned.
        if (referralData == null) return;
        // Two cards: the customer text msg wired to shareReferral and the provider text msg_pro
        // wired to shareProReferral; each handler dismisses the dialog after sharing.
        Dialog dialog = new Dialog(mContext, R.style.RoundedCornerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share_normal_pro);
        // requireNonNull fails fast if the dialog has no window; java.util.Objects is available
        // from API 19, matching @TargetApi.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tvWalletFragBal)).setText(referralData.msg);
        dialog.findViewById(R.id.ctrShareFull).setOnClickListener(view -> shareReferral(dialog, view));
        ((TextView) dialog.findViewById(R.id.tvWebviewTitle)).setText(referralData.msg_pro);
        dialog.findViewById(R.id.ctrShareProviderFull).setOnClickListener(view -> shareProReferral(dialog, view));
        dialog.show();
    }

    private void shareReferral(Dialog dialog, View view) {
        // Three parts joined by a space and CRLF: opening text, referral link, closing text. Under
        // Java string concatenation a null part appears as "null".
        String referralMsg = referralData.share_msg_1 + " \r\n" + referralData.referal_link + " \r\n" + referralData.share_msg_2;
        AppUtils.shareText(mContext, referralMsg);
        dialog.dismiss();
        new Bundle();
        AppUtils.trackEvent(mContext, "customer_referral_n", "lmqqq", null, "");
    }

    private void shareProReferral(Dialog dialog, View view) {
        // Same layout as shareReferral but with the provider fields, and the tracked event carries
        // a PAGE extra.
        String referralMsg = referralData.share_msg_pro_1 + " \r\n" + referralData.referal_link_pro + " \r\n" + referralData.share_msg_pro_2;
        AppUtils.shareText(mContext, referralMsg);
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("PAGE", "ProfileFrag");
        AppUtils.trackEvent(mContext, "provider_referral_n", "muchs", bundle, "profile_frag");
    }

    @OnClick
    public void llAboutUsClick() {
        // Title and link go to WebViewActivity through tinyDB keys rather than Intent extras, so
        // both are written before openActivity.
        tinyDB.putString(Const.webTitleKey, getString(R.string.about_us));
        tinyDB.putString(Const.webLinkKey, Const.aboutUrl);
        openActivity(WebViewActivity.class, false, false);
    }

    @OnClick
    public void llEditProfileClick() {
        openActivity(EditProfileActivity.class, false, false);
    }

    @OnClick
    public void llFAQClick() {
        tinyDB.putString(Const.webTitleKey, getString(R.string.title_faq));
        tinyDB.putString(Const.webLinkKey, Const.customerPageUrl);
        openActivity(WebViewActivity.class, false, false);
    }

    @OnClick
    public void llLogoutClick() {
        AppUtils.noop(mContext, "LogoutDialog");
        // Only the confirming button has a handler, confirmLogout.
        AppUtils.buildTwoButtonDialog(mContext, getString(R.string.logout), getString(R.string.msg_are_u_sure), getString(R.string.str_yes), "", (dialog, which) -> confirmLogout(dialog, which), null, null, false);
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        // Logout is sent to the server first; local data is cleared only in onLogoutSuccess, after
        // a successful reply.
        new ServerRequest<GeneralPOJO>(mContext, Const.logoutUser(mContext)).showLoading(true).setOnSuccess((p, i) -> onLogoutResponse(p, i))
                .call();

    }

    private void onLogoutResponse(Object pojo, Response info) {
        onLogoutSuccess((GeneralPOJO) pojo);
    }

    @OnClick
    public void llMessagesClick() {
        // Request code 25 is matched in onActivityResult.
        startActivityForResult(new Intent(requireActivity(), MessagesActivity.class), 25);
    }


    @OnClick
    public void llSettingsClick() {
        openActivity(SettingsActivity.class, false, false);
    }

    @OnClick
    public void llShareClick() {
        showShareDialog();
        AppUtils.trackEvent(mContext, "ProfileFragment_referral_n", "fgeho", null, "");
    }

    @OnClick
    public void llSupportClick() {
        // Dials the customer care number saved in tinyDB.
        AppUtils.dialPhone(mContext, tinyDB.getString(Const.customerCareKey));
    }

    @OnClick
    public void llTermsClick() {
        tinyDB.putString(Const.webTitleKey, getString(R.string.title_terms_of_use));
        tinyDB.putString(Const.webLinkKey, Const.termsUrl);
        openActivity(WebViewActivity.class, false, false);
    }

    public void showSnackbar(String msg, int color) {
        Snackbar snackbar = Snackbar.make(requireView(), msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // The cast requires the snackbar's layout params to be FrameLayout's; gravity TOP then
        // places it at the top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        sbView.setBackgroundColor(ContextCompat.getColor(requireContext(), color));
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL, so the snackbar is laid out right to left.
        ViewCompat.setLayoutDirection(sbView, 1);
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        snackbar.show();
    }

    @OnClick
    public void onComplaintClick() {
        AppUtils.openUrl(requireContext(), Const.safetyNoticeUrl);
    }

    @OnClick
    public void onLoginClick() {
        openActivity(LoginActivity.class, false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 25 marks a return from MessagesActivity; on OK the badge is cleared locally and the host
        // is told to refresh.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            clearNotifications();
            listener.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the callback fails at attach time instead of later at refresh.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, root);
        // Repeats the onAttach assignment because onDestroyView nulls listener, and a view can be
        // built again without a new onAttach.
        listener = (OnFragmentInteractionListener) requireContext();
        tvTitle.setText(getString(R.string.title_profile));
        ivBack.setVisibility(View.GONE);
        txtUserName.setText(Const.getFirstName(requireContext()) + " " + Const.getLastName(requireContext()));
        // The pending action runs only for registered users, right after the view is built; a
        // pending share popup waits for the referral data.
        if (Const.isPreUserRegistered(mContext)) {
            llData.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.GONE);
            trackProfileSeen();
            handlePendingAction();
        } else {
            llData.setVisibility(View.GONE);
            llEmptyPage.setVisibility(View.VISIBLE);
        }
        return root;
    }

    @OnClick
    public void saveEmail() {
        String email = edtEmail.getText().toString();
        if (!email.contains(".") || !email.contains("@")) {
            showSnackbar("ایمیل صحیح نمی\u200cباشد", R.color.colorRedSoft);
            return;
        }

        // On success the reply goes to getSaveEmailResult, the same method the event bus delivers
        // to.
        new ServerRequest<SaveEmailPOJO>(mContext, Const.saveUserEmail(mContext, email)).showLoading(true)
                .setOnSuccess((obj, info) -> onSaveEmailResponse(obj, info)).call();
    }

    private void onSaveEmailResponse(Object obj, Response info) {
        getSaveEmailResult((SaveEmailPOJO) obj);
    }

    /**
     * Implemented by the host activity; refresh is called once messages have been viewed.
     */
    public interface OnFragmentInteractionListener {
        void refresh();
    }
}
