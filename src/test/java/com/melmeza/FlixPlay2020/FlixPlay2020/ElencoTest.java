/*
 * Tests the Elenco cast screen. It first lists the whole cast of five, rejects an empty search
 * with a toast, then narrows the list by a typed name. Clicking a person's photo starts
 * Activity_Elenco with that person's ACTOR and FOTO extras. Offline, it shows one warning; once
 * the network returns and three seconds of looper time pass, it loads the full list.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static com.melmeza.FlixPlay2020.FlixPlay2020.PeliculasFreeTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ElencoTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todoElElencoLuegoPorNombreYAbreSusPeliculas() throws Exception {
        Elenco elenco = Robolectric.buildActivity(Elenco.class, new Intent()).setup().get();
        final RecyclerView lista = (RecyclerView) elenco.findViewById(R.id.Recycler_elenco);
        // Waiting for exactly five rows means the whole cast has loaded, not just part of it.
        Espera.hasta(() -> filas(lista) == 5);

        elenco.findViewById(R.id.BuscarPELI).performClick();
        assertEquals("No haz ingresado ninguna pelicula", ShadowToast.getTextOfLatestToast());

        ((EditText) elenco.findViewById(R.id.TExtoPeli)).setText("vega");
        elenco.findViewById(R.id.BuscarPELI).performClick();
        Espera.hasta(() -> filas(lista) == 1);
        View fila = fila(lista, 0);
        assertEquals("Carlos Vega", texto(fila, R.id.nombre_actor));
        Espera.pintada((ImageView) fila.findViewById(R.id.ImgElenco), 0xFFF4511E);

        fila.findViewById(R.id.ImgElenco).performClick();
        Intent actor = shadowOf(elenco).getNextStartedActivity();
        assertEquals(Activity_Elenco.class.getName(), actor.getComponent().getClassName());
        assertEquals("Carlos Vega", actor.getStringExtra("ACTOR"));
        assertEquals("https://media.example/img/carlos-vega.png", actor.getStringExtra("FOTO"));
    }

    @Test
    public void sinConexionAvisaYReintenta() throws Exception {
        sinRed(true);
        try {
            Elenco elenco = Robolectric.buildActivity(Elenco.class, new Intent()).setup().get();
            final RecyclerView lista = (RecyclerView) elenco.findViewById(R.id.Recycler_elenco);
            Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No estas conectado a Internet", ShadowToast.getTextOfLatestToast());
            // Espera.avisos() must report exactly one warning while the screen is offline.
            assertEquals(1, Espera.avisos());
            sinRed(false);
            // Moves the main looper's clock on by three seconds so the delayed retry runs, now
            // with the network back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Espera.hasta(() -> filas(lista) > 0);
            assertEquals(5, filas(lista));
        } finally {
            sinRed(false);
        }
    }
}
