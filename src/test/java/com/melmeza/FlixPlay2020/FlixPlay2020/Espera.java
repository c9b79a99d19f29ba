package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import servidor.ServidorBackend;

/** Starts the stand-in backend, and runs the main looper until the backend's answer has landed. */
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
}
