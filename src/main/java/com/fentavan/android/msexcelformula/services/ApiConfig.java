package com.fentavan.android.msexcelformula.services;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * The server's base URL, read by the services and by AdvertActivity's photo URL. The system
 * property msexcelformula.baseUrl (ending with "/") points it elsewhere, e.g. at the stand-in.
 */
public class ApiConfig {
    public static String getBaseUrl() {
        return System.getProperty("msexcelformula.baseUrl", "https://www.app.example/ms_excel_formula/public/");
    }

    /** The api interface on a Retrofit at the base URL, with Gson for the bodies. */
    static <T> T create(Class<T> api) {
        return new Retrofit.Builder().baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(api);
    }
}
