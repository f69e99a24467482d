/*
 * Serves as the app's start screen: it applies the saved or device language, shows a spinner and
 * asks the server for the content's last modified time through Callback_UpdateTimeModel. When the
 * local Realm tables are empty or the server time is after the stored one, AsyncUpdateAttachment
 * replaces all attachments, its doneAttachmentUpdate hook starts AsyncUpdateCategory, and
 * doneCategoryUpdate saves the server time as the new last update. The field isACID is cleared
 * while a task runs and set again when it posts its result. The English button fixes the locale
 * and, when records exist, opens FormulasCategoryActivity, through an interstitial ad if one has
 * loaded.
 */
package com.fentavan.android.msexcelformula;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fentavan.android.msexcelformula.helper.RealmHelper;
import com.fentavan.android.msexcelformula.model.AttachmentItemModel;
import com.fentavan.android.msexcelformula.model.AttachmentModel;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.Category;
import com.fentavan.android.msexcelformula.model.CategoryItemModel;
import com.fentavan.android.msexcelformula.model.CategoryModel;
import com.fentavan.android.msexcelformula.model.UpdateTimeModel;
import com.fentavan.android.msexcelformula.services.AttachmentService;
import com.fentavan.android.msexcelformula.services.CategoryService;
import com.fentavan.android.msexcelformula.services.UpdateTimeService;
import com.fentavan.android.msexcelformula.singletons.SessionIdSingleton;
import com.squareup.okhttp.Headers;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import retrofit.Response;
import retrofit.Retrofit;

public class MainActivity extends Activity {
    /**
     * Application context, set at the start of onCreate and read by loadLang and by the English
     * button's saveLang call.
     */
    private static Context mContext;
    /**
     * Current UI locale; every caller assigns it before calling setLocale.
     */
    public static Locale locale;
    /**
     * Set by Callback_UpdateTimeModel.onFailure; closeDialogIfFalse checks it.
     */
    public Boolean noWifi = false;
    /**
     * Request code for the settings screen opened from both network prompts; onActivityResult
     * ignores it and recreates the activity for any result.
     */
    private static final int startActivityForResult_Network = Integer.MAX_VALUE;
    private LinearLayout main_linearlayout;
    private Button sc_button, tc_button, en_button;
    private TextView textViewVersion;
    private SharedPreference sharedPreference;
    private String updated_datetime;
    private Callback_UpdateTimeModel callback_updateTimeModel;
    private SessionIdSingleton sessionIdSingleton;
    private RealmHelper realmHelper;
    private Realm realm;
    private RealmConfiguration realmConfiguration;
    AlertDialog downloadDone;
    AlertDialog waitDownload;
    private NotificationManager notificationManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Fixed notification ID, so each notify during a download replaces the same notification
     * instead of adding another one.
     */
    private final int NotificationID = 11;
    private ProgressDialog progressDialog;

    private UpdateTimeService updateTimeService;
    private AttachmentService attachmentService;
    private CategoryService categoryService;
    private String server_modifiedDate, phone_modifiedDate;
    private Date LastServerDate;

    private boolean show_ads = false;
    private String[] fileList;
    InterstitialAd mInterstitialAd;
    /**
     * Running totals shown in the notification and the progress dialog. max starts at 1 and grows
     * through setProgressingMaxAdd, and progress grows through setProgressing; for example, adding
     * 10 and then 5 to max gives 16.
     */
    int max = 1;
    int progress = 0;
    /**
     * True between ShowWaitingDownloadDialog and closeWaitingDownloadDialog; progress updates
     * reach the notification and dialog only while it is set.
     */
    boolean isShowNote = false;

    /**
     * Shared pattern used both to parse the server's modified date and to save the last update
     * time, so the stored and server values are written in the same form.
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Cleared in each update task's onPreExecute and set again in its onPostExecute;
     * ErrorUpdateHandling clears it when a task yields no result.
     */
    private boolean isACID = true;



    /**
     * Starts AdvertActivity only when begin is true; onCreate passes true when the launching
     * intent lacks the show_ads extra.
     */
    public void checkAds(boolean begin) {
        if (begin) {
            startActivity(new Intent(this, AdvertActivity.class));
        }
    }

    /**
     * Writes one category through the activity's own RealmHelper on the calling thread, whereas
     * the update tasks use their own insertCategory with a helper opened on the worker thread.
     */
    private void insertCategory(CategoryItemModel categoryItemModel) {
        realmHelper.addCategory(categoryItemModel.getId(),
                categoryItemModel.getType(),
                categoryItemModel.getName_tc(),
                categoryItemModel.getName_sc(),
                categoryItemModel.getName_en(),
                categoryItemModel.getModified_date());

    }

    /**
     * Builds a spinner dialog and an ongoing notification with the same title and message. The
     * builder stored in mBuilder is what setProgressingMaxAdd and setProgressing later update, so
     * this method must run before either of them.
     */
    public void ShowWaitingDownloadDialog() {

        String title = getResources().getString(R.string.notice_waitingDownload_top);
        String message = getResources().getString(R.string.notice_waitingDownload_msg);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.notice_waitingDownload_top);
        progressDialog.setMessage(message);
        progressDialog.setMax(100);
        progressDialog.setProgress(1);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);

        mBuilder =
                new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setPriority(Notification.PRIORITY_MAX)
                // all defaults except sound and vibration
                .setDefaults(~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher_v2))
                .setSmallIcon(R.drawable.ic_note_update)
                .setAutoCancel(false)
                .setProgress(100, 1, false);
// Issue the notification
        notificationManager.notify(NotificationID, mBuilder.build());
        // From here on, progress updates reach the notification and the dialog until
        // closeWaitingDownloadDialog clears the flag.
        isShowNote = true;


        // waitDownload refers to the same dialog, so closeDialogIfFalse and
        // closeWaitingDownloadDialog can dismiss it.
        waitDownload = progressDialog;
        waitDownload.show();
    }

    /**
     * Marks the update chain as failed; the only thing in this class that sets the flag back to
     * true is the next task's onPostExecute.
     */
    public void ErrorUpdateHandling() {
        isACID = false;
    }

    /**
     * A non-null list, even an empty one, starts the category download; a null list, which the
     * task returns for a failed or empty-bodied request, ends the chain here.
     */
    public void doneAttachmentUpdate(Iterable<AttachmentItemModel> attachmentItemModels) {
        if (isACID && attachmentItemModels != null) {
            new AsyncUpdateCategory(this).execute();
        } else {
            ErrorUpdateHandling();
        }
    }

    /**
     * Last step of the chain. A non-null category list saves LastServerDate, which onResponse set
     * before the chain began, as the new last update time, so the next launch downloads again only
     * for a later server date or an empty table. A null list leaves the stored time unchanged, so
     * the next launch retries.
     */
    public void doneCategoryUpdate(Iterable<CategoryItemModel> categoryItemModelss) {
        if (isACID && categoryItemModelss != null) {
            sharedPreference.saveLastUpdateTime(this, dateFormat.format(LastServerDate));
        } else {
            ErrorUpdateHandling();
        }
    }

    /**
     * Reads the installed versionName and prefixes "v", so "1.4" becomes "v1.4"; any lookup
     * failure leaves the fallback text.
     */
    private String getVersion() {
        String version_out = "No package info";
        PackageManager pm = getPackageManager();
        PackageInfo pInfo;
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
            version_out = "v" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version_out;
    }

    /**
     * Maps the four AdRequest error codes to short text and logs it; any other code yields the
     * empty string. onAdFailedToLoad calls it only for this log line.
     */
    private String mInterstitialAdGetErrorReason(int errorNum) {
        String ErrorReason = "";
        switch (errorNum) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                ErrorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                ErrorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                ErrorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                ErrorReason = "No fill";
                break;
        }
        Log.d("mInterstitialAd", "mInterstitialAdGetErrorReason " + ErrorReason);
        return ErrorReason;
    }

    /**
     * Shown when the user tries to enter with an empty table. Yes opens system settings for a
     * result, and returning recreates this activity; no closes it.
     */
    public void alert_network_problem() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle(R.string.network_problem);
        alertDialog.setMessage(R.string.network_problem_msg);
        alertDialog.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(
                                new Intent(Settings.ACTION_SETTINGS),
                                startActivityForResult_Network);
                    }
                });
        alertDialog.setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();


    }

    /**
     * Dismisses the waiting dialog only after the server call has failed; waitDownload is assigned
     * only in ShowWaitingDownloadDialog.
     */
    public void closeDialogIfFalse() {
        if (noWifi == true) {
            waitDownload.dismiss();
        }
    }

    /**
     * Passes the category fields to realmHelper.updateCategory in the same order that
     * insertCategory uses for addCategory.
     */
    public void updateCategory(CategoryItemModel categoryItemModel) {

        realmHelper.updateCategory(categoryItemModel.getId(),
                categoryItemModel.getType(),
                categoryItemModel.getName_tc(),
                categoryItemModel.getName_sc(),
                categoryItemModel.getName_en(),
                categoryItemModel.getModified_date());

    }

    /**
     * Raises the progress maximum and pushes it to the notification and, through runOnUiThread, to
     * the dialog, so it can be called from a worker thread. The builder always changes, but the
     * notification and dialog change only while isShowNote is true. For example, max 1 plus 20
     * gives a bar out of 21.
     */
    public void setProgressingMaxAdd(int max_add) {
        this.max += max_add;
        mBuilder.setProgress(max, progress, false);
        if (isShowNote == true) {
            mBuilder.setDefaults(~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
            notificationManager.notify(NotificationID, mBuilder.build());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMax(max);
                }
            });
        }
    }


    /**
     * Works like setProgressingMaxAdd but advances the progress count; with max 21, two calls
     * adding 5 leave the bar at 10 of 21.
     */
    public void setProgressing(int progress_add) {

        this.progress += progress_add;
        mBuilder.setProgress(max, progress, false);
        if (isShowNote == true) {
            mBuilder.setDefaults(~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
            notificationManager.notify(NotificationID, mBuilder.build());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setProgress(progress);
                }
            });
        }
    }

    /**
     * Starts the download chain; the category task follows from doneAttachmentUpdate.
     */
    public void callUpdate() {
        new AsyncUpdateAttachment(this).execute();
    }


    /**
     * Formats the current time into updated_datetime with the same pattern as dateFormat, using a
     * local formatter that shadows the static one.
     */
    public void getCurrentTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

            /*get current date time with Date()*/
        Date date = new Date();
        updated_datetime = dateFormat.format(date);
        Log.d("getCurrentTimeStamp()", updated_datetime);

    }

    /**
     * Clears isShowNote first so later progress calls stop touching the notification, then removes
     * this app's notifications and dismisses the dialog.
     */
    public void closeWaitingDownloadDialog() {
        isShowNote = false;
        notificationManager.cancelAll();
        waitDownload.dismiss();
    }

    /**
     * Writes one attachment through the activity's helper, passing the twelve fields to
     * addAttachment in the order shown.
     */
    public void insertAttachment(AttachmentItemModel attachmentItemModel) {

        realmHelper.addAttachment(attachmentItemModel.getId(),
                attachmentItemModel.getCategoryIds(),
                attachmentItemModel.getFormulaIds(),
                attachmentItemModel.getFormula_name(),
                attachmentItemModel.getName_tc(),
                attachmentItemModel.getName_sc(),
                attachmentItemModel.getName_en(),
                attachmentItemModel.getContent_tc(),
                attachmentItemModel.getContent_sc(),
                attachmentItemModel.getContent_en(),
                attachmentItemModel.getSearch_keyword(),
                attachmentItemModel.getModified_date());

    }

    public void updateAttachment(AttachmentItemModel attachmentItemModel) {

        realmHelper.updateAttachment(attachmentItemModel.getId(),
                attachmentItemModel.getCategoryIds(),
                attachmentItemModel.getFormulaIds(),
                attachmentItemModel.getFormula_name(),
                attachmentItemModel.getName_tc(),
                attachmentItemModel.getName_sc(),
                attachmentItemModel.getName_en(),
                attachmentItemModel.getContent_tc(),
                attachmentItemModel.getContent_sc(),
                attachmentItemModel.getContent_en(),
                attachmentItemModel.getSearch_keyword(),
                attachmentItemModel.getModified_date());

    }

    public boolean checkRecordByAttachId(int attachment_id) {
        return realmHelper.checkByAttachid(attachment_id);
    }

    public boolean checkRecordByCategoryId(int category_id) {
        return realmHelper.checkByCategoryid(category_id);
    }

    public void deleteAttachmentById(int attachmentId, int CategoryIds) {
        realmHelper.deleteAttachment(attachmentId, CategoryIds);
    }

    protected Activity getThis() {
        return this;
    }

    /**
     * Closes the default Realm opened in onCreate and then the helper; an IOException from the
     * helper's close is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        try {
            realmHelper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //called implicitly by startActivityForResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreating reruns onCreate, so after the user returns from settings the language, the
        // spinner and the server check all start over; requestCode and resultCode are not
        // examined.
        this.recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadLang, called further down, reads this static context.
        mContext = getApplicationContext();


        realmHelper = new RealmHelper(mContext);

        setContentView(R.layout.activity_main);

        // Session holder shared with the callback and the update tasks; its header and ID go out
        // with every request.
        sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        attachmentService = new AttachmentService();
        categoryService = new CategoryService();
        sharedPreference = SharedPreference.getInstance();
        realmHelper = new RealmHelper(mContext);
        // UI-thread Realm used by isRecordZero and closed in onDestroy.
        realm = Realm.getDefaultInstance();

        loadLang();

        main_linearlayout = (LinearLayout) findViewById(R.id.main_linearlayout);
        textViewVersion = (TextView) findViewById(R.id.textViewVersion);

        textViewVersion.setText(getVersion());

        Intent intent = getIntent();
        // A launch without the show_ads extra opens AdvertActivity on top; a launch carrying it
        // records the flag in show_ads and opens nothing.
        if (intent.hasExtra("show_ads")) {

            show_ads = intent.getExtras().getBoolean("show_ads");
            checkAds(false);
        } else {
            checkAds(true);
        }

        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getText(R.string.interstitial_ad_unit_id).toString());

        // Create ad request.
        requestNewInterstitial();

        // Closing the ad is the route into FormulasCategoryActivity when the English button showed
        // one; without a loaded ad, the button starts that activity itself.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("mInterstitialAd", "onAdClosed");
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), FormulasCategoryActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("mInterstitialAd", "Ad Failed To Load " + errorCode);
                mInterstitialAdGetErrorReason(errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d("mInterstitialAd", "onAdLoaded");
            }

        });

        en_button = (Button) findViewById(R.id.en_button);


        // The spinner stays up until the callback's onResponse or onFailure dismisses it.
        UpdateProcessStart();

        // get last update time
        new UpdateTimeService().getLastUpdateTime(sessionIdSingleton.getSessionIdHeader(), sessionIdSingleton.getSession_id(), new Callback_UpdateTimeModel());

        en_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to English: the static locale, the base context and this activity's
                // resources are all updated, and "en" is saved so loadLang picks English on the
                // next start.
                MainActivity.locale = Locale.ENGLISH;
                setLocale(getBaseContext(), Locale.ENGLISH);
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                android.content.res.Configuration config = resources.getConfiguration();
                config.locale = locale;
                resources.updateConfiguration(config, dm);
                onConfigurationChanged(config);
                sharedPreference.saveLang(MainActivity.mContext, "en");

                // Entry needs rows in both tables; otherwise the network prompt appears. finish()
                // runs right after the ad is shown or the activity is started, so this screen
                // closes either way.
                if (!isRecordZero()) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), FormulasCategoryActivity.class);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("mInterstitialAd", "mInterstitialAd not load");
                        startActivity(intent);
                    }
                    finish();
                } else {
                    alert_network_problem();
                }
            }
        });
    }

    /**
     * Writes the locale into the given configuration and applies it to the context's resources
     * with their current display metrics.
     */
    private static void overwriteConfigurationLocale(final Context context,
                                                     final Configuration configuration,
                                                     final Locale locale) {
        configuration.locale = locale;
        context.getResources().updateConfiguration(
                configuration,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Sets both the JVM default locale and the context's resource configuration from
     * MainActivity.locale. The locale parameter itself is not read, which is why callers assign
     * the static field first.
     */
    public static void setLocale(Context context, Locale locale) {

        Locale.setDefault(MainActivity.locale);
        final Configuration configuration = context.getResources().getConfiguration();
        overwriteConfigurationLocale(context, configuration, MainActivity.locale);
    }

    /**
     * Chooses the locale from the saved choice, or from the device locale in the first branch.
     * Both branches map "zh_TW" to Locale.TAIWAN, "zh_CN" to Locale.CHINA and anything else to
     * English, so a saved "en" and a device "zh_HK" both give English.
     */
    public void loadLang() {
        String language = sharedPreference.loadLang(MainActivity.mContext, "");
        Log.d("loadLang", "language:" + language);
        if (language == "") {
            language = Locale.getDefault().toString();
            Log.d("device_lang", "language:" + language);
            if (language.equals("zh_TW")) {
                MainActivity.locale = Locale.TAIWAN;
                setLocale(MainActivity.mContext, MainActivity.locale);
            } else if (language.equals("zh_CN")) {
                MainActivity.locale = Locale.CHINA;
                setLocale(MainActivity.mContext, MainActivity.locale);
            } else {
                MainActivity.locale = Locale.ENGLISH;
                setLocale(MainActivity.mContext, MainActivity.locale);
            }
        } else {
            if (language.equals("zh_TW")) {
                MainActivity.locale = Locale.TAIWAN;
                setLocale(MainActivity.mContext, MainActivity.locale);
            } else if (language.equals("zh_CN")) {
                MainActivity.locale = Locale.CHINA;
                setLocale(MainActivity.mContext, MainActivity.locale);
            } else {
                MainActivity.locale = Locale.ENGLISH;
                setLocale(MainActivity.mContext, MainActivity.locale);
            }
        }
    }

    /**
     * True when attachments or categories has no rows. onResponse then forces a download even if
     * the dates match, and the English button refuses entry.
     */
    public boolean isRecordZero() {
        return realm.where(Attachments.class).count() == 0 || realm.where(Category.class).count() == 0;
    }

    /**
     * Indeterminate spinner shown during the server time request; unlike
     * ShowWaitingDownloadDialog, it posts no notification and is not stored in waitDownload.
     */
    private void UpdateProcessStart() {
        String message = getResources().getString(R.string.notice_waitingDownload_msg);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.notice_waitingDownload_top);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

    }

    /**
     * Registers the listed test devices and the emulator, so those devices receive test ads, then
     * starts loading; the English button's isLoaded check reports whether the load finished.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .addTestDevice("B55E9E1CF386C3A5712737311DA234DC")
                .addTestDevice("B6560CA72B5FAA57418AA8780900A0D1")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("C3628F527B8CE983B7BF87C2D7CC5725")
                .addTestDevice("506B6C3E5E6B3AAACCFB622E564CF6EB")
                .build();

        mInterstitialAd.loadAd(adRequest);
        Log.d("mInterstitialAd", "requestNewInterstitial");
    }

    /**
     * Handles the reply to the last-update-time request started in onCreate. Both methods dismiss
     * the startup spinner, and only onResponse can start the download chain.
     */
    public class Callback_UpdateTimeModel implements retrofit.Callback<UpdateTimeModel> {
        protected SessionIdSingleton sessionIdSingleton;
        /**
         * Starts empty and is replaced by each reply's date string; an empty string does not
         * parse, so getServer_modifiedDate then gives the current time.
         */
        protected String server_modifiedDate = "";


        public Callback_UpdateTimeModel() {
            sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
        }

        /**
         * If the server string cannot be parsed, the date becomes the current time. That is after
         * any stored time, so an unparseable value triggers an update, and once that time is saved
         * a later server date still counts as newer.
         */
        public Date getServer_modifiedDate() {
            Date return_date;
            try {
                return_date = dateFormat.parse(getServer_modifiedDateString());
            } catch (ParseException e) {
                return_date = new Date();
            }
            return return_date;
        }

        public String getServer_modifiedDateString() {
            return server_modifiedDate;
        }

        @Override
        public void onResponse(Response<UpdateTimeModel> response, Retrofit retrofit) {
            progressDialog.dismiss();
            UpdateTimeModel responseModel = response.body();
            if (responseModel == null) {
                // An HTTP error status brings no body: handled as an unreachable server.
                onFailure(null);
                return;
            }

            Headers headerResponse = response.headers();

            int error_code = responseModel.getError_code();
            Log.d("getLogin", " error_code:" + error_code);
            // Only a zero error code refreshes the session, saving the key and the Set-Cookie
            // values for later requests. The header list's text loses its brackets, so cookies
            // "a=1" and "b=2" become "a=1, b=2". The date check below runs whatever the code is.
            if (error_code == 0) {
                String session_key = responseModel.getSession_key();
                sessionIdSingleton.setSession_id(session_key);
                sessionIdSingleton.setSessionIdHeader(headerResponse.values("Set-Cookie").toString().replace("[", "").replace("]", ""));
                Log.d("getLogin", "session_key:" + session_key);
            }
            server_modifiedDate = responseModel.getModified_date();

            Log.d("server last update time", server_modifiedDate);
            // Kept in the outer field because doneCategoryUpdate saves it once both downloads
            // succeed.
            LastServerDate = getServer_modifiedDate();

            // For example, a stored time of 10:00 and a server time of 10:05 start the download;
            // equal times start nothing unless a table is empty.
            if (isRecordZero() == true || LastServerDate.after(sharedPreference.loadLastUpdateDateTime(mContext, phone_modifiedDate))) {
                callUpdate();
            }

        }

        @Override
        public void onFailure(Throwable t) {
            // onResponse also calls this method with null when the body is missing, so t may be
            // null and is never read. With local data, the user is told the app works offline;
            // with none, the snackbar's action opens settings, and returning recreates the
            // activity.
            progressDialog.dismiss();


            if(!isRecordZero()){
                Log.d("MainActivity", "updateTimeService.getLastUpdateTime error");
                Snackbar.make(main_linearlayout, R.string.usingApp_withoutNetwork, Snackbar.LENGTH_LONG).show();
            }else{

                Snackbar.make(main_linearlayout, R.string.network_problem_msg, Snackbar.LENGTH_LONG)
                        .setAction("Set Network", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivityForResult(
                                        new Intent(Settings.ACTION_SETTINGS),
                                        startActivityForResult_Network);
                            }
                        }).show();
            }

            // Lets closeDialogIfFalse dismiss the waiting dialog.
            noWifi = true;

        }
    }

    /**
     * Downloads the full attachment list on a worker thread and replaces the local table with it;
     * a null result means failure and stops the chain in doneAttachmentUpdate.
     */
    public class AsyncUpdateAttachment extends StandardAsyncTaskWithDialog<AttachmentModel, AttachmentItemModel> {

        protected SessionIdSingleton sessionIdSingleton;
        protected AttachmentService service;

        public AsyncUpdateAttachment(Activity activity) {
            super(activity);
        }


        @Override
        protected void onPreExecute() {
            sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
            service = new AttachmentService();
            isACID = false;
            super.onPreExecute();

        }

        @Override
        protected Collection<AttachmentItemModel> doInBackground(AttachmentModel... attachmentModels) {
            Collection<AttachmentItemModel> AttachmentItemList = null;
            int current_position = 0;

            // Opens its own helper on the worker thread because a Realm instance may only be used
            // on the thread that opened it; try-with-resources closes the helper on every return,
            // including the early null.
            try (RealmHelper realmHelper = new RealmHelper(activity)) {
                Response<AttachmentModel> response_obj = service.getAttachmentListTask(sessionIdSingleton.getSessionIdHeader(), sessionIdSingleton.getSession_id());
                if (response_obj.body() == null) {
                    // An HTTP error status brings no body: a failed download.
                    return null;
                }

                // Example: 3 items give max 4. Progress is published as 0 before the loop, then as
                // 0, 1 and 2, because current_position is read before it is incremented.
                int max = response_obj.body().getAttachment_list().length + 1;

                publishProgress(max, current_position);

                // Every stored attachment is removed before the new list is written, so rows the
                // server no longer sends disappear. A failed or empty-bodied request returns
                // before this point and leaves the table untouched.
                realmHelper.deleteAllAttachments();

                for (AttachmentItemModel model : response_obj.body().getAttachment_list()) {
                    insertAttachment(realmHelper, model);
                    publishProgress(max, current_position++);
                }
                // The returned list wraps the response array; an empty array still counts as
                // success.
                AttachmentItemList = Arrays.asList(response_obj.body().getAttachment_list());
            } catch (IOException e) {
                // a failed download yields a null result
            }
            return AttachmentItemList;
        }

        private void insertAttachment(RealmHelper realmHelper, AttachmentItemModel attachmentItemModel) {

            realmHelper.addAttachment(attachmentItemModel.getId(),
                    attachmentItemModel.getCategoryIds(),
                    attachmentItemModel.getFormulaIds(),
                    attachmentItemModel.getFormula_name(),
                    attachmentItemModel.getName_tc(),
                    attachmentItemModel.getName_sc(),
                    attachmentItemModel.getName_en(),
                    attachmentItemModel.getContent_tc(),
                    attachmentItemModel.getContent_sc(),
                    attachmentItemModel.getContent_en(),
                    attachmentItemModel.getSearch_keyword(),
                    attachmentItemModel.getModified_date());

        }

        protected void onPostExecute(Collection<AttachmentItemModel> result) {
            // Setting isACID before handing the result on means a null result is the only thing
            // that makes doneAttachmentUpdate report failure.
            isACID = true;
            super.onPostExecute(result);
            doneAttachmentUpdate(result);
        }
    }


    /**
     * Repeats the attachment task's steps for categories; its result goes to doneCategoryUpdate,
     * which records the completed update.
     */
    public class AsyncUpdateCategory extends StandardAsyncTaskWithDialog<CategoryModel, CategoryItemModel> {

        protected CategoryService service;
        protected SessionIdSingleton sessionIdSingleton;

        public AsyncUpdateCategory(Activity activity) {
            super(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
            service = new CategoryService();
            isACID = false;
        }

        @Override
        protected Collection<CategoryItemModel> doInBackground(CategoryModel... categoryModels) {
            Collection<CategoryItemModel> CategoryItemList = null;
            int current_position = 0;

            // Same per-thread helper rule as in the attachment task.
            try (RealmHelper realmHelper = new RealmHelper(activity)) {
                Response<CategoryModel> response_obj = service.getCategoryListTask(sessionIdSingleton.getSessionIdHeader(), sessionIdSingleton.getSession_id());
                if (response_obj.body() == null) {
                    return null;
                }

                // Same counting scheme as the attachment task: N categories give max N+1.
                int max = response_obj.body().getCategoryList().length + 1;

                publishProgress(max, current_position);

                // Replaces every stored category. An empty server list leaves the table empty,
                // which makes isRecordZero true and forces a download on the next start.
                realmHelper.deleteAllCategory();
                for (CategoryItemModel model : response_obj.body().getCategoryList()) {
                    insertCategory(realmHelper, model);
                    publishProgress(max, current_position++);
                }
                CategoryItemList = Arrays.asList(response_obj.body().getCategoryList());
            } catch (IOException e) {
                // a failed download yields a null result
            }
            return CategoryItemList;
        }

        private void insertCategory(RealmHelper realmHelper, CategoryItemModel categoryItemModel) {

            realmHelper.addCategory(categoryItemModel.getId(),
                    categoryItemModel.getType(),
                    categoryItemModel.getName_tc(),
                    categoryItemModel.getName_sc(),
                    categoryItemModel.getName_en(),
                    categoryItemModel.getModified_date());

        }

        protected void onPostExecute(Collection<CategoryItemModel> result) {
            // Set before doneCategoryUpdate runs, so only a null result skips saving the server
            // time.
            isACID = true;
            super.onPostExecute(result);
            doneCategoryUpdate(result);
        }
    }

}
