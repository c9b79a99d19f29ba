/*
 * Exercises the server list for content id 1, which the backend fills with four rows: a VIP row, a
 * row that opens an embed link, a torrent row, and a row that leads to amazon_iframe. Setup opens
 * the screen and blocks until the fourth row is bound, so every test can read rows 0 to 3 through
 * fila and texto. The helper abierta first confirms the latest alert dialog when a click is
 * expected to ask before leaving, idles the looper, and then returns the next started activity, or
 * null when none started.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ListaServidoresTest {

    /**
     * Both fields are set again by backend before each test, because JUnit builds a fresh instance
     * for every test.
     */
    Lista_Servidores pantalla;
    RecyclerView lista;

    @Before
    public void backend() throws Exception {
        Espera.backend();
        pantalla = Robolectric.buildActivity(Lista_Servidores.class, new Intent().putExtra("ID_CONTENIDO", "1")).setup().get();
        lista = (RecyclerView) pantalla.findViewById(R.id.Recycler_servidores);
        Espera.hasta(() -> lista.getAdapter() != null && lista.findViewHolderForAdapterPosition(3) != null);
    }

    View fila(int i, int id) {
        return lista.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Joins the audio label and the server name label of row i with a space, for example "Latino
     * Servidor VIP" for row 0.
     */
    String texto(int i) {
        return ((TextView) fila(i, R.id.Nombre_Audio)).getText() + " " + ((TextView) fila(i, R.id.Nombre_Servidor)).getText();
    }

    Intent abierta(boolean aviso) {
        if (aviso) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling lets any work queued by the button's click run before the next started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(pantalla).getNextStartedActivity();
    }

    @Test
    public void vipReproduceYDescarga() {
        assertEquals(4, lista.getAdapter().getItemCount());
        assertEquals("Latino Servidor VIP", texto(0));
        fila(0, R.id.Imagen_Play).performClick();
        Intent reproductor = abierta(false);
        assertEquals(Reproductor.class.getName(), reproductor.getComponent().getClassName());
        assertEquals("https://media.example/video/1-latino.mp4", reproductor.getStringExtra("ENLACE_ENVIADO"));

        fila(0, R.id.Imagen_Descarga).performClick();
        // The download is checked through the shadow of the system DownloadManager: there is one
        // request, titled with the content id and pointing at the same video URL the player
        // received.
        ShadowDownloadManager descargas = shadowOf((DownloadManager) pantalla.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, descargas.getRequestCount());
        ShadowDownloadManager.ShadowRequest pedido = shadowOf(descargas.getRequest(0));
        assertEquals("1 https://media.example/video/1-latino.mp4", pedido.getTitle() + " " + pedido.getUri());
    }

    @Test
    public void cadaClaseDeServidorSuCamino() {
        fila(1, R.id.Imagen_Play).performClick();
        assertEquals("https://media.example/embed/1-latino", abierta(true).getStringExtra("ENLACE_ENVIADO"));

        assertEquals("Castellano Torrent", texto(2));
        assertEquals(View.GONE, fila(2, R.id.Imagen_Play).getVisibility());
        assertEquals(View.GONE, fila(2, R.id.Imagen_TV).getVisibility());
        assertEquals(View.VISIBLE, fila(3, R.id.Imagen_TV).getVisibility());
        fila(2, R.id.Imagen_Descarga).performClick();
        assertEquals("magnet:?xt=urn:btih:0a1b2c3d4e5f60718293a4b5c6d7e8f901234561&dn=Rescate-en-la-Montana", abierta(true).getDataString());

        fila(3, R.id.Imagen_Play).performClick();
        Intent iframe = abierta(false);
        assertEquals(amazon_iframe.class.getName(), iframe.getComponent().getClassName());
        assertEquals("https://media.example/amazon/1-latino", iframe.getStringExtra("ENLACE_ENVIADO"));
    }

    @Test
    public void torrentSinAppAvisaYSuFilaRecicladaMuestraPlayYTv() {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, so no activity is recorded and the
        // test expects the screen's no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        fila(2, R.id.Imagen_Descarga).performClick();
        assertEquals(null, abierta(true));
        assertEquals("No tienes instalada una app para Torrent", ShadowToast.getTextOfLatestToast());

        RecyclerView.ViewHolder torrent = lista.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) lista.getAdapter()).onBindViewHolder(torrent, 0);
        assertEquals(View.VISIBLE, torrent.itemView.findViewById(R.id.Imagen_Play).getVisibility());
        assertEquals(View.VISIBLE, torrent.itemView.findViewById(R.id.Imagen_TV).getVisibility());
    }

    @Test
    public void tvEnviaAlCasterOAbreSuTienda() {
        fila(0, R.id.Imagen_TV).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo&hl=es", abierta(true).getDataString());

        ResolveInfo caster = new ResolveInfo();
        caster.activityInfo = new ActivityInfo();
        caster.activityInfo.packageName = "com.instantbits.cast.webvideo";
        // Registering a resolver for a plain-text send aimed at the caster package makes that
        // package look installed. The TV click then sends the link to it instead of asking to open
        // its store page.
        shadowOf(pantalla.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.instantbits.cast.webvideo"), caster);
        fila(3, R.id.Imagen_TV).performClick();
        Intent enviado = abierta(false);
        assertEquals(Intent.ACTION_SEND + " https://media.example/amazon/1-latino", enviado.getAction() + " " + enviado.getStringExtra(Intent.EXTRA_TEXT));
    }
}
