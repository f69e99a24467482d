/*
 * Shows the formulas of one category in a list and opens FormulaActivity for the tapped one. The
 * fragment's "categoryId" argument picks a category title. The title is turned into an array
 * resource name, and that array supplies the rows. A tap sends the category, the row position and
 * the array entries at that position.
 */
package com.fentavan.android.msexcelformula;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Locale;

public class FormulaFragment extends Fragment{
    private int categoryId;
    private String category;
    private String categoryName;
    private String[] formulaName_En;
    private String[] formulaDisplayName;
    private ListView listViewFormulas;

    private Intent intent;

    private ArrayAdapter<String> arrayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        listViewFormulas = (ListView) rootView.findViewById(R.id.listViewFormulasCategory);
        listViewFormulas.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));

        Resources res = getResources();
        setEnglish(res);

        // The creator of the fragment must set its arguments. categoryId indexes
        // formulas_category, so it must lie within that array.
        categoryId = getArguments().getInt("categoryId");
        category = res.getStringArray(R.array.formulas_category)[categoryId];

        // Example: a category of "Date and Time" gives "formulas_date_and_time". Apostrophes are
        // dropped, so "Today's List" gives "formulas_todays_list".
        categoryName = "formulas_" + category.toLowerCase().replace(" ", "_").replace("'", "");

        // getIdentifier returns 0 when no array has that name, and getStringArray then throws
        // Resources.NotFoundException. So every category title needs a matching array.
        int resourceId = res.getIdentifier(categoryName, "array", getActivity().getPackageName());
        formulaName_En = res.getStringArray(resourceId);

        resetLocale(res);

        formulaDisplayName = res.getStringArray(resourceId);

        arrayAdapter = new FormulaListAdapter(rootView.getContext(),
                                                R.layout.formulas_list_item,
                                                formulaDisplayName);

        listViewFormulas.setAdapter(arrayAdapter);
        Log.d("First formula name: ", formulaDisplayName[0]);

        listViewFormulas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                intent = new Intent();

                intent.setClass(getActivity().getApplicationContext(),
                        FormulaActivity.class);

                intent.putExtra("categoryId", categoryId);
                // formulaId here is the row position within this category. FormulaActivity uses
                // "formulaName" to find the row.
                intent.putExtra("formulaId", position);
                intent.putExtra("formulaName", formulaName_En[position]);
                intent.putExtra("formulaDisplayName", formulaDisplayName[position]);
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Builds a new Resources over the same assets and metrics and leaves the one passed in as it
     * is. setEnglish does the same with a copied configuration whose locale is set to English.
     */
    private Resources resetLocale(Resources mRes) {
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), mRes.getConfiguration());
    }
    private Resources setEnglish(Resources mRes) {
        Configuration conf = new Configuration(mRes.getConfiguration());
        conf.locale = Locale.ENGLISH;
        return new Resources(mRes.getAssets(), mRes.getDisplayMetrics(), conf);
    }
}
