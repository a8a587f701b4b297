/*
 * Shows card payment entries, one row each with the card text, its type and an availability label,
 * and passes the tapped entry to a registered listener. The brand given to the constructor
 * controls availability. If the brand does not match the brand literal tested in onBindViewHolder,
 * only cards of type "TCRODELAG" stay enabled, and the rest are greyed out and labelled
 * unavailable. Holders are reused, so each bind resets the label visibility, enabled state and
 * text colors. The holder keeps the layout's original text colors so enabled rows can get them
 * back.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.FacturacionData;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    private List<FacturacionData.TarjetaInfo> paymentList;
    private OnPaymentClickListener listener;
    /**
     * Compared with equals on every bind, so it must not be null. No setter exists, so it stays
     * fixed for the adapter's lifetime.
     */
    private String brand;

    public PaymentAdapter(List<FacturacionData.TarjetaInfo> paymentList, String brand) {
        this.paymentList = paymentList;
        this.brand = brand;
    }

    public interface OnPaymentClickListener {
        void onPaymentClick(FacturacionData.TarjetaInfo payment);
    }

    /**
     * The click lambda reads this field when a row is tapped, not when it is bound. A listener set
     * after rows are shown still gets their taps, and with none set, taps are ignored.
     */
    public void setOnPaymentClickListener(OnPaymentClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_details, parent, false);
        return new PaymentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        FacturacionData.TarjetaInfo payment = paymentList.get(position);

        holder.mTvTarjeta.setText(payment.getTarjeta());
        holder.mTvTipoTarjeta.setText(payment.getTipo());
        // Hidden on every bind before the branch below. A recycled holder that last showed an
        // unavailable card therefore drops the label, and only the disabled branch shows it again.
        holder.mTvNoDisponible.setVisibility(View.INVISIBLE);

        // Alternar el color de fondo
        int backgroundColor = (position % 2 == 0) ? R.color.white : R.color.rodelag_green_lighter;
        // Even positions are white and odd ones the lighter green, so rows 0, 1, 2 are white,
        // green, white. The disabled branch then replaces this with grey.
        holder.mCvPaymentDetails.setCardBackgroundColor(holder.itemView.getResources().getColor(backgroundColor));

        String sTarjeta = "TCRODELAG";
        // Permitir clic si es SUNMI o TCRODELAG
        if (!brand.equals("SUNMI") && !sTarjeta.equals(payment.getTipo())) {
            holder.itemView.setFocusable(true);
            // A disabled view consumes touches without performing a click, so the listener
            // attached below does not fire for these rows even though they stay clickable.
            holder.itemView.setEnabled(false);
            holder.itemView.setClickable(true);
            holder.mCvPaymentDetails.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.light_gray));
            holder.mTvTarjeta.setTextColor(holder.itemView.getResources().getColor(R.color.purple_gray_200));
            holder.mTvTipoTarjeta.setTextColor(holder.itemView.getResources().getColor(R.color.purple_gray_200));
            holder.mTvNoDisponible.setVisibility(View.VISIBLE);
        } else {
            // Re-enables a holder that may have been disabled for an earlier card, and restores
            // the text colors captured when the holder was built.
            holder.itemView.setEnabled(true);
            holder.mTvTarjeta.setTextColor(holder.mTarjetaColors);
            holder.mTvTipoTarjeta.setTextColor(holder.mTipoTarjetaColors);
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPaymentClick(payment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTarjeta;
        public TextView mTvTipoTarjeta;
        public TextView mTvNoDisponible;
        public CardView mCvPaymentDetails;
        /**
         * Captured once from the freshly inflated layout, before any bind greys the text, so the
         * enabled branch can undo that grey.
         */
        private final ColorStateList mTarjetaColors;
        private final ColorStateList mTipoTarjetaColors;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            mTvTarjeta = itemView.findViewById(R.id.tvTarjeta);
            mTvTipoTarjeta = itemView.findViewById(R.id.tvTipoTarjeta);
            mTvNoDisponible = itemView.findViewById(R.id.tvNoDisponible);
            mCvPaymentDetails = itemView.findViewById(R.id.cvPaymentDetails);
            mTarjetaColors = mTvTarjeta.getTextColors();
            mTipoTarjetaColors = mTvTipoTarjeta.getTextColors();
        }
    }
}
