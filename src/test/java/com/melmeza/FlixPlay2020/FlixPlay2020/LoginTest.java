/*
 * Reaches the Login screen the way a user does, by clicking miplayfree on Direccionamiento and
 * building Login from the intent it started, then checks the email gate. A filled-in address
 * starts MainActivity with it as USUARIO and PUBLICIDAD set to NO, and finishes Login. An empty
 * field shows a toast, navigates nowhere and leaves Login open. MainActivityTest reuses login() as
 * its first step.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static Login login() {
        Activity inicio = Robolectric.setupActivity(Direccionamiento.class);
        inicio.findViewById(R.id.miplayfree).performClick();
        // Building from the recorded intent keeps every extra that Direccionamiento put on it.
        return Robolectric.buildActivity(Login.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
    }

    @Test
    public void unCorreoAbreElInicio() {
        Login login = login();
        ((EditText) login.findViewById(R.id.et_correo)).setText("ana@correo.example");
        login.findViewById(R.id.btn_ingresar).performClick();

        Intent siguiente = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
        assertEquals("ana@correo.example", siguiente.getStringExtra("USUARIO"));
        assertEquals("NO", siguiente.getStringExtra("PUBLICIDAD"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void sinCorreoSeRechaza() {
        Login login = login();
        login.findViewById(R.id.btn_ingresar).performClick();

        assertEquals("No haz ingresado tu correo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
