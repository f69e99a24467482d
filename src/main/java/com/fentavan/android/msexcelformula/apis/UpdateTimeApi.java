/*
 * Declares a single Retrofit form-encoded POST that fetches the last update time and sends a
 * Cookie header and a session_key field.
 */
package com.fentavan.android.msexcelformula.apis;

import com.fentavan.android.msexcelformula.model.UpdateTimeModel;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface UpdateTimeApi {
    @FormUrlEncoded
    @POST("api/getLastUpdateTime")
    Call<UpdateTimeModel> getLastUpdateTime(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);
}
