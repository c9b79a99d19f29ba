/*
 * Drives Activity_Elenco from an actor's name and photo extras. The first test checks the shown
 * name, the drawn photo and the three film rows, then checks that a row click opens Catalogo_Free
 * for that film and that the exit button finishes the screen. The second test builds the screen
 * with the network off and hands it to Espera.reintentaCada3Segundos. The row helpers and sinRed
 * come from the static import of PeliculasFreeTest.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static com.melmeza.FlixPlay2020.FlixPlay2020.PeliculasFreeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Set;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityElencoTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nombreFotoYPeliculasDelActor() throws Exception {
        // Volley threads are taken before the activity exists, then passed with the closed screen
        // to Espera.unaColaHastaCerrar at the end.
        Set<Thread> antes = Espera.hilosVolley();
        Activity_Elenco actor = Robolectric.buildActivity(Activity_Elenco.class, marta()).setup().get();
        final RecyclerView lista = (RecyclerView) actor.findViewById(R.id.Recycler_peliculas);
        assertEquals("Marta Rios", ((TextView) actor.findViewById(R.id.Texto_actor)).getText().toString());
        // Comparing real pixels depends on the native graphics mode set on this test.
        Espera.pintada((ImageView) actor.findViewById(R.id.URL_Imagen_perfil), 0xFF7CB342);
        // Rows arrive after an asynchronous request, so the count of three is asserted only once
        // the wait has seen any row.
        Espera.hasta(() -> filas(lista) > 0);
        assertEquals(3, filas(lista));
        assertEquals("Viaje a Marte", texto(fila(lista, 1), R.id.Nombre_pelicula));

        fila(lista, 1).performClick();
        Intent ficha = shadowOf(actor).getNextStartedActivity();
        assertEquals(Catalogo_Free.class.getName(), ficha.getComponent().getClassName());
        assertEquals("Viaje a Marte", ficha.getStringExtra("nombre_pelicula"));

        actor.findViewById(R.id.salir_elenco).performClick();
        assertTrue(actor.isFinishing());
        Espera.unaColaHastaCerrar(antes, actor);
    }

    private static Intent marta() {
        return new Intent().putExtra("ACTOR", "Marta Rios").putExtra("FOTO", "https://media.example/img/marta-rios.png");
    }

    @Test
    public void sinConexionReintentaCada3SegundosMientrasSigaAbierta() throws Exception {
        sinRed(true);
        try {
            Espera.reintentaCada3Segundos(Robolectric.buildActivity(Activity_Elenco.class, marta()).setup().get());
        } finally {
            sinRed(false);
        }
    }
}
