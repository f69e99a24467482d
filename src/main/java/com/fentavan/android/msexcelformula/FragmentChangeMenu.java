/*
 * Lets the user switch the formula list between letter and category grouping: each button calls
 * setOrderBy, which finishes the hosting FormulasCategoryActivity and starts a new one with an
 * "orderby" extra, so the lists are rebuilt. It also carries locale helpers. setLocale stores the
 * language through SharedPreference, sets the default Locale and resource configuration, and then
 * restarts the activity in the same way. Both restart paths cast the view's context to
 * FormulasCategoryActivity, so the fragment only works inside that activity.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class FragmentChangeMenu  extends Fragment{
    private Button alpha_button,category_button;
    private String orderby="";
    private static Locale locale ;
    String lang,myLocale,interfaceLang;
    private RecyclerView recyclerView;
    private SharedPreference sharedPreference;
    private View view;
    private Context mContext;
    private TextView textView_changeMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_change_menu, container, false);
        getActivity();
        sharedPreference = SharedPreference.getInstance();
        mContext = getContext();
        // Needs mContext from the line above and view from the inflate; it applies the default
        // locale to the resources and refreshes the header text.
        loadLocale();
        textView_changeMenu = (TextView) view.findViewById(R.id.textView_changeMenu);

        alpha_button = (Button) view.findViewById(R.id.alpha_button);
        alpha_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    setOrderBy("alpha");
            }
        });

        category_button = (Button) view.findViewById(R.id.category_button);
        category_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOrderBy("category");
            }
        });

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reloads the header from R.string.changeMenu_top so the text follows the resources'
        // updated locale.
        TextView header = (TextView) view.findViewById(R.id.textView_changeMenu);
        header.setText(R.string.changeMenu_top);
        super.onConfigurationChanged(newConfig);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void overwriteConfigurationLocale (Context context, Configuration config, Locale locale)
    {
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public void saveLocale(Context context, Locale locale)
    {
        Log.d("setLocale", "" + locale);
        Locale.setDefault(locale);
        Configuration config = mContext.getResources().getConfiguration();
        overwriteConfigurationLocale(mContext, config, locale);
    }

    /**
     * "zh_TW" maps to Locale.TAIWAN, "zh_CN" to Locale.CHINA, and anything else to Locale.ENGLISH.
     * The raw string is saved as given, so "fr" is stored as "fr" while the locale becomes
     * English.
     */
    public void setLocale(String lang) {
        if (lang.equals("zh_TW"))
            locale = Locale.TAIWAN;
        else if (lang.equals("zh_CN"))
            locale = Locale.CHINA;
        else
            locale = Locale.ENGLISH;

        sharedPreference.saveLang(mContext, lang);
        saveLocale(mContext, locale);
        FormulasCategoryActivity a = (FormulasCategoryActivity) view.getContext();
        a.finish();
        a.startActivity(new Intent(view.getContext(),FormulasCategoryActivity.class));
    }


    public void loadLocale(){
        myLocale = Locale.getDefault().toString();
        Log.d("loadLocale", myLocale);

        Configuration config = this.mContext.getResources().getConfiguration();
        overwriteConfigurationLocale(this.mContext, config, Locale.getDefault());
        onConfigurationChanged(config);
    }

    public void updateInterface(Locale myLocale) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = myLocale;
        resources.updateConfiguration(conf, dm);
    }

    /**
     * A value other than "alpha" or "category" leaves orderby unchanged, which is "" the first
     * time. The restarted activity treats any value but "alpha" as category grouping.
     */
    public void setOrderBy(String orderBy) {
        if (orderBy.equals("alpha"))
            this.orderby = "alpha";
        else if (orderBy.equals("category"))
            this.orderby = "category";
        FormulasCategoryActivity a = (FormulasCategoryActivity) view.getContext();
        // finish() and startActivity() are both called on the old activity, so the new instance
        // replaces it with the chosen grouping.
        a.finish();
        Intent mainActivityIntent = new Intent(view.getContext(),FormulasCategoryActivity.class);
        mainActivityIntent.putExtra("orderby",this.orderby);
        a.startActivity(mainActivityIntent);
    }
}
