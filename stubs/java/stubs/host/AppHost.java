// Runs the app as a phone would, with Robolectric as the host: the Application from the manifest,
// then the launcher activity against the stand-ins (stubs.host.StandIns), following each screen the app opens.
// Prints what the last screen shows and writes target/screen.png. Arguments: --backend-down.
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvivio.customer.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

import stubs.backend.Backend;

public class AppHost {
    public static void main(String[] args) {
        // A property, since the run itself happens in Robolectric's own class loader.
        System.setProperty("host.backendDown", String.valueOf(Arrays.asList(args).contains("--backend-down")));
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = HostApplication.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            boolean backendDown = Boolean.getBoolean("host.backendDown");
            StandIns standIns = HostApplication.standIns;
            Backend backend = standIns.backend;
            if (backendDown) backend.stop();
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            if (backendDown) {
                View retry = activity.findViewById(com.selvivio.customer.R.id.lyt_redo);
                Host.runUntil(() -> retry.getVisibility() == View.VISIBLE);
            } else {
                Intent next = Host.nextStartedActivity();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                Host.runUntil(() -> true);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            for (String text : Host.texts(activity)) System.out.println("  " + text);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
            standIns.stop();
        }
    }
}
