/*
 * Checks the anime episode list screen and the server list it leads to, both fed by the backend
 * started before every test. The first test clicks the second episode and builds the next screen
 * from the very intent that click started, so the extras pass unchanged from one screen to the
 * other. The second test skips the backend rows by installing an adapter of two hand-made
 * episodes. The third makes requests fail through a proxy setting and expects a toast with the
 * latest dialog no longer showing.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ListaCapitulosAnimeTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    public void unCapituloAbreSusServidores() throws Exception {
        Lista_capitulos_Anime capitulos = Robolectric.buildActivity(Lista_capitulos_Anime.class, new Intent().putExtra("ID_CONTENIDO", "8")).setup().get();
        final RecyclerView lista = (RecyclerView) capitulos.findViewById(R.id.Recycler_servidores);
        // Waiting for the holder at position 2, and not just for an adapter, makes sure all three
        // rows are bound, because findViewHolderForAdapterPosition returns null until a row is
        // laid out.
        Espera.hasta(() -> lista.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, lista.getAdapter().getItemCount());
        RecyclerView.ViewHolder fila = lista.findViewHolderForAdapterPosition(1);
        assertEquals("Episodio 2", ((TextView) fila.itemView.findViewById(R.id.Nombre_pelicula)).getText().toString());

        fila.itemView.performClick();
        Intent intent = shadowOf(capitulos).getNextStartedActivity();
        assertEquals(Lista_Servidores_Series.class.getName(), intent.getComponent().getClassName());
        assertEquals("802 Episodio 2", intent.getStringExtra("ID_CONTENIDO") + " " + intent.getStringExtra("EPISODIO"));

        Lista_Servidores_Series servidores = Robolectric.buildActivity(Lista_Servidores_Series.class, intent).setup().get();
        final RecyclerView lista2 = (RecyclerView) servidores.findViewById(R.id.Recycler_servidores);
        Espera.hasta(() -> lista2.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, lista2.getAdapter().getItemCount());
        TextView audio = (TextView) lista2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Nombre_Audio);
        assertEquals("Subtitulado", audio.getText().toString());
    }

    @Test
    public void elAdaptadorDeCapitulosPasaElIdDelCapituloPulsado() {
        Lista_capitulos_Anime capitulos = Robolectric.buildActivity(Lista_capitulos_Anime.class, new Intent().putExtra("ID_CONTENIDO", "8")).setup().get();
        RecyclerView lista = (RecyclerView) capitulos.findViewById(R.id.Recycler_servidores);
        lista.setAdapter(new Adaptador_Capitulos(capitulos, Arrays.asList(new BD_capitulos("Episodio 1", "TEMPORADA 1 EPISODIO 1", "801"),
                new BD_capitulos("Episodio 2", "TEMPORADA 1 EPISODIO 2", "802"))));
        // Without this explicit measure and layout at 1080 by 1920, the new adapter's rows would
        // not be bound and the holder lookup at position 1 would return null.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("802", shadowOf(capitulos).getNextStartedActivity().getStringExtra("ID_CONTENIDO"));
    }

    @Test
    public void sinConexionAvisa() throws Exception {
        // Routes HTTPS through a proxy at local port 9, so the screen's request fails and the
        // offline toast appears. The finally block clears both properties so later tests reach the
        // backend again.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            Robolectric.buildActivity(Lista_capitulos_Anime.class, new Intent().putExtra("ID_CONTENIDO", "9")).setup();
            Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No estas conectado a Internet", ShadowToast.getTextOfLatestToast());
            // Once the failure has been handled, the latest dialog must already be dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }
}
