// Stand-in for the Firebase Realtime Database client: one in-memory JSON tree, optionally
// loaded from the file named by System property "firebase.tree"; listeners are told on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FirebaseDatabase {
    public static final String TREE_PROPERTY = "firebase.tree";

    // Firebase child order: keys that are 32-bit ints first (numerically), then the rest lexicographically.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    private Object root; // internal form: TreeMap(KEY_ORDER) / ArrayList / String / Long / Double / Boolean; null = empty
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

    private FirebaseDatabase(Object initialTree) {
        root = initialTree;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(loadTree());
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, splitPath(Collections.emptyList(), path));
    }

    // ---- used by DatabaseReference ----

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, normalize(value));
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
        DataSnapshot snapshot = new DataSnapshot(lastKey(r.path), copy(get(root, r.path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) r.listener.onDataChange(snapshot);
        });
    }

    // ---- tree helpers (shared with DataSnapshot) ----

    static List<String> splitPath(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        if (path != null) {
            for (String seg : path.split("/")) {
                if (!seg.isEmpty()) out.add(seg);
            }
        }
        return Collections.unmodifiableList(out);
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List) {
                List<?> list = (List<?>) node;
                Integer i = intKey(key);
                node = (i != null && i >= 0 && i < list.size()) ? list.get(i) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    // Deep copy of an internal node for callers: maps become LinkedHashMaps in Firebase key order.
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

    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        if (!key.equals("0") && !key.matches("-?[1-9][0-9]*")) return null;
        long v = Long.parseLong(key);
        return (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) ? null : (int) v;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    // Returns the new node at this level (null when it ended up empty). Mutates internal containers in place.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        String key = path.get(i);
        Integer index = intKey(key);
        if (node instanceof List && index != null && index >= 0) {
            List<Object> list = (List<Object>) node;
            Object child = put(index < list.size() ? list.get(index) : null, path, i + 1, value);
            if (index < list.size()) {
                list.set(index, child);
            } else if (child != null) {
                while (list.size() < index) list.add(null);
                list.add(child);
            }
            while (!list.isEmpty() && list.get(list.size() - 1) == null) list.remove(list.size() - 1);
            return list.isEmpty() ? null : list;
        }
        Map<String, Object> map;
        if (node instanceof Map) {
            map = (Map<String, Object>) node;
        } else {
            map = new TreeMap<>(KEY_ORDER);
            if (node instanceof List) { // a non-index key under an array: the array becomes an object
                List<Object> list = (List<Object>) node;
                for (int k = 0; k < list.size(); k++) if (list.get(k) != null) map.put(String.valueOf(k), list.get(k));
            }
        }
        Object child = put(map.get(key), path, i + 1, value);
        if (child == null) map.remove(key); else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    // Fresh internal copy of a caller's value; null for null / JSONObject.NULL / empty containers.
    static Object normalize(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Character) return v.toString();
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte
                || v instanceof AtomicInteger || v instanceof AtomicLong || v instanceof BigInteger) {
            return ((Number) v).longValue();
        }
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Map || v instanceof JSONObject) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            if (v instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) putIfPresent(out, String.valueOf(e.getKey()), e.getValue());
            } else {
                JSONObject o = (JSONObject) v;
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    putIfPresent(out, k, o.opt(k));
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof Collection || v instanceof Object[] || v instanceof JSONArray) {
            List<Object> out = new ArrayList<>();
            if (v instanceof JSONArray) {
                JSONArray a = (JSONArray) v;
                for (int k = 0; k < a.length(); k++) out.add(normalize(a.opt(k)));
            } else {
                for (Object o : v instanceof Collection ? (Collection<?>) v : Arrays.asList((Object[]) v)) out.add(normalize(o));
            }
            while (!out.isEmpty() && out.get(out.size() - 1) == null) out.remove(out.size() - 1);
            return out.isEmpty() ? null : out;
        }
        throw new IllegalArgumentException("Firebase stand-in cannot store " + v.getClass().getName());
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        Object n = normalize(value);
        if (n != null) map.put(key, n);
    }

    private static Object loadTree() {
        String file = System.getProperty(TREE_PROPERTY);
        if (file == null || file.isEmpty()) return null;
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return normalize(new JSONTokener(text).nextValue());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + TREE_PROPERTY + "=" + file, e);
        }
    }
}
