package com.cytelix.challenge.ui.moreapps.plistparser;

import java.util.ArrayDeque;

/**
 * Builds the plist tree from the tags PListXMLParser reads: dict, array, key, integer, and any
 * other value tag (string, real, date...) kept as its text.
 */
public class PListXMLHandler {

    public static class PList {
        private Object rootElement;

        public Object getRootElement() {
            return rootElement;
        }
    }

    private final PList plist = new PList();
    // The dicts and arrays still open, innermost first.
    private final ArrayDeque<Object> open = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private String key;

    public PList getPlist() {
        return plist;
    }

    void startTag(String name) {
        text.setLength(0);
        if (name.equals("dict") || name.equals("array")) {
            // A container joins its parent when it opens, under the key read just before it.
            Object container = name.equals("dict") ? new Dict() : new Array();
            add(container);
            open.push(container);
        }
    }

    void text(String value) {
        text.append(value);
    }

    void endTag(String name) {
        switch (name) {
            case "plist":
                break;
            case "dict":
            case "array":
                open.pop();
                break;
            case "key":
                key = text.toString();
                break;
            case "integer":
                add(Integer.valueOf(text.toString().trim()));
                break;
            default:
                add(text.toString());
        }
    }

    private void add(Object value) {
        Object parent = open.peek();
        if (parent == null) {
            plist.rootElement = value;
        } else if (parent instanceof Dict) {
            ((Dict) parent).put(key, value);
        } else {
            ((Array) parent).add(value);
        }
    }
}
