package com.fentavan.android.msexcelformula.model;

/**
 * Reply of api/updateClickNum, filled by Gson; 0 means success.
 */
public class ErrorCodeModel {
    private int error_code;

    public int getError_code() {
        return error_code;
    }
}
