/*
 * Starts the app as Android would, with Robolectric as the host: resolves the launcher activity
 * from the manifest, creates it, lets its looper run (AsyncTasks included), plays Android's part
 * for an activity that it starts for a result, prints what the screen shows and writes
 * target/screenshot.png. It clicks nothing. Kept out of `mvn test`; run: mvn -q test -Dtest=StartApp
 */
package com.lenovo.wallpaper.mukutech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends android.util.Log output, from the app and the ad stubs alike, to the console.
        ShadowLog.stream = System.out;
        // Runs AsyncTasks on the calling thread, so the work they start is done by the time the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Takes the first launcher activity that the manifest declares for this package; with
        // none, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Sets the component so that create() can load the activity class by name.
        launch.setClassName(pkg, launcher.activityInfo.name);
        Activity activity = create(launch);
        looper.idle();
        IntentForResult started;
        // Each pass serves one activity started for a result; the loop repeats because handling
        // one result can start another.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Activity child = create(started.intent);
            while (!child.isFinishing()) looper.idleFor(Duration.ofMillis(100));
            shadowOf(activity).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            // Lets the parent run whatever its onActivityResult posted before the next check.
            looper.idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap is sized from the decor view's laid-out width and height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static Activity create(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view without an id (View.NO_ID is -1) prints no resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Children print one level deeper, with two more spaces of indent per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
