package com.valvator.hht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Joins the tests to the API server replacement and resets the app's static singletons, which
 * would otherwise carry one test's application and preferences into the next.
 */
public final class AppTestSupport {
    public static final ApiServer SERVER;

    static {
        try {
            // Port 0 lets the system choose a free port. A failure here makes the class unusable,
            // so every test that touches it fails.
            SERVER = ApiServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppTestSupport() {
    }

    /** Call first in each test (@Before). */
    public static void reset() {
        // Class and field names must match the app exactly; a rename makes setStatic throw
        // IllegalStateException.
        setStatic("com.valvator.hht.storage.PreferencesManager", "preferencesHelper", null);
        setStatic("com.valvator.hht.net.OkHttpManager", "mInstance", null);
        setStatic("com.valvator.hht.util.MessageUtil", "toast", null);
        // With lastClickTime at 0, the test's first click passes the double-click guard.
        setStatic("com.valvator.hht.util.OnMultiClickListener", "lastClickTime", 0L);
        // A fresh default EventBus, so subscribers registered by an earlier test's screens get
        // none of this test's events.
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        SERVER.setMaintenance(false);
        toServer();
    }

    /** Points the app at this sandbox's server replacement (again, after answering or unreachable). */
    public static void toServer() {
        // each Robolectric sandbox (one per graphics mode) has its own server; the property is the JVM's
        System.setProperty("hht.baseurl", SERVER.baseUrl());
        // showEnvironment must run after the property is set for InterfaceUrl to take the new base
        // URL.
        com.valvator.hht.util.InterfaceUrl.showEnvironment();
    }

    /** Points the app at a port of this machine where nothing listens: each request fails. */
    public static void unreachable() throws IOException {
        // answering points the app at its own free port; stopping it at once leaves nothing
        // listening there.
        answering(200, "text/plain", "").stop(0);
    }

    /**
     * Call last in each test (@After): runs the frames the test's screens still have scheduled, so
     * that none of them runs while the next test's application is being set up.
     */
    public static void settle() {
        // One second of the looper's simulated clock, not real time. Work scheduled later than
        // that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A login as the login screen stores it: the session's token and randomKey, and the user id. */
    public static ApiServer.Session login(String userId) {
        // The JSON is built by hand with token and randomKey unescaped, so they must hold no quote
        // or backslash.
        ApiServer.Session s = SERVER.openSession(userId);
        com.valvator.hht.storage.PreferencesManager.getInstance().setLoginAndRandomkey(
                "{\"token\":\"" + s.token + "\",\"randomKey\":\"" + s.randomKey + "\"}");
        com.valvator.hht.storage.PreferencesManager.getInstance().setUserId(userId);
        return s;
    }

    /**
     * Points the app at a server on this machine that gives every request the same answer, as a
     * gateway in front of the API server may; stop it after. toServer() points the app back.
     */
    public static HttpServer answering(int code, String contentType, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is read to its end before replying, so an upload is taken in
            // completely.
            ex.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", contentType);
            // An empty body gives length 0, which HttpServer takes as chunked; the stream is then
            // closed with nothing written.
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("hht.baseurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        com.valvator.hht.util.InterfaceUrl.showEnvironment();
        return server;
    }

    /** Lets the main looper run until the condition holds (10 s at most, real time). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall time via nanoTime, independent of the looper's simulated clock.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            // idle runs only what is due now. The 20 ms sleep gives background threads real time
            // to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns without failing, even though the
                // condition was not met.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** A click as a user makes it: the double-click guard of OnMultiClickListener is let pass. */
    public static void click(View view) {
        setStatic("com.valvator.hht.util.OnMultiClickListener", "lastClickTime", 0L);
        view.performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the last one started, with the Intent it built. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start with an implicit Intent has no component and throws NullPointerException here.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + type.getSimpleName() + " but got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start and resume.
        return controller.setup().get();
    }

    /** The last shown dialog of a type, or null. */
    public static <T extends android.app.Dialog> T dialog(Class<T> type) {
        T found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                // Later matches overwrite earlier ones. The one returned may already be dismissed,
                // so callers check isShowing.
                found = type.cast(d);
            }
        }
        return found;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Returning at a hidden view also skips its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their labels and input are listed too; empty
        // texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            // Static final fields cannot be set this way; that failure surfaces as
            // IllegalStateException.
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
