/*
 * Lists payment options, each with a name and an icon. A tap plays a short press animation, and
 * the registered listener is called with the tapped option only after it ends. Each tap builds a
 * fresh animator set inside the click handler. The callback runs from that set's end listener, so
 * it arrives about 150 ms after the touch, not at once.
 */
package com.ht507.rodelagventas30.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.PaymentOptionsClass;

import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder> {

    private List<PaymentOptionsClass> paymentList;
    private OnPaymentClickListener onPaymentClickListener;

    public interface OnPaymentClickListener {
        void onPaymentClick(PaymentOptionsClass paymentOption);
    }

    public PaymentOptionsAdapter(List<PaymentOptionsClass> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * Read when the animation ends, so setting or clearing it during the 150 ms window changes
     * what happens to a tap already in progress.
     */
    public void setOnPaymentClickListener(OnPaymentClickListener onPaymentClickListener) {
        this.onPaymentClickListener = onPaymentClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentOptionsClass paymentOption = paymentList.get(position);
        holder.mTvOptions.setText(paymentOption.getPaymentName());
        holder.mIvOptions.setImageResource(paymentOption.getPaymentIcon());

        holder.itemView.setOnClickListener(v -> {
            // Animación combinada de escala + pulso
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.95f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.95f, 1f);
            scaleX.setDuration(150);
            scaleY.setDuration(150);

            // Animación de pulso
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(v, "alpha", 1f, 0.5f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1f);
            fadeOut.setDuration(75);
            fadeIn.setDuration(75);
            // The delay chains the two 75 ms fades. Alpha drops from 1 to 0.5 over 0–75 ms, then
            // rises back to 1 over 75–150 ms, matching the scale's length.
            fadeIn.setStartDelay(75);

            // Conjunto de animaciones
            AnimatorSet animatorSet = new AnimatorSet();
            // playTogether starts all four at once, so the set ends when the last one finishes:
            // the scales and the delayed fadeIn, all at 150 ms.
            animatorSet.playTogether(scaleX, scaleY, fadeOut, fadeIn);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onPaymentClickListener != null) {
                        onPaymentClickListener.onPaymentClick(paymentOption);
                    }
                }
            });
            animatorSet.start();
        });
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    // Clase ViewHolder para cada item
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCvOptions;
        public TextView mTvOptions;
        public ImageView mIvOptions;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCvOptions = itemView.findViewById(R.id.cvOptions);
            mTvOptions = itemView.findViewById(R.id.tvOptions);
            mIvOptions = itemView.findViewById(R.id.ivOptions);

        }
    }


}
