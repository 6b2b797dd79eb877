package app.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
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
}
