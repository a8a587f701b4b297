/*
 * Shows per-warehouse stock for a product in a RecyclerView: warehouse name, available quantity
 * and last update time. onBindViewHolder passes each entry to the holder's bind and alternates the
 * row background. bind parses the stock text to a number so that whole quantities show without a
 * decimal part.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.transform.DateParser;

import java.util.List;

public class InStockAdapter extends RecyclerView.Adapter<InStockAdapter.ViewHolder> {

    List<InStockClass> inStockList;


    public InStockAdapter(List<InStockClass> inStockList) {
        this.inStockList = inStockList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(inStockList.get(position));

        // Position 0 is white, 1 the lighter green, and so on alternately.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.rodelag_green_lighter);
    }

    @Override
    public int getItemCount() {
        return inStockList.size();
    }

    // ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvBodega;
        TextView tvDisponible;
        TextView tvActualizado;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBodega = itemView.findViewById(R.id.tvBodega);
            tvDisponible = itemView.findViewById(R.id.tvDisponible);
            tvActualizado = itemView.findViewById(R.id.tvActualizado);
        }

        public void bind(InStockClass inStockClass) {

            tvBodega.setText(inStockClass.getWareHouse());

            String inStockValue = inStockClass.getInStock();
            // The stock arrives as text; a value that is not a number makes parseDouble throw
            // NumberFormatException and the bind fails.
            double inStockDouble = Double.parseDouble(inStockValue);

            // Quita solo el ".0" final de los valores enteros
            String formattedValue = String.valueOf(inStockDouble);
            // Example: "12" parses to 12.0, prints as "12.0" and is cut to "12". "3.5" stays
            // "3.5". 1.0E7 prints in exponent form and keeps that text.
            if (formattedValue.endsWith(".0")) {
                formattedValue = formattedValue.substring(0, formattedValue.length() - 2);
            }
            tvDisponible.setText(formattedValue);

            tvActualizado.setText(DateParser.parseDateString(inStockClass.getActualizado()));
        }
    }
}
