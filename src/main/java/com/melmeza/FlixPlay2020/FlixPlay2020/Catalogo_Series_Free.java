package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.os.Bundle;

/** The title page of a series: its callers send no TIPO, which Catalogo_Free reads. */
public class Catalogo_Series_Free extends Catalogo_Free {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate so that Catalogo_Free finds TIPO. A TIPO that was
        // already sent is kept.
        if (!getIntent().hasExtra("TIPO")) {
            getIntent().putExtra("TIPO", "Serie");
        }
        super.onCreate(savedInstanceState);
    }
}
