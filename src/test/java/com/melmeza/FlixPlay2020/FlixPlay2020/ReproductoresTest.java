/*
 * Checks the playback screens, each of which receives its link in the ENLACE_ENVIADO extra that
 * enlace builds. Reproductor must hand that link to its VideoView and start it. amazon_iframe must
 * load the link in a WebView with JavaScript turned on. Reproductor_Serie is opened with the
 * episode intent from CatalogoCapitulosFreeTest.reproducir and exercised through its audio menu,
 * download button and TV button. It is then opened once more with plain-HTTP connections sent to a
 * local proxy, where it must warn the user and offer no audio.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class ReproductoresTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    static Intent enlace(String url) {
        return new Intent().putExtra("ENLACE_ENVIADO", url);
    }

    @Test
    public void reproductorYAmazonIframeAbrenElEnlace() {
        Reproductor reproductor = Robolectric.buildActivity(Reproductor.class, enlace("https://media.example/video/1-latino.mp4")).setup().get();
        ShadowVideoView video = shadowOf((VideoView) reproductor.findViewById(R.id.Reproductor));
        assertEquals("https://media.example/video/1-latino.mp4", video.getVideoURIString());
        // START is the state the Robolectric VideoView shadow records once start() has been
        // called, so playback must begin without any tap.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        amazon_iframe iframe = Robolectric.buildActivity(amazon_iframe.class, enlace("https://media.example/amazon/1-latino")).setup().get();
        WebView web = (WebView) iframe.findViewById(R.id.web_iframe);
        assertEquals("https://media.example/amazon/1-latino", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void capituloConAudiosDescargaYTv() throws Exception {
        final Reproductor_Serie serie = Robolectric.buildActivity(Reproductor_Serie.class, CatalogoCapitulosFreeTest.reproducir()).setup().get();
        // the rewarded video fails to load at creation: nothing was asked for, nothing happens
        serie.onRewardedVideoAdFailedToLoad(3);
        assertNull(shadowOf(serie).getNextStartedActivity());
        assertEquals("https://media.example/video/802-latino.mp4", shadowOf((VideoView) serie.findViewById(R.id.Reproductor)).getVideoURIString());
        // The menu is opened only after Validar_subtitulado is no longer null, so the audio
        // options below are checked after that field is set rather than before.
        Espera.hasta(() -> serie.Validar_subtitulado != null);

        serie.findViewById(R.id.Opciones_menu).performClick();
        Dialog audios = ShadowDialog.getLatestDialog();
        // Of the three audio options, only castellano must be hidden for this episode.
        assertEquals(View.GONE, audios.findViewById(R.id.audio_castellano).getVisibility());
        assertEquals(View.VISIBLE, audios.findViewById(R.id.audio_latino).getVisibility());
        assertEquals(View.VISIBLE, audios.findViewById(R.id.audio_subtitulado).getVisibility());
        // Choosing another audio must start a new player with that audio's link and its name for
        // downloads. It must also finish this activity, as the check two lines down requires.
        audios.findViewById(R.id.audio_subtitulado).performClick();
        Intent otro = shadowOf(serie).getNextStartedActivity();
        assertEquals("https://media.example/embed/802-subtitulado SUBTITULADO", otro.getStringExtra("ENLACE_ENVIADO") + " " + otro.getStringExtra("AUDIO_DESCARGA"));
        assertTrue(serie.isFinishing());

        serie.findViewById(R.id.Opciones_Descarga).performClick();
        // The request is read back from Robolectric's DownloadManager shadow. Its title joins the
        // series name, season, episode and the audio of the link being played.
        ShadowDownloadManager descargas = shadowOf((DownloadManager) serie.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals("Los Vigilantes TEMPORADA 1 Episodio 2 Latino", shadowOf(descargas.getRequest(0)).getTitle());
        assertEquals("Descargando Los Vigilantes", ShadowToast.getTextOfLatestToast());

        // The TV button must pass the same video link to another app through an ACTION_VIEW intent
        // instead of playing it here.
        serie.findViewById(R.id.Opciones_tv).performClick();
        Intent tv = shadowOf(serie).getNextStartedActivity();
        // Action and data are joined so that one assertion covers both.
        assertEquals(Intent.ACTION_VIEW + " https://media.example/video/802-latino.mp4", tv.getAction() + " " + tv.getDataString());
    }

    @Test
    public void capituloSinConexionAvisa() throws Exception {
        // The intent is built before the proxy properties are set, so only the Reproductor_Serie
        // activity runs with them.
        Intent capitulo = CatalogoCapitulosFreeTest.reproducir();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        try {
            Reproductor_Serie serie = Robolectric.buildActivity(Reproductor_Serie.class, capitulo).setup().get();
            Espera.hasta(() -> ShadowToast.getTextOfLatestToast() != null);
            // Here the expected toast names the service, unlike the generic no-connection message
            // in the catalogue tests.
            assertEquals("Error de conexion a MelmeZa Android", ShadowToast.getTextOfLatestToast());
            // with no links known, the audio menu offers none
            serie.findViewById(R.id.Opciones_menu).performClick();
            Dialog audios = ShadowDialog.getLatestDialog();
            for (int audio : new int[]{R.id.audio_castellano, R.id.audio_latino, R.id.audio_subtitulado}) {
                assertEquals(View.GONE, audios.findViewById(audio).getVisibility());
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
