/*
 * Binds a list of filter strings to RecyclerView rows inflated from item_filter, one text per row.
 * A tap on a row forwards that row's string to an optional listener, which can be set after
 * construction. The list is kept by reference, so the row count and texts follow whatever the list
 * holds when RecyclerView asks for them.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;

import java.util.List;

/**
 * Lists the filter values (item_filter rows). A tap reports the value to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private List<String> filterList;

    /**
     * Null until setOnFilterClickListener is called; taps made before then are ignored.
     */
    private OnFilterClickListener onFilterClickListener;

    public interface OnFilterClickListener {
        void onFilterClick(String filter);
    }

    public FilterAdapter(List<String> filterList) {
        this.filterList = filterList;
    }

    /**
     * Can be called after rows are bound, because each click reads the field only when it fires.
     */
    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is captured by the click lambda, so a tap reports the value bound to this row
        // rather than looking up its position later.
        final String filter = filterList.get(position);
        holder.mTvItem.setText(filter);
        holder.itemView.setOnClickListener(v -> {
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tvItem);
        }
    }
}
