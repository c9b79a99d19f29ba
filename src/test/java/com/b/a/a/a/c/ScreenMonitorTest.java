/*
 * Checks under Robolectric that ScreenMonitor passes screen state to its listener and to every
 * registered session only between start() and stop(), and only when the state changes. Each
 * broadcast goes out through the application, and the main looper is drained before any assertion.
 */
package com.b.a.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> oyente = new ArrayList<>();
    private final List<Boolean> sesion = new ArrayList<>();

    @After
    public void detener() {
        // Both singletons outlive a test, so stopping the monitor and emptying the sessions keeps
        // one test's registrations out of the next.
        ScreenMonitor.getInstance().stop();
        SessionRegistry.getInstance().getSessions().clear();
    }

    private void emitir(String accion) {
        app.sendBroadcast(new Intent(accion));
        // Runs the queued main-looper work so the broadcast has reached its receivers before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void elEstadoLlegaAlOyenteYALasSesionesSoloIniciadoYSoloAlCambiar() {
        ScreenMonitor monitor = ScreenMonitor.getInstance();
        monitor.init(app);
        SessionRegistry.getInstance().getSessions().add(() -> sesion::add);
        monitor.setListener(oyente::add);

        emitir(Intent.ACTION_SCREEN_OFF);
        assertEquals(0, oyente.size() + sesion.size());

        monitor.start();
        assertEquals(Arrays.asList(true), sesion);
        emitir(Intent.ACTION_SCREEN_OFF);
        emitir(Intent.ACTION_SCREEN_OFF);
        emitir(Intent.ACTION_SCREEN_ON);
        emitir(Intent.ACTION_USER_PRESENT);
        // Trace: start() gives sessions an initial true but gives the listener nothing. The first
        // OFF delivers false to both. The second OFF is no change and delivers nothing. ON
        // delivers true to both. USER_PRESENT is no change. The listener ends with false,true and
        // the sessions with true,false,true.
        assertEquals(Arrays.asList(false, true), oyente);
        assertEquals(Arrays.asList(true, false, true), sesion);

        monitor.stop();
        emitir(Intent.ACTION_SCREEN_OFF);
        assertEquals(2, oyente.size());
        assertEquals(3, sesion.size());
    }
}
