/*
 * Renders each FacturacionResult.Mensajes entry as a ListView row with its process, invoice state,
 * creation date and message text, using the layout id the caller passes in. A new row is inflated
 * and its four TextViews are cached in a tag holder once. Reused rows only get their texts
 * rewritten.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;

import java.util.List;

/**
 * Adapter for the messages of one invoicing record: process, state, date and message.
 */
public class MensajesAdapter extends ArrayAdapter<FacturacionResult.Mensajes> {

    private Context context;
    private int layoutResourceId;
    /**
     * This is the same list given to the ArrayAdapter superclass, and getView reads entries from
     * it by position.
     */
    private List<FacturacionResult.Mensajes> data = null;

    /**
     * The layout must contain tvProceso, tvEstadoFactura, tvFechaCreacion and tvMensaje, because
     * getView looks each one up by that id and sets its text.
     */
    public MensajesAdapter(Context context, int layoutResourceId, List<FacturacionResult.Mensajes> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder viewHolder = null;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.mTvProceso = row.findViewById(R.id.tvProceso);
            viewHolder.mTvEstadoFactura = row.findViewById(R.id.tvEstadoFactura);
            viewHolder.mTvFechaCreacion = row.findViewById(R.id.tvFechaCreacion);
            viewHolder.mTvMensaje = row.findViewById(R.id.tvMensaje);

            // Storing the holder on the row lets a recycled convertView skip the four findViewById
            // lookups.
            row.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        FacturacionResult.Mensajes temp = data.get(position);

        // Every field is set on each bind because a recycled row still shows the previous entry's
        // texts.
        viewHolder.mTvProceso.setText(temp.proceso);
        viewHolder.mTvEstadoFactura.setText(temp.estadoFactura);
        viewHolder.mTvFechaCreacion.setText(temp.fechaCreacion);
        viewHolder.mTvMensaje.setText(temp.mensaje);

        return row;
    }

    static class ViewHolder {
        TextView mTvProceso;
        TextView mTvEstadoFactura;
        TextView mTvFechaCreacion;
        TextView mTvMensaje;
    }
}
