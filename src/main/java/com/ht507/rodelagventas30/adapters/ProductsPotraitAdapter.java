/*
 * Binds product rows showing code, description, brand, category, price, stock and ID. It loads
 * each product image with Picasso and passes a tap anywhere on the row to an
 * OnProductClickListener. Each holder owns one ContinuousFadeInAnimation, created with it and
 * reused across binds. A bind clears the image's animation and starts this instance only for rows
 * that are not "SERVICIO" and have an image URL. Only the regular promo price is shown, in a card
 * that turns INVISIBLE when there is none.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.Context;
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

public class ProductsPotraitAdapter extends RecyclerView.Adapter<ProductsPotraitAdapter.ProductsPotraitViewHolder> {

    private List<ProductClass> productsList;
    /**
     * Read when a row is tapped, so it can be set after binding. With none set, taps do nothing.
     */
    private OnProductClickListener listener;
    private Context context;

    /**
     * Keeps the caller's list reference and reads its size on each getItemCount, so the caller
     * must notify the adapter after changing the list.
     */
    public ProductsPotraitAdapter(List<ProductClass> productsList) {
        this.productsList = productsList;
    }

    public void setOnItemClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductsPotraitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_details, parent, false);

        return new ProductsPotraitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductsPotraitViewHolder holder, int position) {
        // Captured by the click lambda below, so a tap reports the product from this holder's most
        // recent bind.
        ProductClass product = productsList.get(position);

        holder.mTvItemNumber.setText(String.valueOf(product.getItemLookupCode()));
        holder.mTvDescription.setText(product.getDescription());
        holder.mTvBrand.setText(product.getMarca());
        holder.mTvCategory.setText(product.getCategory());
        // Formatear el precio del producto
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Same "#,##0.00" format as the other product list, but with a space after "B/.": 1234.5
        // becomes "B/. 1,234.50".
        String sPrice = "B/. " + df.format(product.getBase_Price());
        holder.mTvPrice.setText(sPrice);

        holder.mTvInStock.setText(String.valueOf(product.getInStock()));
        holder.mTvID.setText(String.valueOf(product.getId()));

        // Reiniciar la animación para cada producto
        holder.mIvProductImage.clearAnimation();

        // Iniciar la animación de carga
        if (!Objects.equals(product.getItemType(), "SERVICIO") && product.getImageURL() != null) {
            // Starts this holder's instance on this row's image. SERVICIO items, and rows whose image
            // URL has not arrived yet (Picasso then calls neither callback), get no animation but
            // still load an image.
            holder.mLoadingAnimation.start(holder.mIvProductImage);
        }

        // Cargar la imagen utilizando Picasso
        Picasso.get()
                .load(product.getImageURL())
                .placeholder(R.drawable.rodspheregrey)
                .error(R.drawable.rodspheregrey)
                .into(holder.mIvProductImage, new Callback() {
                    // Both callbacks stop this holder's instance when its row's load finishes.
                    @Override
                    public void onSuccess() {
                        // Imagen cargada correctamente
                        holder.mLoadingAnimation.stop();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Detener la animación si falla la carga
                        holder.mLoadingAnimation.stop();
                    }
                });

        // Mostrar el precio promocional si existe
        if (product.getPricePromo() != null && product.getPricePromo() > 0) {
            // Checked for null first because the price is boxed; zero or a negative value counts
            // as no promo. With the format above, 1500 becomes "B/. 1,500.00".
            String sPricePromo = "B/. " + df.format(product.getPricePromo());
            holder.mTvItemPromoPrice.setText(sPricePromo);
            holder.mCvPromoPrice.setVisibility(View.VISIBLE);
        } else {
            // Set on every bind so a recycled holder does not carry over a previous product's
            // promo. INVISIBLE keeps the card's space in the row.
            holder.mCvPromoPrice.setVisibility(View.INVISIBLE);
        }

        // Configurar el listener para el clic en el item
        holder.itemView.setOnClickListener(v -> {
            // The whole row is the tap target, unlike a separate add icon, and the lambda uses the
            // product captured at bind time.
            if (listener != null) {
                listener.onItemClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    /**
     * Keeps one loading animation for its whole life, shared by every row this holder binds.
     */
    public class ProductsPotraitViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvProductImage;
        public TextView mTvItemNumber;
        public TextView mTvDescription;
        public TextView mTvBrand;
        public TextView mTvCategory;
        public TextView mTvPrice;
        public TextView mTvInStock;
        public TextView mTvID;
        public TextView mTvItemPromoPrice;
        public CardView mCvPromoPrice;
        /**
         * Created in the constructor. Both Picasso callbacks call stop on it, even for rows where
         * start was skipped.
         */
        public ContinuousFadeInAnimation mLoadingAnimation;

        public ProductsPotraitViewHolder(View itemView) {
            super(itemView);

            // Built once per holder rather than per bind, so start and stop on recycled rows act
            // on the same object.
            mLoadingAnimation = new ContinuousFadeInAnimation();

            mIvProductImage = itemView.findViewById(R.id.ivProductImage);
            mTvItemNumber = itemView.findViewById(R.id.tvItemNumber);
            mTvDescription = itemView.findViewById(R.id.tvDescription);
            mTvBrand = itemView.findViewById(R.id.tvBrand);
            mTvCategory = itemView.findViewById(R.id.tvCategory);
            mTvPrice = itemView.findViewById(R.id.tvPrice);
            mTvInStock = itemView.findViewById(R.id.tvInStock);
            mTvID = itemView.findViewById(R.id.tvID);
            mTvItemPromoPrice = itemView.findViewById(R.id.tvItemPromoPrice);
            mCvPromoPrice = itemView.findViewById(R.id.cvPromoPrice);
        }
    }
}
