package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.UpdateTimeApi;
import com.fentavan.android.msexcelformula.model.UpdateTimeModel;

import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class UpdateTimeService {
    private final UpdateTimeApi api = new Retrofit.Builder().baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(UpdateTimeApi.class);

    public void getLastUpdateTime(String header, String sessionKey, Callback<UpdateTimeModel> callback) {
        api.getLastUpdateTime(header, sessionKey).enqueue(callback);
    }
}
