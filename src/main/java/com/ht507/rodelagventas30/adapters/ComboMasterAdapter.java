/*
 * Shows combo headers in a RecyclerView, one card per entry, and reports a tap on a card through
 * OnItemClickListener with that entry. onCreateViewHolder inflates item_combo_master. The
 * ViewHolder looks up its text views once and records the stock label's original text and colors.
 * onBindViewHolder hands the entry and listener to bind and paints alternating backgrounds. bind
 * writes every field on each call and switches the stock label between a red "No Disponible:"
 * state and the recorded defaults, so a recycled card never keeps another entry's state.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.combos.ComboMasterClass;

import java.text.DecimalFormat;
import java.util.List;

public class ComboMasterAdapter extends RecyclerView.Adapter<ComboMasterAdapter.ViewHolder> {

    /**
     * Held by reference; item count and binding read it directly, so changes only show after the
     * adapter is notified.
     */
    private List<ComboMasterClass> comboMasterList;
    private OnItemClickListener listener;

    /**
     * Callback for a tap on a card, receiving the entry bound to that card when it was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ComboMasterClass comboMaster);
    }

    public ComboMasterAdapter(List<ComboMasterClass> comboMasterList, OnItemClickListener listener) {
        this.comboMasterList = comboMasterList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_master, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(comboMasterList.get(position), listener);
        // Even positions get white and odd ones the light green: position 0 white, 1 green, 2
        // white.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.rodelag_green_lightest);
    }

    @Override
    public int getItemCount() {
        return comboMasterList.size();
    }

    // ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCodigo;
        TextView tvAlias;
        TextView tvDescripcion;
        TextView tvTax;
        TextView tvDisponible;
        TextView tvtDisponible;
        TextView tvPrice;
        TextView tvType;
        TextView tvID;
        TextView tvMarca;
        TextView tvCategory;
        TextView tvCatID;
        TextView tvWarehouse;
        TextView tvExpira;
        /**
         * Captured from the freshly inflated layout before any bind changes them, so the in-stock
         * branch of bind can restore the label and the number to how the layout defined them.
         */
        private final ColorStateList defaultLabelColors;
        private final CharSequence defaultLabelText;
        private final ColorStateList defaultStockColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCodigo = itemView.findViewById(R.id.tvCodigo);
            tvAlias = itemView.findViewById(R.id.tvAlias);
            tvDescripcion = itemView.findViewById(R.id.tvDescripcion);
            tvTax = itemView.findViewById(R.id.tvTax);
            tvDisponible = itemView.findViewById(R.id.tvDisponible);
            tvtDisponible = itemView.findViewById(R.id.tvtDisponible);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvType = itemView.findViewById(R.id.tvType);
            tvID = itemView.findViewById(R.id.tvID);
            tvMarca = itemView.findViewById(R.id.tvMarca);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvCatID = itemView.findViewById(R.id.tvCatID);
            tvWarehouse = itemView.findViewById(R.id.tvWarehouse);
            tvExpira = itemView.findViewById(R.id.tvExpira);
            defaultLabelColors = tvtDisponible.getTextColors();
            defaultLabelText = tvtDisponible.getText();
            defaultStockColors = tvDisponible.getTextColors();

        }

        /**
         * Rewrites every view from the given entry and replaces the card's click handler, so it is
         * safe to call repeatedly on a recycled holder.
         */
        public void bind(ComboMasterClass comboMaster, OnItemClickListener listener) {

            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

            tvCodigo.setText(comboMaster.getItemLookupCode());
            tvAlias.setText(comboMaster.getAlias());
            tvDescripcion.setText(comboMaster.getDescription());
            // This field and the brand and category ID fields below are cleared on each bind, so a
            // recycled card shows no text left from an earlier entry.
            tvTax.setText(""); //tvTax
            tvDisponible.setText(String.valueOf(comboMaster.getInStock()));

            // Cambiar el color de tvDisponible a rojo si es cero
            if (comboMaster.getInStock() == 0.00) {
                // Only an exact 0 takes this branch; a negative stock such as -2 keeps the default
                // label and colors.
                tvtDisponible.setTextColor(itemView.getResources().getColor(R.color.red));
                tvtDisponible.setText("No Disponible:");
                tvDisponible.setTextColor(itemView.getResources().getColor(R.color.red));
            } else {
                // Restoring the recorded defaults is needed because this holder may have been
                // shown in red for an earlier entry with zero stock.
                tvtDisponible.setTextColor(defaultLabelColors);
                tvtDisponible.setText(defaultLabelText);
                tvDisponible.setTextColor(defaultStockColors);
            }

            // Price uses grouping and two decimals, e.g. 15000 shows as 15,000.00 in an English
            // locale.
            tvPrice.setText(decimalFormat.format(comboMaster.getBase_Price()));
            tvType.setText(comboMaster.getItemType());
            // The ID field shows the alias, the same value written to tvAlias.
            tvID.setText(comboMaster.getAlias()); //tvID
            tvMarca.setText(""); //tvMarca
            tvCategory.setText(comboMaster.getCategory());
            tvCatID.setText(""); //tvCatID
            tvWarehouse.setText(comboMaster.getWareHouse());
            tvExpira.setText(comboMaster.getExpiracion()); //tvExpira

            // The handler captures this entry and is replaced on every bind; it calls the listener
            // directly, so the adapter must be given a non-null listener for taps to work.
            itemView.setOnClickListener(v -> listener.onItemClick(comboMaster));
        }
    }
}
