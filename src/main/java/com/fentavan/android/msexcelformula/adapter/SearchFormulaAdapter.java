/*
 * Shows a list of AttachmentsModels as RecyclerView rows, each with the formula name in the
 * device's language, and opens FormulaActivity for a tapped row. onCreateViewHolder inflates the
 * row layout and caches its text and layout views in ViewHolder, and onBindViewHolder fills them
 * and sets the click handler. The handler passes the attachment's id and formula name as the
 * extras formula_id and formulaName. It casts the row's context to SearchResultsActivity, so the
 * list must be shown inside that activity.
 */
package com.fentavan.android.msexcelformula.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.FormulaActivity;
import com.fentavan.android.msexcelformula.R;
import com.fentavan.android.msexcelformula.SearchResultsActivity;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

public class SearchFormulaAdapter extends RecyclerView.Adapter<SearchFormulaAdapter.ViewHolder> {
    private List<AttachmentsModels> attachments;
    private String mylocale;
    private Realm realm;

    private Context context;

    public SearchFormulaAdapter(List<AttachmentsModels> attachments) {
        this.attachments = attachments;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        realm = Realm.getDefaultInstance();
        final AttachmentsModels attachment = attachments.get(position);

        // Locale.toString gives language_COUNTRY and is matched exactly: zh_TW picks the
        // traditional name and zh_CN the simplified one, while zh_HK or plain zh fall through to
        // the English name.
        mylocale = Locale.getDefault().toString();

        // Show the formula name in the device's language
        if (mylocale.equals("zh_TW")) {
            holder.textView_formula_name.setText(attachments.get(position).getName_tc());
        } else if (mylocale.equals("zh_CN")) {
            holder.textView_formula_name.setText(attachments.get(position).getName_sc());
        } else {
            holder.textView_formula_name.setText(attachments.get(position).getName_en());

        }


        // The listener is set again on every bind, so a recycled row opens the attachment it now
        // shows; the final attachment it captures is the one at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                SearchResultsActivity activity = (SearchResultsActivity) context;
                Intent intent = new Intent(context, FormulaActivity.class);
                intent.putExtra("formula_id", attachment.getId());
                intent.putExtra("formulaName", attachment.getFormula_name());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycle_view_item_formula, null);

        context = viewGroup.getContext();

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the row's views once when the row is created, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_formula_name;
        public LinearLayout linearLayout_item;

        public ViewHolder(View v) {
            super(v);
            textView_formula_name = (TextView) v.findViewById(R.id.textView_formula_name);
            linearLayout_item = (LinearLayout) v.findViewById(R.id.linearLayout_item);
        }
    }

}
