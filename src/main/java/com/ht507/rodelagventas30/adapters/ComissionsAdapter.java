/*
 * Fills list rows with commission lines per branch, department and category. Sale and commission
 * are shown as amounts and the margin as a percentage. getView inflates a row only when no
 * recycled one is given and caches its text views in a ViewHolder kept in the row tag. It then
 * shades the row by position and writes each field from the entry at that index.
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
import com.ht507.rodelagventas30.classes.quotes.ComissionClass;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ComissionsAdapter extends ArrayAdapter<ComissionClass> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<ComissionClass> data = null;

    public ComissionsAdapter(Context context, int layoutResourceId, ArrayList<ComissionClass> data) {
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
            // The context must be an Activity, since it is cast to one to get the inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.mTvSucursal = row.findViewById(R.id.tvComSucursal);
            viewHolder.mTvDepartamento = row.findViewById(R.id.tvComDep);
            viewHolder.mTvCategoria = row.findViewById(R.id.tvComCate);
            viewHolder.mTvVenta = row.findViewById(R.id.tvComVenta);
            viewHolder.mTvComi = row.findViewById(R.id.tvComComi);
            viewHolder.mTvMargen = row.findViewById(R.id.tvComMargen);

            row.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        // Odd positions are white and even ones tinted; the color is set on every call because
        // recycled rows arrive with the color of their previous position.
        if ( (position % 2) == 1 ) {
            row.setBackgroundColor(Color.WHITE);
        }
        else {
            row.setBackgroundColor(Color.rgb(224,242,241));
        }

        ComissionClass temp = data.get(position);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        viewHolder.mTvSucursal.setText(temp.getSucursal());
        viewHolder.mTvDepartamento.setText(temp.getDepto());
        viewHolder.mTvCategoria.setText(temp.getCateg());
        // Amounts get the "B/. " prefix with grouping and two decimals, e.g. 1500 shows as B/.
        // 1,500.00 in an English locale.
        viewHolder.mTvVenta.setText( "B/. " + decimalFormat.format(temp.getVenta()) );
        viewHolder.mTvComi.setText( "B/. " + decimalFormat.format(temp.getComision()) );

        // The margin arrives as a fraction and is scaled to percent: 0.1234 becomes 12.34.
        double margen =  temp.getMargen()*100;

        // String.format uses the default locale, so the decimal separator follows the device
        // setting; 12.34 becomes "12.34%".
        viewHolder.mTvMargen.setText(String.format("%.2f", margen) + "%");

        return row;
    }

    static class ViewHolder {
        TextView mTvSucursal;
        TextView mTvDepartamento;
        TextView mTvCategoria;
        TextView mTvVenta;
        TextView mTvComi;
        TextView mTvMargen;
    }
}
