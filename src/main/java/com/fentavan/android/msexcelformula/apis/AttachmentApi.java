/*
 * Declares the form-encoded POST to api/getAttachmentList, which sends a Cookie header and a
 * session_key field. It comes in two forms: one returns a Call, and the other declares a Response.
 */
package com.fentavan.android.msexcelformula.apis;

import com.fentavan.android.msexcelformula.model.AttachmentModel;

import retrofit.Call;
import retrofit.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface AttachmentApi {
    @FormUrlEncoded
    @POST("api/getAttachmentList")
    Call<AttachmentModel> getAttachmentList(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);

    /**
     * Uses the same endpoint and arguments as getAttachmentList but declares a Response return
     * type instead of a Call.
     */
    @FormUrlEncoded
    @POST("api/getAttachmentList")
    Response<AttachmentModel> getAttachmentListTask(@Header("Cookie") String headerrKey, @Field("session_key") String sessionKey);
}
