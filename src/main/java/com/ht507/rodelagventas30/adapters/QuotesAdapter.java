/*
 * RecyclerView adapter that shows quote lines in the quote_details layout. Price and a computed
 * line total are formatted as "B/. " amounts, and a combo marker appears only for lines flagged as
 * combos. The remove and edit icons forward the tapped quote to listeners that can be set at any
 * time after construction; a click with no listener set does nothing. When the adapter is built
 * for payment, both icons are hidden on every row.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;

import java.text.DecimalFormat;
import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuotesViewHolder> {
    private List<QuoteClass> quotesList;
    private QuotesAdapter.OnRemoveClickListener removeListener;
    private OnEditClickListener editListener;
    /**
     * Fixed at construction, so every row of one adapter gets the same icon visibility.
     */
    private boolean isPayment;

    public interface OnRemoveClickListener {
        void onRemoveClick(QuoteClass quote);
    }

    public interface OnEditClickListener {
        void onEditClick(QuoteClass quote);
    }

    public QuotesAdapter(List<QuoteClass> quotesList, boolean isPayment) {
        this.quotesList = quotesList;
        this.isPayment = isPayment;
    }

    /**
     * The click handlers read this field when a click happens, not when the row is bound, so
     * setting it after rows are shown still takes effect.
     */
    public void setOnRemoveClickListener(QuotesAdapter.OnRemoveClickListener listener) {
        this.removeListener = listener;
    }

    public void setOnEditClickListener(QuotesAdapter.OnEditClickListener listener) {
        this.editListener = listener;
    }

    @Override
    public QuotesAdapter.QuotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_details, parent, false);
        return new QuotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotesAdapter.QuotesViewHolder holder, int position) {
        QuoteClass quote = quotesList.get(position);

        holder.mTvItemNumber.setText(quote.getCodigo());
        holder.mTvItemDescription.setText(quote.getDescrip());
        // This pattern keeps the leading zero, so 0.5 becomes "0.50" and 1234.5 becomes "1,234.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // The price must be plain numeric text; Double.parseDouble throws on grouping commas or on
        // any other non-numeric text.
        String sPrice = "B/. " + df.format(Double.parseDouble(quote.getPrecio()));
        holder.mTvItemPrice.setText(sPrice);
        holder.mTvItemQuantity.setText(quote.getCant());
        holder.mTvID.setText(quote.getID());
        holder.mTvDelivery.setText(quote.getTipoEntrega());
        // A null or false combo flag uses GONE, which removes the marker's space from the layout.
        if (quote.getCombo() != null) {
            if (quote.getCombo().equals(true)) {
                holder.mTvIsCombo.setVisibility(View.VISIBLE);
            } else {
                holder.mTvIsCombo.setVisibility(View.GONE);
            }
        } else {
            holder.mTvIsCombo.setVisibility(View.GONE);
        }

        // No branch sets the icons back to VISIBLE, because isPayment never changes for this
        // adapter, so rows that need the icons never share it with rows that hide them.
        if (isPayment) {
            holder.mIvRemove.setVisibility(View.GONE);
            holder.mIvEdit.setVisibility(View.GONE);
        }

        // The line total is computed from price times quantity, not read from the stored total;
        // for example a price of "2.5" and a quantity of "4" give "B/. 10.00".
        Double lineTotal = Double.parseDouble(quote.getPrecio()) * Double.parseDouble(quote.getCant());
        String sLineTotal = "B/. " + df.format(lineTotal);
        holder.mTvLineTotal.setText(sLineTotal);

        // Handlers are attached again on each bind, so the captured quote always matches the line
        // the row currently shows.
        holder.mIvRemove.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.onRemoveClick(quote);
            }
        });

        holder.mIvEdit.setOnClickListener(v -> {
            if (editListener != null) {
                editListener.onEditClick(quote);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly; changes to that list appear only after the
        // caller notifies the adapter.
        return quotesList.size();
    }

    /**
     * Looks up the child views of one inflated row once, so binding does not repeat findViewById.
     */
    public class QuotesViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvItemNumber;
        public TextView mTvItemDescription;
        public TextView mTvItemPrice;
        public TextView mTvItemQuantity;
        public TextView mTvID;
        public TextView mTvDelivery;
        public TextView mTvLineTotal;
        public ImageView mIvRemove;
        public ImageView mIvEdit;
        public TextView mTvIsCombo;

        public QuotesViewHolder(View itemView) {
            super(itemView);
            this.mTvItemNumber = itemView.findViewById(R.id.tvItemNumber);
            this.mTvItemDescription = itemView.findViewById(R.id.tvItemDescription);
            this.mTvItemPrice = itemView.findViewById(R.id.tvItemPrice);
            this.mTvItemQuantity = itemView.findViewById(R.id.tvItemQuantity);
            this.mTvID = itemView.findViewById(R.id.tvID);
            this.mTvDelivery = itemView.findViewById(R.id.tvDelivery);
            this.mTvLineTotal = itemView.findViewById(R.id.tvLineTotal);
            this.mIvRemove = itemView.findViewById(R.id.ivRemove);
            this.mIvEdit = itemView.findViewById(R.id.ivEdit);
            this.mTvIsCombo = itemView.findViewById(R.id.tvIsCombo);
        }
    }
}
