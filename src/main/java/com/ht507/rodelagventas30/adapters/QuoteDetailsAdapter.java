/*
 * Binds each quote line in a list to a row of an ArrayAdapter-backed list. getView inflates a row
 * only when none is given for reuse, caches its child views in a ViewHolder kept in the row's tag,
 * and then fills every view from the item at that position. Empty fields mostly fall back to blank
 * text, with fixed defaults for delivery and the database id. Price and total are reformatted with
 * thousands separators and two decimals. The item-type label gets its own colors for combo
 * products and gets its original styling back otherwise. The context given to the constructor must
 * be an Activity, because inflation casts it.
 */
package com.ht507.rodelagventas30.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;

import java.text.DecimalFormat;
import java.util.List;

public class QuoteDetailsAdapter extends ArrayAdapter<QuoteClass> {

    /**
     * Layout inflated for every new row; getView assumes it contains all the ids looked up below.
     */
    private int layoutResourceId;
    private Context context;

    /**
     * getView reads items from this list by position; it is the same list handed to the
     * superclass, so positions line up with the adapter's contents.
     */
    private List<QuoteClass> data;


    public QuoteDetailsAdapter(Context context, int resource, List<QuoteClass> list) {
        super(context, resource, list);
        this.layoutResourceId = resource;
        this.context = context;
        this.data = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A non-null convertView is a previously built row that the list is recycling; it still
        // shows another item's values, so every view below is overwritten.
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The cast requires the adapter to have been built with an Activity context; any other
            // Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.mTvQDescrip = row.findViewById(R.id.tvQDDescrip);
            holder.mTvQCodigo = row.findViewById(R.id.tvQDCod);
            holder.mTvQPrecio = row.findViewById(R.id.tvQDPrecio);
            holder.mTvQCant = row.findViewById(R.id.tvQDCant);
            holder.mTvQTotal = row.findViewById(R.id.tvQDTotalL);
            holder.mTvQTax = row.findViewById(R.id.tvQTax);
            holder.mtvQComment = row.findViewById(R.id.tvQComment);
            holder.mTvQType = row.findViewById(R.id.tvQType);
            // The type label's colors and background are captured from the freshly inflated
            // layout, before any item styles it, so a recycled row that was painted as a combo can
            // be reset later.
            holder.mTypeTextColors = holder.mTvQType.getTextColors();
            // Only the ConstantState is kept, so that each reset can create a fresh Drawable with
            // newDrawable(); a layout with no background stores null, and the reset then clears
            // the background.
            holder.mTypeBackground = holder.mTvQType.getBackground() != null ? holder.mTvQType.getBackground().getConstantState() : null;
            holder.mTvQDispo = row.findViewById(R.id.tvQDispo);
            holder.mTvQItemType = row.findViewById(R.id.tvQTipo);
            holder.mTvQWarehouse = row.findViewById(R.id.tvWarehouse);
            holder.mTvQDelivery = row.findViewById(R.id.tvDelivery);
            holder.mTvQCategory = row.findViewById(R.id.tvQCategory);
            holder.mTvQMarca = row.findViewById(R.id.tvQMarca);
            holder.mIvStatus = row.findViewById(R.id.ivStatus);
            holder.mTvQMySQLID = row.findViewById(R.id.tvQDMySQLID);
            holder.mTvQComboID = row.findViewById(R.id.tvQComboID);
            holder.mTvQIsCombo = row.findViewById(R.id.tvQIsCombo);
            holder.mTvQID = row.findViewById(R.id.tvQDID);
            row.setTag(holder);
        } else {
            // Works only because every row built above had its holder stored with setTag.
            holder = (ViewHolder) row.getTag();
        }

        QuoteClass item = data.get(position);
        Double dStock;
        dStock = 0.00;

        DecimalFormat formatter = new DecimalFormat("#,##0.00");

        // An empty or null description falls back to the name; a present description is trimmed.
        if (!android.text.TextUtils.isEmpty(item.getDescrip())) {
            holder.mTvQDescrip.setText(item.getDescrip().trim());
        } else {
            holder.mTvQDescrip.setText(item.getNombre());
        }

        if (!android.text.TextUtils.isEmpty(item.getCodigo())) {
            holder.mTvQCodigo.setText(item.getCodigo());
        } else {
            holder.mTvQCodigo.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getPrecio())) {

            // Grouping commas are removed before parsing, so "1,234.5" becomes 1234.5 and is shown
            // as "1,234.50"; text that is still not numeric makes Double.valueOf throw, which is
            // not caught here.
            String sPrecio = item.getPrecio().replace(",", "");

            Double precio = Double.valueOf(sPrecio);
            holder.mTvQPrecio.setText(formatter.format(precio));
        } else {
            holder.mTvQPrecio.setText("");
        }

        // Quantity is shown exactly as stored, with no reformatting.
        if (!android.text.TextUtils.isEmpty(item.getCant())) {
            holder.mTvQCant.setText(item.getCant());
            dStock = Double.valueOf(item.getCant());
        } else {
            holder.mTvQCant.setText("");
        }


        if (!android.text.TextUtils.isEmpty(item.getTotal())) {

            // Same comma removal and formatting as the price; for example "12,000" is shown as
            // "12,000.00".
            String sTotal = item.getTotal().replace(",", "");

            Double total = Double.valueOf(sTotal);
            holder.mTvQTotal.setText(formatter.format(total));
        } else {
            holder.mTvQTotal.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getTaxable())) {
            holder.mTvQTax.setText(item.getTaxable());
        } else {
            holder.mTvQTax.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getComment())) {
            holder.mtvQComment.setText(item.getComment());
        } else {
            holder.mtvQComment.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getItemType())) {
            holder.mTvQType.setText(item.getItemType());
        } else {
            holder.mTvQType.setText("");
        }

        // Both branches set the background and the text color, because a recycled row would
        // otherwise keep the combo colors of the item it showed before; the match is exact and
        // case-sensitive.
        if ("PRODUCTO-COMBO".equals(item.getItemType())) {
            holder.mTvQType.setBackgroundColor(Color.parseColor("#BBDEFB"));
            holder.mTvQType.setTextColor(Color.parseColor("#1E88E5"));
        } else {
            // newDrawable gives this view its own Drawable instance built from the captured state,
            // and the text colors return to the layout's original ColorStateList.
            holder.mTvQType.setBackground(holder.mTypeBackground != null ? holder.mTypeBackground.newDrawable() : null);
            holder.mTvQType.setTextColor(holder.mTypeTextColors);
        }

        if (!android.text.TextUtils.isEmpty(item.getDispo())) {
            holder.mTvQDispo.setText(item.getDispo());
        } else {
            holder.mTvQDispo.setText("");
        }

        // The item type is written to a second view as well as to the styled type label above.
        if (!android.text.TextUtils.isEmpty(item.getItemType())) {
            holder.mTvQItemType.setText(item.getItemType());
        } else {
            holder.mTvQItemType.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getWarehouse())) {
            holder.mTvQWarehouse.setText(item.getWarehouse());
        } else {
            holder.mTvQWarehouse.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getTipoEntrega())) {
            holder.mTvQDelivery.setText(item.getTipoEntrega());
        } else {
            // A missing delivery type is shown as the in-store default text, not left blank.
            holder.mTvQDelivery.setText("ENTREGA EN TIENDA");
        }

        if (!android.text.TextUtils.isEmpty(item.getCategory())) {
            holder.mTvQCategory.setText(item.getCategory());
        } else {
            holder.mTvQCategory.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getMarca())) {
            holder.mTvQMarca.setText(item.getMarca());
        } else {
            holder.mTvQMarca.setText("");
        }

        if (!android.text.TextUtils.isEmpty(item.getMysqlid())) {
            holder.mTvQMySQLID.setText(item.getMysqlid());
        } else {
            // A missing database id is shown as "0" rather than as blank text.
            holder.mTvQMySQLID.setText("0");
        }

        if (!android.text.TextUtils.isEmpty(item.getComboid())) {
            holder.mTvQComboID.setText(item.getComboid());
        } else {
            holder.mTvQComboID.setText("");
        }

        // A null combo flag is treated like false. INVISIBLE hides the marker but keeps its space
        // in the layout.
        if (item.getCombo() != null) {
            if (item.getCombo()) {
                holder.mTvQIsCombo.setVisibility(View.VISIBLE);
            }
            else {
                holder.mTvQIsCombo.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mTvQIsCombo.setVisibility(View.INVISIBLE);
        }

        if (!android.text.TextUtils.isEmpty(item.getID())) {
            holder.mTvQID.setText(item.getID());
        } else {
            holder.mTvQID.setText("");
        }

        // Status codes 0, 1 and 2 map to the platform presence icons for invisible, busy and
        // online. Any other code shows no image.
        if (item.getStatus() != null) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            // Clearing the image before the checks means that a recycled row whose status is
            // outside 0 to 2 does not keep the previous item's icon.
            holder.mIvStatus.setImageDrawable(null);

            if (item.getStatus().equals(0)) {
                holder.mIvStatus.setImageResource(android.R.drawable.presence_invisible);
            }
            if (item.getStatus().equals(1)) {
                holder.mIvStatus.setImageResource(android.R.drawable.presence_busy);
            }
            if (item.getStatus().equals(2)) {
                holder.mIvStatus.setImageResource(android.R.drawable.presence_online);
            }
        } else {
            // With no status at all, the icon view is hidden but still takes up layout space.
            holder.mIvStatus.setVisibility(View.INVISIBLE);
        }

        return row;
    }

    /**
     * One holder per inflated row. Besides the views, it keeps the type label's original text
     * colors and background so that the combo styling can be undone on reuse.
     */
    static class ViewHolder
    {
        ImageView mIvStatus;
        TextView mTvQDescrip;
        TextView mTvQCodigo;
        TextView mTvQPrecio;
        TextView mTvQCant;
        TextView mTvQTotal;
        TextView mTvQTax;
        TextView mtvQComment;
        TextView mTvQType;
        ColorStateList mTypeTextColors;
        Drawable.ConstantState mTypeBackground;
        TextView mTvQDispo;
        TextView mTvQItemType;
        TextView mTvQWarehouse;
        TextView mTvQDelivery;
        TextView mTvQCategory;
        TextView mTvQMarca;
        TextView mTvQMySQLID;
        TextView mTvQComboID;
        TextView mTvQIsCombo; // Mostrar Icono de Combo
        TextView mTvQID;
    }
}
