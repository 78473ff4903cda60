/*
 * Lists four animal groups in a two-column grid, passing parallel title and drawable arrays to the
 * GridAdaptorAnimals adapter, under an action bar titled Animales whose up arrow closes the
 * screen.
 */
package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.adaptors.GridAdaptorAnimals;

public class Animales extends AppCompatActivity {
    private LinearLayout menuItems;
    private RecyclerView rvMenus;
    private GridAdaptorAnimals adaptor;
    /**
     * Four titles matched in order with the four drawables below; keep both arrays the same length
     * and order.
     */
    private String titles[] = {"Animales Domesticos", "Animales Salvajes", "Animales Acuáticos", "Insectos"};
    private int imagesRes[] = {R.drawable.goat, R.drawable.tiger, R.drawable.wjellyfish, R.drawable.ianml2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animales);
        setTitle("Animales");
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
    }

    private void init() {
        menuItems = findViewById(R.id.menu);
        rvMenus = findViewById(R.id.rvMenu);
        rvMenus.setLayoutManager(new GridLayoutManager(this, 2));
        adaptor = new GridAdaptorAnimals(titles, imagesRes,this);
        rvMenus.setAdapter(adaptor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
