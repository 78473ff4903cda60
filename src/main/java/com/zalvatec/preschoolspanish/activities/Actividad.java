/*
 * Shows the activity menu as a two-column grid of six titled images, built by handing the title
 * and drawable arrays to the GridActividad adapter. The action bar is hidden, so an on-screen back
 * image and the system back key both return to MainActivity with CLEAR_TOP, while the home item
 * only finishes this screen.
 */
package com.zalvatec.preschoolspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.MainActivity;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.adaptors.GridActividad;

public class Actividad extends AppCompatActivity {
    private LinearLayout menuItems;
    private RecyclerView rvMenus;
    private GridActividad adaptor;
    /**
     * Six titles paired in order with the six drawables in imagesRes; both arrays go to the
     * adapter together, so an entry added to one needs its partner in the other.
     */
    private String titles[] = {"Conectar Alfabetos", "Conectar Números", "Dibujar Formas", "Cuenta Numeros", "Impar Hacia Fuera", "Dibujo"};
    private int imagesRes[] = {R.drawable.abcde, R.drawable.num123, R.drawable.drwshapes, R.drawable.network_triangle, R.drawable.oddoneout, R.drawable.slate};
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actividad);
        // With the action bar hidden, the way back is the back image wired in init() or the system
        // back key.
        getSupportActionBar().hide();
        init();
    }

    private void init() {
        menuItems = findViewById(R.id.menu);
        rvMenus = findViewById(R.id.rvMenu);
        // Span count 2 lays the six entries out as three rows of two.
        rvMenus.setLayoutManager(new GridLayoutManager(this, 2));
        adaptor = new GridActividad(titles, imagesRes,this);
        rvMenus.setAdapter(adaptor);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP closes this screen and the MainActivity under it, which starts afresh,
                // so no copies pile up on the back stack.
                startActivity(new Intent(Actividad.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity first, then MainActivity is started, so
        // back always lands on MainActivity; CLEAR_TOP keeps a single copy of it.
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
