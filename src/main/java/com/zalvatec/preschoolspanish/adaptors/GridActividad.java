/*
 * Binds a grid of activity cards, each a title and a thumbnail, and starts a game screen chosen by
 * the card's position when the card is tapped. Each bind replaces the card's click listener, so a
 * recycled card always opens the screen for its current position rather than the one it showed
 * before.
 */
package com.zalvatec.preschoolspanish.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.activities.Connect_Numbers;
import com.zalvatec.preschoolspanish.activities.Connect_abc;
import com.zalvatec.preschoolspanish.activities.CountNumbersActivity;
import com.zalvatec.preschoolspanish.activities.Drawing;
import com.zalvatec.preschoolspanish.activities.ListShapesActivity;
import com.zalvatec.preschoolspanish.activities.OddOneOut;

public class GridActividad extends RecyclerView.Adapter<ViewHolder> {
    private Activity mContext;
    private String[] mTitles;
    private int[] imagesRes;
    public String str;

    public GridActividad(String[] titles, int[] imagesRes, Activity context) {
        this.mTitles = titles;
        this.imagesRes = imagesRes;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the card to the grid
        // itself.
        View vi = layoutInflater.inflate(R.layout.activity_cardview, viewGroup, false);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(mTitles[position]);
        // Glide decodes each drawable at 300 by 300 pixels instead of its full size, which keeps
        // memory down when many cards are on screen.
        RequestOptions options = new RequestOptions()
                .override(300,300);
        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .load(imagesRes[position])
                .into(viewHolder.ivThumbnail);
        // position is captured when the card is bound; positions 0 to 5 map in order to
        // Connect_abc, Connect_Numbers, ListShapesActivity, CountNumbersActivity, OddOneOut and
        // Drawing, and a tap on any higher position starts nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    str = "abc";
                    mContext.startActivity(new Intent(mContext, Connect_abc.class));
                } else if(position == 1) {
                    str = "123";
                    mContext.startActivity(new Intent(mContext, Connect_Numbers.class));
                } else if (position == 2) {
                    str = "formas";
                    mContext.startActivity(new Intent(mContext, ListShapesActivity.class));
                }else if (position == 3) {
                    str = "count";
                    mContext.startActivity(new Intent(mContext, CountNumbersActivity.class));
                }else if (position == 4) {
                    mContext.startActivity(new Intent(mContext, OddOneOut.class));
                }else if(position == 5){
                    mContext.startActivity(new Intent(mContext, Drawing.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the images, so mTitles needs at least as many entries or
        // onBindViewHolder throws ArrayIndexOutOfBoundsException.
        return imagesRes.length;
    }

}
