/*
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served): a
 * copy of one document's fields. toObject fills a new instance of the class (which needs a
 * no-argument constructor) from the fields of the same names, as Firestore's mapper does.
 */
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public DocumentReference getReference() {
        return reference;
    }

    @Nullable
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> c = valueType; c != null && c != Object.class; c = c.getSuperclass()) {
                // Every non-static field with a matching key is set directly, private ones
                // included, whereas Firestore's mapper uses only public fields and setters.
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !data.containsKey(field.getName())) {
                        continue;
                    }
                    Object value = data.get(field.getName());
                    Class<?> type = field.getType();
                    if (value instanceof Number) {
                        Number number = (Number) value;
                        // Narrowing truncates silently: a long of 4294967297 becomes int 1, where
                        // the real mapper throws for a value beyond 32-bit range.
                        if (type == int.class || type == Integer.class) value = number.intValue();
                        else if (type == long.class || type == Long.class) value = number.longValue();
                        else if (type == double.class || type == Double.class) value = number.doubleValue();
                        else if (type == float.class || type == Float.class) value = number.floatValue();
                    } else if (value instanceof String && type.isEnum()) {
                        value = Enum.valueOf((Class) type, (String) value);
                    }
                    field.setAccessible(true);
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }
}
