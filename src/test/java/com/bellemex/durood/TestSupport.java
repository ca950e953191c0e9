package com.bellemex.durood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import Model.AppSP;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import welladex.ApiHelper;
import welladex.ApiInterace;
import stubs.server.DuroodServer;

/**
 * What the tests share: the server stand-in, started once for the run; fresh statics; opening the
 * screen that an intent names; waiting for the web service's replies on the main looper.
 */
final class TestSupport {

    private static HttpServer answering;

    private TestSupport() {
    }

    /**
     * Points the app at the server stand-in and clears the statics that outlive a test.
     */
    static void reset() throws Exception {
        if (System.getProperty("durood.baseUrl") == null) {
            HttpServer server = DuroodServer.start(0, Path.of("stubs/server"));
            System.setProperty("durood.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/duroodapp/");
        }
        Field instance = AppSP.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field api = ApiHelper.class.getDeclaredField("instance");
        api.setAccessible(true);
        api.set(null, new ApiHelper());
        stopAnswering();
        BaseActivity.menu = null;
        SlidingMenuHome.getCounteries = null;
    }

    /**
     * From now on the app's requests all get this answer: the HTTP status and body given, or, for
     * status 0, no server at all. reset() points them back at the stand-in.
     */
    static void serverAnswers(int status, String body) throws Exception {
        stopAnswering();
        InetSocketAddress loopback = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        int port;
        if (status == 0) {
            try (ServerSocket closed = new ServerSocket()) {
                closed.bind(loopback);
                port = closed.getLocalPort();
            }
        } else {
            HttpServer server = HttpServer.create(loopback, 0);
            server.createContext("/", exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            port = server.getAddress().getPort();
            answering = server;
        }
        String url = "http://127.0.0.1:" + port + "/duroodapp/";
        Field service = ApiHelper.class.getDeclaredField("retrofitService");
        service.setAccessible(true);
        service.set(ApiHelper.getInstance(), new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterace.class));
    }

    private static void stopAnswering() {
        if (answering != null) {
            answering.stop(0);
            answering = null;
        }
    }

    /**
     * Runs the step, then waits until a message was shown and no dialog is left open.
     */
    static void waitForTheMessage(Runnable step) throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        step.run();
        waitFor(() -> ShadowToast.shownToastCount() > toasts
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /**
     * Makes an account on the stand-in (password "secret") and returns its user id.
     */
    static String register(String email, String countryId) throws IOException {
        ApiHelper api = ApiHelper.getInstance();
        api.registerMemberCall("Amina", "Khan", countryId, "0300", email, "secret").execute();
        return api.loginCall(email, "secret").execute().body().getResult().getUserId();
    }

    /**
     * Saves what a login saves, for screens that are opened logged in.
     */
    static void loggedIn(String userId, String countryId) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("loggedin", true).putString("userId", userId).putString("countryId", countryId)
                .putString("userFName", "Amina").putString("userLName", "Khan").putString("phone", "0300").commit();
    }

    /**
     * Starts, the way the system would, the screen that the intent names.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen that the activity started last, opened.
     */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return open(intent);
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on OkHttp's threads and are
     * posted to it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
