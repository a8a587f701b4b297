/*
 * Fills each list row with one combo component: its code, description, formatted base price,
 * stock, type, warehouse and required quantity. getView inflates a row only when no recycled view
 * is offered. It caches the row's text views in a ViewHolder stored as the row's tag, then
 * rewrites the shown fields from the list entry at that position. Components with zero or negative
 * stock get a red description.
 */
package com.ht507.rodelagventas30.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.combos.ComboItemClass;

import java.text.DecimalFormat;
import java.util.List;

public class ComboItemAdapter extends ArrayAdapter<ComboItemClass> {
    private Context context;
    private int layoutResourceId;
    private List<ComboItemClass> data = null;


    /**
     * The list is kept by reference and read by index in getView, so it must cover every position
     * the list view asks for.
     */
    public ComboItemAdapter(Context context, int layoutResourceId, List<ComboItemClass> data) {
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
            // The context is cast to Activity to reach its inflater, so the adapter must be built
            // with an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.mTvPcode =  row.findViewById(R.id.tvPCodigo);
            viewHolder.mTvPdescrip = row.findViewById(R.id.tvPDescrip);
            viewHolder.mTvPprice = row.findViewById(R.id.tvPPrice);
            viewHolder.mTvPtaxable = row.findViewById(R.id.tvPTax);
            viewHolder.mTvPquantity = row.findViewById(R.id.tvPDisponible);
            viewHolder.mTvPQDes =  row.findViewById(R.id.tvPQDes);
            viewHolder.mTvPType =  row.findViewById(R.id.tvPType);
            viewHolder.mTvPEmp =  row.findViewById(R.id.tvPEmp);
            viewHolder.mTvPDesEmp =  row.findViewById(R.id.tvPDesEmp);
            viewHolder.mTvPCatID =  row.findViewById(R.id.tvPCatID);

            viewHolder.mTvWarehouse =  row.findViewById(R.id.tvWarehouse);

            viewHolder.mTvRequerida =  row.findViewById(R.id.tvRequerida);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups on
            // later calls.
            row.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) row.getTag();
        }

        ComboItemClass temp = data.get(position);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        // Stock is shown through Double.toString and not the price format, so a count of 5 appears
        // as "5.0".
        String quantity = temp.getInStock().toString();
        Double cant = temp.getInStock();

        viewHolder.mTvPcode.setText(temp.getItemLookupCode());
        viewHolder.mTvPdescrip.setText(temp.getDescription());
        // The base price goes through the grouped two-decimal format; for example 1234.5 becomes
        // 1,234.50 in an English locale.
        String sPrecio = decimalFormat.format(Double.valueOf(temp.getBase_Price()));
        viewHolder.mTvPprice.setText(sPrecio);
        viewHolder.mTvPquantity.setText(quantity);
        viewHolder.mTvPType.setText(temp.getItemType());
        viewHolder.mTvWarehouse.setText(temp.getWareHouse());
        viewHolder.mTvRequerida.setText(String.valueOf(temp.getCantidad()));

        // These two views are hidden on every bind, so a recycled row never shows them.
        viewHolder.mTvPDesEmp.setVisibility(View.INVISIBLE);
        viewHolder.mTvPEmp.setVisibility(View.INVISIBLE);

        viewHolder.mTvPquantity.setTextColor(Color.parseColor("#FF666666"));
        // Both branches set the description color, so a recycled row that was red for an item with
        // 0 stock returns to the fixed color when bound to an item with, say, 3 in stock.
        if (cant > 0) {
            viewHolder.mTvPdescrip.setTextColor(Color.parseColor("#FF666666"));
        } else if (cant == 0 || cant < 0) {
            viewHolder.mTvPdescrip.setTextColor(Color.RED);
        }

        return row;
    }

    /**
     * Plain cache of one inflated row's views, reached through the row's tag.
     */
    static class ViewHolder {
         TextView mTvPcode;
         TextView mTvPdescrip;
         TextView mTvPprice;
         TextView mTvPtaxable;
         TextView mTvPquantity;
         TextView mTvPQDes;
         TextView mTvPType;
         TextView mTvPEmp;
         TextView mTvPDesEmp;
         TextView mTvPCatID;
         TextView mTvWarehouse;

         TextView mTvRequerida;
    }
}
