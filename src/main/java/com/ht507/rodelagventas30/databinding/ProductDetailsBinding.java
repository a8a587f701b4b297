/*
 * Holds typed references to the views of the product_details layout so callers can set their
 * contents without repeated lookups. inflate creates the tree and hands its root to bind, which
 * resolves every id under that root. Six views must exist. The rest are kept as nullable fields,
 * because their absence does not stop the binding. Callers must null-check the fields marked
 * @Nullable, while bind guarantees the @NonNull ones. getRoot returns the same ConstraintLayout
 * that was passed to bind.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ht507.rodelagventas30.R;

public final class ProductDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final CardView cardView;

    @Nullable
    public final MaterialCardView cvItemPhoto;

    @Nullable
    public final MaterialCardView cvPromoOnPayment;

    /**
     * Declared as a plain View, so only View methods are available without a cast; it is one of
     * the six views bind requires.
     */
    @NonNull
    public final View cvPromoPrice;

    @Nullable
    public final ImageView ivAdd;

    @Nullable
    public final ImageView ivInfo;

    @Nullable
    public final ImageView ivItemPhoto;

    @Nullable
    public final ImageView ivProductImage;

    @Nullable
    public final TextView tvBrand;

    @Nullable
    public final TextView tvCategory;

    @Nullable
    public final TextView tvDescription;

    @Nullable
    public final TextView tvID;

    /**
     * Required by bind, like tvItemNumber, tvItemPromoPrice, tvPromoEnable and tvTInStock; if one
     * of them is missing, bind throws instead of storing null.
     */
    @NonNull
    public final TextView tvInStock;

    @Nullable
    public final TextView tvItemDescription;

    @NonNull
    public final TextView tvItemNumber;

    @Nullable
    public final TextView tvItemPrice;

    @Nullable
    public final TextView tvItemPromoByPayment;

    @NonNull
    public final TextView tvItemPromoPrice;

    @Nullable
    public final TextView tvLine;

    @Nullable
    public final TextView tvPrice;

    @Nullable
    public final TextView tvPromoByPayEnabled;

    @NonNull
    public final TextView tvPromoEnable;

    @NonNull
    public final TextView tvTInStock;

    /**
     * Only bind calls this private constructor, after it has confirmed that the six required views
     * are non-null; it stores the references as given, with no further checks.
     */
    private ProductDetailsBinding(@NonNull ConstraintLayout rootView, @Nullable CardView cardView,
            @Nullable MaterialCardView cvItemPhoto, @Nullable MaterialCardView cvPromoOnPayment,
            @NonNull View cvPromoPrice, @Nullable ImageView ivAdd, @Nullable ImageView ivInfo,
            @Nullable ImageView ivItemPhoto, @Nullable ImageView ivProductImage,
            @Nullable TextView tvBrand, @Nullable TextView tvCategory, @Nullable TextView tvDescription,
            @Nullable TextView tvID, @NonNull TextView tvInStock,
            @Nullable TextView tvItemDescription, @NonNull TextView tvItemNumber,
            @Nullable TextView tvItemPrice, @Nullable TextView tvItemPromoByPayment,
            @NonNull TextView tvItemPromoPrice, @Nullable TextView tvLine, @Nullable TextView tvPrice,
            @Nullable TextView tvPromoByPayEnabled, @NonNull TextView tvPromoEnable,
            @NonNull TextView tvTInStock) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cvItemPhoto = cvItemPhoto;
        this.cvPromoOnPayment = cvPromoOnPayment;
        this.cvPromoPrice = cvPromoPrice;
        this.ivAdd = ivAdd;
        this.ivInfo = ivInfo;
        this.ivItemPhoto = ivItemPhoto;
        this.ivProductImage = ivProductImage;
        this.tvBrand = tvBrand;
        this.tvCategory = tvCategory;
        this.tvDescription = tvDescription;
        this.tvID = tvID;
        this.tvInStock = tvInStock;
        this.tvItemDescription = tvItemDescription;
        this.tvItemNumber = tvItemNumber;
        this.tvItemPrice = tvItemPrice;
        this.tvItemPromoByPayment = tvItemPromoByPayment;
        this.tvItemPromoPrice = tvItemPromoPrice;
        this.tvLine = tvLine;
        this.tvPrice = tvPrice;
        this.tvPromoByPayEnabled = tvPromoByPayEnabled;
        this.tvPromoEnable = tvPromoEnable;
        this.tvTInStock = tvTInStock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no parent-derived
        // layout parameters and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout parameters and
        // attachment happens through addView below. That call needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing;
        // the optional views may be null.
        int id;
        missingId: {
            // Optional lookups have no null check, so a missing cardView or cvItemPhoto just
            // leaves that local null, and the next assignment overwrites id.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);

            id = R.id.cvItemPhoto;
            MaterialCardView cvItemPhoto = ViewBindings.findChildViewById(rootView, id);

            id = R.id.cvPromoOnPayment;
            MaterialCardView cvPromoOnPayment = ViewBindings.findChildViewById(rootView, id);

            // This is the first required check. Optional ids before it never break, so a failure
            // here reports cvPromoPrice even if cardView was also missing.
            id = R.id.cvPromoPrice;
            View cvPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (cvPromoPrice == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ivInfo;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ivItemPhoto;
            ImageView ivItemPhoto = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ivProductImage;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvBrand;
            TextView tvBrand = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvID;
            TextView tvID = ViewBindings.findChildViewById(rootView, id);

            // Required checks are interleaved with optional lookups in field order. For example,
            // with tvInStock and tvTInStock both absent, the block breaks here and the exception
            // names only tvInStock.
            id = R.id.tvInStock;
            TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
            if (tvInStock == null) {
                break missingId;
            }

            id = R.id.tvItemDescription;
            TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvItemNumber;
            TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNumber == null) {
                break missingId;
            }

            id = R.id.tvItemPrice;
            TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvItemPromoByPayment;
            TextView tvItemPromoByPayment = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvItemPromoPrice;
            TextView tvItemPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPromoPrice == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvPromoByPayEnabled;
            TextView tvPromoByPayEnabled = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvPromoEnable;
            TextView tvPromoEnable = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoEnable == null) {
                break missingId;
            }

            id = R.id.tvTInStock;
            TextView tvTInStock = ViewBindings.findChildViewById(rootView, id);
            if (tvTInStock == null) {
                break missingId;
            }

            // Reached only when all six required views were found; the ConstraintLayout cast
            // throws ClassCastException if the bound root is of another type.
            return new ProductDetailsBinding((ConstraintLayout) rootView, cardView, cvItemPhoto,
                    cvPromoOnPayment, cvPromoPrice, ivAdd, ivInfo, ivItemPhoto, ivProductImage,
                    tvBrand, tvCategory, tvDescription, tvID, tvInStock, tvItemDescription,
                    tvItemNumber, tvItemPrice, tvItemPromoByPayment, tvItemPromoPrice, tvLine,
                    tvPrice, tvPromoByPayEnabled, tvPromoEnable, tvTInStock);
        }
        // getResourceName turns the id recorded at the break into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
