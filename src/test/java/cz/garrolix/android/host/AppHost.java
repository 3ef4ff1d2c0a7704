package cz.garrolix.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStub;

/**
 * Plays Android's part for the app under Robolectric: it starts the API stand-in, launches the
 * manifest's launcher activity, follows every activity the app starts (with results handed back),
 * restarts the app when it asks ProcessPhoenix to, lets the main looper and the app's threads run,
 * and does a user's taps, typing, menu picks and back presses. describe() tells what the screen shows.
 */
public class AppHost {

    public final ApiStub stub;
    public final Application app;
    final List<Entry> tasks = new ArrayList<>();
    int toastsSeen;

    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity starter;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity starter, Intent intent, int requestCode) {
            this.controller = controller;
            this.starter = starter;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public AppHost() throws IOException {
        stub = ApiStub.start(0, System.getProperty("apistub.seed", "stubs/apistub/seed.tsv"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // The device's clock shows the real time, as a phone's does.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        ShadowProcessPhoenix.rebirths.clear();
        installProviders();
        addDecoders();
        logToStandardOutput();
    }

    /** The device's video decoders: an H.264 one (Main profile up to level 4.1), as phones have. */
    private static void addDecoders() {
        android.media.MediaCodecInfo.CodecProfileLevel main = new android.media.MediaCodecInfo.CodecProfileLevel();
        main.profile = android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
        main.level = android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("c2.android.avc.decoder")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(android.media.MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new android.media.MediaCodecInfo.CodecProfileLevel[] {main})
                        .setColorFormats(new int[] {android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
    }

    /** -Dhost.log=true: the app's log lines go to standard output. */
    private static void logToStandardOutput() {
        if (Boolean.getBoolean("host.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }
    }

    /** The manifest's content providers, which Android creates when the process starts. */
    private void installProviders() {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (android.content.pm.ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider.authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        try {
            while (!tasks.isEmpty()) destroy(tasks.remove(tasks.size() - 1));
        } catch (RuntimeException e) {
            System.out.println("  (while closing: " + e + ")");
        } finally {
            stub.stop();
        }
    }

    public Activity top() {
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1).controller.get();
    }

    public Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setComponent(new ComponentName(app, info.activityInfo.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public AppHost launch() {
        start(launcherIntent(), null);
        return settle();
    }

    /** Holding "Sign in" for 2 s opens the API-URL screen; the stand-in's URL is saved there and the app restarts. */
    public AppHost pointAtStandIn() {
        hold("email_sign_in_button", 2);
        type("api_url_text_view", stub.url());
        return tap("api_save_button");
    }

    /** From the launcher to the main screen: the stand-in's URL, then its seeded account signs in. */
    public AppHost signIn() {
        launch();
        pointAtStandIn();
        type("email", ApiStubAccount.EMAIL);
        type("password", ApiStubAccount.PASSWORD);
        return tap("email_sign_in_button");
    }

    /** The seeded account of stubs/apistub/seed.tsv. */
    public static final class ApiStubAccount {
        public static final String EMAIL = "tester@example.test";
        public static final String PASSWORD = "secret1";
        public static final String PIN = "1234";
    }

    /** Starts an activity of the app for an intent, or notes an intent that leaves the app. */
    public void start(Intent intent, Activity starter) {
        start(intent, starter, -1);
    }

    private void start(Intent intent, Activity starter, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(app, info.activityInfo.name);
            }
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("  -> leaves the app: " + intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!tasks.isEmpty()) destroy(tasks.remove(tasks.size() - 1));
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = tasks.size() - 1; i >= 0; i--) {
                if (tasks.get(i).controller.get().getClass() == cls) {
                    while (tasks.size() > i + 1) destroy(tasks.remove(tasks.size() - 1));
                    Entry entry = tasks.get(i);
                    entry.controller.newIntent(intent);
                    resume(entry);
                    return;
                }
            }
        }
        Entry below = tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
        if (below != null) below.controller.pause();
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), starter, intent, requestCode);
        tasks.add(entry);
        entry.controller.setup();
        if (below != null) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void restartIfStopped(Entry entry) {
        if (entry.stopped) entry.controller.restart();
        entry.stopped = false;
    }

    private void resume(Entry entry) {
        restartIfStopped(entry);
        entry.controller.resume();
    }

    private void destroy(Entry entry) {
        Activity activity = entry.controller.get();
        if (!activity.isDestroyed()) {
            if (!entry.stopped) entry.controller.pause().stop();
            entry.controller.destroy();
        }
    }

    /** A finished activity leaves; the one below gets its result and comes back. */
    private void finished(Entry entry) {
        tasks.remove(entry);
        Activity done = entry.controller.get();
        if (!done.isDestroyed()) entry.controller.pause();
        Entry below = tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
        if (below != null) {
            restartIfStopped(below);
            if (entry.requestCode >= 0 && entry.starter != null && !entry.starter.isDestroyed()) {
                shadowOf(entry.starter).receiveResult(entry.intent, shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            }
            below.controller.resume();
        }
        if (!done.isDestroyed()) entry.controller.stop().destroy();
    }

    /** Lets the app run until the main looper has been quiet for a while (at most maxMillis). */
    public AppHost settle() {
        return settle(8000);
    }

    public AppHost settle(long maxMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + maxMillis * 1_000_000L;
        long quietSince = System.nanoTime();
        while (System.nanoTime() < end) {
            boolean busy = !looper.isIdle();
            looper.idle();
            busy |= follow();
            if (busy) {
                quietSince = System.nanoTime();
            } else if (System.nanoTime() - quietSince > 700_000_000L) {
                break;
            }
            sleep(20);
        }
        return this;
    }

    private final java.util.Set<android.view.SurfaceView> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The display gives each shown SurfaceView its surface, as the window manager does. */
    private boolean createSurfaces(View view) {
        boolean changed = false;
        if (view instanceof android.view.SurfaceView && view.isShown() && surfaces.add((android.view.SurfaceView) view)) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
            }
            changed = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) changed |= createSurfaces(((ViewGroup) view).getChildAt(i));
        }
        return changed;
    }

    /** Starts what the app asked for, removes what finished, and restarts the app if it asked to. */
    private boolean follow() {
        boolean changed = top() != null && createSurfaces(top().getWindow().getDecorView());
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Entry entry = tasks.get(i);
            if (entry.controller.get().isFinishing() || entry.controller.get().isDestroyed()) {
                finished(entry);
                changed = true;
            }
        }
        ShadowApplication shadowApp = shadowOf(app);
        Intent next;
        while ((next = shadowApp.getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            int requestCode = forResult != null && forResult.intent == next ? forResult.requestCode : -1;
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("ProcessPhoenix")) continue;
            start(next, top(), requestCode);
            changed = true;
        }
        Intent[] rebirth = null;
        synchronized (ShadowProcessPhoenix.rebirths) {
            if (!ShadowProcessPhoenix.rebirths.isEmpty()) rebirth = ShadowProcessPhoenix.rebirths.remove(0);
        }
        if (rebirth != null) {
            restart(rebirth);
            changed = true;
        }
        return changed;
    }

    /**
     * A new process: every activity and receiver of the old one goes, the Application is created
     * again (the Dagger graph is rebuilt from the stored settings), then the next intents start.
     * Stored settings and accounts stay, as they do on a device.
     */
    public void restart(Intent... nextIntents) {
        System.out.println("  -- the app restarts");
        while (!tasks.isEmpty()) destroy(tasks.remove(tasks.size() - 1));
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            app.unregisterReceiver(wrapper.getBroadcastReceiver());
        }
        timber.log.Timber.uprootAll();
        app.onCreate();
        logToStandardOutput();
        if (nextIntents.length == 0) nextIntents = new Intent[] {launcherIntent()};
        for (Intent intent : nextIntents) start(intent, null);
    }

    /** Lets the given seconds pass, on the device's clock and for the app's own timers, with the app running. */
    public AppHost waitSeconds(int seconds) {
        passTime(seconds);
        return settle();
    }

    private void passTime(int seconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < seconds * 10; i++) {
            sleep(100);
            looper.idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    // ---- finding views -------------------------------------------------------------------

    /** The roots on screen, the topmost first: showing dialogs, then the top activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A view by its id name (R.id.name) or by its text, case-insensitive; null if not shown. */
    public View find(String what) {
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (View root : roots()) {
            View found = id != 0 ? root.findViewById(id) : null;
            if (found != null && found.isShown()) return found;
            found = findText(root, what);
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view.getContentDescription() != null && text.equalsIgnoreCase(view.getContentDescription().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View require(String what) {
        View view = find(what);
        if (view == null) throw new AssertionError("not on screen: " + what + "\n" + describe());
        return view;
    }

    // ---- a user's actions ----------------------------------------------------------------

    /** Taps a view, or the list row that holds it. */
    public AppHost tap(String what) {
        View view = require(what);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                return settle();
            }
        }
        view.performClick();
        return settle();
    }

    public AppHost longPress(String what) {
        View view = require(what);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return settle();
            }
        }
        view.performLongClick();
        return settle();
    }

    /** Holds a finger on a view for the given seconds. */
    public AppHost hold(String what, int seconds) {
        View view = require(what);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        passTime(seconds);
        long later = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, later, MotionEvent.ACTION_UP, 1, 1, 0));
        return settle();
    }

    public AppHost type(String what, String text) {
        View view = require(what);
        if (!(view instanceof EditText)) throw new AssertionError(what + " is no text field");
        view.requestFocus();
        ((EditText) view).setText(text);
        return settle();
    }

    /** Picks a toolbar / options-menu item by its id name or title. */
    public AppHost menu(String what) {
        Activity activity = top();
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == id || what.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    return settle();
                }
            }
        }
        if (id == 0) throw new AssertionError("no menu item " + what + "\n" + describe());
        shadowOf(activity).clickMenuItem(id);
        return settle();
    }

    /** The back key: a showing dialog goes first, then the activity. */
    public AppHost back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                return settle();
            }
        }
        top().onBackPressed();
        return settle();
    }

    /** Saves a picture of the screen (real pixels only in NATIVE graphics mode). */
    public AppHost shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View dialog : roots()) {
            if (dialog == root) continue;
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File out = new File(file);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + out.getAbsolutePath());
        return this;
    }

    // ---- what the screen shows -----------------------------------------------------------

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar && view.isShown()) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity, toolbar, visible texts, buttons, fields, list rows, dialogs and new toasts. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName());
        if (activity != null) {
            Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
            if (toolbar != null) {
                out.append("  [toolbar: ").append(toolbar.getTitle());
                Menu menu = toolbar.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).isVisible()) out.append(" | ").append(menu.getItem(i).getTitle());
                }
                out.append("]");
            }
        }
        out.append('\n');
        List<View> roots = roots();
        for (View root : roots) {
            if (activity == null || root != activity.getWindow().getDecorView()) out.append("  dialog:\n");
            describe(root, out, "    ");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text");
            out.append("  toast: ").append(text).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) return;
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            ViewGroup list = (ViewGroup) view;
            out.append(indent).append("list ").append(name(view)).append(" (").append(list.getChildCount()).append(" rows shown)\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                if (row.length() > 0) out.append(indent).append("  row: ").append(row).append('\n');
            }
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (view instanceof EditText) {
                out.append(indent).append("field ").append(name(view)).append(": ").append(text)
                        .append(((EditText) view).getHint() != null && text.length() == 0 ? " (" + ((EditText) view).getHint() + ")" : "").append('\n');
            } else if (view instanceof CompoundButton) {
                out.append(indent).append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(text).append('\n');
            } else if (text != null && text.length() > 0) {
                boolean button = view instanceof Button || view.isClickable();
                out.append(indent).append(button ? "[" + text + "]" : text.toString().trim()).append('\n');
            }
        } else if (!(view instanceof ViewGroup) && view.isClickable()) {
            CharSequence label = view.getContentDescription() != null ? view.getContentDescription() : name(view);
            if (label.length() > 0) out.append(indent).append("(").append(label).append(")\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (out.length() > 0) out.append(" | ");
            out.append(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private String name(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
