/*
 * Helpers shared by the tests. resetTree parses the sample JSON, converts it to maps, lists and
 * Longs, and writes it at the database root. startApi serves each request by the last segment of
 * its path and stores the server's URL in MY_PREFS under api_url, so the screens call it. idle
 * runs the main looper's due tasks, and waitFor repeats that until a condition set by a background
 * thread holds. text and texts read what views show.
 */
package com.solretor.garbaso;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test plumbing: the sample Firebase tree of stubs/, the scores API served from stubs/api by a
 * MockWebServer, and waiting on the main looper.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Puts the sample tree back in the Firebase stand-in and returns it for changes. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> resetTree() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/firebase-tree.json")), StandardCharsets.UTF_8);
        Map<String, Object> tree = (Map<String, Object>) toJava(new JSONObject(json));
        // Writing at the root replaces the whole tree, so anything a previous test wrote is gone.
        FirebaseDatabase.getInstance().getReference().setValue(tree);
        // Idling lets listeners that react to the reset run before the caller goes on.
        idle();
        return tree;
    }

    private static Object toJava(Object value) throws Exception {
        if (value instanceof JSONObject) {
            // A LinkedHashMap keeps the JSON key order when the tree is written back.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toJava(((JSONArray) value).get(i)));
            }
            return list;
        }
        // Integers become Longs, matching how the database returns whole numbers, so comparisons
        // made after a read-back agree. Strings, doubles and booleans pass through unchanged.
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }

    /**
     * Serves stubs/api/&lt;last path segment&gt;, or the answer given for that segment, and points
     * MY_PREFS api_url at the server.
     */
    static MockWebServer startApi(Map<String, MockResponse> answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the file name of the path is used, so the query string never affects which
                // stub is served.
                String name = Paths.get(request.getRequestUrl().encodedPath()).getFileName().toString();
                // A given answer takes priority over a stub file of the same name.
                if (answers.containsKey(name)) {
                    return answers.get(name);
                }
                try {
                    Path file = Paths.get("stubs/api", name);
                    return new MockResponse().setBody(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // Any failure to read the file, such as a missing one, becomes a 404.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // server.url("/api") carries the server's real host and port. commit stores the value
        // before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/api").toString()).commit();
        return server;
    }

    static void idle() {
        // This runs only the tasks that are already due; it does not move the clock forward to
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds of 20 ms, about ten seconds plus the time the idles take.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // A last check after the loop makes a timeout fail with "timed out" instead of letting the
        // test continue.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String text(View root, int id) {
        // This throws if the id is missing under root or does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the view tree shows, in tree order. */
    static List<String> texts(View view, List<String> out) {
        // isShown is false when the view or any ancestor is hidden or detached, so hidden texts
        // are skipped. Buttons count, since they are TextViews.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // The same list is returned so the first call can pass in a new list and print the result
        // directly.
        return out;
    }
}
