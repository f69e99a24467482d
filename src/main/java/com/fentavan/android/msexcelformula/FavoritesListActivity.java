/*
 * Lists the formulas the user saved as favorites and opens one in FormulaActivity when it is
 * tapped. Each onResume reads the stored id strings from SharedPreference. It turns each id above
 * 0 into a FormulaItem by looking up the Attachments row in Realm and picking the name for the
 * default locale, then hands the display names to a FormulaListAdapter. The formulaList field
 * holds the items behind the shown rows, so a tap at position n reads item n. The Realm opened in
 * onCreate serves every lookup until onDestroy closes it, and onCreate runs before the first
 * onResume, so realm is set by then.
 */
package com.fentavan.android.msexcelformula;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fentavan.android.msexcelformula.model.Attachments;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FavoritesListActivity extends ActionBarActivity{
    /**
     * Holds one favorite row: the Realm id, the formula_name that FormulaActivity uses to find the
     * row again, and the localized label. The constructor sets only the three formula fields. cId
     * and cName keep their defaults of 0 and null, so getCategoryId and getCategoryName return
     * those.
     */
    public class FormulaItem {
        private int cId;
        private String cName;
        private int fId;
        private String fName;
        private String fDisplayName;

        public FormulaItem(int formulaId, String formulaName, String formulaDisplayName) {
            fId = formulaId;
            fName = formulaName;
            fDisplayName = formulaDisplayName;
        }

        public int getCategoryId() {
            return cId;
        }

        public String getCategoryName() {
            return cName;
        }

        public String getFormulaDisplayName() {
            return fDisplayName;
        }

        public int getFormulaId() {
            return fId;
        }

        public String getFormulaName() {
            return fName;
        }
    }

    Toolbar toolbar;
    private AdView mAdView;
    private Realm realm;

    private Intent intent;
    private String mylocale;
    private Resources mRes;

    private ListView listViewFavorites;
    /**
     * Items behind the rows currently shown, in the same order as the adapter's strings. Replaced
     * on every onResume and read by the click listener.
     */
    private FormulaItem[] formulaList;

    /**
     * Builds one item per stored favorite with an id above 0, keeping the stored order. A null
     * store gives an empty array. The index advances only for an item built, and the array is cut
     * to the items built, so it holds no empty slot.
     */
    private FormulaItem[] getFavoriteFormulaList() {
        List<String> formulaIds = SharedPreference.getInstance().loadFavorites(getApplicationContext());
        FormulaItem[] favoriteFormulaList;
        String formulaName = "";
        String formulaDisplayName = "";
        // Counts the items built so far. It is also the next free slot and, at the end, the final
        // length.
        int i = 0;
        // Read on each call, so a locale change made while the activity is paused is picked up at
        // the next onResume.
        mylocale = Locale.getDefault().toString();

        if (formulaIds == null) {
            favoriteFormulaList = new FormulaItem[0];
        } else {
            // Sized for the case where every stored id is kept; trimmed below.
            favoriteFormulaList = new FormulaItem[formulaIds.size()];
            for (String formulaId : formulaIds) {
                // Stored favorites are strings made by SharedPreference.formulaIdToString. Each
                // must parse as an int, or Integer.parseInt throws NumberFormatException.
                int id = Integer.parseInt(formulaId);
                if (id > 0) {
                    if (realm != null) {
                        Attachments model = realm.where(Attachments.class).equalTo("id", id).findFirst();
                        formulaName = model.getFormula_name();
                        // Locale.toString gives language_COUNTRY, so Taiwan gives "zh_TW" and
                        // mainland China gives "zh_CN". Any other value, such as "zh_HK" or
                        // "fr_FR", falls to the English name.
                        if (mylocale.equals("zh_TW")){
                            formulaDisplayName = model.getName_tc();
                        }else if (mylocale.equals("zh_CN")){
                            formulaDisplayName = model.getName_sc();
                        }else{
                            formulaDisplayName = model.getName_en();
                        }
                    }

                    // formulaName and formulaDisplayName are declared outside the loop. When realm
                    // is null, each item gets the values left from the previous item, or "" for
                    // the first item.
                    favoriteFormulaList[i] = new FormulaItem(id, formulaName, formulaDisplayName);
                    i++;
                }
            }
            // Example: stored ids "3", "0", "7" allocate 3 slots, build items for 3 and 7, and
            // copy out an array of length 2.
            favoriteFormulaList = Arrays.copyOf(favoriteFormulaList, i);
        }
        return favoriteFormulaList;
    }
    private Resources resetLocale(Resources mRes) {
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), mRes.getConfiguration());
    }
    private Resources setEnglish(Resources mRes) {
        Configuration conf = new Configuration(mRes.getConfiguration());
        conf.locale = Locale.ENGLISH;
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), conf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        // Opened before any lookup. getFavoriteFormulaList runs from onResume, which follows
        // onCreate, so it sees a set realm. Closed in onDestroy to match.
        realm = Realm.getDefaultInstance();
        mRes = getResources();


        listViewFavorites = (ListView) findViewById(R.id.listViewFormulasCategory);
        listViewFavorites.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));

        mAdView = (AdView) findViewById(R.id.adView);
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

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favorites_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles only the about item; every other id falls through. True is returned for every item,
     * so the menu event is reported as handled whatever super returned.
     */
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

    @Override
    public void onResume() {

        super.onResume();

        // refresh the list of favorites
        formulaList = getFavoriteFormulaList();
        // One display string per item, at the same index as in formulaList, so adapter position n
        // matches formulaList[n].
        String[] formulaDisplayNames = new String[formulaList.length];
        int i = 0;
        Log.d("FavoriteList", ""+formulaList);
        for (FormulaItem formulaItem : formulaList) {
            Log.d("FavoriteList", ""+formulaItem);
            formulaDisplayNames[i] = formulaItem.getFormulaDisplayName();
            i++;
        }

        // Built fresh on each resume, so favorites added or removed in FormulaActivity show when
        // the user comes back.
        FormulaListAdapter formulaListAdapter = new FormulaListAdapter(getBaseContext(), R.layout.fav_list_item, formulaDisplayNames);
        listViewFavorites.setAdapter(formulaListAdapter);

        listViewFavorites.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.d("formulaDisplayName", formulaList[position].getFormulaDisplayName());

                intent = new Intent();

                intent.setClass(getApplicationContext(), FormulaActivity.class);
                // These extras reach FormulaActivity's branch for an intent without "formula_id".
                // That branch casts "formulaId" to Integer and finds the row again by
                // "formulaName".
                intent.putExtra("formulaId", formulaList[position].getFormulaId());
                intent.putExtra("formulaName", formulaList[position].getFormulaName());
                intent.putExtra("formulaDisplayName", formulaList[position].getFormulaDisplayName());
                startActivity(intent);
            }
        });

        // Called after the list is rebuilt, so the ad view resumes together with the activity.
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches getDefaultInstance in onCreate; Realm instances are counted per thread and each
        // must be closed.
        realm.close();
    }

    /**
     * Replaces the action bar with the layout's Toolbar and shows the app title image instead of
     * title text. The navigation icon finishes this activity, which returns to whatever activity
     * started it.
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
}
