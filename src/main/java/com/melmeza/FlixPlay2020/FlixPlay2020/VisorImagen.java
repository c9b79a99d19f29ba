/*
 * Shows one picture, loaded from the URL_IMAGEN extra, in a single image view.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmeza.FlixPlay2020.R;

public class VisorImagen extends AppCompatActivity {

    ImageView Imagen_completa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visor_imagen);

        Imagen_completa = (ImageView) findViewById(R.id.Imagen_completa);
        // Glide loads the picture off the main thread, shows the cargando drawable until it
        // arrives, and fitCenter scales it to fit the view while keeping its proportions.
        Glide.with(this)
                .load(getIntent().getExtras().getString("URL_IMAGEN"))
                .placeholder(R.drawable.cargando)
                .fitCenter()
                .into(Imagen_completa);
    }
}
