/*
 * Shows a browser of spreadsheet formulas: a navigation drawer holds an expandable list of formula
 * names and a three-entry menu list, and the chosen formula appears in a ShowFormulaFragment
 * inside content_frame. onCreate opens the default Realm and reads the "orderby" intent extra to
 * pick between letter grouping and category grouping. It fills listDataHeader and listDataChild
 * and hands them to the ExpandableListAdapter. A child tap calls searchFormulaByName, which writes
 * the formulaId and formula_name fields that the tap handler reads right after. The one Realm is
 * shared by every query and closed in onDestroy.
 */
package com.fentavan.android.msexcelformula;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.fentavan.android.msexcelformula.adapter.DrawerItemCustomAdapter;
import com.fentavan.android.msexcelformula.helper.RealmHelper;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.Category;
import com.fentavan.android.msexcelformula.model.MenuModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class FormulasCategoryActivity extends  AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Application context stored by onCreate; getContext returns null until an instance of this
     * activity has been created.
     */
    private static Context mContext;
    private LinearLayout nav_header,drawer_linear,linear_drawer_listview,nav_header_view, listView_linear,expList_linear;
    ExpandableListView expListView;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private TextView display_username;
    private NavigationView nv_navigation_view;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Index of the last expanded group, or -1 when none has been expanded yet. The expand listener
     * uses it to keep one group open at a time, and the drawer click handler uses it to collapse
     * that group.
     */
    private int previousGroup = -1;
    ExpandableListAdapter expListAdapter;
    List<String> listDataHeader;
    /**
     * Keyed by the header text, so order here is only key order; group order comes from
     * listDataHeader. Two headers with the same text share one key, and the later put replaces the
     * earlier child list.
     */
    SortedMap<String, List<String>> listDataChild;
    private Intent intent;
    /**
     * mylocale holds Locale.getDefault().toString() and picks the name column for the lists, the
     * lookups and the drawer labels.
     */
    private String displayName,mylocale, formula_name;
    /**
     * Written by searchFormulaByName together with formula_name, and read by the child click
     * handler right after the lookup.
     */
    private int formulaId;
    private AdView mAdView;
    private RealmHelper realmHelper;
    private Realm realm;
    Toolbar toolbar;
    private SearchView searchView;
    /**
     * Set in onCreate to "alpha" or another grouping value; it goes to FragmentSettings, and
     * searchFormulaByName checks it so that alphabetical entries are looked up by English name.
     */
    private String orderby="";
    private DrawerItemCustomAdapter drawerItemCustomAdapter;

    /**
     * Back runs onBackPressed at key-down: it closes the open drawer, else pops the fragment back
     * stack, else finishes. Returning true keeps the event from the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static Context getContext() {
        return mContext;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened by getDefaultInstance in onCreate; every query in this activity
        // runs on that instance.
        realm.close();
    }
    /**
     * Builds the letter grouping: each Category of type "alphabetical", in id order, becomes a
     * header under its English name. Its children are the English names of the Attachments whose
     * formula_name begins with that header text. For example, header "A" turns into the pattern
     * "A*", which matches "ABS_function". Children stay in formula_name order in an ArrayList, so
     * two records with the same English name both appear.
     */
    private void prepareAlphaData() {
        listDataHeader = new Vector<String>();
        listDataChild   = new TreeMap<String, List<String>>();
        mylocale = Locale.getDefault().toString();

        if(realm!=null){
            RealmResults<Category> categories = realm.where(Category.class).equalTo("type", "alphabetical").findAll();
            categories = categories.sort("id", Sort.ASCENDING);

            for(int i=0;i<categories.size();i++){
                String cat_name_en = categories.get(i).getName_en();
                // Adding index to header data
                listDataHeader.add(cat_name_en);

                List<String> formulaNames = new ArrayList<String>();
                // like() treats "*" as any run of characters, and Case.INSENSITIVE also lets a
                // lower-case header match; distinct("id") keeps one row per attachment.
                RealmResults<Attachments> alpha = realm.where(Attachments.class).like("formula_name",cat_name_en+ "*", Case.INSENSITIVE).distinct("id");
                alpha = alpha.sort("formula_name", Sort.ASCENDING);

                for(int j=0;j<alpha.size();j++) {
                    // Adding child data
                    formulaNames.add(alpha.get(j).getName_en());
                }
                // listDataHeader.get(i) is the name added in this pass, because the list starts
                // empty and each pass adds exactly one header.
                listDataChild.put(listDataHeader.get(i), formulaNames);
            }
        }
    }

    /**
     * Builds the category grouping; the three branches differ only in the name column: name_tc for
     * "zh_TW", name_sc for "zh_CN", name_en for any other locale. Children go through a TreeSet,
     * so repeated shown names collapse into one and the final order is string order, whatever sort
     * the query used. A category with no attachments gets an empty child list.
     */
    private void prepareCategoryData() {
        listDataHeader = new Vector<String>();
        listDataChild   = new TreeMap<String, List<String>>();
        mylocale = Locale.getDefault().toString();
        if(realm!=null){
            if(mylocale.equals("zh_TW")){
                RealmResults<Category> categories = realm.where(Category.class).equalTo("type", "category").findAll();
                categories = categories.sort("id", Sort.ASCENDING);
                for(int i=0;i<categories.size();i++){
                    int cat_id = categories.get(i).getId();
                    String cat_name_tc = categories.get(i).getName_tc();
                    // Adding Category to header data
                    listDataHeader.add(cat_name_tc);
                    Set<String> formulaNamesSet = new TreeSet<>();
                    // Matches attachments whose categoryIds holds this category's id;
                    // distinct("id") lists each attachment once.
                    RealmResults<Attachments> category = realm.where(Attachments.class).equalTo("categoryIds", cat_id).distinct("id");
                    category = category.sort("formula_name", Sort.ASCENDING);
                    for(int j=0;j<category.size();j++) {
                        // Adding child data
                       formulaNamesSet.add(category.get(j).getName_tc());
                    }
                    // Copies the TreeSet into a fixed-size list, so the children keep the set's
                    // sorted order.
                    listDataChild.put(listDataHeader.get(i), Arrays.asList(formulaNamesSet.toArray(new String[formulaNamesSet.size()])));
                }
            }else if(mylocale.equals("zh_CN")){
                RealmResults<Category> categories = realm.where(Category.class).equalTo("type", "category").findAll();
                categories = categories.sort("id", Sort.ASCENDING);
                for(int i=0;i<categories.size();i++){
                    int cat_id = categories.get(i).getId();
                    String cat_name_sc = categories.get(i).getName_sc();
                    // Adding Category to header data
                    listDataHeader.add(cat_name_sc);
                    Set<String> formulaNamesSet = new TreeSet<>();
                    RealmResults<Attachments> category = realm.where(Attachments.class).equalTo("categoryIds", cat_id).distinct("id");
                    category = category.sort("formula_name", Sort.ASCENDING);
                    for(int j=0;j<category.size();j++) {
                        // Adding child data
                        formulaNamesSet.add(category.get(j).getName_sc());
                    }
                    listDataChild.put(listDataHeader.get(i), Arrays.asList(formulaNamesSet.toArray(new String[formulaNamesSet.size()])));
                }
            }else {
                RealmResults<Category> categories = realm.where(Category.class).equalTo("type", "category").findAll();
                categories = categories.sort("id", Sort.ASCENDING);
                for(int i=0;i<categories.size();i++){
                    int cat_id = categories.get(i).getId();
                    String cat_name_en = categories.get(i).getName_en();
                    // Adding Category to header data
                    listDataHeader.add(cat_name_en);
                    Set<String> formulaNamesSet = new TreeSet<>();
                    RealmResults<Attachments> category = realm.where(Attachments.class).equalTo("categoryIds", cat_id).distinct("id");
                    // This branch sorts by name_en, not formula_name; the TreeSet below reorders
                    // the names either way.
                    category = category.sort("name_en", Sort.ASCENDING);
                    for(int j=0;j<category.size();j++) {
                        // Adding child data
                        formulaNamesSet.add(category.get(j).getName_en());
                    }
                    listDataChild.put(listDataHeader.get(i), Arrays.asList(formulaNamesSet.toArray(new String[formulaNamesSet.size()])));
                }
            }
        }
    }

    /**
     * Makes a separate Resources over the same assets with a copied configuration set to English,
     * so the activity's own Resources keep their locale.
     */
    private Resources setEnglish(Resources resources){
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = Locale.ENGLISH;
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
    }

    private Resources resetLocale(Resources resources){
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }

    /**
     * Returning false leaves NavigationView items unselected; drawer entries are handled by
     * DrawerItemClickListener on mDrawerList.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    /**
     * Runs the tapped entry's action, marks it in the drawer adapter and closes the drawer. It
     * then clears the expandable list's selection and collapses the open group, so only one of the
     * two lists shows a selection.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
            drawerItemCustomAdapter.itemIsSelected(position, true);
            drawerItemCustomAdapter.notifyDataSetChanged();
            mDrawerLayout.closeDrawer(nv_navigation_view);
            // clear group selected
            expListAdapter.setSelected(1, -1);
            expListAdapter.notifyDataSetChanged();
            expListView.collapseGroup(previousGroup);
        }

    }

    /**
     * Position 0 opens FavoritesListActivity, 1 shows FragmentSettings, 2 shows
     * FragmentChangeMenu, and any other position does nothing. Both fragments replace
     * content_frame and go onto the back stack, so Back brings the formula view back.
     */
    private void selectItem(int position) {
        switch (position) {
            case 0:
                intent = new Intent();
                intent.setClass(mContext, FavoritesListActivity.class);
                startActivity(intent);
                break;
            case 1:
                FragmentSettings fragmentSettings = new FragmentSettings();
                Bundle args = new Bundle();
                args.putString("orderby", orderby);
                fragmentSettings.setArguments(args);
                final FragmentTransaction fragmentSettingsTransaction = getSupportFragmentManager().beginTransaction();
                fragmentSettingsTransaction.replace(R.id.content_frame, fragmentSettings);
                fragmentSettingsTransaction.addToBackStack( null );
                fragmentSettingsTransaction.commit();
                break;
            case 2:
                FragmentChangeMenu fragmentChangeMenu = new FragmentChangeMenu();
                final FragmentTransaction fragmentMenuTransaction = getSupportFragmentManager().beginTransaction();
                fragmentMenuTransaction.replace(R.id.content_frame, fragmentChangeMenu);
                fragmentMenuTransaction.addToBackStack( null );
                fragmentMenuTransaction.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it; otherwise the default handling runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void closeSoftKeyBoard(){
        // Sets the window's soft input mode to always hidden; onCreate calls this so the keyboard
        // stays down when the activity starts.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before RealmHelper and the intents built in selectItem and onOptionsItemSelected use
        // it.
        mContext = getApplicationContext();
        setContentView(R.layout.activity_formulas_category);
        SharedPreference.getInstance();
        realmHelper = new RealmHelper(mContext);

        // Must be opened before prepareAlphaData or prepareCategoryData run, since both skip all
        // work when realm is null.
        realm = Realm.getDefaultInstance();
        closeSoftKeyBoard();

        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        nv_navigation_view = (NavigationView) findViewById(R.id.nv_navigation_view);
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        mDrawerList = (ListView) findViewById(R.id.drawer_listview);
        // Adding custom toolbar
        setupToolbar();

        // Locale.toString gives "zh_TW" for Taiwan and "en" for plain English; any other value,
        // such as "en_US", takes the English name too.
        mylocale = Locale.getDefault().toString();

        if (mylocale.equals("zh_TW")) {
            displayName = "ABS function";
        } else if (mylocale.equals("zh_CN")) {
            displayName = "ABS function";
        }
        else {
            displayName = "ABS function";
        }

        intent = getIntent();
        // With a "formula_id" extra, that id is shown; getIntExtra gives 1 when the value is not
        // an int. Without the extra, the fragment gets id 1 and the ABS_function name.
        if(intent.hasExtra("formula_id")){
            Bundle bundle = new Bundle();
            int selectedFormulaId = intent.getIntExtra("formula_id",1);
            final ShowFormulaFragment showFormulaFragment = new ShowFormulaFragment();
            bundle.putInt("formula_id",selectedFormulaId);
            showFormulaFragment.setArguments(bundle);
            final FragmentTransaction formulaTransaction = getSupportFragmentManager().beginTransaction();
            // add() without a back-stack entry makes this the base fragment, so Back past it
            // finishes the activity rather than leaving content_frame empty.
            formulaTransaction.add(R.id.content_frame, showFormulaFragment);
            formulaTransaction.commit();
        }else{
            final ShowFormulaFragment showFormulaFragment = new ShowFormulaFragment();
            Bundle showFormulaBundle = new Bundle();
            showFormulaBundle.putInt("formulaId", 1);
            showFormulaBundle.putString("formulaName", "ABS_function");
            showFormulaBundle.putString("formulaDisplayName", displayName);
            showFormulaFragment.setArguments(showFormulaBundle);
            final FragmentTransaction formulaTransaction = getSupportFragmentManager().beginTransaction();
            formulaTransaction.add(R.id.content_frame, showFormulaFragment);
            formulaTransaction.commit();
        }

        // Single choice mode lets the list hold at most one checked item.
        expListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);

        intent = getIntent();
        // "alpha" picks the letter grouping; any other value picks categories but stays in orderby
        // as given. With no extra, categories are used and orderby becomes "category".
        // FragmentChangeMenu restarts this activity with this extra.
        if(intent.hasExtra("orderby")){
            orderby = intent.getStringExtra("orderby");
            if(orderby.equals("alpha")){
                prepareAlphaData();
            }else{
                prepareCategoryData();
            }
        }else{
            prepareCategoryData();
            orderby = "category";
        }

        // Built only after the data methods have replaced listDataHeader and listDataChild, since
        // the adapter gets those list objects.
        expListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(expListAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list expand or collapse the tapped group itself.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps a single group open: expanding group 3 while group 1 is open collapses
                // group 1 and sets previousGroup to 3. Expanding the same group again collapses
                // nothing.
                if (groupPosition != previousGroup)
                    expListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                            int groupPosition, int childPosition, long id) {
                Log.d("message",
                        "Category Name:" + listDataHeader.get(groupPosition)
                                + "| Formula Name:"
                                + listDataChild
                                .get(listDataHeader.get(groupPosition))
                                .get(childPosition));

                // The child text is the name shown in the list's language, and it is the lookup
                // key; searchFormulaByName takes the first Attachments record with that name.
                String displayName = listDataChild
                        .get(listDataHeader.get(groupPosition))
                        .get(childPosition);
                // Must run before the bundle is built, because it sets the formulaId and
                // formula_name fields read on the next lines.
                searchFormulaByName(displayName);

                final ShowFormulaFragment showFormulaFragment = new ShowFormulaFragment();
                Bundle showFormulaBundle = new Bundle();
                showFormulaBundle.putInt("formulaId", formulaId);
                showFormulaBundle.putString("formulaName", formula_name);
                showFormulaBundle.putString("formulaDisplayName", displayName);
                showFormulaFragment.setArguments(showFormulaBundle);
                final FragmentTransaction formulaTransaction = getSupportFragmentManager().beginTransaction();
                // replace() with addToBackStack lets Back return to the formula shown before this
                // tap.
                formulaTransaction.replace(R.id.content_frame, showFormulaFragment );
                formulaTransaction.addToBackStack(null);
                formulaTransaction.commit();
                // The adapter tracks the selection by group and child position.
                expListAdapter.setSelected(groupPosition, childPosition);
                expListAdapter.notifyDataSetChanged();

                // clear drawer selected
                drawerItemCustomAdapter.itemIsSelected(-1, false);
                drawerItemCustomAdapter.notifyDataSetChanged();
                mDrawerLayout.closeDrawer(nv_navigation_view);
                // Returning true marks the click as handled.
                return true;
            }
        });

        // Entry order must match the positions selectItem switches on: 0 favourites, 1 language, 2
        // menu layout.
        MenuModel[] drawerItem = new MenuModel[3];
        if (mylocale.equals("zh_TW")) {
            drawerItem[0] = new MenuModel(R.drawable.ic_favorite_white_24dp, "我的最愛");
            drawerItem[1] = new MenuModel(R.drawable.ic_language_white_24dp, "轉換語言");
            drawerItem[2] = new MenuModel(R.drawable.ic_swap_vert_white_24dp, "轉換菜單樣式");
        } else if (mylocale.equals("zh_CN")) {
            drawerItem[0] = new MenuModel(R.drawable.ic_favorite_white_24dp, "我的最爱");
            drawerItem[1] = new MenuModel(R.drawable.ic_language_white_24dp, "转换语言");
            drawerItem[2] = new MenuModel(R.drawable.ic_swap_vert_white_24dp, "转换菜单样式");
        } else {
            drawerItem[0] = new MenuModel(R.drawable.ic_favorite_white_24dp, "My Favourite");
            drawerItem[1] = new MenuModel(R.drawable.ic_language_white_24dp,"Change Language");
            drawerItem[2] = new MenuModel(R.drawable.ic_swap_vert_white_24dp, "Change Menu Layout");
        }

        drawerItemCustomAdapter = new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(drawerItemCustomAdapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Raises the drawer and the expandable list in drawing order; requestLayout asks for a
        // layout pass after that change.
        nv_navigation_view.bringToFront();
        expListView.bringToFront();
        mDrawerLayout.requestLayout();

        // setup the hamburger icon state
        // (on open -> arrow, on close -> drawer)
        setupDrawerToggle();
        //setup the hamburger icon dropdown
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the locale held in MainActivity.locale to the base context through
        // MainActivity.setLocale before the framework handles the change.
        MainActivity.setLocale(getBaseContext(), MainActivity.locale);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulas_category, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) item.getActionView();
        // Binds the search view to this component's searchable configuration; both listeners
        // return false, so SearchView keeps its default handling of typing and submitting.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first, so a tap on the toolbar's drawer icon opens or closes
        // the drawer and nothing else.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_favorites:
                intent = new Intent();
                intent.setClass(mContext, FavoritesListActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_aboutus:
                intent = new Intent();
                intent.setClass(mContext, AboutActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses the same three-way locale test as prepareCategoryData, matching the tapped text against
     * name_tc, name_sc or name_en. The alphabetical list shows English names whatever the locale,
     * so it is matched against name_en. The results go into fields; the parameter shadows the
     * formula_name field.
     */
    public void searchFormulaByName(String formula_name){
        if(mylocale.equals("zh_TW") && !orderby.equals("alpha")){
            Attachments attach = realm.where(Attachments.class).equalTo("name_tc",formula_name).findFirst();
            formulaId = attach.getId();
            this.formula_name = attach.getFormula_name();
        }
        else if(mylocale.equals("zh_CN") && !orderby.equals("alpha")){
            Attachments attach = realm.where(Attachments.class).equalTo("name_sc",formula_name).findFirst();
            formulaId = attach.getId();
            this.formula_name = attach.getFormula_name();
        }else{
            Attachments attach = realm.where(Attachments.class).equalTo("name_en",formula_name).findFirst();
            formulaId = attach.getId();
            this.formula_name = attach.getFormula_name();
        }
    }

    void setupDrawerToggle(){
        // Needs the toolbar field set by setupToolbar, so onCreate calls setupToolbar first;
        // syncState matches the icon to the drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,toolbar,R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }

    void setupToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.excel_formula_app_title);
        // The title is hidden, and the app title image set as the icon is shown instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs again after state restore, so the drawer icon matches a drawer left open before a
        // recreation.
        mDrawerToggle.syncState();
    }

}
