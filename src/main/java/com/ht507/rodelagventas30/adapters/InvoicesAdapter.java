/*
 * Lists invoicing records in a RecyclerView and reports a tap on one through OnItemClickListener.
 * onCreateViewHolder inflates item_facturas_detalles, and the holder looks up its eight text views
 * once. bind writes the quote ID, last state, client, update time, invoicing and app IDs, card
 * type and total on every call. Client and total come from the nested quote.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;

import java.text.DecimalFormat;
import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.InvoicesViewHolder> {
    /**
     * Held by reference; size and items are read straight from this list.
     */
    private List<FacturacionResult.FacturacionIntermediaBusqueda> facturacionResults;
    private OnItemClickListener listener; // Interfaz para el listener

    public InvoicesAdapter(List<FacturacionResult.FacturacionIntermediaBusqueda> facturacionResults, OnItemClickListener listener) {
        this.facturacionResults = facturacionResults;
        this.listener = listener;
    }

    @Override
    public InvoicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facturas_detalles, parent, false);
        return new InvoicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicesViewHolder holder, int position) {
        // The listener goes to bind on every call so the holder's click handler always points at
        // the entry now shown.
        holder.bind(facturacionResults.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return facturacionResults.size();
    }

    /**
     * Receives the entry bound to the tapped row; bind calls it directly, so the adapter must be
     * built with a non-null listener.
     */
    public interface OnItemClickListener {
        void onItemClick(FacturacionResult.FacturacionIntermediaBusqueda item);
    }

    public static class InvoicesViewHolder extends RecyclerView.ViewHolder {
        TextView tvElconixID;
        TextView tvLastEstado;
        TextView tvRucCliente;
        TextView tvTipoTarjetaInv;
        TextView tvInvTotal;
        TextView tvUltAct;
        TextView tvFacturacionID;
        TextView tvAppID;

        public InvoicesViewHolder(@NonNull View itemView) {
            super(itemView);

            tvElconixID = itemView.findViewById(R.id.tvElconixID);
            tvLastEstado = itemView.findViewById(R.id.tvLastEstado);
            tvRucCliente = itemView.findViewById(R.id.tvRucCliente);
            tvTipoTarjetaInv = itemView.findViewById(R.id.tvTipoTarjetaInv);
            tvInvTotal = itemView.findViewById(R.id.tvInvTotal);
            tvUltAct = itemView.findViewById(R.id.tvUltAct);

            tvFacturacionID = itemView.findViewById(R.id.tvFacturacionID);
            tvAppID = itemView.findViewById(R.id.tvAppID);
        }

        public void bind(FacturacionResult.FacturacionIntermediaBusqueda item, OnItemClickListener listener) {
            tvElconixID.setText(item.cotizacionID);
            tvLastEstado.setText(item.ultimoEstado);
            // item.cotizacion may be null; the client and the total are then left empty.
            tvRucCliente.setText(item.cotizacion != null ? item.cotizacion.cliente : "");
            tvUltAct.setText(item.fechaActualizacion);

            // Both IDs are turned into text with String.valueOf before display.
            tvFacturacionID.setText(String.valueOf(item.facturacionID));
            tvAppID.setText(String.valueOf(item.appID));

            tvTipoTarjetaInv.setText(item.tipoTarjeta);
            DecimalFormat df = new DecimalFormat("#,##0.00");
            // The total gets the "B/. " prefix with grouping and two decimals, e.g. 2500.5 gives
            // B/. 2,500.50 in an English locale. With no quote the field is set empty, so no
            // recycled total remains.
            String sTotal = item.cotizacion != null ? "B/. " + df.format(item.cotizacion.total) : "";
            tvInvTotal.setText(sTotal);

            // Configura el clic en el itemView
            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
