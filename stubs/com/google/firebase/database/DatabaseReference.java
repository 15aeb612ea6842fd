/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database,
 * not served here): a path in the stand-in's tree. Objects are stored as maps of their fields, and a
 * value listener gets a copy of what is stored, on the main thread as the real one does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Segments are not checked, whereas the real child throws DatabaseException for a path
        // holding '.', '#', '$', '[' or ']'.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public Task<Void> setValue(Object value) {
        write(toTree(value));
        // The task is already complete because the tree changed in memory, unlike the real
        // setValue, whose task completes only after the server accepts the write.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        write(null);
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            Object node = database.root;
            for (String segment : path) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
            snapshot = new DataSnapshot(copy(node));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    @SuppressWarnings("unchecked")
    private void write(Object value) {
        synchronized (database) {
            if (path.isEmpty()) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll((Map<String, Object>) value);
                }
                return;
            }
            Map<String, Object> parent = database.root;
            for (String segment : path.subList(0, path.size() - 1)) {
                Object next = parent.get(segment);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return;
                    }
                    next = new LinkedHashMap<String, Object>();
                    parent.put(segment, next);
                }
                parent = (Map<String, Object>) next;
            }
            String key = path.get(path.size() - 1);
            if (value == null) {
                parent.remove(key);
            } else {
                parent.put(key, value);
            }
        }
    }

    /** Plain values stay; maps and objects (by their fields) become maps; lists become index-keyed maps. */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                tree.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                tree.put(String.valueOf(i), toTree(list.get(i)));
            }
        } else {
            // Every non-static, non-transient field is stored, private ones included, whereas the
            // real mapper reads only public fields and getters.
            for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    try {
                        tree.put(field.getName(), toTree(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.getMessage());
                    }
                }
            }
        }
        return tree;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
