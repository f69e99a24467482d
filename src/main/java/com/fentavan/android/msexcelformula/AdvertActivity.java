/*
 * Shows one advert picked at random from a list fetched from the backend, and opens its link in a
 * browser when the image is tapped. onCreate binds the views, relaxes the thread policy, then
 * calls downloadAds, whose callback fills the advert fields, loads the image and sets click_url. A
 * tap first calls updateClickNumAction with the stored id and then starts the browser, so both
 * rely on downloadAds having succeeded. The close button goes to MainActivity with show_ads set to
 * false, while Back only finishes.
 */
package com.fentavan.android.msexcelformula;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentavan.android.msexcelformula.model.AdvertisItemModel;
import com.fentavan.android.msexcelformula.model.ErrorCodeModel;
import com.fentavan.android.msexcelformula.services.AdvertService;
import com.fentavan.android.msexcelformula.services.ApiConfig;
import com.fentavan.android.msexcelformula.singletons.SessionIdSingleton;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Random;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdvertActivity extends Activity  {

    /**
     * Filled from the chosen advert in downloadAds; updateClickNumAction sends id, which stays 0
     * until an advert loads.
     */
    private int id, click_num;
    private String name, photo, link, status, created_date, modified_date, photoURL, click_url;
    private AdvertService advertService;
    private SharedPreference sharedPreference;
    private SessionIdSingleton sessionIdSingleton;
    private ImageView advert_imageView, close_imageView;
    private RelativeLayout main_relativelayout;
    /**
     * Set in onCreate and read by the close button's listener to build the intent for
     * MainActivity.
     */
    private static Context mContext;


    public String checkURL(String url){
        // if URL doesn't have proper prefix, it might not jump to website

        if(!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }
    /**
     * Reads the whole resource with a blocking URL.getContent call and decodes it into a Drawable,
     * and try-with-resources closes the stream. Any exception is logged and turns into null, which
     * setImageDrawable shows as no image. That includes a bad URL, a network error, or content
     * that is not an InputStream and so fails the cast.
     */
    private Drawable loadImageFromURL(String url) {
        Drawable d;

        try (InputStream is = (InputStream) new URL(url).getContent()) {
            d = Drawable.createFromStream(is, "src");
        } catch (Exception e) {
            Log.i("loadingImg", e.toString());
            d = null;
        }

        return d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();

        setContentView(R.layout.activity_advertisement);

        sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
        sharedPreference = SharedPreference.getInstance();
        main_relativelayout = (RelativeLayout) findViewById(R.id.main_relativelayout);
        advert_imageView = (ImageView) findViewById(R.id.advert_imageView);
        close_imageView = (ImageView) findViewById(R.id.close_imageView);
        // Runs before downloadAds, so the relaxed thread policy is in place before any request
        // starts.
        onViewCreated(main_relativelayout, savedInstanceState);

        downloadAds();

        // click_url is set only once an advert has loaded; a tap before that does nothing.
        advert_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click_url == null) {
                    return;
                }
                updateClickNumAction();
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(click_url));
                startActivity(browserIntent);
            }
        });

        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);

                intent.putExtra("show_ads", false);
                startActivity(intent);
                // Finishing after startActivity removes this screen from the task, so Back from
                // MainActivity does not return to the advert.
                finish();
            }
        });
    }

    /**
     * On any release after Froyo, replaces the calling thread's StrictMode policy with one that
     * permits everything, so blocking disk or network calls on that thread are not flagged.
     * Neither argument is read.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    // Downloads the advert list from the backend
    public void downloadAds() {
        advertService = new AdvertService();
        try {
            // Both session values come from the shared SessionIdSingleton, and the result arrives
            // through the callback. If starting the request throws IOException, the
            // retrofit_io_exception message is shown instead.
            advertService.getList(
                    sessionIdSingleton.getSessionIdHeader(),
                    sessionIdSingleton.getSession_id(),
                    new Callback<List<AdvertisItemModel>>() {
                        @Override
                        public void onResponse(Response<List<AdvertisItemModel>> response, Retrofit retrofit) {

                            AdvertisItemModel responseAdvert = (AdvertisItemModel) response.body();
                            if (responseAdvert == null) {
                                // An HTTP error status brings no body: handled as a failure.
                                onFailure(null);
                                return;
                            }
                            response.headers();
                            AdvertisItemModel[] adverts = responseAdvert.getList();

                            Log.d("getLogin", " error_code:" + responseAdvert.getError_code());
                            Log.d("advertService", "Length:" + adverts.length);

                            // With no adverts nothing is assigned, so click_url stays null and
                            // taps on the image are ignored.
                            int length = adverts.length;
                            if(length !=0) {
                                // nextInt(length) returns 0 to length-1, so with 3 adverts number
                                // is 0, 1 or 2 and always indexes a real entry.
                                Random random_no = new Random();
                                int number = random_no.nextInt(length);
                                Log.d("random", "number" + number);

                                id = adverts[number].getId();
                                name = adverts[number].getName();
                                photo = adverts[number].getPhoto();
                                link = adverts[number].getLink();
                                status = adverts[number].getStatus();
                                click_num = adverts[number].getClick_num();
                                created_date = adverts[number].getCreated_date();
                                modified_date = adverts[number].getModified_date();


                                Log.d("getList", "id:" + id);

                                // use photo link to download image and make use of it
                                photoURL = ApiConfig.getBaseUrl() + photo;
                                // photo is appended to the base URL exactly as received,
                                // with no encoding.
                                advert_imageView.setImageDrawable(loadImageFromURL(photoURL));

                                // use the advert's link to connect to a different url
                                click_url = checkURL(link);
                            }
                        }

                        // Reached both on a transport failure and through onFailure(null) for a
                        // missing body, so t may be null and is never read.
                        @Override
                        public void onFailure(Throwable t) {
                            Log.d("MainActivity", "categoryService.getCategoryList error");
                            Snackbar.make(main_relativelayout, R.string.firstTimeUseApp, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    });
        } catch (IOException e) {
            Log.d("MainActivity", "categoryService.getCategoryList IOException");
            Snackbar.make(main_relativelayout, R.string.retrofit_io_exception, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Back finishes without starting MainActivity, unlike the close button. Every other key goes
     * to the default handling, and that result is returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // updates how many times the ad has been clicked
    public void updateClickNumAction(){
        AdvertService advertService = new AdvertService();
        try {
            advertService.updateClickNum(
                    sessionIdSingleton.getSessionIdHeader(),
                    sessionIdSingleton.getSession_id(),
                    id,
                    new Callback<ErrorCodeModel>() {
                        @Override
                        public void onResponse(Response<ErrorCodeModel> response, Retrofit retrofit) {
                            ErrorCodeModel errorCode = response.body();
                            if (errorCode == null) {
                                onFailure(null);
                                return;
                            }
                            Log.d("updateClickNumAction", "error_code:" + errorCode.getError_code());

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            Log.d("updateClickNumAction", "updateClickNumAction.updateClickNum error");
                            Snackbar.make(main_relativelayout, R.string.retrofit_on_fail, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    });
        } catch (IOException e) {

            Log.d("updateClickNumAction", "updateClickNumAction.updateClickNum IOException");
            Snackbar.make(main_relativelayout, R.string.retrofit_io_exception, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

}
