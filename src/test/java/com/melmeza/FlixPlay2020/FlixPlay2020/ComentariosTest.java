/*
 * Tests Comentarios for content id 8. The screen lists the existing comments, and Enviar_Mensaje
 * publishes the text typed into et_username, appends it as a new row, shows a toast and clears the
 * field. The offline test hands the screen to Espera.reintentaCada3Segundos and restores the
 * network in finally.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ComentariosTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    /**
     * A null adapter counts as zero rows, so the waits can run before the list is filled.
     */
    private static int filas(RecyclerView lista) {
        return lista.getAdapter() == null ? 0 : lista.getAdapter().getItemCount();
    }

    private static String texto(RecyclerView lista, int fila) {
        lista.measure(0, 0);
        // A tall 1000x2000 layout lets the row at any requested position, including the newly
        // appended one, be bound before its holder is read.
        lista.layout(0, 0, 1000, 2000);
        return ((Adaptador_Comentarios.Publicaciones_AccionViewHolder) lista.findViewHolderForAdapterPosition(fila)).TIPO_PUBLICACIONES.getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listaLosComentariosYPublicaUnoNuevo() throws Exception {
        Set<Thread> hilos = Espera.hilosVolley();
        Comentarios pantalla = Robolectric.buildActivity(Comentarios.class, serie()).setup().get();
        RecyclerView lista = (RecyclerView) pantalla.findViewById(R.id.Recycler_Comentarios);
        Espera.hasta(() -> filas(lista) > 0);
        // The count is taken after the first load, and the new comment must land exactly at this
        // index.
        int antes = filas(lista);
        assertEquals("¿Cuándo sale la tercera temporada?", texto(lista, 0));
        Espera.pintada(((Adaptador_Comentarios.Publicaciones_AccionViewHolder) lista.findViewHolderForAdapterPosition(0)).DETALLE2, 0xFFBDBDBD);

        // The first click is made with the field still empty. The later count of antes + 1 shows
        // that this click published nothing.
        pantalla.findViewById(R.id.Enviar_Mensaje).performClick();
        ((TextView) pantalla.findViewById(R.id.et_username)).setText("Me encanta la serie");
        pantalla.findViewById(R.id.Enviar_Mensaje).performClick();
        Espera.hasta(() -> filas(lista) > antes);
        assertEquals(antes + 1, filas(lista));
        assertEquals("Me encanta la serie", texto(lista, antes));
        assertEquals("Comentario Publicado", ShadowToast.getTextOfLatestToast());
        // The field is emptied after a successful publish.
        assertEquals(0, ((TextView) pantalla.findViewById(R.id.et_username)).length());
        Espera.unaColaHastaCerrar(hilos, pantalla);
    }

    private static Intent serie() {
        return new Intent(RuntimeEnvironment.getApplication(), Comentarios.class).putExtra("ID_CONTENIDO", "8");
    }

    @Test
    public void sinConexionReintentaCada3SegundosMientrasSigaAbierta() throws Exception {
        PeliculasFreeTest.sinRed(true);
        try {
            Espera.reintentaCada3Segundos(Robolectric.buildActivity(Comentarios.class, serie()).setup().get());
        } finally {
            PeliculasFreeTest.sinRed(false);
        }
    }
}
