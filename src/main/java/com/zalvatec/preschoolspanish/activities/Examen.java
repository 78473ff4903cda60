package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.adaptors.GridAdaptorExamen;

/**
 * Quiz menu: toLearn's screen and topics, with GridAdaptorExamen so that every topic opens
 * TestView.
 */
public class Examen extends toLearn {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvMenus = findViewById(R.id.rvMenu);
        rvMenus.setAdapter(new GridAdaptorExamen(getResources().getStringArray(R.array.menu), imagesRes, this));
    }
}
