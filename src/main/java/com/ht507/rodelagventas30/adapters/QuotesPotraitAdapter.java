/*
 * RecyclerView adapter for quote lines in the same quote_details layout. Price and quantity are
 * shown as their stored text, and the line total comes from the stored total, formatted to two
 * decimals without a currency prefix. A combo marker appears only for lines flagged as combos. The
 * remove and edit icons are never hidden; they forward the tapped quote to listeners that may be
 * set at any time, and a click with no listener set is ignored.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;

import java.util.List;
import java.util.Locale;

public class QuotesPotraitAdapter extends RecyclerView.Adapter<QuotesPotraitAdapter.QuotesViewHolder> {
    private List<QuoteClass> quotesList;
    private OnRemoveClickListener removeListener;
    private OnEditClickListener editListener;

    public interface OnRemoveClickListener {
        void onRemoveClick(QuoteClass quote);
    }

    public interface OnEditClickListener {
        void onEditClick(QuoteClass quote);
    }

    public QuotesPotraitAdapter(List<QuoteClass> quotesList) {
        this.quotesList = quotesList;
    }

    /**
     * Read when a click happens, so it can be set after the rows are bound.
     */
    public void setOnRemoveClickListener(OnRemoveClickListener listener) {
        this.removeListener = listener;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.editListener = listener;
    }

    @NonNull
    @Override
    public QuotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quote_details, parent, false);
        return new QuotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuotesViewHolder holder, int position) {
        QuoteClass quote = quotesList.get(position);
        holder.mTvItemNumber.setText(quote.getCodigo());
        holder.mTvItemDescription.setText(quote.getDescrip());
        // The price is shown exactly as stored, with no parsing or formatting.
        holder.mTvItemPrice.setText(quote.getPrecio());
        holder.mTvItemQuantity.setText(quote.getCant());
        holder.mTvID.setText(quote.getID());
        holder.mTvDelivery.setText(quote.getTipoEntrega());
        // The null check runs first, so a null combo flag hides the marker instead of failing on
        // unboxing.
        if (quote.getCombo() != null && quote.getCombo()) {
            holder.mTvIsCombo.setVisibility(View.VISIBLE);
        } else {
            holder.mTvIsCombo.setVisibility(View.GONE);
        }

        // The stored total must be plain numeric text, or parseDouble throws. Locale.US fixes the
        // decimal point and adds no grouping, so 1234.5 is shown as "1234.50".
        Double dTotal = Double.parseDouble(quote.getTotal());
        String sTotal = String.format(Locale.US, "%.2f", dTotal);

        holder.mTvLineTotal.setText(sTotal);

        // The listener is checked when the click happens, and the quote captured for this bind is
        // the one reported.
        holder.mIvRemove.setOnClickListener(view -> {
            if (removeListener != null) {
                removeListener.onRemoveClick(quote);
            }
        });

        holder.mIvEdit.setOnClickListener(view -> {
            if (editListener != null) {
                editListener.onEditClick(quote);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the caller's list by reference; the caller must notify the adapter after changing
        // it.
        return quotesList.size();
    }

    /**
     * Caches the views of one row so that binding only sets their values.
     */
    public class QuotesViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvItemNumber, mTvItemDescription, mTvItemPrice, mTvItemQuantity, mTvLineTotal, mTvID, mTvDelivery;
        public ImageView mIvRemove, mIvEdit;
        public TextView mTvIsCombo;

        public QuotesViewHolder(View itemView) {
            super(itemView);
            mTvItemNumber = itemView.findViewById(R.id.tvItemNumber);
            mTvItemDescription = itemView.findViewById(R.id.tvItemDescription);
            mTvItemPrice = itemView.findViewById(R.id.tvItemPrice);
            mTvItemQuantity = itemView.findViewById(R.id.tvItemQuantity);
            mTvLineTotal = itemView.findViewById(R.id.tvLineTotal);
            mTvID = itemView.findViewById(R.id.tvID);
            mTvDelivery = itemView.findViewById(R.id.tvDelivery);
            mIvRemove = itemView.findViewById(R.id.ivRemove);
            mIvEdit = itemView.findViewById(R.id.ivEdit);
            mTvIsCombo = itemView.findViewById(R.id.tvIsCombo);
        }
    }
}
