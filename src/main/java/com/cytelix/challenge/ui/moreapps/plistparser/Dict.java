package com.cytelix.challenge.ui.moreapps.plistparser;

import java.util.HashMap;

/**
 * A plist {@code <dict>}: each {@code <key>} with the value that follows it. A missing key gives a
 * null value (or a null Array).
 */
public class Dict extends HashMap<String, Object> {

    public Value<String> getConfiguration(String key) {
        return new Value<>((String) get(key));
    }

    public Value<Integer> getConfigurationInteger(String key) {
        return new Value<>((Integer) get(key));
    }

    public Array getConfigurationArray(String key) {
        return (Array) get(key);
    }

    public static class Value<T> {
        private final T value;

        Value(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
