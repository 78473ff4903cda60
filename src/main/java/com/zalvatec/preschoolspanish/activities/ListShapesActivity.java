/*
 * Shows six shapes in a two-column grid through the GridShapesActivity adapter, which receives the
 * names, the drawables and this activity. Both the up arrow and the back button start Actividad.
 */
package com.zalvatec.preschoolspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.adaptors.GridShapesActivity;

public class ListShapesActivity extends AppCompatActivity {

    /**
     * Public and static, so other classes can read the names; each title pairs by position with
     * imagesRes, so both arrays must stay the same length and order.
     */
    public static String [] shapes_titles = {"Triángulo" , "Cuadrado" , "Rectángulo" , "Diamante" , "Pentágono" , "Hexágono"} ;
    private int [] imagesRes = {R.drawable.triangle  , R.drawable.shapesquare ,R.drawable.rectangle ,R.drawable.rhombus,
            R.drawable.shapepenta,R.drawable.shapehex};

    private RecyclerView rvMenus ;
    private GridShapesActivity adaptor;
    private LinearLayout menuItems ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_shapes);
        setTitle("Dibujar Formas");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
    }

    private void init() {
        menuItems =findViewById(R.id.menu);
        rvMenus = findViewById(R.id.rvMenu);
        // A span count of 2 lays the six shapes out as three rows of two.
        rvMenus.setLayoutManager(new GridLayoutManager(this ,2));
        adaptor  = new GridShapesActivity(shapes_titles , imagesRes , this);
        rvMenus.setAdapter(adaptor);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home :
                // Starts a new Actividad instead of calling finish(), so this screen stays in the
                // back stack below it.
                startActivity(new Intent(ListShapesActivity.this , Actividad.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity, and the next line then opens Actividad.
        super.onBackPressed();
        startActivity(new Intent(ListShapesActivity.this , Actividad.class));
    }
}
