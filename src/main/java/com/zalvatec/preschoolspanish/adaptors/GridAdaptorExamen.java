/*
 * Drives the test menu: a grid of topic cards like the learning menu, but a tap opens TestView
 * with the topic name in the OPTION extra instead of a learning screen. Positions 0 to 10 pick the
 * name, and the grid length comes from imagesRes, so the titles array must cover every image.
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
import com.zalvatec.preschoolspanish.activities.TestView;

public class GridAdaptorExamen extends RecyclerView.Adapter<ViewHolder> {
    private Activity mContext;
    private String[] mTitles;
    private int[] imagesRes;
    public String str;
    private MediaPlayer mediaPlayer;

    public GridAdaptorExamen(String[] titles, int[] imagesRes, Activity context) {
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
        // Thumbnails are decoded at 300 by 300 pixels instead of full size.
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
                // The names match GridAdaptor's except position 5, which sends "Animales" with a
                // capital letter; TestView receives the exact string, accents included, so
                // position 1, for example, sends "Números". Positions above 10 resend the previous
                // tap's name, or null before the first tap.
                if (position == 0) {
                    str = "Alfabetos";
                } else if(position == 1) {
                    str = "Números";
                } else if (position == 2) {
                    str = "Partes del Cuerpo";
                }else if (position == 3) {
                    str = "Colores";
                }else if (position == 4) {
                    str = "Flores";
                }else if (position == 5) {
                    str = "Animales";
                }else if (position == 6) {
                    str = "Aves";
                }else if (position == 7) {
                    str = "Frutas";
                }else if (position == 8) {
                    str = "Vegetales";
                }else if (position == 9) {
                    str = "Formas";
                } else if (position == 10) {
                    str = "Vehiculos";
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
     * Unlike GridAdaptor, Colores and Animales take no separate route here; every topic opens
     * TestView.
     */
    private void call_activity(String sel){
        Intent intent = new Intent(mContext, TestView.class);
        intent.putExtra("OPTION", sel);
        mContext.startActivity(intent);
    }
}
