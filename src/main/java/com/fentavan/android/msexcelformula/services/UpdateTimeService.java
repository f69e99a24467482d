package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.UpdateTimeApi;
import com.fentavan.android.msexcelformula.model.UpdateTimeModel;

import retrofit.Callback;

/**
 * Sends the last update time request asynchronously. Success and failure both arrive through the
 * callback, and no exception reaches the caller.
 */
public class UpdateTimeService {
    private final UpdateTimeApi api = ApiConfig.create(UpdateTimeApi.class);

    /**
     * Network errors go to the callback's onFailure, not to the caller.
     */
    public void getLastUpdateTime(String header, String sessionKey, Callback<UpdateTimeModel> callback) {
        api.getLastUpdateTime(header, sessionKey).enqueue(callback);
    }
}
