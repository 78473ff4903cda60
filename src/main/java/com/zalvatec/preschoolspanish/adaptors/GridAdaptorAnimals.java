/*
 * Shows animal categories as titled thumbnail cards and, on a tap, opens LearnView with the
 * category's name in the OPTION extra. The card count comes from imagesRes, so the titles array
 * must be at least as long.
 */
package com.zalvatec.preschoolspanish.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.activities.LearnView;

public class GridAdaptorAnimals extends RecyclerView.Adapter<ViewHolder> {
    private Activity mContext;
    private String[] mTitles;
    private int[] imagesRes;
    public String str;
    private MediaPlayer mediaPlayer;

    public GridAdaptorAnimals(String[] titles, int[] imagesRes, Activity context) {
        this.mTitles = titles;
        this.imagesRes = imagesRes;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View vi = layoutInflater.inflate(R.layout.activity_cardview, viewGroup, false);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(mTitles[position]);
        // Limits each decoded thumbnail to 300 by 300 pixels.
        RequestOptions options = new RequestOptions()
                .override(300,300);
        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .load(imagesRes[position])
                .into(viewHolder.ivThumbnail);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions 0 to 3 map to domestic, wild and aquatic animals and insects; the
                // Spanish text is sent as is, so it must match what LearnView looks for, accents
                // included. Any higher position reuses the name from the previous tap, or null
                // before the first tap.
                if (position == 0) {
                    str = "Animales Domesticos";
                } else if(position == 1) {
                    str = "Animales Salvajes";
                } else if (position == 2) {
                    str = "Animales Acuáticos";
                }else if (position == 3) {
                    str = "Insectos";
                }
                call_activity(str);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesRes.length;
    }

    /**
     * Unlike GridAdaptor, every name goes to LearnView, with no separate screens.
     */
    private void call_activity(String sel){
        Intent intent = new Intent(mContext, LearnView.class);
        intent.putExtra("OPTION", sel);
        mContext.startActivity(intent);
    }
}
