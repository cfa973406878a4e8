/*
 * Lists language display names in a RecyclerView, checks the row whose name equals
 * languageSelected, and narrows the list through a text filter. The adapter keeps two lists. item
 * is the full list set by updateData, and itemClone holds the rows currently shown, which
 * publishResults replaces. Selection is tracked by name rather than by row index, so the checked
 * row survives filtering. Clicking a row changes the name and redraws every row.
 */
package com.cyvara.messages.sms.language;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.messages.sms.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.ViewHolder> implements Filterable {
    /**
     * This is an index into the shown list, not the full list. It is refreshed during binding
     * whenever a bound row matches languageSelected.
     */
    public int selectedLanguagePosition = 0;
    public String languageSelected = "Default";
    private int oldLanguagePosition;
    private ArrayList<String> itemClone = new ArrayList<>();
    private ArrayList<String> item = new ArrayList<>();

    /**
     * The literal "Default" is returned only when the full list is null or empty. Otherwise the
     * current name is returned, whether or not it is visible under the filter.
     */
    public String getSelectedLanguage() {
        if (!isEmpty(item)) {
            return languageSelected;
        } else return "Default";
    }

    private boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeLanguageAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String country = itemClone.get(position);
        holder.tvCountry.setText(country);

        // TextUtils.equals treats two nulls as equal and does not throw on null.
        boolean isSelected = TextUtils.equals(country, languageSelected);
        if (isSelected) {
            selectedLanguagePosition = position;
        }

        holder.cbCountry.setChecked(isSelected);
        // Only the selection name and positions change here. The full rebind that follows unchecks
        // the previously checked row, because each row recomputes isSelected.
        holder.llItemChangeLanguage.setOnClickListener(view -> {
            languageSelected = country;
            oldLanguagePosition = selectedLanguagePosition;
            selectedLanguagePosition = position;
            holder.cbCountry.setChecked(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return itemClone.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<String> filteredList;
                // An empty query shows the very list object passed to updateData, not a copy.
                if (charSequence.length() == 0) {
                    filteredList = item;
                } else {
                    // The query is lowercased here and trimmed in getFilteredResults. For example,
                    // " Ka " keeps every name that contains "ka" in any case.
                    filteredList = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list becomes whatever performFiltering produced, which may be the full
                // list object itself.
                itemClone = (ArrayList<String>) filterResults.values;

                notifyDataSetChanged();
            }
        };
    }

    /**
     * This method expects an already-lowercased constraint. The loop variable shadows the field
     * only inside the body, so the loop still iterates over the field's full list.
     */
    public List<String> getFilteredResults(String constraint) {
        constraint = constraint.trim();

        List<String> results = new ArrayList<>();
        for (String item : item) {
            if (item.toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }
        return results;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(ArrayList<String> data) {
        // Both fields reference the caller's list without copying it. Later changes the caller
        // makes to that list show through both.
        item = data;
        itemClone = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCountry;
        public CheckBox cbCountry;
        public LinearLayout llItemChangeLanguage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCountry = itemView.findViewById(R.id.tv_country);
            cbCountry = itemView.findViewById(R.id.cb_country);
            llItemChangeLanguage = itemView.findViewById(R.id.ll_item_change_language);
        }
    }

}
