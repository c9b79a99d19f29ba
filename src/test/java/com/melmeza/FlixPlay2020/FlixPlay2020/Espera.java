package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import servidor.ServidorBackend;

/**
 * Starts the stand-in backend, and runs the main looper until the backend's answer has landed
 * (or until a view shows the picture that the backend serves).
 */
final class Espera {

    static void backend() {
        ServidorBackend.iniciar();
    }

    static void hasta(Callable<Boolean> listo) throws Exception {
        long fin = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (listo.call()) {
                return;
            }
            if (System.currentTimeMillis() > fin) {
                fail("the backend's answer did not arrive");
            }
            Thread.sleep(20);
        }
    }

    // the served pictures are solid colours (stubs/img); a test that checks them runs in GraphicsMode NATIVE
    static void pintada(ImageView vista, int color) throws Exception {
        hasta(() -> {
            if (!(vista.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap imagen = ((BitmapDrawable) vista.getDrawable()).getBitmap();
            return imagen.getPixel(imagen.getWidth() / 2, imagen.getHeight() / 2) == color;
        });
    }
}
