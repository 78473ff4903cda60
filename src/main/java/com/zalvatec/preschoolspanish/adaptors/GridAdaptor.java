/*
 * Fills the learning-topic grid with titled thumbnails and, on a tap, turns the card's position
 * into a Spanish topic name and opens the matching screen. Colores and animales get their own
 * activities; every other name goes to LearnView in the OPTION extra, so those strings must be
 * exactly what LearnView expects, accents included.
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
import com.zalvatec.preschoolspanish.activities.Animales;
import com.zalvatec.preschoolspanish.activities.Colors;
import com.zalvatec.preschoolspanish.activities.LearnView;

public class GridAdaptor extends RecyclerView.Adapter<ViewHolder> {
    private Activity mContext;
    private String[] mTitles;
    /**
     * Sets the number of cards; mTitles needs at least this many entries or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] imagesRes;
    public String str;

    public GridAdaptor(String[] titles, int[] imagesRes, Activity context) {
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
        // Decodes each thumbnail at 300 by 300 pixels rather than at full size.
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
                // Positions 0 to 10 each map to a fixed topic name; for example, tapping the
                // fourth card, position 3, sets "Colores" and opens Colors. A position above 10
                // leaves str as it was after the last tap, or null if there was none.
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
                    str = "animales";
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

    private void call_activity(String sel){
        // The == comparison matches because str only ever holds string literals set in onClick,
        // and equal literals in Java share one interned instance.
        if(sel == "Colores"){
            Intent i = new Intent(mContext, Colors.class);
            mContext.startActivity(i);
        }else {
            if(sel=="animales"){
                Intent i = new Intent(mContext, Animales.class);
                mContext.startActivity(i);
            }
            else{
                // Every other topic, including a null str, opens LearnView with the name as the
                // OPTION extra.
                Intent intent = new Intent(mContext, LearnView.class);
                intent.putExtra("OPTION", sel);
                mContext.startActivity(intent);
            }
        }
    }
}
