package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh API stand-in, on the port that hnn.base_url names, with a signed-in user. */
public abstract class ServerCase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Set only once per JVM, so every later test reuses this port.
        if (System.getProperty("hnn.base_url") == null) {
            // Opening a socket on port 0 finds a free port; the socket closes before ApiServer
            // binds it.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("hnn.base_url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        server = new ApiServer(URI.create(System.getProperty("hnn.base_url")).getPort());
        server.start();
        // ApiServer refuses any request with an empty token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", "t1").commit();
    }

    @After
    public void stopServer() {
        // stop(0) frees the port at once, and the next test's server binds the same port again.
        server.stop();
    }

    /** Lets the main looper and the clock run until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, ten seconds in all. The sleep gives the server thread real
        // time to reply, and the idle runs the main-thread callbacks.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test when the condition never held.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts an order screen for the order and waits until its actions are listed. */
    public static <T extends Activity> T open(Class<T> screen, String id) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_view);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** The item of the screen's action list that shows this label. */
    public static View action(Activity activity, int label) {
        RecyclerView list = activity.findViewById(R.id.rv_view);
        String text = activity.getString(label);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // contentEquals compares any CharSequence, a styled label included, by its characters.
            if (text.contentEquals(label(item))) {
                return item;
            }
        }
        throw new AssertionError("no action " + text);
    }

    /** The label of an action item: the buyer's item is its TextView, the seller's holds one. */
    public static CharSequence label(View item) {
        return (item instanceof TextView ? (TextView) item : (TextView) item.findViewById(R.id.tv)).getText();
    }

    /** The screen that the activity started last, checked to be the target. */
    public static Intent started(Activity activity, Class<?> target) {
        // Null when nothing was started, which then fails on the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
