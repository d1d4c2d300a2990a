/*
 * Shared base for the Robolectric tests: before each test it makes sure a stub server is reachable
 * through the tsedu.server property, and after each test it drains the main looper and tears down
 * every screen opened through start(). The helpers drive views, wait for asynchronous network
 * answers by idling the main looper, and read toasts, the clipboard and the server's records.
 * Others create or log in fresh users by posting forms straight to the server. Because the server
 * and its data folder live for the whole JVM, anything a test writes there is seen by later tests.
 */
package com.renvenia.tseducationclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvenia.tseducationclient.utils.LoginUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Starts the stub server once per test JVM on a loopback port, over a copy of stubs/server/data,
 * and points tsedu.server at it (unless a run already points it at a server of its own).
 */
public abstract class AppTestBase {

    @Before
    public void startServer() throws IOException {
        // Once set, the property short-circuits every later test, so only the first test in the
        // JVM copies data and starts a server.
        if (System.getProperty("tsedu.server") != null) {
            return;
        }
        Path data = Files.createTempDirectory("tsedu-data");
        Path source = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk yields the source folder and each directory before its contents, and
            // copying a directory only creates it, so parent folders exist before their files are
            // copied. The root relativizes to an empty path, which resolves to data itself.
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, data.resolve(source.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        StubServer server = new StubServer(0, data);
        server.start();
        System.setProperty("tsedu.data", data.toString());
        System.setProperty("tsedu.server", server.baseUrl());
    }

    /**
     * Static so that closeAll can be static; start() fills it and every test's teardown empties
     * it.
     */
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @After
    public void idleAfter() {
        idle();
        closeAll();
    }

    /** Stops and destroys every screen that start() opened, as leaving them would. */
    protected static void closeAll() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        started.clear();
    }

    protected static Path dataDir() {
        return Paths.get(System.getProperty("tsedu.data"));
    }

    protected static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text on the clipboard. */
    protected static String clip() {
        android.content.ClipboardManager cm = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** What the stub server recorded of reads and exams so far. */
    protected static String records() throws IOException {
        Path file = dataDir().resolve("records.txt");
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds: answers from okhttp's threads land there. */
    protected static void waitFor(Callable<Boolean> condition) {
        // Polls for up to 10 seconds, idling before each check. A timeout fails through
        // assertTrue, whose AssertionError is an Error and so passes the catch unwrapped.
        // Exceptions from the condition or from the sleep become AssertionErrors.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until no request is under way and every answer has been delivered. */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Loops because delivering one answer on the main looper can start another request, so the
        // count is checked again after idling.
        do {
            waitFor(() -> dispatcher.runningCallsCount() == 0);
            idle();
        } while (dispatcher.runningCallsCount() > 0);
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void clickItem(android.widget.AdapterView<?> list, int position) {
        // Builds a fresh row view for the position and passes the position as the item id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Records the controller before setup() drives the full lifecycle, so closeAll tears the
        // screen down.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Posts a form to the stub server directly, for setting up state that a test does not itself test. */
    protected static JSONObject call(String form) throws Exception {
        // The base URL is used as a plain prefix, so it has to end with a slash; writing the body
        // turns the request into a POST.
        URL url = new URL(System.getProperty("tsedu.server") + "reginfo/usermgr.php");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static int phones = 0;

    /** A phone that no earlier test has registered. */
    protected static String newPhone() {
        // Takes microseconds plus a call counter, keeps the last eight digits and zero-pads them.
        // For example, 1234567890123 µs with counter 0 gives 13967890123. The counter separates
        // calls made within the same microsecond.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Registers a user on the server with that level and logs the app in as that user. */
    protected static String loginAs(String viptype) throws Exception {
        String phone = newPhone();
        // Registers with acttype=1, then logs in with acttype=2 to learn the UserID, and finally
        // stores that login in the app without going through any screen.
        call("acttype=1&username=u&password=pw&phone=" + phone + "&viptype=" + viptype);
        String uid = call("acttype=2&phone=" + phone + "&password=pw").getString("UserID");
        LoginUtils.loginSuccess(uid, "pw", phone);
        return phone;
    }
}
