/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database, not
 * served here): a copy of one node of the stand-in's tree. getValue(Class) fills an object through its
 * no-argument constructor, field by field, as the stand-in's DatabaseReference stored it.
 */
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map)) {
            // A plain value of any other type comes back unconverted, for example a Long asked for
            // as String, where the real getValue throws DatabaseException for the mismatch.
            return (T) convert(value, valueType);
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Every non-static field declared in the class or a superclass is set directly,
            // private ones included, whereas the real mapper uses only public fields and setters.
            for (Class<?> type = valueType; type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    Map<?, ?> map = (Map<?, ?>) value;
                    if (Modifier.isStatic(field.getModifiers()) || !map.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(object, new DataSnapshot(map.get(field.getName())).getValue(wrap(field.getType())));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot read " + valueType.getName() + ": " + e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class) return number.longValue();
            if (type == Integer.class) return number.intValue();
            if (type == Double.class) return number.doubleValue();
            if (type == Float.class) return number.floatValue();
        }
        return value;
    }

    private static Class<?> wrap(Class<?> type) {
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
