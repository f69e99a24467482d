/*
 * Declares the form-encoded POST to api/getCategoryList, which sends a Cookie header and a
 * session_key field. It has one form returning a Call and one declaring a Response.
 */
package com.fentavan.android.msexcelformula.apis;

import com.fentavan.android.msexcelformula.model.CategoryModel;

import retrofit.Call;
import retrofit.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface CategoryApi {
    @FormUrlEncoded
    @POST("api/getCategoryList")
    Call<CategoryModel> getCategoryList(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);

    /**
     * Uses the same endpoint as getCategoryList but declares a Response instead of a Call.
     */
    @FormUrlEncoded
    @POST("api/getCategoryList")
    Response<CategoryModel> getCategoryListTask(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);
}
