/*
 * Shows search results. onCreate reads the saved language, reapplies the locale, takes the query
 * from an ACTION_SEARCH intent, asks RealmHelper for matching records and lists them in a
 * RecyclerView through SearchFormulaAdapter. A default Realm is opened in onCreate and closed in
 * onDestroy. The class also has a local keyword search over Attachments, helpers that prefix image
 * paths and route the text into a per-language content field, and calls that check or insert an
 * attachment through RealmHelper using the activity's fields.
 */
package com.fentavan.android.msexcelformula;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.adapter.SearchFormulaAdapter;
import com.fentavan.android.msexcelformula.helper.RealmHelper;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;
import com.fentavan.android.msexcelformula.services.AttachmentService;
import com.fentavan.android.msexcelformula.singletons.SessionIdSingleton;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchResultsActivity extends AppCompatActivity {

    private Context context;
    private String myLocale;
    protected String langPref;
    private Locale locale;
    private SessionIdSingleton sessionIdSingleton = null;
    protected String query;
    private View view;
    private RecyclerView recyclerView;
    private Realm realm;
    private List<AttachmentsModels> data;
    private LinearLayoutManager linearLayoutManager;
    private Attachments attachments;
    private SharedPreference sharedPreference;
    private RealmHelper realmHelper;
    Toolbar toolbar;
    private AttachmentService attachmentService;
    /**
     * Together with the fields below, these form the record that insertAttachment passes to
     * RealmHelper; the content_* fields are written by replaceImgPath.
     */
    private int id,categoryIds,formulaIds;
    private String formula_name,name_tc,name_sc,name_en,content_tc,content_sc,content_en,search_keyword,search_words,modified_date;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        sessionIdSingleton = SessionIdSingleton.getSessionIdSingleton();
        sharedPreference = SharedPreference.getInstance();
        // With no language saved yet, the device's locale stands in, as MainActivity.loadLang
        // uses it.
        langPref = sharedPreference.loadLang(context, Locale.getDefault().toString());

        // Must come before setupToolbar, which looks up R.id.toolbar in this layout.
        setContentView(R.layout.activity_search);
        setupToolbar();
        // Relies on context having been assigned from getApplicationContext() above.
        loadLocale();
        final Intent intent = getIntent();
        // Sets query only for ACTION_SEARCH intents, and always applies langPref as the locale.
        handleIntent(intent);
        realmHelper = new RealmHelper(this.context);
        // This instance is closed in onDestroy; the search itself goes through realmHelper.
        this.realm = Realm.getDefaultInstance();
        TextView textView_searchWords = (TextView) findViewById(R.id.textView_searchWords);
        // Concatenating with "" turns a null query into the literal text "null".
        textView_searchWords.setText(""+query);
        if(this.realm != null) {
            // Fills data, so it must run before the adapter below is built from that list.
            SearchRecord();
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapter = new SearchFormulaAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance obtained with getDefaultInstance in onCreate.
        realm.close();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Only logs; an intent delivered to an existing instance leaves query and the list as they
        // are.
        Log.d("onNewIntent", "new intent");
    }

    private void overwriteConfigurationLocale(final Context context, final Configuration config, final Locale lang)
    {
        config.locale = lang;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Reapplies the process default locale to the application context's resources, then calls
     * onConfigurationChanged directly.
     */
    public void loadLocale() {
        myLocale = Locale.getDefault().toString();


        Configuration config = this.context.getResources().getConfiguration();
        overwriteConfigurationLocale(this.context,config,Locale.getDefault());

        onConfigurationChanged(config);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Applies MainActivity's static locale to this activity's base context before the
        // framework handles the change.
        MainActivity.setLocale(getBaseContext(), MainActivity.locale);
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // Inflates R.menu.main; returning true makes the menu show.
        menuInflater.inflate(R.menu.main, menu);
        return true;
    }

    /** Handling intent data */
    private void handleIntent(final Intent intent) {
        // Intents with any other action leave query unchanged, which is null on first creation.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            Log.d("query", query);
        }
        // Runs for every intent, so the saved language is rewritten with the same langPref value
        // and becomes the process default again.
        setLocale(langPref);
    }

    /**
     * Makes locale the JVM default, then writes it into the given context's resource
     * configuration.
     */
    public void saveLocale(Context context, Locale locale){
        Locale.setDefault(locale);
        Configuration conf = context.getResources().getConfiguration();
        overwriteConfigurationLocale(context,conf,locale); //conf updated here
    }

    /**
     * Loads every Attachments record and sorts it by formula_name ascending. It keeps each record
     * whose search_keyword contains query, ignoring case, and copies its fields into a new
     * AttachmentsModels. For example, query "sum" becomes "SUM" and matches the keyword "Sumif"
     * once that is upper-cased to "SUMIF". Records with a null keyword are skipped, and the list
     * is empty when nothing matches.
     */
    public ArrayList<AttachmentsModels> SearchFormulaContent(String query) {
        final ArrayList<AttachmentsModels> result = new ArrayList<>();
        RealmResults<Attachments> attachments = this.realm.where(Attachments.class).findAll();
        // sort returns new results rather than reordering in place, hence the reassignment.
        attachments = attachments.sort("formula_name", Sort.ASCENDING);
        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); ++i) {
                String search_keyword = attachments.get(i).getSearch_keyword();
                // Upper-casing is repeated on each pass, but the result stays the same; query must
                // be non-null whenever any record exists.
                query = query.toUpperCase();
                if(search_keyword != null) {
                    search_keyword = search_keyword.toUpperCase();
                    if (search_keyword.contains(query)) {
                        Log.d("SearchResult", "search_keyword : " + search_keyword);
                        int id = attachments.get(i).getId();
                        int categoryIds = attachments.get(i).getCategoryIds();
                        int formulaIds = attachments.get(i).getFormulaIds();
                        String formula_name = attachments.get(i).getFormula_name();
                        String name_tc = attachments.get(i).getName_tc();
                        String name_sc = attachments.get(i).getName_sc();
                        String name_en = attachments.get(i).getName_en();
                        String content_tc = attachments.get(i).getContent_tc();
                        String content_sc = attachments.get(i).getContent_sc();
                        String content_en = attachments.get(i).getContent_en();
                        // Read again because the local search_keyword was upper-cased for
                        // matching, and the model should keep the stored casing.
                        String search_keyword2 = attachments.get(i).getSearch_keyword();
                        String modified_date = attachments.get(i).getModified_date();

                        final AttachmentsModels attachmentsModels = new AttachmentsModels();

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
                        attachmentsModels.setSearch_keyword(search_keyword2);
                        attachmentsModels.setModified_date(modified_date);
                        result.add(attachmentsModels);

                    }
                }
            }
        }
        return result;
    }

    private void findImgPath(String attach_model) {
        final String absPath = "file://"+Environment.getExternalStorageDirectory().getAbsolutePath();
        final String folderPath = "/DSE_maths_photo";
        final ArrayList<Integer> indexes = new ArrayList<Integer>();
        final StringBuffer buffAttachModel;
        if (attach_model.contains(folderPath)) {
            buffAttachModel = new StringBuffer(attach_model);
            int k = attach_model.indexOf(folderPath);
            while (k >= 0) {
                indexes.add(k);
                // Starting one past the previous match keeps indexOf from finding the same
                // position again.
                k = attach_model.indexOf(folderPath, ++k);
            }
            int i = 0;
            // Indexes come from the unmodified string, so each one must be shifted by the text
            // already inserted. With absPath length L and matches at 5 and 40, the inserts land at
            // 5 and then at 40 + L.
            for (int j = 0; j < indexes.size(); j++) {
                buffAttachModel.insert(indexes.get(j) + i, absPath);
                // After j + 1 insertions, every later original index has moved right by (j + 1) *
                // absPath.length().
                i = (j + 1) * absPath.length(); // + index range
            }
            attach_model = buffAttachModel.toString();
            replaceImgPath(attach_model);
        }
    }

    /**
     * Chooses the field from the locale tag found in the text: "zh_TW" goes to content_tc, "zh_CN"
     * to content_sc, and anything else to content_en.
     */
    private void replaceImgPath(String attach_model) {
        if (attach_model.contains(Locale.TAIWAN.toString())) {

            this.content_tc = attach_model;
        } else if (attach_model.contains(Locale.CHINA.toString())) {

            this.content_sc = attach_model;
        } else {

            this.content_en = attach_model;
        }
    }

    public void SearchRecord(){
        // Delegates to RealmHelper's own SearchFormulaContent rather than the method in this
        // class; the returned list becomes the adapter's data.
        data = realmHelper.SearchFormulaContent(query);
    }

    public boolean checkRecordByAttachId()
    {
        return realmHelper.checkByAttachid(id);
    }

    public void insertAttachment(){

        // Passes the current field values, including any content_* value set by replaceImgPath.
        realmHelper.addAttachment(id,categoryIds,formulaIds,formula_name,name_tc,name_sc,name_en,content_tc,content_sc,content_en,search_keyword,modified_date);
    }

    /**
     * Uses the same tag-to-locale mapping as the settings fragment. It saves the raw tag and
     * applies the locale to the application context, without restarting the activity.
     */
    public void setLocale(String lang)
    {
        if(lang.equals("zh_TW"))
            locale = Locale.TAIWAN;
        else if(lang.equals("zh_CN"))
            locale = Locale.CHINA;
        else
            locale = Locale.ENGLISH;
        sharedPreference.saveLang(context, lang);
        saveLocale(context, locale);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's up/home item closes this screen, the same as the navigation click
            // below.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the app title drawable as the bar's logo and hides the text title.
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.excel_formula_app_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final Drawable upArrow = ResourcesCompat.getDrawable(getResources(),
                R.drawable.abc_ic_ab_back_material, null);
        // The back arrow is set directly on the toolbar, and its click handler below finishes the
        // activity.
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }
}
