/*
 * Declares two Retrofit calls, one fetching the advert list and one reporting a click on an
 * advert. Each is a form-encoded POST that carries a Cookie header and a session_key field.
 */
package com.fentavan.android.msexcelformula.apis;

import com.fentavan.android.msexcelformula.model.AdvertisItemModel;
import com.fentavan.android.msexcelformula.model.ErrorCodeModel;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface AdvertApi {
    @FormUrlEncoded
    @POST("api/getAdverisList")
    Call<AdvertisItemModel> getList(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);

    /**
     * The id field names the clicked advert, and the reply carries only an error code.
     */
    @FormUrlEncoded
    @POST("api/updateClickNum")
    Call<ErrorCodeModel> updateClickNum(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey, @Field("id") int id);
}
