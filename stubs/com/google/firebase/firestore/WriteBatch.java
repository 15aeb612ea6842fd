/*
 * Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore, not served): collects
 * sets and deletes that FirebaseFirestore.runBatch applies together. set stores the object's fields
 * (enums by name), as Firestore's mapper does.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Firestore's WriteBatch, this one has no commit or update and is applied only through
 * runBatch. Its set copies private fields too, not getters and public fields as Firestore's mapper
 * reads, and stores nested objects unconverted.
 */
public class WriteBatch {

    final List<Write> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Class<?> c = data.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(data);
                    fields.put(field.getName(), value instanceof Enum ? ((Enum<?>) value).name() : value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        writes.add(new Write(documentRef, fields));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new Write(documentRef, null));
        return this;
    }

    public interface Function {
        void apply(WriteBatch batch);
    }

    static final class Write {
        final DocumentReference reference;
        final Map<String, Object> data;

        Write(DocumentReference reference, Map<String, Object> data) {
            this.reference = reference;
            this.data = data;
        }
    }
}
