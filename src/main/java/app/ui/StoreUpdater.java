package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvivio.customer.utils.Const;

import system.PackageChecker;

import java.util.List;

public class StoreUpdater {
    String appId;
    String type;

    public StoreUpdater(String appId, String type) {
        this.appId = appId;
        this.type = type;
    }

    public void openBazaar(Context context) {
        boolean isInstalled = PackageChecker.INSTANCE.isPackageInstalled(context, "com.farsitel.bazaar");

        if (isInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=" + appId));
            intent.setPackage("com.farsitel.bazaar");
            ((Activity) context).startActivity(intent);
        } else {
            openWebUpdate(context);
        }
    }

    public void openWebUpdate(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.baseUrl + "homes/updateApp?type=" + type)));
    }

    public void openMyket(Context context) {
        boolean isMyketInstalled = PackageChecker.INSTANCE.isPackageInstalled(context, "ir.mservices.market");
        if (isMyketInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("myket://details?id=" + appId));
            ((Activity) context).startActivity(intent);
        } else {
            openWebUpdate(context);
        }
    }

    public void openPlayStore(Context context) {
        boolean isPlaystoreInstalled = PackageChecker.INSTANCE.isPackageInstalled(context, "com.android.vending");

        if (isPlaystoreInstalled) {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appId));
            Activity activity = (Activity) context;
            boolean marketFound = false;

            // find all applications able to handle the intent
            final List<ResolveInfo> otherApps = activity.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0);
            for (ResolveInfo otherApp : otherApps) {
                // look for Google Play application
                if (otherApp.activityInfo.applicationInfo.packageName
                        .equals("com.android.vending")) {

                    ActivityInfo otherAppActivity = otherApp.activityInfo;
                    ComponentName componentName = new ComponentName(
                            otherAppActivity.applicationInfo.packageName,
                            otherAppActivity.name
                    );
                    // make sure it does NOT open in the stack of your activity
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // task reparenting if needed
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // if the Google Play was already open in a search result
                    // this make sure it still go to the app page you requested
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // this make sure only the Google Play app is allowed to
                    // intercept the intent
                    intent.setComponent(componentName);
                    activity.startActivity(intent);
                    marketFound = true;
                    break;

                }
            }

            // if GP not present on device, open web browser
            if (!marketFound) {
                openWebUpdate(context);
            }
        } else {
            openWebUpdate(context);
        }

    }

    public void openStore(String app, Context context) {
        switch (app) {
            case "PlayStore" -> openPlayStore(context);
            case "Bazaar" -> openBazaar(context);
            case "Myket" -> openMyket(context);
            default -> openBazaar(context);
        }
    }
}
