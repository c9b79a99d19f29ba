/*
 * Drives the Peliculas_Free catalogue under Robolectric for films, series and anime, and with
 * HTTPS connections sent to a local proxy address. Each test opens the activity through abrir,
 * where only the content type changes. It then polls the RecyclerView with filas until rows
 * arrive. fila forces a layout before reading a row, and texto reads a TextView inside it. sinRed
 * sets or clears the JVM-wide proxy properties, and both of its callers undo it in a finally block
 * so later tests connect normally.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class PeliculasFreeTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    /**
     * Only TIPO_CONTENIDO varies between tests. The tests expect it to decide whether the category
     * bar is shown (Pelicula) or hidden (Serie, Anime).
     */
    private static Peliculas_Free abrir(String tipo) {
        Intent intent = new Intent().putExtra("CORREO_ENVIADO", "ana@correo.example").putExtra("PUBLICIDAD", "NO")
                .putExtra("PERFIL_USUARIO", "Free").putExtra("TIPO_CONTENIDO", tipo);
        return Robolectric.buildActivity(Peliculas_Free.class, intent).setup().get();
    }

    /**
     * Gives 0 instead of failing while no adapter is attached, so it can be polled from the moment
     * the activity is set up.
     */
    static int filas(RecyclerView lista) {
        return lista.getAdapter() == null ? 0 : lista.getAdapter().getItemCount();
    }

    /**
     * RecyclerView creates view holders only during layout. Without this exact 1080 by 1920
     * measure and layout, findViewHolderForAdapterPosition could return null and reading itemView
     * would throw.
     */
    static View fila(RecyclerView lista, int i) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        return lista.findViewHolderForAdapterPosition(i).itemView;
    }

    static void sinRed(boolean sin) {
        for (String[] propiedad : new String[][]{{"https.proxyHost", "127.0.0.1"}, {"https.proxyPort", "9"}}) {
            if (sin) {
                System.setProperty(propiedad[0], propiedad[1]);
            } else {
                System.clearProperty(propiedad[0]);
            }
        }
    }

    static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void peliculasPorCategoriaAbrenFichaVisorYBusqueda() throws Exception {
        // The thread set is captured before the activity exists and is handed, with the activity,
        // to Espera.unaColaHastaCerrar at the end.
        Set<Thread> antes = Espera.hilosVolley();
        Peliculas_Free catalogo = abrir("Pelicula");
        final RecyclerView lista = (RecyclerView) catalogo.findViewById(R.id.Recycler_peliculas);
        Espera.hasta(() -> filas(lista) == 7);
        // Once the seven films are in, the waiting dialog must already be hidden and the category
        // bar shown, because the content type is Pelicula.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, catalogo.findViewById(R.id.ScroolCategorias).getVisibility());

        // a second category tapped before the first has answered: only the second's films
        catalogo.findViewById(R.id.btn_accion).performClick();
        catalogo.findViewById(R.id.btn_ficcion).performClick();
        Espera.hasta(() -> filas(lista) == 2);
        // The condition becomes true only 500 ms after this point. The count is checked again
        // afterwards, so a late reply to the first tap that replaced the list would show up as a
        // count other than 2.
        long fin = System.currentTimeMillis() + 500;
        Espera.hasta(() -> System.currentTimeMillis() > fin);
        assertEquals(2, filas(lista));
        View fila = fila(lista, 0);
        assertEquals("Viaje a Marte", texto(fila, R.id.Nombre_pelicula));
        Espera.pintada((ImageView) fila.findViewById(R.id.Imagen_pelicula), 0xFFFB8C00);
        // The views line is expected as the number followed by the word Visualizaciones.
        assertEquals("4100 Visualizaciones", texto(fila, R.id.Visualizacion));

        // A tap on the whole row opens the detail screen, while a tap on its image further down
        // opens the image viewer. getNextStartedActivity removes each intent as it returns it, so
        // each check sees only the intent from its own tap.
        fila.performClick();
        Intent ficha = shadowOf(catalogo).getNextStartedActivity();
        assertEquals(Catalogo_Free.class.getName(), ficha.getComponent().getClassName());
        // The five extras are joined into one string so that a single assertion shows all of them
        // when any one differs.
        assertEquals("Viaje a Marte Ciencia Ficcion ana@correo.example Pelicula NO", ficha.getStringExtra("nombre_pelicula") + " "
                + ficha.getStringExtra("categoria_pelicula") + " " + ficha.getStringExtra("CORREO") + " " + ficha.getStringExtra("TIPO") + " " + ficha.getStringExtra("PUBLICIDAD"));

        fila.findViewById(R.id.Imagen_pelicula).performClick();
        Intent visor = shadowOf(catalogo).getNextStartedActivity();
        assertEquals(VisorImagen.class.getName(), visor.getComponent().getClassName());
        assertEquals("https://media.example/img/viaje-marte.png", visor.getStringExtra("URL_IMAGEN"));

        catalogo.findViewById(R.id.floatingActionButton1).performClick();
        assertEquals(Buscar_pelicula_Free.class.getName(), shadowOf(catalogo).getNextStartedActivity().getComponent().getClassName());
        Espera.unaColaHastaCerrar(antes, catalogo);
    }

    @Test
    public void seriesYAnimeSinCategorias() throws Exception {
        // Series and anime are opened in turn within the same test; each pair gives the content
        // type and the only title expected for it.
        for (String[] caso : new String[][]{{"Serie", "Los Vigilantes"}, {"Anime", "Guerreros del Viento"}}) {
            Peliculas_Free catalogo = abrir(caso[0]);
            final RecyclerView lista = (RecyclerView) catalogo.findViewById(R.id.Recycler_peliculas);
            // Checked right after setup, before any row has arrived, so for these types the
            // category bar must be hidden from the start.
            assertEquals(View.GONE, catalogo.findViewById(R.id.ScroolCategorias).getVisibility());
            // The test waits for the first rows and then requires exactly one, so an extra row in
            // the answer fails it.
            Espera.hasta(() -> filas(lista) > 0);
            assertEquals(1, filas(lista));
            assertEquals(caso[1], texto(fila(lista, 0), R.id.Nombre_pelicula));
        }
    }

    @Test
    public void sinConexionAvisaYAtrasCierraLaEspera() throws Exception {
        sinRed(true);
        try {
            Peliculas_Free catalogo = abrir("Pelicula");
            // With the proxy set, the catalogue is expected to report the missing connection in a
            // toast while its waiting dialog stays open.
            Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No estas conectado a Internet", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Back is delivered straight to onKeyDown, and it must both dismiss the dialog and
            // finish the activity.
            catalogo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(catalogo.isFinishing());
        } finally {
            sinRed(false);
        }
    }

    @Test
    public void sinConexionReintentaCada3SegundosMientrasSigaAbierta() throws Exception {
        sinRed(true);
        try {
            // The activity is opened while its connections go to the proxy; the retry timing
            // itself is checked inside Espera.reintentaCada3Segundos.
            Espera.reintentaCada3Segundos(abrir("Pelicula"));
        } finally {
            sinRed(false);
        }
    }
}
