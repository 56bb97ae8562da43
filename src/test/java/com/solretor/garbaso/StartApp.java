/*
 * A single Robolectric test that runs the app's start path end to end, with native graphics so the
 * home screen can really be drawn into a bitmap. The API address goes into the same MY_PREFS
 * api_url key that TestSupport uses. The screen after the splash is read from the splash's started
 * intent, not named in the code, so whichever activity the splash picks is the one printed and
 * drawn.
 */
package com.solretor.garbaso;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example (README's start command): the host's part only. It serves stubs/api on
 * loopback as the scores API, loads the Firebase stand-in from stubs/firebase-tree.json, starts
 * the launcher activity, lets the splash run its 2.5 s, follows it to the home screen, prints
 * what that screen shows and writes it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/api/", exchange -> {
            // Only the last path segment is used, so a request for /api/a/b.php is answered from
            // stubs/api/b.php.
            Path file = Paths.get("stubs/api").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
            // A missing file and an empty file both get a 404, and -1 tells the server the
            // response has no body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        System.setProperty("firebase.tree", "stubs/firebase-tree.json");
        // commit writes synchronously, so the URL is stored before the splash is built on the next
        // lines.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://" + api.getAddress().getHostString() + ":" + api.getAddress().getPort() + "/api")
                .commit();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper clock by 2500 ms runs the splash's delayed work, which starts
        // the next activity.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws if the started component is not an Activity, which fails the run
        // instead of building a wrong class.
        Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the views get laid out. Without a size, createBitmap
        // would throw on a zero width or height.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(screenClass, next).setup().visible().get();
        // This drains whatever the home screen posted on creation before its texts are read.
        ShadowLooper.idleMainLooper();

        View screen = home.getWindow().getDecorView();
        System.out.println("Screen: " + home.getClass().getName());
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        System.out.println("Shows: " + TestSupport.texts(screen, new ArrayList<>()));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
        // The server is stopped at once, and only when every step before it has succeeded.
        api.stop(0);
    }
}
