/*
 * Drives the Enlace_Amazon screen under Robolectric against the backend started before each test,
 * opening it with a title, a cover URL and an audio choice. The helper enlace opens the screen and
 * then advances the main looper's clock five seconds, whereas abierta only builds, creates and
 * resumes it, which leaves a test room to change state before time passes. Tests then wait for the
 * screen to finish or for a toast, and read the next started activity: a found link opens as a
 * view intent, and a missing one warns and closes without starting anything.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EnlaceAmazonTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    private static Activity enlace(String audio) {
        Activity pantalla = abierta(audio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return pantalla;
    }

    private static Activity abierta(String audio) {
        return Robolectric.buildActivity(Enlace_Amazon.class, new Intent().putExtra("SOLO_NOMBRE", "Viaje a Marte")
                .putExtra("nombre_peli_portada", "https://media.example/img/viaje-marte.png").putExtra("AUDIO_AMAZON_SELECCIONADO", audio)).setup().get();
    }

    @Test
    public void unAnuncioQueAunNoCargaNoDetieneElEnlace() throws Exception {
        Activity pantalla = abierta("Latino");
        // Reaches into the private interstitial field and marks it not loaded before the clock
        // advances, so the test shows the link still opens when no ad is ready.
        ReflectionHelpers.setField(ReflectionHelpers.getField(pantalla, "interstitial"), "loaded", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Espera.hasta(pantalla::isFinishing);
        assertEquals("https://media.example/amazon/4-latino", shadowOf(pantalla).getNextStartedActivity().getDataString());
    }

    @Test
    public void elEnlaceEncontradoSeAbre() throws Exception {
        Activity pantalla = enlace("Latino");
        Espera.hasta(pantalla::isFinishing);
        Intent web = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://media.example/amazon/4-latino", web.getDataString());
    }

    @Test
    public void sinEnlaceAvisaYSeCierra() throws Exception {
        Activity pantalla = enlace("Subtitulado");
        Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("En el momento el enlace no se encuentra disponible", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pantalla.isFinishing());
        assertNull(shadowOf(pantalla).getNextStartedActivity());
    }
}
