/*
 * Shows one formula. It picks the Attachments row either by the numeric "formula_id" extra
 * (searchReturn, then loadFormulaName) or by the "formulaName" extra (normalReturn), and copies
 * the row's columns into fields. It then loads the locale's HTML body into a WebView with the
 * asset folder as base, and after each page load runs a script that leaves only the default
 * locale's block visible. A favorite button adds or removes the formula's id string in
 * SharedPreference, and the icon follows favChecked. Realm must be open before either lookup, and
 * textViewFormulaName must be found before loadFormulaName writes to it.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fentavan.android.msexcelformula.helper.RealmHelper;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FormulaActivity extends AppCompatActivity {
    private WebView webView;
    private WebSettings webSettings;
    private Realm realm;
    private Attachments attachments;
    private Locale locale = Locale.getDefault();

    /**
     * Runs after a page finishes loading and on a configuration change. It hides every element of
     * class lang, then shows in white the element whose id equals the default locale string; for
     * example, "zh_TW" shows the block with id zh_TW. The locale is read once, when the activity
     * object is built. If no element has that id, getElementById gives null and the script ends
     * with an error after the hiding loop.
     */
    private String javascript_showLang = "javascript:(function(){" +
            "var d = document.getElementsByClassName('lang');" +
            "for(i=0; i<d.length; i++){" +
                "d[i].style.display='none';" +
            "}" +

            "var s = document.getElementById('" + Locale.getDefault().toString() + "');" +
                    "s.style.display = 'block';" +
                    "s.style.color = 'white';" +
            "})()";
    /**
     * Localized HTML bodies. They stay empty until normalReturn or searchReturn copies them from
     * the row.
     */
    private String content_tc = "";
    private String content_sc = "";
    private String content_en = "";

    private TextView textViewFormulaName;
    private ImageButton buttonFavourite;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    private Intent intent;

    /**
     * Row id from the "formula_id" extra; it stays 0 on the other path.
     */
    private int formula_id = 0;

    private String formulaName;
    private String formulaDisplayName;
    private String formulaDisplayName1[];

    private int formulaIds;
    private int categoryIds;
    private int id;

    private String name_tc;
    private String name_sc;
    private String name_en;
    private String formula_name;
    private String formulaName_En1[];

    private String modified_date;
    private String mylocale;

    private Context context;
    private SharedPreference sharedPreference;

    private RealmHelper realmHelper;

    /**
     * Whether combinedId is currently a favorite. The click listener flips it together with the
     * icon, so it must stay in step with what is stored.
     */
    private boolean favChecked;
    private String combinedId;

    private int categoryId;
    private String categoryName1;
    private int formulaId;
    private String category1;
    private String[] categoryArray;

    Toolbar toolbar;
    private Resources resetLocale(Resources mRes) {
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), mRes.getConfiguration());
    }

    private Resources setEnglish(Resources mRes) {
        Configuration conf = new Configuration(mRes.getConfiguration());
        conf.locale = Locale.ENGLISH;
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), conf);
    }

    private CharSequence mTitle;
    private CharSequence mDrawerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);

        context = getApplicationContext();
        sharedPreference = SharedPreference.getInstance();
        // Runs before checkFavorite, further down, reads getFavorites.
        sharedPreference.loadFavorites(context);

        mTitle = mDrawerTitle = getTitle();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        setupToolbar();

        // Looked up before the intent handling, because loadFormulaName writes into
        // textViewFormulaName.
        textViewFormulaName = (TextView) findViewById(R.id.textViewFormulaName);
        buttonFavourite = (ImageButton) findViewById(R.id.buttonFavourite);
        webView = (WebView) findViewById(R.id.webView);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                // Check logcat output for your hashed device ID to get test ads on a physical device.
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .addTestDevice("B55E9E1CF386C3A5712737311DA234DC")
                .addTestDevice("B6560CA72B5FAA57418AA8780900A0D1")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("C3628F527B8CE983B7BF87C2D7CC5725")
                .addTestDevice("506B6C3E5E6B3AAACCFB622E564CF6EB")
                .build();
        mAdView.loadAd(adRequest);

        realmHelper = new RealmHelper(context);
        // Must be open before searchReturn or normalReturn queries it.
        realm = Realm.getDefaultInstance();

        intent = getIntent();
        // There are two ways in. An intent carrying "formula_id" finds the row by id. One carrying
        // "formulaId", "formulaName" and "formulaDisplayName", as FavoritesListActivity and
        // FormulaFragment send, finds the row by formula name and shows the passed label instead
        // of a name from the row.
        if (intent.hasExtra("formula_id")){
            formula_id = intent.getIntExtra("formula_id",0);
            searchReturn();
            loadFormulaName();
            // The category comes from the row; on the other path categoryId stays 0.
            categoryId = categoryIds;
            formulaId = formula_id;
        } else {
            // An Integer is expected under this key. The value becomes the favorite key built
            // below.
            formulaId = (Integer) intent.getSerializableExtra("formulaId");

            formulaName = (String) intent.getSerializableExtra("formulaName");
            formulaDisplayName = (String) intent.getSerializableExtra("formulaDisplayName");

            // formulaFileName is the key that normalReturn matches against the formula_name
            // column.
            formulaFileName = formulaName;
            normalReturn();
            textViewFormulaName.setText(formulaDisplayName);
        }

        String url = "file:///android_asset/"+formulaFileName+".min.html";

        //enable javascript in this webview
        webSettings = webView.getSettings();
        // Must be on before any page loads, because onPageFinished injects javascript_showLang
        // through a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        // Every finished load, including the one started below, runs the language script so that
        // only one language block stays visible.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl(javascript_showLang);
            }
        });

        // Transparent, so the layout background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        mylocale = Locale.getDefault().toString();
        content_tc = content_tc.replace("/excel_formula_photo", "excel_formula_photo");
        content_sc = content_sc.replace("/excel_formula_photo", "excel_formula_photo");
        content_en = content_en.replace("/excel_formula_photo", "excel_formula_photo");
        // "zh_TW" and "zh_CN" load their own content; any other locale string, such as "en" or
        // "en_US", loads the English content, as loadFormulaName falls back to the English name.
        // A null attachments means no row matched.
        if (attachments != null){
            if (mylocale.equals("zh_TW")){
                webView.loadDataWithBaseURL("file:///android_asset/",content_tc,"text/html", "UTF-8", "");
            }else if (mylocale.equals("zh_CN")){
                webView.loadDataWithBaseURL("file:///android_asset/",content_sc,"text/html", "UTF-8", "");
            }else{
                webView.loadDataWithBaseURL("file:///android_asset/",content_en,"text/html", "UTF-8", "");
            }
        }

        // The same string is stored, removed and compared, so all three must come from
        // formulaIdToString.
        combinedId = SharedPreference.formulaIdToString(formulaId);
        favChecked = checkFavorite(combinedId);
        // Only the active icon is set here; otherwise the button keeps the drawable it was
        // inflated with.
        if (favChecked) {
            buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.fav_icon2_active, null));
        }
        // Each tap flips the state. If the formula is not a favorite, the id string is added and
        // the icon turns active. If it already is one, the id string is removed and the plain icon
        // returns.
        buttonFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!favChecked) {
                    sharedPreference.addFavorite(context, combinedId);
                    favChecked = true;
                    buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.fav_icon2_active, null));
                } else {
                    sharedPreference.removeFavorite(context, combinedId);
                    favChecked = false;
                    buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.fav_icon2, null));
                }
            }
        });
    }

    /**
     * Linear scan with exact string equality, so the key must be built the same way as when it was
     * stored. A null list or no match gives false.
     */
    public boolean checkFavorite(String checkValue) {
        boolean check = false;
        List<String> favorites = sharedPreference.getFavorites();
        if (favorites != null) {
            for (String favorite : favorites) {
                if (favorite.equals(checkValue)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Sets the header from the names copied by searchReturn. It uses the same locale rule as the
     * content: English for anything other than zh_TW or zh_CN.
     */
    public void loadFormulaName(){
        mylocale = Locale.getDefault().toString();
        if (mylocale.equals("zh_TW")){
            textViewFormulaName.setText(name_tc);
        }else if (mylocale.equals("zh_CN")){
            textViewFormulaName.setText(name_sc);
        }else{
            textViewFormulaName.setText(name_en);
        }
    }

    /**
     * Finds the first row whose formula_name equals formulaFileName and copies its columns into
     * the activity's fields, which the content load reads afterwards. With no match, attachments
     * is null, the fields keep their earlier values, and onCreate skips loading the WebView.
     */
    public void normalReturn(){
        List<AttachmentsModels> attachmentsModelList = new ArrayList<>();
        attachments = realm.where(Attachments.class).equalTo("formula_name", formulaFileName).findFirst();
        if (attachments != null) {
            id = attachments.getId();
            categoryIds = attachments.getCategoryIds();
            formulaIds = attachments.getFormulaIds();
            formula_name = attachments.getFormula_name();
            name_tc = attachments.getName_tc();
            name_sc = attachments.getName_sc();
            name_en = attachments.getName_en();
            content_tc = attachments.getContent_tc();
            content_sc = attachments.getContent_sc();
            content_en = attachments.getContent_en();
            modified_date = attachments.getModified_date();

            AttachmentsModels attachmentsModels = new AttachmentsModels();
            attachmentsModels.setId(id);
            attachmentsModels.setCategoryIds(categoryIds);
            attachmentsModels.setFormulaIds(formulaIds);
            attachmentsModels.setFormula_name(formula_name);
            attachmentsModels.setName_tc(name_tc);
            attachmentsModels.setName_sc(name_sc);
            attachmentsModels.setName_en(name_en);
            attachmentsModels.setContent_tc(content_tc);
            attachmentsModels.setContent_sc(content_sc);
            attachmentsModels.setContent_en(content_en);
            attachmentsModels.setModified_date(modified_date);
            attachmentsModelList.add(attachmentsModels);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the app locale through MainActivity before rerunning the script. The script
        // still shows the block for the locale captured when this activity was built.
        MainActivity.setLocale(getBaseContext(), MainActivity.locale);
        webView.loadUrl(javascript_showLang);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favorites_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        Intent intent = new Intent();

        switch(item.getItemId()){
            case R.id.action_aboutus:
                intent.setClass(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
                break;
        }

        return true;
    }

    /**
     * Keeps mTitle in step with the action bar title. setupToolbar turns title display off, so the
     * text is stored but not shown.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    /**
     * Same setup as the favorites list: a logo image instead of title text, and a back icon that
     * finishes this activity.
     */
    void setupToolbar() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        // you must tell your ActionBar (provided by AppCompat) to show the Logo.
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.excel_formula_app_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable up = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        toolbar.setNavigationIcon(up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with getDefaultInstance in onCreate; Realm instances are counted per thread and
        // each must be closed.
        realm.close();
    }

    /**
     * Copies the row's columns the same way as normalReturn, but matches the row by id against
     * formula_id. The caller runs loadFormulaName next, which reads the names copied here.
     */
    public void searchReturn(){
        List<AttachmentsModels> attachmentsModelList = new ArrayList<>();
        attachments = realm.where(Attachments.class).equalTo("id", formula_id).findFirst();
        if (attachments != null) {
            id = attachments.getId();
            categoryIds = attachments.getCategoryIds();
            formulaIds = attachments.getFormulaIds();
            formula_name = attachments.getFormula_name();
            name_tc = attachments.getName_tc();
            name_sc = attachments.getName_sc();
            name_en = attachments.getName_en();
            content_tc = attachments.getContent_tc();
            content_sc = attachments.getContent_sc();
            content_en = attachments.getContent_en();
            modified_date = attachments.getModified_date();

            AttachmentsModels attachmentsModels = new AttachmentsModels();
            attachmentsModels.setId(id);
            attachmentsModels.setCategoryIds(categoryIds);
            attachmentsModels.setFormulaIds(formulaIds);
            attachmentsModels.setFormula_name(formula_name);
            attachmentsModels.setName_tc(name_tc);
            attachmentsModels.setName_sc(name_sc);
            attachmentsModels.setName_en(name_en);
            attachmentsModels.setContent_tc(content_tc);
            attachmentsModels.setContent_sc(content_sc);
            attachmentsModels.setContent_en(content_en);
            attachmentsModels.setModified_date(modified_date);
            attachmentsModelList.add(attachmentsModels);
        }
    }

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;

    private String formulaFileName;
    private String[] mNavigationDrawerItemTitles;
}
