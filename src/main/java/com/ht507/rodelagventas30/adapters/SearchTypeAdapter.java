/*
 * Adapts SearchTypeClass entries for a spinner. The closed view and each drop-down row are drawn
 * through the same spinner_item_layout, so the icon and label look the same in both places. Rows
 * are reused when Android passes back a convertView, but the two child views are looked up again
 * on every bind because no holder is cached.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.SearchTypeClass;

import java.util.List;

/**
 * Spinner adapter for the search types: each row (spinner_item_layout) shows the icon and the
 * label. The selected item is the SearchTypeClass itself.
 */
public class SearchTypeAdapter extends ArrayAdapter<SearchTypeClass> {

    public SearchTypeAdapter(Context context, List<SearchTypeClass> searchTypeList) {
        super(context, R.layout.spinner_item_layout, searchTypeList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView, parent);
    }

    private View createRow(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        }
        SearchTypeClass searchType = getItem(position);
        ImageView mIvIcon = row.findViewById(R.id.ivIcon);
        TextView mTvLabel = row.findViewById(R.id.tvLabel);
        // getIcon must return a drawable resource id since it goes to setImageResource; getItem
        // reads from the list handed to the superclass.
        mIvIcon.setImageResource(searchType.getIcon());
        mTvLabel.setText(searchType.getLabel());
        return row;
    }
}
