/*
 * Builds the app's main menu. onCreate fills the three included cells from the parallel arrays,
 * giving each cell its title text, its image and a click listener that starts the matching screen.
 * All four arrays are read with the same index i, so they must keep the same length and order as
 * cells.
 */
package com.zalvatec.preschoolspanish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvatec.preschoolspanish.activities.Actividad;
import com.zalvatec.preschoolspanish.activities.Examen;
import com.zalvatec.preschoolspanish.activities.toLearn;

/**
 * Launcher and main menu: learn, activities and quiz, each shown in an activity_cardview cell.
 * titles, imagesRes, screens and cells are parallel: entry i of each belongs to the same cell.
 */
public class MainActivity extends AppCompatActivity {
    private String titles[] = {"Aprender", "Actividades", "Examen"};
    private int imagesRes[] = {R.drawable.alpha, R.drawable.abcde, R.drawable.tick};
    private Class screens[] = {toLearn.class, Actividad.class, Examen.class};
    private int cells[] = {R.id.learn, R.id.activities, R.id.quiz};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < cells.length; i++) {
            // The class is copied into a final local because the anonymous listener cannot capture
            // the loop index i, which keeps changing; this way each cell's listener holds its own
            // screen.
            final Class screen = screens[i];
            View cell = findViewById(cells[i]);
            ((TextView) cell.findViewById(R.id.title)).setText(titles[i]);
            ((ImageView) cell.findViewById(R.id.action_image)).setImageResource(imagesRes[i]);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
