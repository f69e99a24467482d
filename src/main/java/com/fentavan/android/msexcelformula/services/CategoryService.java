/*
 * Sends the category list request synchronously with execute and returns the raw Response. The
 * caller checks the status and body. Network failures surface as IOException.
 */
package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.CategoryApi;
import com.fentavan.android.msexcelformula.model.CategoryModel;

import java.io.IOException;

import retrofit.Response;

public class CategoryService {
    /**
     * The Retrofit proxy and its base URL are fixed at construction.
     */
    private final CategoryApi api = ApiConfig.create(CategoryApi.class);

    // Blocks; the caller runs it on a worker thread.
    public Response<CategoryModel> getCategoryListTask(String header, String sessionKey) throws IOException {
        return api.getCategoryList(header, sessionKey).execute();
    }
}
