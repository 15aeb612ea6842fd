/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served): an
 * in-memory store for the process. Each collection path keeps its documents in id order, as maps of
 * the written objects' fields. A snapshot listener gets its collection when it registers and after
 * every committed batch that touched it, on the main thread, as the real one does by default.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Unlike Firestore, runBatch applies writes in this process and returns an already-finished task.
 * Every listener of a touched collection gets a new snapshot even when its documents did not
 * change, where Firestore raises no event for unchanged results. Values keep the types they were
 * written with, so an int field reads back as Integer rather than the Long that Firestore returns.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<Registration>> registrations = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Applies all the batch's writes together, then tells the listeners of the collections touched. */
    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = new WriteBatch();
        function.apply(batch);
        synchronized (this) {
            Set<String> touched = new LinkedHashSet<>();
            for (WriteBatch.Write write : batch.writes) {
                TreeMap<String, Map<String, Object>> documents = documents(write.reference.collectionPath);
                if (write.data == null) {
                    documents.remove(write.reference.getId());
                } else {
                    documents.put(write.reference.getId(), write.data);
                }
                touched.add(write.reference.collectionPath);
            }
            for (String collectionPath : touched) {
                List<Registration> listeners = registrations.get(collectionPath);
                if (listeners != null) {
                    for (Registration registration : listeners) {
                        deliver(registration, query(collectionPath));
                    }
                }
            }
        }
        return Tasks.forResult(null);
    }

    synchronized QuerySnapshot query(String collectionPath) {
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(collectionPath).entrySet()) {
            snapshots.add(new DocumentSnapshot(new DocumentReference(this, collectionPath, document.getKey()),
                    new HashMap<>(document.getValue())));
        }
        return new QuerySnapshot(snapshots);
    }

    synchronized DocumentSnapshot read(DocumentReference reference) {
        Map<String, Object> data = documents(reference.collectionPath).get(reference.getId());
        return new DocumentSnapshot(reference, data == null ? null : new HashMap<>(data));
    }

    synchronized ListenerRegistration listen(String collectionPath, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(listener);
        List<Registration> listeners = registrations.get(collectionPath);
        if (listeners == null) {
            listeners = new ArrayList<>();
            registrations.put(collectionPath, listeners);
        }
        listeners.add(registration);
        deliver(registration, query(collectionPath));
        return () -> {
            synchronized (FirebaseFirestore.this) {
                registration.active = false;
                registrations.get(collectionPath).remove(registration);
            }
        };
    }

    private TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        return documents;
    }

    private static void deliver(Registration registration, QuerySnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.active) {
                // The error is always null here, whereas Firestore can call back with a
                // FirebaseFirestoreException, for example when permission is denied.
                registration.listener.onEvent(snapshot, null);
            }
        });
    }

    private static final class Registration {
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;

        Registration(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }
    }
}
