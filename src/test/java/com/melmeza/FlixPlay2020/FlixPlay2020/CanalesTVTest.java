/*
 * Covers CanalesTV, which lists channels and opens each one according to its link. canales()
 * builds the screen with the extras it reads, set empty, and a Free profile. play() waits for a
 * row's holder, clicks its play image and returns the next started intent, or null when nothing
 * starts. The tests check that the first channel opens Reproductor directly, that the second waits
 * for a dialog's confirmation, that the third opens amazon_iframe, and that the screen closes when
 * the list cannot load.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.melmeza.FlixPlay2020.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CanalesTVTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    private static Activity canales() {
        return Robolectric.buildActivity(CanalesTV.class, new Intent().putExtra("ENLACE_ENVIADO", "").putExtra("NOMBRE_PELI", "")
                .putExtra("CORREO_USER", "").putExtra("AUDIO_DESCARGA", "").putExtra("PERFIL_USUARIO", "Free")).setup().get();
    }

    private static Intent play(Activity pantalla, int i) throws Exception {
        RecyclerView lista = (RecyclerView) pantalla.findViewById(R.id.Recycler_peliculas);
        // A holder exists only after the list has loaded and laid out that position, so clicking
        // earlier would fail on null.
        Espera.hasta(() -> lista.findViewHolderForAdapterPosition(i) != null);
        lista.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.Imagen_Play).performClick();
        return shadowOf(pantalla).getNextStartedActivity();
    }

    @Test
    public void listaLosCanalesYUnoAbreSuReproductor() throws Exception {
        Activity pantalla = canales();
        Intent reproductor = play(pantalla, 0);
        RecyclerView lista = (RecyclerView) pantalla.findViewById(R.id.Recycler_peliculas);
        assertEquals(3, lista.getAdapter().getItemCount());
        assertEquals("Noticias 24", ((TextView) lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Nombre_Audio)).getText());
        assertEquals(Reproductor.class.getName(), reproductor.getComponent().getClassName());
        assertEquals("https://media.example/tv/noticias24.m3u8", reproductor.getStringExtra("ENLACE_ENVIADO"));
    }

    @Test
    public void rapidvideoAvisaAntesYLosDemasVanAlIframe() throws Exception {
        Activity pantalla = canales();
        // The second channel starts nothing at first. It shows a ProgressDialog, and only its
        // positive button continues.
        assertNull(play(pantalla, 1));
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://media.example/tv/deportes-uno", shadowOf(pantalla).getNextStartedActivity().getStringExtra("ENLACE_ENVIADO"));
        assertEquals(amazon_iframe.class.getName(), play(pantalla, 2).getComponent().getClassName());
    }

    @Test
    public void sinListaSeCierra() throws Exception {
        // Routes HTTP through a local proxy so that the list request fails, as the no-connection
        // toast below expects. The finally block clears both properties so other tests connect
        // normally.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            Activity pantalla = canales();
            Espera.hasta(pantalla::isFinishing);
            assertEquals("No estas conectado a Internet, Revisa tu conexión", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
