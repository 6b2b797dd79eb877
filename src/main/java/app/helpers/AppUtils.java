package app.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.icu.util.ULocale;
import android.provider.MediaStore;
import android.transition.TransitionManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.APIs;

import ir.dorravo.sdk.Metrix;
import logging.ErrorLogger;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared helpers: the backend client, analytics events, dialogs and navigation.
 */
public class AppUtils {
    private static final String MESSAGE_DIALOG_TAG = "ServerMessageDialog";
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, Dialog> dialogs = new HashMap<>();
    private static APIs apiService;
    private static String apiServiceUrl;

    /**
     * The client follows Const.apiUrl, which the base-URL setting can change after start. Replies
     * reach their callbacks on the main thread.
     */
    public static synchronized APIs getApiService() {
        if (apiService == null || !Const.apiUrl.equals(apiServiceUrl)) {
            apiServiceUrl = Const.apiUrl;
            apiService = new Retrofit.Builder()
                    .baseUrl(apiServiceUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(APIs.class);
        }
        return apiService;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Records an analytics event: slug is the analytics SDK's event id; the bundle's values and a
     * non-empty label go with it as attributes.
     */
    public static void trackEvent(Context context, String name, String slug, Bundle bundle, String label) {
        Map<String, String> attributes = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                attributes.put(key, String.valueOf(bundle.get(key)));
            }
        }
        if (label != null && !label.isEmpty()) {
            attributes.put("label", label);
        }
        Metrix.getInstance().newEvent(slug, attributes);
    }

    public static void logEvent(Context context, String name, String slug, Bundle bundle, String label) {
        trackEvent(context, name, slug, bundle, label);
    }

    /**
     * Marks where a screen or dialog is shown; nothing is recorded for it.
     */
    public static void noop(Context context, String name) {
    }

    public static void applyForwardTransition(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public static void applyBackTransition(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void buildOkDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * A countdown's remaining time as m:ss.
     */
    public static String formatMillis(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Drops spaces typed at the start of each field.
     */
    public static void trimLeadingSpaces(EditText... fields) {
        for (EditText field : fields) {
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && s.charAt(0) == ' ') s.delete(0, 1);
                }
            });
        }
    }

    /**
     * Shows the server's message; only one such dialog is on screen at a time.
     */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        dismissDialog(context, MESSAGE_DIALOG_TAG);
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
        dialogs.put(MESSAGE_DIALOG_TAG, dialog);
    }

    public static void dismissDialog(Context context, String tag) {
        Dialog dialog = dialogs.remove(tag);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The keyboard is taken as shown when it covers more than a sixth of the window's root view.
     */
    public static boolean isKeyboardVisible(View rootView) {
        android.graphics.Rect visible = new android.graphics.Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        return rootView.getHeight() - visible.height() > rootView.getHeight() / 6;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logDebug(String message) {
        Log.d("AppUtils", message);
    }

    /**
     * Loads an image URL with the served Glide; a placeholder of 0 shows nothing while loading.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    /**
     * As loadImage, keeping the original and the resized image on disk.
     */
    public static void loadImageDiskCached(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /**
     * Asks once for a rating of the app in the store; the button opens the app's store page.
     */
    public static void showAppReviewDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.app_review_message)
                .setPositiveButton(R.string.app_review_rate, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.pro_came_later, null)
                .show();
    }

    /**
     * Lets a multi-line field scroll its own text inside a scrolling screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupEditText(EditText field) {
        field.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Hides the loading view inside root once its content has arrived.
     */
    public static void onContentLoaded(View root) {
        View progress = root.findViewById(R.id.loading_progress);
        if (progress != null) progress.setVisibility(View.GONE);
    }

    public static String joinStrings(List<String> items) {
        return TextUtils.join(",", items);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Drops every space typed into the field.
     */
    public static void stripSpaces(EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int space = s.toString().indexOf(' ');
                if (space >= 0) s.delete(space, space + 1);
            }
        });
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The first non-loopback address of this device, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) {
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }

    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static int generateNotificationId() {
        return random.nextInt(Integer.MAX_VALUE);
    }

    public static void logError(String message) {
        ErrorLogger.log(message);
    }

    public static char randomChar() {
        return RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length()));
    }

    /**
     * MD5 of the text as 32 lower-case hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows each part that is not empty: title, message and the two buttons.
     */
    public static void buildTwoButtonDialog(Context context, String title, String message, String positive, String negative,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
            Object tag, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!title.isEmpty()) builder.setTitle(title);
        if (!message.isEmpty()) builder.setMessage(message);
        if (!positive.isEmpty()) builder.setPositiveButton(positive, positiveListener);
        if (!negative.isEmpty()) builder.setNegativeButton(negative, negativeListener);
        builder.show();
    }

    /**
     * Adds the fragment over the container's current one and puts it on the back stack.
     */
    public static void addFragment(Activity activity, Fragment fragment, int containerId) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment).addToBackStack(null).commit();
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void beginTransition(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root);
    }

    /**
     * "" gives an empty list; the list can be changed.
     */
    public static ArrayList<String> splitCommaList(String text) {
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }

    public static String join(List<String> values) {
        return String.join(",", values);
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(randomChar());
        }
        return builder.toString();
    }

    /**
     * A "yyyy-MM-dd" date in the Persian calendar as "yyyy/MM/dd"; an unreadable date is returned as
     * given.
     */
    public static String toJalali(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new android.icu.text.SimpleDateFormat("yyyy/MM/dd", new ULocale("en_US@calendar=persian")).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The number rounded to a whole one, as digits: "1250000.4" gives "1250000".
     */
    public static String roundToInt(String number) {
        return String.valueOf(Math.round(Double.parseDouble(number)));
    }

    /**
     * Dates as yyyy-MM-dd (the server's format).
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Whole days from the first date to the second: positive when the first is earlier.
     */
    public static int daysBetween(String from, String to) {
        return (int) Math.round((parseDate(to).getTime() - parseDate(from).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isWithinThreeHours(Date date) {
        return Math.abs(System.currentTimeMillis() - date.getTime()) < TimeUnit.HOURS.toMillis(3);
    }

    public static String removeLastChar(String text) {
        return text.substring(0, text.length() - 1);
    }

    /**
     * Null-safe equality of two strings; two nulls are equal.
     */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void focusWithKeyboard(EditText field, Activity activity) {
        field.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String stripHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * The Basic credentials of the app that the backend asks for on its files (the booking's voice
     * note).
     */
    public static Map<String, String> authHeaders() {
        return Collections.singletonMap("Authorization", Credentials.basic(Const.APP_UUID, Const.APP_UUID));
    }

}
