/*
 * Checks the Direccionamiento chooser: the premium and music buttons only show a not-available
 * toast and start nothing, while the free button opens Login.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class DireccionamientoTest {

    @Test
    public void freeAbreLoginYPremiumMusicNoDisponibles() {
        Activity pantalla = Robolectric.setupActivity(Direccionamiento.class);

        pantalla.findViewById(R.id.miplaypremium).performClick();
        assertEquals("Aun no se encuentra disponible", ShadowToast.getTextOfLatestToast());
        // The reset makes the next assertion see the music button's own toast, not the one left by
        // the premium click.
        ShadowToast.reset();
        pantalla.findViewById(R.id.miplaymusic).performClick();
        assertEquals("Aun no se encuentra disponible", ShadowToast.getTextOfLatestToast());
        // Neither unavailable button may have started an activity.
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        pantalla.findViewById(R.id.miplayfree).performClick();
        Intent siguiente = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Login.class.getName(), siguiente.getComponent().getClassName());
    }
}
