package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowToast;

import servidor.ServidorBackend;

/**
 * Starts the stand-in backend, and runs the main looper until the backend's answer has landed
 * (or until a view shows the picture that the backend serves).
 */
final class Espera {

    static void backend() {
        ServidorBackend.iniciar();
    }

    /**
     * Runs the main looper until listo is true, checking about every 20 ms. Answers come back on
     * network threads and only land once the looper runs their posted callbacks. The test fails
     * after 15 seconds.
     */
    static void hasta(Callable<Boolean> listo) throws Exception {
        long fin = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (listo.call()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that is true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > fin) {
                fail("the backend's answer did not arrive");
            }
            Thread.sleep(20);
        }
    }

    // the served pictures are solid colours (stubs/img); a test that checks them runs in GraphicsMode NATIVE
    static void pintada(ImageView vista, int color) throws Exception {
        hasta(() -> {
            // The view may have no drawable yet, or a placeholder, while the picture is still
            // loading.
            if (!(vista.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap imagen = ((BitmapDrawable) vista.getDrawable()).getBitmap();
            // Only the centre pixel is compared. That is enough because each served picture is one
            // colour.
            return imagen.getPixel(imagen.getWidth() / 2, imagen.getHeight() / 2) == color;
        });
    }

    // the network threads of the Volley queues that run now (four a queue)
    static Set<Thread> hilosVolley() {
        Set<Thread> hilos = new HashSet<>();
        for (Thread hilo : Thread.getAllStackTraces().keySet()) {
            // Matches the exact class name, so threads of any other class are not counted.
            if (hilo.getClass().getName().equals("com.android.volley.NetworkDispatcher")) {
                hilos.add(hilo);
            }
        }
        return hilos;
    }

    // the screen has used one Volley queue since antes, and stops it when it is destroyed
    static void unaColaHastaCerrar(Set<Thread> antes, Activity pantalla) throws Exception {
        Set<Thread> nuevos = hilosVolley();
        // What is left are the dispatcher threads started after antes was taken. Exactly 4 means
        // one new queue.
        nuevos.removeAll(antes);
        assertEquals(4, nuevos.size());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(pantalla);
        hasta(() -> nuevos.stream().noneMatch(Thread::isAlive));
    }

    // the toasts shown, once none has come for half a second
    static int avisos() throws Exception {
        // visto[0] is the last count seen and visto[1] is when it changed. The -1 makes the first
        // read count as a change.
        long[] visto = {-1, 0};
        hasta(() -> {
            if (ShadowToast.shownToastCount() != visto[0]) {
                visto[0] = ShadowToast.shownToastCount();
                visto[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - visto[1] > 500;
        });
        return (int) visto[0];
    }

    // offline, the screen warns, asks again only 3 seconds later, and no more once it is closed
    static void reintentaCada3Segundos(Activity pantalla) throws Exception {
        // Waits for the first warning before measuring the retry.
        hasta(() -> ShadowToast.shownToastCount() > 0);
        int avisos = avisos();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(avisos() > avisos);
        pantalla.finish();
        int cerrada = avisos();
        // Once the screen is finished, 3 more seconds must bring no new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(cerrada, avisos());
    }
}
