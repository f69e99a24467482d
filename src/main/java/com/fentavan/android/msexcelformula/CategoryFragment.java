/*
 * Lists the formula category names from the formulas_category string array, drawn by
 * CategoryListAdapter. Tapping a row swaps a FormulaFragment into cat_container. The tapped row's
 * position is the only data passed on, under the key "categoryId".
 */
package com.fentavan.android.msexcelformula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Fragment listing the formula categories.
 */
public class CategoryFragment extends Fragment {

    private ListView listViewFormulasCategory;
    private ArrayAdapter<String> arrayAdapter;
    private String[] categoryArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        listViewFormulasCategory = (ListView) rootView.findViewById(R.id.listViewFormulasCategory);

        categoryArray = getResources().getStringArray(R.array.formulas_category);

        arrayAdapter = new CategoryListAdapter(rootView.getContext(), R.layout.category_list_item, categoryArray);
        listViewFormulasCategory.setAdapter(arrayAdapter);

        listViewFormulasCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Formulas i: ", categoryArray[position]);
                FormulaFragment formulaFragment = new FormulaFragment();

                Bundle bundle = new Bundle();
                // The id is the row's index in formulas_category, so reordering that array changes
                // which category each id refers to.
                bundle.putInt("categoryId", position);
                formulaFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // The back-stack entry lets Back undo the replace and show this list again in
                // cat_container.
                transaction.addToBackStack(formulaFragment.getTag());
                transaction.replace(R.id.cat_container, formulaFragment);
                transaction.commit();
            }
        });

        return rootView;

    }
}
