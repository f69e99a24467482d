package com.fentavan.android.msexcelformula.services;

import com.fentavan.android.msexcelformula.apis.CategoryApi;
import com.fentavan.android.msexcelformula.model.CategoryModel;

import java.io.IOException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class CategoryService {
    private final CategoryApi api = new Retrofit.Builder().baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(CategoryApi.class);

    // Blocks; the caller runs it on a worker thread.
    public Response<CategoryModel> getCategoryListTask(String header, String sessionKey) throws IOException {
        return api.getCategoryList(header, sessionKey).execute();
    }
}
