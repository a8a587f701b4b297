/*
 * Turns a list of VendedorClass records into ListView rows showing code, name, store and type,
 * using a layout id the caller supplies. Each newly inflated row finds its four TextViews once and
 * keeps them in a tag holder. Every bind then rewrites all four texts from the record at that
 * position.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.VendedorClass;

import java.util.ArrayList;

/**
 * Adapter for sales rep rows: code, name, store and type.
 */
public class VendedorAdapter extends ArrayAdapter<VendedorClass> {

    private Context context;
    private int layoutResourceId;
    /**
     * Shared with the ArrayAdapter superclass. getView indexes it by position, so it must hold
     * every position the superclass reports.
     */
    private ArrayList<VendedorClass> data = null;

    /**
     * The layout must contain tvCodigoVendedor, tvNombreVendedor, tvSucursalVendedor and
     * tvTipoVendedor, because getView looks up each of these ids.
     */
    public VendedorAdapter(Context context, int layoutResourceId, ArrayList<VendedorClass> data) {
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

            viewHolder.mTvCodigo = row.findViewById(R.id.tvCodigoVendedor);
            viewHolder.mTvNombre = row.findViewById(R.id.tvNombreVendedor);
            viewHolder.mTvSucursal = row.findViewById(R.id.tvSucursalVendedor);
            viewHolder.mTvTipo = row.findViewById(R.id.tvTipoVendedor);

            // Tagging the holder lets a recycled row skip the four lookups on later binds.
            row.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        VendedorClass temp = data.get(position);

        // All four texts are rewritten on every bind, so a reused row never keeps the previous
        // rep's values.
        viewHolder.mTvCodigo.setText(temp.getCod_Vendedor());
        viewHolder.mTvNombre.setText(temp.getNombre());
        viewHolder.mTvSucursal.setText(temp.getSucursal());
        viewHolder.mTvTipo.setText(temp.getTipo());

        return row;
    }

    static class ViewHolder {
        TextView mTvCodigo;
        TextView mTvNombre;
        TextView mTvSucursal;
        TextView mTvTipo;
    }
}
