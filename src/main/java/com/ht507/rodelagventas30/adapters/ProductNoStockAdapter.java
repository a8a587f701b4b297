/*
 * Shows products short of stock, one row each with item number, description, stock on hand,
 * requested quantity and their difference. Stock and quantity arrive as strings and are parsed to
 * doubles, and any text that is not a number becomes 0. Both are shown as whole numbers. The
 * adapter only displays rows and has no click handling.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.validators.products.ValidateAvailability;

import java.util.List;
import java.util.Locale;

public class ProductNoStockAdapter extends RecyclerView.Adapter<ProductNoStockAdapter.ProductNoStockViewHolder> {
    private List<ValidateAvailability.ProductsNotInStock> productsNotInStock;

    public ProductNoStockAdapter(List<ValidateAvailability.ProductsNotInStock> productsNotInStock) {
        this.productsNotInStock = productsNotInStock;
    }

    @NonNull
    @Override
    public ProductNoStockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_nostock, parent, false);
        return new ProductNoStockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductNoStockViewHolder holder, int position) {
        ValidateAvailability.ProductsNotInStock product = productsNotInStock.get(position);

        holder.mTvItemNumber.setText(product.getItemNumber());
        holder.mTvDescription.setText(product.getDescription());

        // Convertir inStock y quantity a double
        String inStockValue = product.getInStock();
        // Stays 0.0 when parsing fails, so a stock text such as "abc" shows 0, and the difference
        // becomes minus the quantity.
        double inStock = 0.0;

        try {
            inStock = Double.parseDouble(inStockValue);
        } catch (NumberFormatException e) {
        }

        // Formatear inStock a entero
        String formattedInStock = String.format(Locale.US, "%.0f", inStock);
        // "%.0f" rounds half up, so 4.5 shows as "5". Locale.US keeps ASCII digits whatever the
        // device locale is.
        holder.mTvInStock.setText(formattedInStock);

        String sQuantity = product.getQuantity();
        // Same fallback as the stock: an unparsable quantity counts as 0.
        double dQuantity = 0.0;

        try {
            dQuantity = Double.parseDouble(sQuantity);
        } catch (NumberFormatException e) {
        }

        // Formatear quantity como entero
        String formattedQuantity = String.format(Locale.US, "%.0f", dQuantity);
        holder.mTvQuantity.setText(formattedQuantity);

        // Calcular la diferencia y formatearla
        int difference = (int) inStock - (int) dQuantity;
        String formattedDifference = String.valueOf(difference);
        holder.mTvDifference.setText(formattedDifference);
    }

    @Override
    public int getItemCount() {
        return productsNotInStock.size();
    }

    public class ProductNoStockViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvItemNumber;
        public TextView mTvDescription;
        public TextView mTvInStock;
        public TextView mTvQuantity;
        public TextView mTvDifference;

        public ProductNoStockViewHolder(View itemView) {
            super(itemView);
            mTvItemNumber = itemView.findViewById(R.id.tvItemNumber);
            mTvDescription = itemView.findViewById(R.id.tvDescription);
            mTvInStock = itemView.findViewById(R.id.tvInStock);
            mTvQuantity = itemView.findViewById(R.id.tvQuantity);
            mTvDifference = itemView.findViewById(R.id.tvDifference);
        }
    }
}
