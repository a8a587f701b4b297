/*
 * Shows quote header summaries as list rows with alternating backgrounds, a formatted creation
 * date, a currency total and a sync marker, and passes row clicks to a listener supplied at
 * construction. Rows are reused through a ViewHolder stored in each row's tag. Every bind resets
 * the sync marker and replaces the click handler, so recycled rows never keep state from an
 * earlier item. The creation date is preferred; the plain date is used only when it is null.
 */
package com.ht507.rodelagventas30.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.transform.DateParser;

import java.text.DecimalFormat;
import java.util.List;

public class QuoteSysHeaderAdapter extends ArrayAdapter<QuoteSysHeaderClass> {
    private int layoutResourceId;
    private Context context;

    private List<QuoteSysHeaderClass> data;
    /**
     * Called without a null check on every row click, so it must be non-null whenever rows can be
     * tapped.
     */
    private OnQuoteSysHeaderClickListener onQuoteSysHeaderClickListener;

    public QuoteSysHeaderAdapter(Context context, int resource, List<QuoteSysHeaderClass> list, OnQuoteSysHeaderClickListener headerClickListener) {
        super(context, resource, list);
        this.onQuoteSysHeaderClickListener = headerClickListener;
        this.layoutResourceId = resource;
        this.context = context;
        this.data = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity; any other Context throws ClassCastException on this
            // cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.mTvID = row.findViewById(R.id.tvID);
            holder.mTvCliente = row.findViewById(R.id.tvCliente);
            holder.mTvCreado = row.findViewById(R.id.tvCreado);
            holder.mTvEstado = row.findViewById(R.id.tvEstado);
            holder.mTvSucursal = row.findViewById(R.id.tvSucursal);
            holder.mTvTotal = row.findViewById(R.id.tvTotal);
            holder.mTvVendedor = row.findViewById(R.id.tvVendedor);
            holder.mTvRUC = row.findViewById(R.id.tvRUC);
            holder.mTvSincronizando = row.findViewById(R.id.tvSincronizando);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // The color is set on every call, because a recycled row may come back at a position with
        // the other parity; positions 0, 2, 4 get the tint.
        if (position % 2 == 1) {
            // Alternate row backgrounds: white for odd rows
            row.setBackgroundColor(Color.WHITE);
        } else {
            row.setBackgroundColor(Color.rgb(224, 242, 241));
        }

        final QuoteSysHeaderClass item = data.get(position);

        DecimalFormat formatter = new DecimalFormat("#,##0.00");

        // Hidden first on each bind, so only items whose send flag is exactly "Y" show the marker,
        // even on recycled rows.
        holder.mTvSincronizando.setVisibility(View.INVISIBLE);
        holder.mTvID.setText(item.getId());
        holder.mTvCliente.setText(item.getCliente());
        // The created date takes priority; the plain date below is consulted only when the created
        // date is null.
        if (item.getCreatedDate() != null) {
            try {
                String string1 = item.getCreatedDate();
                Log.e("string1",string1);
                // Text containing "T" is converted by DateParser, and other text is shown as is. A
                // parse failure is logged and clears the field.
                if (string1.contains("T")) {
                    String sACT = DateParser.parseDateString(string1);
                    holder.mTvCreado.setText(sACT);
                } else {
                    holder.mTvCreado.setText(string1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("QuoteSysHeaderAdapter", "Error parsing date: " + e.getMessage());
                holder.mTvCreado.setText("");
            }
        } else {
            if (item.getDate() != null) {
                String strDate = item.getDate();
                // For text containing "T", only the first 10 characters are kept, which is the
                // year-month-day part of an ISO-style date-time; other text is shown as it is.
                if (strDate.contains("T")) {
                    String sACT = strDate.substring(0, 10);
                    holder.mTvCreado.setText(sACT);
                } else {
                    holder.mTvCreado.setText(strDate);
                }
            } else {
                holder.mTvCreado.setText("");
            }
        }

        holder.mTvEstado.setText(item.getStatus());
        holder.mTvSucursal.setText(item.getSucursal());
        // Formatted with grouping and two decimals behind the "B/. " prefix; for example 1234.5 is
        // shown as "B/. 1,234.50".
        holder.mTvTotal.setText("B/. " + formatter.format(item.getTotal()));
        holder.mTvVendedor.setText(item.getVendedor());
        holder.mTvRUC.setText(item.getRUC());
        if (item.getSendQuote() != null) {
            // Only an exact "Y" turns the marker on; null or any other value leaves it hidden from
            // the earlier reset.
            if (item.getSendQuote().equals("Y")) {
                holder.mTvSincronizando.setVisibility(View.VISIBLE);
            }
        }

        // Notify the listener of the clicked quote
        row.setOnClickListener(v -> {
            // The captured item is the final local for this bind; binding the row to another
            // position replaces the handler, so a click always reports the item the row currently
            // shows.
            onQuoteSysHeaderClickListener.onQuoteSysHeaderClick(item);
        });

        return row;
    }

    /**
     * Cached child views of one header row, created once at inflation.
     */
    static class ViewHolder {
        TextView mTvID;
        TextView mTvCliente;
        TextView mTvCreado;
        TextView mTvEstado;
        TextView mTvSucursal;
        TextView mTvTotal;
        TextView mTvVendedor;
        TextView mTvRUC;
        TextView mTvSincronizando;
    }

    /**
     * Receives the full header object of the row that was tapped.
     */
    public interface OnQuoteSysHeaderClickListener {
        void onQuoteSysHeaderClick(QuoteSysHeaderClass quoteSysHeaderClass);
    }
}
