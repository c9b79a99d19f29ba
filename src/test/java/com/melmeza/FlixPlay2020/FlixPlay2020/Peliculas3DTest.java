/*
 * Checks the rewarded path into the 3D catalogue. MainActivity is opened with a user and
 * PUBLICIDAD set to NO and is handed a reward directly. The activity it then starts is rebuilt as
 * Peliculas3D from that same intent. The test waits for the list's first row and expects a single
 * title. It then taps the cover, which in this catalogue leads to the Catalogo_Free detail screen
 * with TIPO Pelicula and the PUBLICIDAD value given at the start.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.melmeza.FlixPlay2020.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Peliculas3DTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    public void laRecompensaAbreLas3DYUnaPortadaSuFicha() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("USUARIO", "ana@correo.example").putExtra("PUBLICIDAD", "NO")).setup().get();
        // The callback is called directly with a null reward item, and the next line expects it to
        // have started an activity for getNextStartedActivity to return.
        home.onRewarded(null);
        Activity peliculas = Robolectric.buildActivity(Peliculas3D.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView lista = (RecyclerView) peliculas.findViewById(R.id.Recycler_peliculas);
        Espera.hasta(() -> lista.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, lista.getAdapter().getItemCount());
        RecyclerView.ViewHolder fila = lista.findViewHolderForAdapterPosition(0);
        assertEquals("Oceano Profundo 3D", ((TextView) fila.itemView.findViewById(R.id.Nombre_pelicula)).getText().toString());

        fila.itemView.findViewById(R.id.Imagen_pelicula).performClick();
        Intent ficha = shadowOf(peliculas).getNextStartedActivity();
        assertEquals(Catalogo_Free.class.getName(), ficha.getComponent().getClassName());
        assertEquals("Pelicula", ficha.getStringExtra("TIPO"));
        assertEquals("NO", ficha.getStringExtra("PUBLICIDAD"));
    }
}
