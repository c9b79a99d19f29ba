/*
 * Checks the coin-gated options screen for an episode video. The helper opciones opens it with the
 * cover, title, audio, email, download name and video URL extras, then waits until the coin label
 * reads "0 Monedas", so every test starts from a known balance. Coins are earned through the
 * rewarded callback and spent by a download. With no coins, the download and TV clicks raise alert
 * dialogs and nothing starts.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.melmeza.FlixPlay2020.R;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import com.google.android.gms.ads.AdListener;

@RunWith(RobolectricTestRunner.class)
public class OpcionesReproduccionCapitulosTest {

    private static final String VIDEO = "https://media.example/video/801-latino.mp4";

    @Before
    public void backend() {
        Espera.backend();
    }

    private static Opciones_Reproduccion_Capitulos opciones(String correo) throws Exception {
        Opciones_Reproduccion_Capitulos pantalla = Robolectric.buildActivity(Opciones_Reproduccion_Capitulos.class, new Intent()
                .putExtra("nombre_peli_portada", "https://media.example/img/vigilantes.png").putExtra("SOLO_NOMBRE", "Episodio 1")
                .putExtra("AUDIO_SELECCIONADO", "Latino").putExtra("CORREO_MONEDA", correo)
                .putExtra("NOMBRE_DESCARGA", "Los Vigilantes_TEMPORADA 1").putExtra("URL_VIDEO", VIDEO)).setup().get();
        monedas(pantalla, "0 Monedas");
        return pantalla;
    }

    private static void monedas(Opciones_Reproduccion_Capitulos pantalla, String texto) throws Exception {
        TextView monedas = (TextView) pantalla.findViewById(R.id.MONEDAS);
        Espera.hasta(() -> monedas.getText().toString().equals(texto));
    }

    @Test
    public void conUnaMonedaGanadaDescargaYLaDescuentaYPlayAbreElReproductor() throws Exception {
        Opciones_Reproduccion_Capitulos pantalla = opciones("t5-descarga@correo.example");
        // Calls the rewarded-ad callback directly with a null reward, so the screen's handler
        // works without a reward item. One second of looper time lets the credited balance reach
        // the label.
        pantalla.onRewarded(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        monedas(pantalla, "1 Monedas");
        pantalla.findViewById(R.id.descargar_pelicula).performClick();
        // The label dropping back to "0 Monedas" confirms that the download spent the coin just
        // earned.
        monedas(pantalla, "0 Monedas");
        DownloadManager descargas = pantalla.getSystemService(DownloadManager.class);
        assertEquals(VIDEO, shadowOf(shadowOf(descargas).getRequest(0)).getUri().toString());

        pantalla.findViewById(R.id.play_pelicula).performClick();
        // Four seconds of simulated time pass before the player intent is read, so anything the
        // Play click scheduled has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent reproductor = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Reproductor.class.getName(), reproductor.getComponent().getClassName());
        assertEquals(VIDEO, reproductor.getStringExtra("ENLACE_ENVIADO"));
    }

    @Test
    public void unAnuncioQueNoCargaNoAbreElReproductorHastaPulsarPlay() throws Exception {
        Opciones_Reproduccion_Capitulos pantalla = opciones("t5-sin-anuncio@correo.example");
        Object anuncio = ReflectionHelpers.getField(pantalla, "interstitial");
        // Forces the interstitial into the not-loaded state and fires its listener's load failure
        // with code 3. This checks that a failed ad alone starts no activity, and that only the
        // Play click afterwards opens the player.
        ReflectionHelpers.setField(anuncio, "loaded", false);
        ((AdListener) ReflectionHelpers.getField(anuncio, "listener")).onAdFailedToLoad(3);
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        pantalla.findViewById(R.id.play_pelicula).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(VIDEO, shadowOf(pantalla).getNextStartedActivity().getStringExtra("ENLACE_ENVIADO"));
    }

    @Test
    public void sinMonedasAvisaAlDescargarYAlEnviarAlTV() throws Exception {
        Opciones_Reproduccion_Capitulos pantalla = opciones("t5-sin-monedas@correo.example");
        pantalla.findViewById(R.id.descargar_pelicula).performClick();
        Espera.hasta(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Sin Monedas para Descargar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        pantalla.findViewById(R.id.chromecast_pelicula).performClick();
        // The second dialog is matched by a title ending in TV, because getLatestAlertDialog now
        // returns the dialog raised by the TV click.
        Espera.hasta(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().endsWith("TV"));
        // Neither warning produced a download request or a started activity.
        assertEquals(0, shadowOf(pantalla.getSystemService(DownloadManager.class)).getRequestCount());
        assertNull(shadowOf(pantalla).getNextStartedActivity());
    }
}
