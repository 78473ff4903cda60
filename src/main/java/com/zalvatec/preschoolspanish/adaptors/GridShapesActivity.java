package com.zalvatec.preschoolspanish.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalvatec.preschoolspanish.activities.ConnectShapesActivity;

/**
 * Grid of the shapes to trace: GridActividad's cells, where tapping cell p opens
 * ConnectShapesActivity with the int extra "Shape" = p and the string extra "Title" = its title.
 */
public class GridShapesActivity extends GridActividad {
    private Activity mContext;
    private String[] mTitles;

    public GridShapesActivity(String[] titles, int[] imagesRes, Activity context) {
        super(titles, imagesRes, context);
        this.mTitles = titles;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The title and thumbnail are bound as in GridActividad; only the click differs.
        super.onBindViewHolder(viewHolder, position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ConnectShapesActivity.class);
                intent.putExtra("Shape", position);
                intent.putExtra("Title", mTitles[position]);
                mContext.startActivity(intent);
            }
        });
    }
}
