/*
 * Holds the card views that the adaptors fill, the thumbnail image and the title text, both looked
 * up once in the constructor from the inflated activity_cardview layout.
 */
package com.zalvatec.preschoolspanish.adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.R;

class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView ivThumbnail, imageViewCard;
    public TextView tvTitle;
    public TextView keys;
    public View v;
    public ViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(itemView);
        // This holder's own empty onClick is only in effect until an adaptor's onBindViewHolder
        // sets a new listener, since a view keeps a single click listener.
        itemView.setOnClickListener(this);
        ivThumbnail = itemView.findViewById(R.id.action_image);
        tvTitle = itemView.findViewById(R.id.title);
    }

    @Override
    public void onClick(View v) {

    }
}
