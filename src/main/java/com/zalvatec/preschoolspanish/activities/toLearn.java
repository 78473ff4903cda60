/*
 * Shows a two-column grid of learning topics built from the string array R.array.menu and the
 * eleven drawables in imagesRes, and hands both to GridAdaptor, which opens the chosen topic's
 * screen when a card is tapped. Both the back image and the home menu item close this screen with
 * finish(), returning to whatever opened it.
 */
package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.adaptors.GridAdaptor;

public class toLearn extends AppCompatActivity {
    private LinearLayout menuItems;
    private String[] titles;
    private GridAdaptor adaptor;
    private RecyclerView rvMenus;
    private ImageView back;
    /**
     * One thumbnail per topic, and the grid shows as many cells as this array has entries; the
     * order must match the titles in R.array.menu and the position checks in GridAdaptor, where
     * index 0 is the alphabet and index 10 is vehicles.
     */
    protected int[] imagesRes = new int[]{
            R.drawable.alpha,
            R.drawable.numbers,
            R.drawable.bodyparts,
            R.drawable.colors,
            R.drawable.flores,
            R.drawable.animals,
            R.drawable.birds,
            R.drawable.apple,
            R.drawable.veges,
            R.drawable.shape1,
            R.drawable.bus
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        getSupportActionBar().hide();
        // Runs after setContentView so that the findViewById calls in init can find the layout's
        // views.
        init();
    }
    private void init() {
        menuItems = findViewById(R.id.menu);
        titles = getResources().getStringArray(R.array.menu);
        rvMenus = this.findViewById(R.id.rvMenu);
        rvMenus.setLayoutManager(new GridLayoutManager(this, 2));
        adaptor = new GridAdaptor(titles, imagesRes, this);
        rvMenus.setAdapter(adaptor);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
