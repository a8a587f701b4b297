/*
 * Supplies the pages of a photo pager. Each position inflates item_image and has Picasso load the
 * URL at that position into its photoView. A grey placeholder shows while the image loads and
 * stays if the load fails.
 */
package com.ht507.rodelagventas30.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages of the product photo pager: one item_image page per URL, loaded with Picasso.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    private List<String> photoList;
    private Context context;

    public PhotosAdapter(List<String> photoList, Context context) {
        this.photoList = photoList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loading into a recycled holder's ImageView replaces any earlier Picasso request for that
        // view, so a fast swipe does not leave an older photo on the page.
        Picasso.get()
                .load(photoList.get(position))
                .placeholder(R.drawable.rodspheregrey)
                .error(R.drawable.rodspheregrey)
                .into(holder.mIvPhoto);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.photoView);
        }
    }
}
