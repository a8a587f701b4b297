/*
 * Shows a set of options, each with a name and icon, and reports the chosen option through
 * OnOptionClickListener only after a short tap animation finishes. onBindViewHolder writes the
 * text and icon and installs a click handler that builds an AnimatorSet on the tapped view. The
 * set's end callback forwards the option, so the caller sees the tap about 150 ms after it
 * happens.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.quotes.OptionsClass;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {
    private List<OptionsClass> optionsList;

    /**
     * Optional; read when each animation ends, so a listener set after binding still receives
     * taps.
     */
    private OnOptionClickListener onOptionClickListener;

    public interface OnOptionClickListener {
        void onOptionClick(OptionsClass option);
    }

    public OptionsAdapter(List<OptionsClass> optionsList) {
        this.optionsList = optionsList;
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.onOptionClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_options_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click handler and the animation callback can capture the option bound at
        // this position.
        final OptionsClass optionsClass = optionsList.get(position);

        holder.mTvOptions.setText(optionsClass.getOptionName());

        // The option supplies a drawable resource ID, which is set directly as the icon.
        holder.mIvOptions.setImageResource(optionsClass.getOptionIcon());

        holder.itemView.setOnClickListener(v -> {
            //Animación de clic (rebote y cambio de transparencia)

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.95f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.95f, 1f);

            // Both scale animators shrink the view to 95% and bring it back over 150 ms.
            scaleX.setDuration(150);
            scaleY.setDuration(150);

            // Alpha runs as two 75 ms halves: it fades to 0.5, then after a 75 ms delay returns to
            // 1, so the fade ends together with the scale at 150 ms.
            ObjectAnimator myFadeOutAnimation = ObjectAnimator.ofFloat(v, "alpha", 1f, 0.5f);
            myFadeOutAnimation.setDuration(75);

            ObjectAnimator myFadeInAnimation = ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1f);
            myFadeInAnimation.setDuration(75);
            myFadeInAnimation.setStartDelay(75);

            AnimatorSet animatorSet = new AnimatorSet();
            // Played together, the set ends when its longest part ends, 150 ms after start, and
            // only then fires the end callback.
            animatorSet.playTogether(scaleX,scaleY,myFadeOutAnimation,myFadeInAnimation);


            //Llamada al proceso después de la animación
            animatorSet.addListener(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A second tap during the animation starts another set, so the listener is
                    // called once per tap.
                    if (onOptionClickListener != null) {
                        onOptionClickListener.onOptionClick(optionsClass);
                    }
                }
            });

            animatorSet.start();
        });

    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCvOptions;
        public TextView mTvOptions;
        public ImageView mIvOptions;

        public ViewHolder(View itemView) {
            super(itemView);

            mCvOptions = itemView.findViewById(R.id.cvOptions);
            mTvOptions = itemView.findViewById(R.id.tvOptions);
            mIvOptions = itemView.findViewById(R.id.ivOptions);
        }
    }
}
