/*
 * Tests the free episode page. episodio() opens Catalogo_Capitulos_Free for a named episode of
 * season one of a series, with every extra the page reads. reproducir() waits for the synopsis,
 * checks it, clicks the play image and returns the started intent. The first test checks that this
 * intent targets Reproductor_Serie with the video link, series, season and episode. The other
 * tests check that a missing episode and a dropped connection both close the page with their own
 * toast.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.melmeza.FlixPlay2020.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogoCapitulosFreeTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    private static Activity episodio(String nombre) {
        return Robolectric.buildActivity(Catalogo_Capitulos_Free.class, new Intent().putExtra("nombre_pelicula", nombre)
                .putExtra("categoria_pelicula", "TEMPORADA 1").putExtra("CORREO", "ana@correo.example").putExtra("NOMBRE_SERIE", "Los Vigilantes")
                .putExtra("PUBLICIDAD", "NO").putExtra("PERFIL_USUARIO", "Free")).setup().get();
    }

    // the intent that the episode page's play sends, once the episode's data has arrived
    static Intent reproducir() throws Exception {
        Activity pagina = episodio("Episodio 2");
        TextView sinopsis = (TextView) pagina.findViewById(R.id.DATOS_SINOPSIS);
        // The synopsis is filled only when the episode request answers, so a nonzero length means
        // the data arrived before play is clicked.
        Espera.hasta(() -> sinopsis.length() > 0);
        assertEquals("Una cámara olvidada muestra algo que nadie esperaba.", sinopsis.getText().toString());
        pagina.findViewById(R.id.fondo_imagen).performClick();
        return shadowOf(pagina).getNextStartedActivity();
    }

    @Test
    public void muestraLaSinopsisYSuPlayAbreElReproductorDelEpisodio() throws Exception {
        Intent reproductor = reproducir();
        assertEquals(Reproductor_Serie.class.getName(), reproductor.getComponent().getClassName());
        // The four extras are joined with spaces into one string, so a single failure message
        // shows every value.
        assertEquals("https://media.example/video/802-latino.mp4 Los Vigilantes TEMPORADA 1 Episodio 2", reproductor.getStringExtra("ENLACE_ENVIADO") + " "
                + reproductor.getStringExtra("NOMBRE_SERIE") + " " + reproductor.getStringExtra("TEMPORADA") + " " + reproductor.getStringExtra("EPISODIO"));
    }

    @Test
    public void unEpisodioSinDatosAvisaYSeCierra() throws Exception {
        Activity pagina = episodio("Episodio 9");
        Espera.hasta(pagina::isFinishing);
        assertEquals("Episodio no disponible", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be dismissed, not left open behind the finishing page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sinConexionSeCierraConSuAviso() throws Exception {
        // Same failing-proxy setup as the channel test, cleared in finally.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            Activity pagina = episodio("Episodio 2");
            Espera.hasta(pagina::isFinishing);
            // showedToast matches any toast shown so far, not just the latest, and this message
            // differs in wording from the channel screen's message.
            assertTrue(ShadowToast.showedToast("No estas conectado a Internet, Revisa tu conexion..."));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
