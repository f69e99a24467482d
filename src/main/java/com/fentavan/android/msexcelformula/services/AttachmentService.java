/*
 * Sends the attachment list request synchronously with execute. It returns the whole Retrofit
 * Response, so the caller checks the status and the null-able body. A network failure is thrown as
 * IOException.
 */
package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.AttachmentApi;
import com.fentavan.android.msexcelformula.model.AttachmentModel;

import java.io.IOException;

import retrofit.Response;

public class AttachmentService {
    /**
     * The base URL is read once, when this service is constructed.
     */
    private final AttachmentApi api = ApiConfig.create(AttachmentApi.class);

    // Blocks; the caller runs it on a worker thread.
    public Response<AttachmentModel> getAttachmentListTask(String header, String sessionKey) throws IOException {
        return api.getAttachmentList(header, sessionKey).execute();
    }
}
