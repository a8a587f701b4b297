/*
 * Lists printers by printer name and store name, in rows of alternating background color, and
 * passes the tapped printer to a listener registered through the setter.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.shared.PrinterClass;

import java.util.List;

public class PrintersAdapter extends RecyclerView.Adapter<PrintersAdapter.PrintersViewHolder> {
    private List<PrinterClass> printersList;
    private OnPrinterClickListener listener;

    public PrintersAdapter(List<PrinterClass> printersList) {
        this.printersList = printersList;
    }

    public interface OnPrinterClickListener {
        void onPrinterClick(PrinterClass printer);
    }

    /**
     * The click lambda reads this field at tap time, so it can be set after rows are bound. With
     * none set, taps do nothing.
     */
    public void setOnPrinterClickListener(OnPrinterClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PrintersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_printers_details, parent, false);
        return new PrintersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PrintersViewHolder holder, int position) {
        PrinterClass printer = printersList.get(position);

        holder.tvPrinterName.setText(printer.getPrinterName());
        holder.tvStoreName.setText(printer.getStoreName());

        // Alternar el color de fondo
        int backgroundColor = (position % 2 == 0) ? R.color.white : R.color.rodelag_blue_lightest;
        // Even positions get white and odd ones the lightest blue, so rows 0, 1, 2 are white,
        // blue, white. Setting it on every bind keeps a recycled holder from keeping its previous
        // position's color.
        holder.itemView.setBackgroundResource(backgroundColor);

        // The lambda captures the printer bound now, and a later rebind of this holder replaces it
        // with the new row's printer.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrinterClick(printer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return printersList.size();
    }

    public class PrintersViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPrinterName;
        public TextView tvStoreName;

        public PrintersViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrinterName = itemView.findViewById(R.id.tvPrinterName);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
        }
    }
}
