/*
 * A single Robolectric test used as a start command. It starts the backend and storefront servers,
 * launches ScanActivity and runs the main looper until the visible texts of the screen and of any
 * dialog stop changing. It then prints those texts and writes a PNG of the screen with the dialog
 * drawn on top. Native graphics mode and fixed qualifiers (360×640 dp, xhdpi) give the bitmap real
 * pixels and a fixed size. The servers are stopped in a finally block whatever the outcome.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.base.activity.ScanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.backend.BackendServer;
import standin.storefront.StorefrontServer;

/**
 * The start command (see README): starts the stand-in servers on loopback, runs the app from its
 * launcher under Robolectric until the screen settles, prints the visible texts of the screen and
 * of a dialog on top, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static BackendServer backend;
    private static StorefrontServer storefront;

    /** Before the application is made, which reads the settings. */
    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        storefront = StorefrontServer.start();
        System.setProperty("backend.url", backend.url());
        System.setProperty("storefront.url", storefront.url());
    }

    @Test
    public void start() throws Exception {
        try {
            Activity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
            String last = "";
            int unchanged = 0;
            // The loop stops after 20 polls in a row with the same texts, about one second at 50
            // ms each, or after 400 polls, about 20 seconds.
            for (int i = 0; i < 400 && unchanged < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                String now = screen(activity);
                // Any change resets the count, so the screen must stay still for 20 consecutive
                // polls.
                unchanged = now.equals(last) ? unchanged + 1 : 0;
                last = now;
            }
            System.out.println("=== screen: " + activity.getClass().getSimpleName());
            System.out.print(texts(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View top = activity.getWindow().getDecorView();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog");
                System.out.print(texts(dialog.getWindow().getDecorView()));
                top = dialog.getWindow().getDecorView();
            }
            // The decor view's size in pixels; at xhdpi (2 px per dp) a 360 dp wide screen gives
            // 720 px.
            Bitmap bitmap = Bitmap.createBitmap(activity.getWindow().getDecorView().getWidth(),
                    activity.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            activity.getWindow().getDecorView().draw(canvas);
            if (top != activity.getWindow().getDecorView()) {
                // Centres the dialog over the screen. For example, a 600 px wide dialog on 720 px
                // is shifted (720 − 600) / 2 = 60 px right.
                canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: target/start-screen.png");
        } finally {
            backend.stop();
            storefront.stop();
        }
    }

    /**
     * The texts of the activity and of a showing dialog together; the loop compares these strings
     * to decide that the screen has settled.
     */
    private static String screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return texts(activity.getWindow().getDecorView())
                + (dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "");
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // A hidden view ends the walk for its whole subtree, so only text a user could see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews are skipped; each text gets its own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
