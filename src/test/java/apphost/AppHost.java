package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The app host: starts the app as a device would, under Robolectric, against the stub server. It
 * launches the manifest's launcher activity, follows the activities it starts (a finishing one hands
 * its result to the one below, which comes back to the front; a stopped one's window is hidden; an open singleTask one,
 * or one a CLEAR_TOP intent names, comes back with those above it finished), runs the services it starts, and
 * takes steps from the file named by -Dapphost.steps (one a line: tap ID-NAME|TEXT, press ID-NAME|TEXT,
 * type ID-NAME|LABEL TEXT, enter ID-NAME, scroll [ID-NAME], back, wait MS, start CLASS
 * [KEY=VALUE|KEY:int=N|KEY:boolean=B ...]). Taps and long presses land where the view is drawn in the topmost
 * window (a dialog, a popup menu, a bottom sheet); one not drawn there stops the run. Back goes to the topmost
 * window that takes keys, so an open dialog is cancelled first.
 * After each step it prints the screen's visible text (Compose's too, and a new toast's) and writes a
 * PNG of it to target/apphost/. Run: mvn -o -q test -Dtest=AppHost -Dapphost.steps=steps.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;
    private int toasts;

    /** Where the steps stopped: surefire runs a failing test once more in the same JVM, and the app host runs its steps once. */
    private static Throwable stopped;

    @Test
    public void run() throws Throwable {
        if (stopped != null) {
            throw stopped;
        }
        StubServer server = StubServer.shared();
        try {
            // Robolectric installs no content providers: the manifest's startup provider starts the process lifecycle, and Picasso's gives it its context, as on a device.
            Robolectric.setupContentProvider(InitializationProvider.class);
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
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
        } catch (Throwable e) {
            stopped = e;
            throw e;
        } finally {
            server.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
            case "press":
                String name = line.substring(words[0].length()).trim();
                boolean press = words[0].equals("press");
                if (!composeStep(topWindow(), name, null, press)) {
                    View view = find(topWindow(), name);
                    Rect at = drawn(view);
                    if (at == null) {
                        throw new IllegalStateException(name + " is not drawn (hidden, no size, or outside its parents or the screen): " + view);
                    }
                    finger(view.getRootView(), at.exactCenterX(), at.exactCenterY(), press);
                }
                break;
            case "type":
                if (!composeStep(topWindow(), words[1], words.length > 2 ? words[2] : "", false)) {
                    fieldAt(topWindow(), find(topWindow(), words[1])).setText(words.length > 2 ? words[2] : "");
                }
                break;
            case "enter":
                // The keyboard's action key (search, done …) of the field.
                TextView field = (TextView) find(topWindow(), words[1]);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "scroll":
                View list = words.length > 1 ? find(topWindow(), words[1]) : scrollable(topWindow());
                if (list == null) {
                    throw new IllegalArgumentException("nothing scrolls");
                }
                list.scrollBy(0, list.getHeight() * 2 / 3);
                break;
            case "back":
                // To the topmost window that takes keys, as on a device: a dialog, popup or bottom sheet above the screen.
                View focused = current().getWindow().getDecorView();
                for (View window : windows()) {
                    if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        focused = window;
                    }
                }
                focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // The screens started meanwhile start as time passes, and their own time passes too.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 100) {
                    pass(100);
                    follow();
                }
                break;
            case "start":
                Intent intent = new Intent(app, Class.forName(words[1]));
                if (words.length > 2) {
                    for (String extra : words[2].split("\\s+")) {
                        String[] pair = extra.split("=", 2);
                        if (pair[0].endsWith(":int")) {
                            intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
                        } else if (pair[0].endsWith(":boolean")) {
                            intent.putExtra(pair[0].substring(0, pair[0].length() - 8), Boolean.parseBoolean(pair[1]));
                        } else {
                            intent.putExtra(pair[0], pair[1]);
                        }
                    }
                }
                start(Class.forName(words[1]), intent);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** A finger's down and up at x, y of the window, as on a device; a press holds it past the long-press timeout. */
    private static void finger(View window, float x, float y, boolean press) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        pass(press ? ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100 : 0);
        window.dispatchTouchEvent(MotionEvent.obtain(down, Math.max(SystemClock.uptimeMillis(), down + 50), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Time passes, real time too, so that requests on background threads answer meanwhile. */
    private static void pass(long millis) throws InterruptedException {
        for (long left = millis; left > 0; left -= 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Where the view is drawn in its window: shown, a size of its own, and inside its parents' bounds (not under a 0 dp
     * parent, scrolled away or off a pager's page) and the screen; null where it is not.
     */
    private static Rect drawn(View view) {
        Rect at = new Rect();
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        boolean drawn = view.isShown() && view.getGlobalVisibleRect(at);
        return drawn && at.intersect(-window[0], -window[1], screen.widthPixels - window[0], screen.heightPixels - window[1]) ? at : null;
    }

    @SuppressWarnings("unchecked")
    private void start(Class<?> activity, Intent intent) throws PackageManager.NameNotFoundException {
        // An open screen comes back as on a device: a singleTask one, or one a CLEAR_TOP intent names, with the screens
        // above it finished (it too, where it is standard and the intent not SINGLE_TOP); the top one for singleTop.
        int mode = app.getPackageManager().getActivityInfo(new ComponentName(app, activity), 0).launchMode;
        boolean singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = mode >= ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        int open = stack.size() - 1;
        while (open >= 0 && (stack.get(open).get().getClass() != activity || stack.get(open).get().isFinishing())) {
            open--;
        }
        if (open >= 0 && (clearTop || open == stack.size() - 1 && singleTop)) {
            for (int i = singleTop ? open + 1 : open; i < stack.size(); i++) {
                stack.get(i).get().finish();
            }
            if (singleTop) {
                ActivityController<? extends Activity> back = stack.get(open);
                follow();
                back.newIntent(intent);
                follow();
                return;
            }
        }
        if (!stack.isEmpty() && !current(false).isFinishing()) {
            // A stopped screen's window is hidden, as a device hides it.
            stack.get(stack.size() - 1).pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        stack.add(Robolectric.buildActivity((Class<Activity>) activity, intent).setup());
        follow();
    }

    /** Runs the services the app started, starts the activities it started, and drops finished ones. */
    @SuppressWarnings("unchecked")
    private void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService((Class<Service>) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            for (int i = 0; next == null && i < stack.size(); i++) {
                next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(Class.forName(next.getComponent().getClassName()), next);
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = stack.get(i);
            if (done.get().isFinishing()) {
                stack.remove(i);
                boolean wasOnTop = i == stack.size();
                if (i > 0) {
                    // Its result goes to the screen below, when that one started it for a result.
                    try {
                        shadowOf(stack.get(i - 1).get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (NullPointerException notForResult) {
                        // started without a result
                    }
                }
                done.close();
                if (wasOnTop && i > 0 && !stack.get(i - 1).get().isFinishing()) {
                    stack.get(i - 1).restart().start().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private Activity current() {
        follow();
        return current(true);
    }

    private Activity current(boolean required) {
        if (stack.isEmpty() && required) {
            throw new IllegalStateException("no screen is open");
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The current screen's window and those above it (its dialogs, popups), bottom first. */
    private List<View> windows() {
        View decor = current().getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        WindowManagerGlobal manager = WindowManagerGlobal.getInstance();
        for (String name : manager.getViewRootNames()) {
            View root = manager.getRootView(name);
            if (root == decor) {
                windows.clear();
            }
            if (root != null && root.isShown() && (root == decor || !windows.isEmpty())) {
                windows.add(root);
            }
        }
        if (windows.isEmpty()) {
            windows.add(decor);
        }
        return windows;
    }

    private View topWindow() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** The view with that id, else the shown text view with that text: the first one drawn, else the first one. */
    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        List<View> views = new ArrayList<>();
        inOrder(root, views);
        View view = first(views, v -> id != 0 && v.getId() == id);
        if (view == null) {
            view = first(views, v -> v.isShown() && v instanceof TextView && name.contentEquals(((TextView) v).getText()));
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    private static View first(List<View> views, Predicate<View> named) {
        View found = null;
        for (View view : views) {
            if (named.test(view) && drawn(view) != null) {
                return view;
            } else if (named.test(view) && found == null) {
                found = view;
            }
        }
        return found;
    }

    /** The field itself, or the first shown field after that text (its label, as a row's title with no id). */
    private static EditText fieldAt(View root, View named) {
        List<View> views = new ArrayList<>();
        inOrder(root, views);
        for (View view : views.subList(views.indexOf(named), views.size())) {
            if (view instanceof EditText && (view == named || view.isShown())) {
                return (EditText) view;
            }
        }
        throw new IllegalArgumentException("no field after " + named);
    }

    private static void inOrder(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inOrder(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * On a Compose screen: taps the drawn text (typed null), or types into the first text field after that text
     * (its title) as a keyboard sets it. False when no Compose screen draws the text.
     */
    private static boolean composeStep(View view, String text, String typed, boolean press) throws InterruptedException {
        if (view instanceof ViewRootForTest) {
            List<SemanticsNode> nodes = new ArrayList<>();
            inOrder(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            for (int i = 0; i < nodes.size(); i++) {
                List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getText());
                if (texts == null || texts.stream().noneMatch(t -> text.equals(t.toString()))) {
                    continue;
                }
                if (typed == null) {
                    androidx.compose.ui.geometry.Rect at = nodes.get(i).getBoundsInRoot();
                    finger(view, (at.getLeft() + at.getRight()) / 2, (at.getTop() + at.getBottom()) / 2, press);
                    return true;
                }
                for (SemanticsNode field : nodes.subList(i, nodes.size())) {
                    if (field.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                                .invoke(new AnnotatedString(typed, List.of(), List.of()));
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (composeStep(((ViewGroup) view).getChildAt(i), text, typed, press)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void inOrder(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        node.getChildren().forEach(child -> inOrder(child, out));
    }

    private static View scrollable(View view) {
        if (view.isShown() && view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String step) throws Exception {
        Activity activity = current();
        List<View> windows = windows();
        View root = windows.get(0);
        StringBuilder text = new StringBuilder();
        for (View window : windows) {
            visibleText(window, text, true);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            text.append("   toast: ");
            if (toast.getView() != null) {
                visibleText(toast.getView(), text, false);
            } else {
                text.append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
        }
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        System.out.print(text);
        File folder = new File("target/apphost");
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(folder, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    private static void visibleText(View view, StringBuilder out, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        boolean drawn = !shownOnly || drawn(view) != null;
        if (drawn && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (drawn && view instanceof ViewRootForTest) {
            composeText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out, shownOnly);
            }
        }
    }

    private static void composeText(SemanticsNode node, StringBuilder out) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        AnnotatedString editable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (editable != null && editable.length() > 0) {
            out.append("   ").append(editable).append('\n');
        }
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.append("   ").append(text).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            composeText(child, out);
        }
    }
}
