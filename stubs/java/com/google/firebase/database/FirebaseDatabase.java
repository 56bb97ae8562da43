// Stand-in for the Firebase Realtime Database client: one in-memory JSON tree, optionally loaded
// from the file named by the System property "firebase.tree"; listeners are told on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {

    // Firebase child order: keys that are 32-bit ints first (numerically), then the rest lexicographically.
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null || ib != null) return ia != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    // Internal form: TreeMap(KEY_ORDER) / ArrayList / String / Long / Double / Boolean; null = nothing.
    private Object root;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            // Unlike the real client, which syncs with a server, the whole tree lives only in this
            // process and may be preloaded from this JSON file.
            String file = System.getProperty("firebase.tree");
            if (file != null) {
                try {
                    String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.root = normalize(new JSONTokener(text).nextValue());
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot load firebase.tree " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, splitPath(Collections.emptyList(), path));
    }

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, normalize(value));
        // Every registration whose path lies at, above or below the write is told, even when its
        // value did not change; the real client raises value events only for actual changes.
        for (Registration r : registrations) {
            if (isPrefix(r.path, path) || isPrefix(path, r.path)) deliver(r);
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        deliver(r);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (Registration r : registrations) {
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private void deliver(Registration r) {
        DataSnapshot snapshot = new DataSnapshot(get(root, r.path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) r.listener.onDataChange(snapshot);
        });
    }

    static List<String> splitPath(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) out.add(segment);
        }
        return Collections.unmodifiableList(out);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List && intKey(key) != null && intKey(key) >= 0 && intKey(key) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(intKey(key));
            } else {
                return null;
            }
        }
        return node;
    }

    // Deep copy for callers: objects become LinkedHashMaps in Firebase key order.
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) node) out.add(copy(o));
            return out;
        }
        return node;
    }

    private static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long v = Long.parseLong(key);
        return v == (int) v ? (int) v : null;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    // Writes value under path and returns the new node; a node left empty is removed, as in Firebase.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i)); else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    // Fresh internal copy of a caller's value: whole numbers as Long, other numbers as Double.
    private static Object normalize(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Map || v instanceof JSONObject) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            Iterator<?> keys = v instanceof Map ? ((Map<?, ?>) v).keySet().iterator() : ((JSONObject) v).keys();
            while (keys.hasNext()) {
                Object key = keys.next();
                Object child = normalize(v instanceof Map ? ((Map<?, ?>) v).get(key) : ((JSONObject) v).opt((String) key));
                if (child != null) out.put(String.valueOf(key), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof List || v instanceof JSONArray) {
            List<Object> out = new ArrayList<>();
            int size = v instanceof List ? ((List<?>) v).size() : ((JSONArray) v).length();
            for (int k = 0; k < size; k++) out.add(normalize(v instanceof List ? ((List<?>) v).get(k) : ((JSONArray) v).opt(k)));
            return out.isEmpty() ? null : out;
        }
        // Custom objects are rejected here, where the real client maps them through their getters;
        // the real client also signals unsupported types with DatabaseException rather than this
        // exception.
        throw new IllegalArgumentException("Firebase stand-in cannot store " + v.getClass().getName());
    }
}
