/*
 * Exercises Buscar_pelicula_Free, the free-film search. An empty field is rejected with a toast
 * and the list gets no adapter. A typed term fills the result list, and a second term replaces it
 * with a new adapter. The offline test checks that a failed search ends in the "Sin resultados"
 * toast.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static com.melmeza.FlixPlay2020.FlixPlay2020.PeliculasFreeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class BuscarPeliculaFreeTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    public void buscaElTextoEscritoYRechazaElVacio() throws Exception {
        Buscar_pelicula_Free busqueda = Robolectric.buildActivity(Buscar_pelicula_Free.class, new Intent()).setup().get();
        final RecyclerView lista = (RecyclerView) busqueda.findViewById(R.id.Recycler_peliculas);
        EditText campo = (EditText) busqueda.findViewById(R.id.TExtoPeli);

        busqueda.findViewById(R.id.BuscarPELI).performClick();
        assertEquals("No haz ingresado ninguna pelicula", ShadowToast.getTextOfLatestToast());
        // The rejected search never reaches the list, so no adapter is attached at all.
        assertNull(lista.getAdapter());

        campo.setText("robot");
        busqueda.findViewById(R.id.BuscarPELI).performClick();
        // The lowercase term "robot" is expected to match a title written with a capital R.
        Espera.hasta(() -> filas(lista) > 0);
        assertEquals(1, filas(lista));
        assertEquals("El Ultimo Robot", texto(fila(lista, 0), R.id.Nombre_pelicula));

        // Both searches return exactly one row, so the row count cannot show that the second one
        // finished. The wait is therefore on the adapter instance being replaced.
        final RecyclerView.Adapter anterior = lista.getAdapter();
        campo.setText("Ciudad en");
        busqueda.findViewById(R.id.BuscarPELI).performClick();
        Espera.hasta(() -> lista.getAdapter() != anterior);
        assertEquals(1, filas(lista));
        assertEquals("Ciudad en Llamas", texto(fila(lista, 0), R.id.Nombre_pelicula));
    }

    @Test
    public void sinConexionDiceSinResultados() throws Exception {
        sinRed(true);
        try {
            Buscar_pelicula_Free busqueda = Robolectric.buildActivity(Buscar_pelicula_Free.class, new Intent()).setup().get();
            ((EditText) busqueda.findViewById(R.id.TExtoPeli)).setText("marte");
            busqueda.findViewById(R.id.BuscarPELI).performClick();
            // No toast exists until the failed request reports, so waiting for a non-null text
            // marks the moment it ended.
            Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Sin resultados", ShadowToast.getTextOfLatestToast());
        } finally {
            sinRed(false);
        }
    }
}
