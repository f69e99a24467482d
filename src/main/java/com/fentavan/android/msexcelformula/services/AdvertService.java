/*
 * Both calls are asynchronous. enqueue sends the request off the calling thread, and Retrofit
 * delivers the callback on the Android main thread. The AdvertApi proxy is built once per
 * instance, so the base URL is fixed when the service is constructed.
 */
package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.AdvertApi;
import com.fentavan.android.msexcelformula.model.AdvertisItemModel;
import com.fentavan.android.msexcelformula.model.ErrorCodeModel;

import java.io.IOException;
import java.util.List;

import retrofit.Callback;

public class AdvertService {
    /**
     * This reads ApiConfig's base URL at construction. A later property change does not reach this
     * instance.
     */
    private final AdvertApi api = ApiConfig.create(AdvertApi.class);

    // The body handed to callback is the api's AdvertisItemModel; the caller casts it back.
    @SuppressWarnings("unchecked")
    public void getList(String header, String sessionKey, Callback<List<AdvertisItemModel>> callback) throws IOException {
        api.getList(header, sessionKey).enqueue((Callback) callback);
    }

    public void updateClickNum(String header, String sessionKey, int id, Callback<ErrorCodeModel> callback) throws IOException {
        api.updateClickNum(header, sessionKey, id).enqueue(callback);
    }
}
