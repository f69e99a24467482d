/*
 * Maps MIME types to whether they are supported, treating types case-insensitively by lowercasing
 * keys in put, get and remove. Plain text, HTML and JSON start as supported. Any other type that
 * is looked up gets the default flag, which is false unless set in the constructor. geInstance
 * lazily creates one shared instance.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import java.util.HashMap;

public class MIME_Types_Support extends HashMap<String, Boolean> {
    protected static MIME_Types_Support support;

    public static MIME_Types_Support geInstance() {
        if(support == null)
            support = new MIME_Types_Support();

        return support;
    }

    public static final String mime_html = "text/html";
    public static final String mime_text = "text/plain";
    public static final String mime_json = "application/json";

    protected boolean defaultSupport;

    public MIME_Types_Support() { this(false); }
    public MIME_Types_Support(boolean defaultSupport) {
        this.put(mime_text, true);
        this.put(mime_html, true);
        this.put(mime_json, true);
        this.defaultSupport = defaultSupport;
    }

    @Override
    public Boolean get(Object key) {
        // A null key throws here at toString. containsKey is not overridden, so direct calls to it
        // need keys that are already lowercase.
        String MimeType = key.toString().toLowerCase();
        if(this.containsKey(MimeType))
            return super.get(MimeType);
        else
            return defaultSupport;
    }

    @Override
    public Boolean put(String key, Boolean value) {
        return super.put(key.toLowerCase(), value);
    }

    @Override
    public Boolean remove(Object key) {
        return super.remove(key.toString().toLowerCase());
    }
}
