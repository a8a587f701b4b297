/*
 * Binds product rows with code, description, formatted prices, stock and an image loaded by
 * Picasso. It exposes two separate callbacks, one for the add icon and one for the info icon.
 * While the image loads, rows whose item type is not "SERVICIO" run a ContinuousFadeInAnimation
 * held in the holder. Picasso's success or error callback stops it and clears the reference. The
 * promotional price and the pay-method price each get their own card, shown only when the value is
 * positive.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.helpers.ContinuousFadeInAnimation;
import com.ht507.rodelagventas30.interfaces.OnProductClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder> {

    private List<ProductClass> productsList;
    /**
     * Gets the product when the add icon is tapped. It is read at tap time, so it can be set after
     * binding.
     */
    private OnProductClickListener listener;
    /**
     * Gets the product when the info icon is tapped, independent of the add listener, so a screen
     * can set either one alone.
     */
    private OnInfoClickListener infoListener;

    public ProductsAdapter(List<ProductClass> productsList) {
        this.productsList = productsList;
    }

    public void setOnItemClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        this.infoListener = listener;
    }

    @Override
    public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_details, parent, false);

        return new ProductsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductsViewHolder holder, int position) {
        ProductClass product = productsList.get(position);

        holder.mTvItemNumber.setText(String.valueOf(product.getItemLookupCode()));
        holder.mTvItemDescription.setText(product.getDescription());

        // Formatear el precio del producto
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // "#,##0.00" groups thousands and always keeps two decimals, so 1234.5 becomes
        // "B/.1,234.50". The integer part keeps at least one digit, so 0.5 becomes "B/.0.50".
        String sPrice = "B/." + df.format(product.getBase_Price());
        holder.mTvItemPrice.setText(sPrice);

        holder.mTvInStock.setText(String.valueOf(product.getInStock()));

        // Manejar las animaciones de la imagen
        if (!Objects.equals(product.getItemType(), "SERVICIO")) {
            holder.mIvItemPhoto.clearAnimation();
            // A new instance on each bind. The Picasso callback below stops the one started here
            // unless a later bind has already replaced it in the holder.
            holder.mAnimation = new ContinuousFadeInAnimation();
            holder.mAnimation.start(holder.mIvItemPhoto);
        } else {
            holder.mIvItemPhoto.clearAnimation();
            holder.mAnimation = null;
        }

        // Cargar la imagen utilizando Picasso
        Picasso.get()
                .load(product.getImageURL())
                .placeholder(R.drawable.rodspheregrey)
                .error(R.drawable.rodspheregrey)
                .into(holder.mIvItemPhoto, new Callback() {
                    // The callback reads holder.mAnimation when the load finishes, so it stops
                    // whatever the holder holds at that moment. The null check covers "SERVICIO"
                    // rows and a reference already cleared.
                    @Override
                    public void onSuccess() {
                        if (holder.mAnimation != null) {
                            holder.mAnimation.stop();
                            holder.mAnimation = null;
                        }
                    }

                    // A failed load shows the error drawable set above and ends the pulse the same
                    // way as a success, so a finished load, good or bad, stops it.
                    @Override
                    public void onError(Exception e) {
                        if (holder.mAnimation != null) {
                            holder.mAnimation.stop();
                            holder.mAnimation = null;
                        }
                    }
                });

        // Mostrar el precio promocional si existe
        if (product.getPricePromo() != null && product.getPricePromo() > 0) {
            // The null check comes first because the price is boxed; zero or a negative value
            // hides the card. With the format above, 899.9 shows as "B/.899.90".
            holder.mCvPromoPrice.setVisibility(View.VISIBLE);
            String sPricePromo = "B/." + df.format(product.getPricePromo());
            holder.mTvItemPromoPrice.setText(sPricePromo);
        } else {
            // INVISIBLE rather than GONE keeps the card's space, so the row layout does not shift.
            // It is set on every bind so a recycled row does not keep a previous product's promo.
            holder.mCvPromoPrice.setVisibility(View.INVISIBLE);
        }

        // Mostrar el precio promocional por método de pago si existe
        if (product.getPriceOnPay() != null && product.getPriceOnPay() > 0) {
            // Same rule as the promo price, applied to the pay-method price. Both cards can be
            // visible at once.
            holder.mCvPromoOnPayment.setVisibility(View.VISIBLE);
            String sPriceOnPay = "B/." + df.format(product.getPriceOnPay());
            holder.mTvItemPromoByPayment.setText(sPriceOnPay);
        } else {
            holder.mCvPromoOnPayment.setVisibility(View.INVISIBLE);
        }

        // Configurar el listener para el botón de agregar
        holder.mIvAdd.setOnClickListener(v -> {
            // Only the add icon reaches the item listener, and no click handler is set on the row
            // itself.
            if (listener != null) {
                listener.onItemClick(product);
            }
        });

        // Configurar el listener para el botón de información
        holder.mIvInfo.setOnClickListener(v -> {
            if (infoListener != null) {
                infoListener.onInfoClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set to null for "SERVICIO" rows and whenever a load finishes, so the callbacks never
         * stop the same instance twice.
         */
        private ContinuousFadeInAnimation mAnimation;

        public TextView mTvItemNumber;
        public TextView mTvItemDescription;
        public TextView mTvItemPrice;
        public TextView mTvInStock;

        public TextView mTvPromoEnable;
        public TextView mTvItemPromoPrice;
        public TextView mTvPromoByPayEnabled;
        public TextView mTvItemPromoByPayment;

        public CardView mCvPromoPrice;
        public CardView mCvPromoOnPayment;

        public ImageView mIvItemPhoto;
        public ImageView mIvAdd;
        public ImageView mIvInfo;

        public ProductsViewHolder(View itemView) {
            super(itemView);

            // Enlazar las vistas con sus IDs
            mTvItemNumber = itemView.findViewById(R.id.tvItemNumber);
            mTvItemDescription = itemView.findViewById(R.id.tvItemDescription);
            mTvItemPrice = itemView.findViewById(R.id.tvItemPrice);
            mTvInStock = itemView.findViewById(R.id.tvInStock);

            mTvPromoEnable = itemView.findViewById(R.id.tvPromoEnable);
            mTvItemPromoPrice = itemView.findViewById(R.id.tvItemPromoPrice);
            mTvPromoByPayEnabled = itemView.findViewById(R.id.tvPromoByPayEnabled);
            mTvItemPromoByPayment = itemView.findViewById(R.id.tvItemPromoByPayment);

            mCvPromoPrice = itemView.findViewById(R.id.cvPromoPrice);
            mCvPromoOnPayment = itemView.findViewById(R.id.cvPromoOnPayment);

            mIvItemPhoto = itemView.findViewById(R.id.ivItemPhoto);
            mIvAdd = itemView.findViewById(R.id.ivAdd);
            mIvInfo = itemView.findViewById(R.id.ivInfo);
        }
    }

    /**
     * Callback for the info icon, separate from the add icon's OnProductClickListener.
     */
    public interface OnInfoClickListener {
        void onInfoClick(ProductClass product);
    }
}
