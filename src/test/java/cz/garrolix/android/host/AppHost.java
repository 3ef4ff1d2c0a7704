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
    long clockAhead; // later()
    final java.util.Set<android.app.Notification> notificationsSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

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
        // The app's process is this JVM: its /proc/<pid> files are the process's own.
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // The device's clock shows the real time, as a phone's does.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        ShadowProcessPhoenix.rebirths.clear();
        // A new process: the Facebook SDK, which keeps the application its provider initialised it
        // with, starts uninitialised (Robolectric keeps statics from test to test).
        ReflectionHelpers.setStaticField(com.facebook.FacebookSdk.class, "sdkInitialized", false);
        installProviders();
        addDecoders();
        addBrowser();
        addShareTarget();
        network(android.net.ConnectivityManager.TYPE_WIFI, false);
        logToStandardOutput();
    }

    /** A web browser for http(s) VIEW intents, as phones have one. */
    private void addBrowser() {
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** An app that takes shared text (ACTION_SEND), as phones have a messenger. */
    private void addShareTarget() {
        ComponentName messages = new ComponentName("com.android.messaging", "com.android.messaging.ShareActivity");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        android.content.pm.ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(messages);
        info.nonLocalizedLabel = "Messages";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messages, filter);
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

    /**
     * The device's network: ConnectivityManager.TYPE_WIFI (the start), TYPE_MOBILE, or -1 for none.
     * A switch is broadcast (CONNECTIVITY_ACTION) as Android does.
     */
    public AppHost network(int type) {
        network(type, true);
        return settle();
    }

    private void network(int type, boolean broadcast) {
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                type < 0 ? android.net.NetworkInfo.DetailedState.DISCONNECTED : android.net.NetworkInfo.DetailedState.CONNECTED,
                Math.max(type, 0), 0, type >= 0, type >= 0);
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(type < 0 ? null : info);
        if (broadcast) {
            app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO, info));
        }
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

    /** The intents that went to other apps (a browser, a share target...), in order. */
    public final List<Intent> leftTheApp = new ArrayList<>();

    /** Starts an activity of the app for an intent, or notes an intent that leaves the app. */
    public void start(Intent intent, Activity starter) {
        start(intent, starter, -1);
    }

    private void start(Intent intent, Activity starter, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // Where the browser could take it too, the user picks the app.
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(intent, 0)) {
                if (app.getPackageName().equals(info.activityInfo.packageName)) {
                    component = new ComponentName(app, info.activityInfo.name);
                }
            }
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("  -> leaves the app: " + intent
                    + (intent.getStringExtra(Intent.EXTRA_TEXT) != null ? " text: " + intent.getStringExtra(Intent.EXTRA_TEXT) : ""));
            leftTheApp.add(intent);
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
        // One that started another activity before finishing is already stopped below it.
        boolean wasTop = top() == entry.controller.get();
        tasks.remove(entry);
        Activity done = entry.controller.get();
        if (!done.isDestroyed() && !entry.stopped) entry.controller.pause();
        Entry below = tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
        if (below != null) {
            if (wasTop) restartIfStopped(below);
            if (entry.requestCode >= 0 && entry.starter != null && !entry.starter.isDestroyed()) {
                shadowOf(entry.starter).receiveResult(entry.intent, shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            }
            if (wasTop) below.controller.resume();
        }
        if (!done.isDestroyed()) {
            if (!entry.stopped) entry.controller.stop();
            entry.controller.destroy();
        }
    }

    /** Lets the app run until the main looper has been quiet for a while (at most maxMillis). */
    public AppHost settle() {
        return settle(8000);
    }

    public AppHost settle(long maxMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + maxMillis * 1_000_000L;
        long quietSince = System.nanoTime();
        // The app's own periodic posts (a 100 ms preview buffer while the video controls exist) keep
        // the looper from ever being quiet: then nothing new (no activity change, no request to the
        // stand-in) as long also counts as settled.
        long calmSince = quietSince;
        int requests = stub.requests().size(), answered = stub.requestsAnswered();
        while (System.nanoTime() < end) {
            // A call to the stand-in still open, or just answered, is work the app has not finished.
            boolean calls = stub.requestsOpen() > 0 || callsRunning();
            boolean busy = !looper.isIdle() || calls || answered != (answered = stub.requestsAnswered());
            looper.idle();
            boolean changed = follow();
            busy |= changed;
            if (changed || calls || requests != (requests = stub.requests().size())) {
                calmSince = System.nanoTime();
            }
            if (busy) {
                quietSince = System.nanoTime();
            } else if (System.nanoTime() - quietSince > 700_000_000L) {
                break;
            }
            if (System.nanoTime() - calmSince > 700_000_000L) break;
            sleep(20);
        }
        return this;
    }

    /** Whether a java.util.Timer still has a task due by the given time (this machine's clock), or runs one. */
    private static boolean timerDueBy(long due) {
        for (Thread thread : threads()) {
            if (!thread.getClass().getName().equals("java.util.TimerThread")) continue;
            if (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED) return true;
            Object queue = ReflectionHelpers.getField(thread, "queue");
            synchronized (queue) {
                if (!(boolean) ReflectionHelpers.callInstanceMethod(queue, "isEmpty")
                        && (long) ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(queue, "getMin"), "nextExecutionTime") <= due) {
                    return true;
                }
            }
        }
        return false;
    }

    /** OkHttp names a thread after the call it runs, until the call's callback (parsing included) returns. */
    private static boolean callsRunning() {
        for (Thread thread : threads()) if (thread.getName().startsWith("OkHttp http")) return true;
        return false;
    }

    private static List<Thread> threads() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        return java.util.Arrays.asList(threads).subList(0, root.enumerate(threads, true));
    }

    /** The display gives each shown SurfaceView its surface, sized as the app asks (ShadowDisplaySurfaceView). */
    private boolean createSurfaces(View view) {
        boolean changed = view instanceof android.view.SurfaceView && view.isShown()
                && ((ShadowDisplaySurfaceView.Holder) shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder()).show(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) changed |= createSurfaces(((ViewGroup) view).getChildAt(i));
        }
        return changed;
    }

    /**
     * Robolectric draws no frames, so a drawer's or a pager's slide (moved on by computeScroll while
     * drawing) never ends: the display ends it where the slide was going.
     */
    private static boolean finishSlides(View view) {
        boolean changed = false;
        if (view instanceof android.support.v4.view.ViewPager
                && (int) ReflectionHelpers.getField(view, "mScrollState") == android.support.v4.view.ViewPager.SCROLL_STATE_SETTLING) {
            ReflectionHelpers.callInstanceMethod(view, "completeScroll", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            changed = true;
        }
        if (view instanceof android.support.v4.widget.DrawerLayout) {
            for (String name : new String[] {"mLeftDragger", "mRightDragger"}) {
                android.support.v4.widget.ViewDragHelper dragger = ReflectionHelpers.getField(view, name);
                if (dragger.getViewDragState() != android.support.v4.widget.ViewDragHelper.STATE_SETTLING) continue;
                ((android.widget.OverScroller) ReflectionHelpers.getField(dragger, "mScroller")).abortAnimation();
                dragger.continueSettling(false);
                changed = true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) changed |= finishSlides(((ViewGroup) view).getChildAt(i));
        }
        return changed;
    }

    /** Starts what the app asked for, removes what finished, and restarts the app if it asked to. */
    private boolean follow() {
        boolean changed = top() != null && createSurfaces(top().getWindow().getDecorView());
        changed |= top() != null && finishSlides(top().getWindow().getDecorView());
        changed |= fireDueAlarms();
        // As on Android, an activity that starts another and finishes stops only once the new one shows.
        ShadowApplication shadowApp = shadowOf(app);
        Intent next;
        while ((next = shadowApp.getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            int requestCode = forResult != null && forResult.intent == next ? forResult.requestCode : -1;
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("ProcessPhoenix")) continue;
            start(next, top(), requestCode);
            changed = true;
        }
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Entry entry = tasks.get(i);
            if (entry.controller.get().isFinishing() || entry.controller.get().isDestroyed()) {
                finished(entry);
                changed = true;
            }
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
        // Receivers the old process registered go; the manifest's stay, they belong to the package.
        List<String> declared = new ArrayList<>();
        try {
            android.content.pm.ActivityInfo[] receivers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_RECEIVERS).receivers;
            for (int i = 0; receivers != null && i < receivers.length; i++) declared.add(receivers[i].name);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (!declared.contains(wrapper.getBroadcastReceiver().getClass().getName())) app.unregisterReceiver(wrapper.getBroadcastReceiver());
        }
        timber.log.Timber.uprootAll();
        // The old process's activity-lifecycle callbacks go with it.
        List<Object> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        synchronized (callbacks) {
            callbacks.removeIf(callback -> callback.getClass().getName().startsWith("cz.garrolix."));
        }
        // ... and a new process starts with Android's own handler for uncaught exceptions.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        while (handler != null && handler.getClass().getName().endsWith("BaseApplication$CrashHandler")) handler = ReflectionHelpers.getField(handler, "defaultUEH");
        Thread.setDefaultUncaughtExceptionHandler(handler);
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

    /**
     * The given seconds pass for the main looper and on this machine's clock. The app also times
     * with java.util.Timers, on this machine's clock, which a busy machine runs late: what they had
     * due by the end runs before the time is up (within LOOKUP_BOUND_MILLIS).
     */
    private void passTime(int seconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long due = System.currentTimeMillis() + seconds * 1000L;
        for (int i = 0; i < seconds * 10; i++) {
            sleep(100);
            looper.idleFor(Duration.ofMillis(100));
            follow();
        }
        while (System.currentTimeMillis() < due + LOOKUP_BOUND_MILLIS && (System.currentTimeMillis() <= due || timerDueBy(due))) sleep(20);
        looper.idle();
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
            // Views of the platform's own layouts (a SearchView's field) carry internal id names.
            found = findName(root, what);
            if (found != null) return found;
        }
        return null;
    }

    private View findName(View view, String what) {
        if (!view.isShown()) return null;
        if (what.equals(name(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findName(((ViewGroup) view).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view.getContentDescription() != null && text.equalsIgnoreCase(view.getContentDescription().toString())) return view;
        if (text.equalsIgnoreCase(icon(view))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How long a look-up waits, the app running, for what it looks for to show. */
    static final long LOOKUP_BOUND_MILLIS = 15_000;

    /** A view (find), or a list row scrolled to; while there is none, the app runs on, up to LOOKUP_BOUND_MILLIS. */
    private View require(String what) {
        return require(null, what);
    }

    /** The same within the view with id name within (a list, say), where the text may show elsewhere too. */
    private View require(String within, String what) {
        return await(() -> lookUp(within, what), "not on screen: " + (within == null ? "" : within + " / ") + what);
    }

    /** What the look-up finds; while it finds nothing, the app runs on, up to LOOKUP_BOUND_MILLIS. */
    private <T> T await(java.util.function.Supplier<T> lookUp, String missing) {
        long end = System.nanoTime() + LOOKUP_BOUND_MILLIS * 1_000_000L;
        while (true) {
            T found = lookUp.get();
            if (found != null) return found;
            if (System.nanoTime() > end) throw new AssertionError(missing + "\n" + describe());
            settle(Math.max(1, (end - System.nanoTime()) / 1_000_000L));
        }
    }

    private View lookUp(String within, String what) {
        View container = within == null ? null : find(within);
        if (within != null && container == null) return null;
        View view = container == null ? find(what) : findText(container, what);
        if (view != null) return view;
        for (View root : container == null ? roots() : List.of(container)) if (scrollTo(root, what)) break;
        return container == null ? find(what) : findText(container, what);
    }

    /** The title shown in the n-th row of a channel list (a channel's programme on now, or its name). */
    public String rowTitle(String list, int n) {
        return ((TextView) ((ViewGroup) require(list)).getChildAt(n).findViewById(cz.garrolix.android.R.id.program_title)).getText().toString();
    }

    /** A user scrolls a shown list to the row with the given text, if one has it. */
    private boolean scrollTo(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    list.setSelection(i);
                    settle();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (scrollTo(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    // ---- a user's actions ----------------------------------------------------------------

    /** Taps a view, or the list row that holds it. */
    public AppHost tap(String what) {
        return tap(require(what));
    }

    /** Taps the view with the given text within the view with id name within (a list's row, say). */
    public AppHost tapIn(String within, String what) {
        return tap(require(within, what));
    }

    private AppHost tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A row that handles its own clicks takes the touch, as on a device; the list gets it otherwise.
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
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
        // Nothing that takes clicks holds it (e.g. a pager's tab title): the finger touches the window there.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    public AppHost longPress(String what) {
        View view = require(what);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A list row's long press goes to the list's item listener, as on a device.
            if (v.getParent() instanceof AdapterView && !v.isLongClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                }
                return settle();
            }
            if (v.isLongClickable()) {
                v.performLongClick();
                return settle();
            }
        }
        view.performLongClick();
        return settle();
    }

    /** The keyboard's action key (Done, Search, Go) in a text field. */
    public AppHost enter(String what) {
        View view = require(what);
        if (!(view instanceof EditText)) throw new AssertionError(what + " is no text field");
        ((EditText) view).onEditorAction(((EditText) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** Drags a finger across a view by dx, dy (dp), slowly enough not to fling. */
    public AppHost swipe(String what, int dx, int dy) {
        View view = require(what);
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 200, MotionEvent.ACTION_MOVE, x + dx * density * i / 10, y + dy * density * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 2400, MotionEvent.ACTION_UP, x + dx * density, y + dy * density, 0));
        // Robolectric draws no frame, and the next frame is where scroll listeners hear of it.
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        return settle();
    }

    /** Holds a finger on a view for the given seconds (passTime: the app's own delays due by then run first). */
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
            // An entry of an item's list shown below it (the apps Share offers).
            for (int i = 0; i < menu.size(); i++) {
                Menu sub = menu.getItem(i).isVisible() ? menu.getItem(i).getSubMenu() : null;
                for (int j = 0; sub != null && j < sub.size(); j++) {
                    if (what.equalsIgnoreCase(String.valueOf(sub.getItem(j).getTitle()))) {
                        sub.performIdentifierAction(sub.getItem(j).getItemId(), 0);
                        return settle();
                    }
                }
            }
        }
        if (id == 0) throw new AssertionError("no menu item " + what + "\n" + describe());
        shadowOf(activity).clickMenuItem(id);
        return settle();
    }

    /** A Cast device comes on the network: the Cast dialog offers it from now on. */
    public AppHost castDevice(String name) {
        android.support.v7.media.MediaRouter.getInstance(app).addRoute(name);
        return settle();
    }

    /** A link tapped in another app (a browser, a message): Android opens the activity that handles it. */
    public AppHost open(String url) {
        start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
        return settle();
    }

    /**
     * The user comes back the given minutes later: the world's clock (the stand-in's) jumps on at
     * once, the alarms then due go off, and the screen turns off and on again, so the top
     * activity pauses and resumes (the app's timers do not run meanwhile). The app keeps its
     * time of day as the server's (it syncs on resume); this JVM's clock stays as it is.
     */
    public AppHost later(int minutes) {
        stub.advanceClock(Duration.ofMinutes(minutes));
        clockAhead += minutes * 60_000L;
        Entry entry = tasks.get(tasks.size() - 1);
        if (!entry.stopped) entry.controller.pause().stop();
        entry.stopped = true;
        resume(entry);
        return settle();
    }

    /** Alarms whose time has come go off, as the AlarmManager fires them. */
    private boolean fireDueAlarms() {
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        boolean fired = false;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean rtc = alarm.type == android.app.AlarmManager.RTC || alarm.type == android.app.AlarmManager.RTC_WAKEUP;
            if (alarm.triggerAtTime <= (rtc ? System.currentTimeMillis() + clockAhead : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(alarm);
                fired = true;
            }
        }
        return fired;
    }

    /** Taps the shown notification with the given title; Android sends its content intent. */
    public AppHost tapNotification(String title) {
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            android.app.Notification notification = shown.getNotification();
            if (title.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                try {
                    notification.contentIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                if ((notification.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
                return settle();
            }
        }
        throw new AssertionError("no notification " + title + "\n" + describe());
    }

    /** The Home key: the top activity stops and the app goes to the background (or into picture-in-picture). */
    public AppHost home() {
        Entry entry = tasks.get(tasks.size() - 1);
        if (!entry.stopped) {
            // The activity hears that the user leaves (onUserLeaveHint); one that enters
            // picture-in-picture there stays paused in its small window.
            entry.controller.userLeaving().pause();
            if (!entry.controller.get().isInPictureInPictureMode()) {
                entry.controller.stop();
                entry.stopped = true;
            }
        }
        return settle();
    }

    /** Back to the app from the launcher or recents, or its picture-in-picture window expanded. */
    public AppHost returnToApp() {
        Entry entry = tasks.get(tasks.size() - 1);
        Activity activity = entry.controller.get();
        if (activity.isInPictureInPictureMode()) {
            ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", false);
            activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        }
        resume(entry);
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

    /** Pages the host fetched for a WebView: {the URL the app loaded, the URL after redirects, the HTML}. */
    private final java.util.Map<android.webkit.WebView, String[]> pages = new java.util.WeakHashMap<>();

    /**
     * Robolectric runs no web pages, so the host plays the page the app's WebView has loaded: it
     * fetches it (with a link's id or text: follows that link of the page through the app's
     * WebViewClient), tells the client the page has loaded, and makes the calls its script makes
     * to the JavaScript interfaces the app registered, e.g. Android.orderStatusChanged("pending").
     */
    public AppHost page(String link) throws IOException {
        android.webkit.WebView web = await(() -> {
            // A page is there once the app has loaded one into its WebView.
            for (View root : roots()) {
                android.webkit.WebView found = findWebView(root);
                if (found != null) return shadowOf(found).getLastLoadedUrl() != null ? found : null;
            }
            return null;
        }, "no web page on screen");
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
        String[] page = pages.get(web);
        if (page == null || !page[0].equals(shadow.getLastLoadedUrl())) page = fetch(shadow.getLastLoadedUrl());
        if (link != null) {
            java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a id=\"([^\"]*)\" href=\"([^\"]*)\">([^<]*)</a>").matcher(page[2]);
            String url = null;
            while (url == null && a.find()) if (link.equalsIgnoreCase(a.group(1)) || link.equalsIgnoreCase(a.group(3))) url = new java.net.URL(new java.net.URL(page[1]), a.group(2)).toString();
            if (url == null) throw new AssertionError("no link " + link + " on " + page[1]);
            if (!shadow.getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
            page = fetch(shadow.getLastLoadedUrl());
        }
        pages.put(web, page);
        shadow.getWebViewClient().onPageStarted(web, page[1], null);
        shadow.getWebViewClient().onPageFinished(web, page[1]);
        passTime(1);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("(\\w+)\\.(\\w+)\\(\"([^\"]*)\"\\)").matcher(page[2].replaceAll("(?s).*?<script>(.*?)</script>|.+", "$1"));
        while (call.find()) {
            Object target = shadow.getJavascriptInterface(call.group(1));
            for (java.lang.reflect.Method method : target == null ? new java.lang.reflect.Method[0] : target.getClass().getMethods()) {
                if (!method.getName().equals(call.group(2)) || !method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                try {
                    method.invoke(target, call.group(3));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return settle();
    }

    private static String[] fetch(String url) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String[] {url, connection.getURL().toString(), new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)};
        }
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
                    if (!menu.getItem(i).isVisible()) continue;
                    out.append(" | ").append(menu.getItem(i).getTitle());
                    Menu sub = menu.getItem(i).getSubMenu();
                    for (int j = 0; sub != null && j < sub.size(); j++) out.append(j == 0 ? " [" : ", ").append(sub.getItem(j).getTitle()).append(j == sub.size() - 1 ? "]" : "");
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
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (notificationsSeen.add(notification)) {
                out.append("  notification: ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                        .append(" | ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
            }
        }
        android.support.v7.media.MediaRouter.RouteInfo route = android.support.v7.media.MediaRouter.getInstance(app).getSelectedRoute();
        if (route != null) {
            com.google.android.gms.cast.framework.media.RemoteMediaClient device = com.google.android.gms.cast.framework.CastContext
                    .getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            com.google.android.gms.cast.MediaInfo media = device.getMediaInfo();
            out.append("  cast device ").append(route.getName()).append(": ").append(media == null ? "nothing loaded"
                    : (device.isPlaying() ? "playing " : device.isPaused() ? "paused " : "loading ") + media.getContentId()
                    + " at " + device.getApproximateStreamPosition() / 1000 + " s, custom data " + media.getCustomData()).append('\n');
        }
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text");
            out.append("  toast: ").append(text).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) return;
        if (view instanceof android.webkit.WebView) {
            String[] page = pages.get(view);
            String url = shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
            out.append(indent).append("web page ").append(page != null && page[0].equals(url) ? page[1] + ": "
                    + page[2].replaceAll("(?s)<script>.*?</script>|<title>.*?</title>", "").replaceAll("<a [^>]*>([^<]*)</a>", "[$1]")
                    .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : url).append('\n');
            return;
        }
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
                        .append(((EditText) view).getHint() != null && text.length() == 0 ? " (" + ((EditText) view).getHint() + ")" : "")
                        .append(((EditText) view).getError() != null ? "  ! " + ((EditText) view).getError() : "").append('\n');
            } else if (view instanceof CompoundButton) {
                out.append(indent).append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(text).append('\n');
            } else if (text != null && text.length() > 0) {
                boolean button = view instanceof Button || view.isClickable();
                out.append(indent).append(button ? "[" + text + "]" : text.toString().trim()).append('\n');
            }
        } else if (view instanceof android.view.SurfaceView) {
            out.append(indent).append(shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder()).append('\n');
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
        } else if (view.isClickable() && view.getContentDescription() != null) {
            if (out.length() > 0) out.append(" | ");
            out.append("(").append(view.getContentDescription()).append(")");
        } else if (view.isClickable() && icon(view) != null) {
            if (out.length() > 0) out.append(" | ");
            out.append("(").append(icon(view)).append(view.isEnabled() ? ")" : ", disabled)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The name of the drawable resource an image button shows (what the user sees on it), or null. */
    private static String icon(View view) {
        if (!(view instanceof android.widget.ImageView) || ((android.widget.ImageView) view).getDrawable() == null) return null;
        int id = shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
        try {
            return id <= 0 ? null : view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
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
