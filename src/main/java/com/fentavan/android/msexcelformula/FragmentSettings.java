/*
 * Shows a settings screen with a language label and an English button. onCreateView inflates the
 * layout, reads the "orderby" argument and calls loadLocale, which reapplies the process default
 * locale and refreshes the label. Pressing the button saves the language, makes its locale the
 * default, then finishes the host FormulasCategoryActivity and starts a new one with the same
 * "orderby". The fields view and mContext are set in onCreateView, and loadLocale and setLocale
 * rely on both being set.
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

public class FragmentSettings extends Fragment {
    String lang;
    String myLocale;
    private Button tc_button,sc_button,en_button;
    private TextView textView_changeLanguage;
    String interfaceLang;
    /**
     * Static, so every instance of this fragment shares it, and each setLocale call overwrites it.
     */
    private static Locale locale;
    private View view;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Copied from the fragment arguments and forwarded unchanged to the restarted activity.
     */
    private String orderby = "";
    private SharedPreference sharedPreference;

    /**
     * Changes the given Configuration in place and pushes it to the context's Resources, so later
     * string lookups through those resources resolve in lang.
     */
    private void overwriteConfigurationLocale(final Context context, final Configuration config, final Locale lang)
    {
        config.locale = lang;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Calls onConfigurationChanged directly rather than waiting for the system, so the label is
     * redrawn at once in the reapplied locale.
     */
    public void loadLocale() {
        myLocale = Locale.getDefault().toString();

        Log.d("loadLocale", ""+myLocale);

        Configuration config = mContext.getResources().getConfiguration();
        overwriteConfigurationLocale(mContext,config,Locale.getDefault());

        onConfigurationChanged(config);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Looks the label up through view because loadLocale runs before the
        // textView_changeLanguage field is assigned in onCreateView.
        TextView textView_changeLanguage = (TextView) view.findViewById(R.id.textView_changeLanguage);
        // Passing a resource id makes the text resolve against the locale just applied to the
        // resources.
        textView_changeLanguage.setText(R.string.changeLanguage);
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_settings, container, false);
        getActivity();
        sharedPreference = SharedPreference.getInstance();

        mContext = getContext();
        // The fragment must be created with an arguments Bundle; a missing "orderby" key gives
        // null, which is forwarded as is.
        orderby = getArguments().getString("orderby");
        // Must come after view (inflated above) and mContext are set, since loadLocale and the
        // onConfigurationChanged call it makes read both.
        loadLocale();

        textView_changeLanguage = (TextView) view.findViewById(R.id.textView_changeLanguage);
        en_button = (Button) view.findViewById(R.id.en_button);
        en_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // "en" matches neither Chinese tag in setLocale, so it takes the else branch and
                // selects Locale.ENGLISH.
                setLocale("en");
            }
        });

        return view;
    }

    /**
     * Setting the process default first means the restarted activity's loadLocale picks up this
     * locale.
     */
    public void saveLocale(Context context, Locale locale){
        Log.d("setLocale", ""+locale);
        Locale.setDefault(locale);
        Configuration conf = mContext.getResources().getConfiguration();
        overwriteConfigurationLocale(mContext,conf,locale); //conf updated here
    }

    /**
     * Maps the tag: "zh_TW" gives Locale.TAIWAN, "zh_CN" gives Locale.CHINA, and anything else,
     * such as "en", gives Locale.ENGLISH. The raw tag string is what gets saved, not the mapped
     * locale.
     */
    public void setLocale(String lang)
    {
        if(lang.equals("zh_TW"))
            locale = Locale.TAIWAN;
        else if(lang.equals("zh_CN"))
            locale = Locale.CHINA;
        else
            locale = Locale.ENGLISH;

        sharedPreference.saveLang(mContext, lang);
        saveLocale(mContext, locale);

        // restart the activity so the new language is applied
        FormulasCategoryActivity activity = (FormulasCategoryActivity) view.getContext();
        // view's context must be a FormulasCategoryActivity, otherwise the cast above throws
        // ClassCastException.
        activity.finish();
        Intent intent = new Intent(view.getContext(), FormulasCategoryActivity.class);
        // Keeps the ordering argument so the new instance opens with the same "orderby" value.
        intent.putExtra("orderby",orderby);
        activity.startActivity(intent);

    }

    /**
     * Does the same as overwriteConfigurationLocale, but through the fragment's own
     * getResources(), so the fragment must be attached when it is called.
     */
    public void updateInterface(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
