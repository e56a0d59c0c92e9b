package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app host: starts the app as a device would, under Robolectric, against the stub server. It
 * launches the manifest's launcher activity, follows the activities it starts, and takes steps from
 * the file named by -Dapphost.steps (one a line: tap ID-NAME|TEXT, type ID-NAME TEXT, back, wait MS,
 * start CLASS [KEY=VALUE ...]). After each step it prints the screen's visible text and writes a PNG
 * of it to target/apphost/. Run: mvn -o -q test -Dtest=AppHost -Dapphost.steps=steps.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.shared();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            String first = found.get(0).activityInfo.name;
            try {
                start(Class.forName(first), launcher);
                report("start");
            } catch (ClassNotFoundException e) {
                System.out.println("== start: the launcher " + first + " is not in the build yet");
            }
            String steps = System.getProperty("apphost.steps");
            if (steps != null) {
                for (String line : Files.readAllLines(Paths.get(steps))) {
                    if (!line.isBlank() && !line.startsWith("#")) {
                        step(line.trim());
                        report(line.trim());
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                // A finger's down and up: it reaches touch listeners as well as click listeners, and
                // goes to the parent when the view doesn't take it, as on a device.
                View view = find(current().getWindow().getDecorView(), line.substring(4).trim());
                long now = SystemClock.uptimeMillis();
                while (!view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0))
                        && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
                break;
            case "type":
                ((EditText) find(current().getWindow().getDecorView(), words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // Real time passes too, so that requests on background threads answer meanwhile.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                break;
            case "start":
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(words[1]));
                if (words.length > 2) {
                    for (String extra : words[2].split("\\s+")) {
                        String[] pair = extra.split("=", 2);
                        intent.putExtra(pair[0], pair[1]);
                    }
                }
                start(Class.forName(words[1]), intent);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Class<?> activity, Intent intent) {
        stack.add(Robolectric.buildActivity((Class<Activity>) activity, intent).setup());
        follow();
    }

    /** Starts what the current activity started, and drops finished activities. */
    private void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                for (Activity activity : stack.stream().map(ActivityController::get).toArray(Activity[]::new)) {
                    Intent started = shadowOf(activity).getNextStartedActivity();
                    if (started != null) {
                        next = started;
                        break;
                    }
                }
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            try {
                start(Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        stack.removeIf(controller -> controller.get().isFinishing());
    }

    private Activity current() {
        follow();
        if (stack.isEmpty()) {
            throw new IllegalStateException("no screen is open");
        }
        return stack.get(stack.size() - 1).get();
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = withText(root, name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String step) throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        System.out.print(text);
        File folder = new File("target/apphost");
        folder.mkdirs();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(folder, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    private static void visibleText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
