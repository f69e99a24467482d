/*
 * Gson fills the three fields by name. Missing keys leave error_code at 0 and the strings null.
 */
package com.fentavan.android.msexcelformula.model;

/**
 * Reply of api/getLastUpdateTime, filled by Gson.
 */
public class UpdateTimeModel {
    private int error_code;
    private String session_key;
    /**
     * The text is kept as the server sent it and never parsed here.
     */
    private String modified_date;

    public int getError_code() {
        return error_code;
    }

    public String getSession_key() {
        return session_key;
    }

    public String getModified_date() {
        return modified_date;
    }
}
