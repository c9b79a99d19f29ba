/*
 * Shows an episode's play, download and send-to-TV options, and ties them to ads and to a coin
 * balance kept on a server. The intent extras supply the video URL, the names and an email; every
 * coin request sends that email. Pressing play shows a four-second spinner and then an
 * interstitial ad. The player opens from whichever ad callback comes first, and a pending-press
 * flag makes sure it opens only once. Download and TV first ask for the balance over Volley: an
 * empty reply offers a rewarded video, while any other reply spends a coin and goes ahead.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melmeza.FlixPlay2020.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own rewarded-video listener, so reward, close and failure callbacks come
 * back here. The ad is reloaded after each of these, so the next Video_Bonificado call can have
 * one ready.
 */
public class Opciones_Reproduccion_Capitulos extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Comes from the CORREO_MONEDA extra and is sent as CONSULTAR_CORREO in every coin request, so
     * all the server calls act on this one account.
     */
    String CORREO_MONEDA_FINAL_CONSULTA_2;
    TextView MOSTRAR_MONEDAS;
    DownloadManager downloadManager;
    /**
     * URL_CAPITULO_VER is the one video address used by the in-app player, the browser hand-off
     * and the download.
     */
    String URL_CAPITULO_VER;String Url_Portada_Lanzar;
    /**
     * Shared by both GENERAR_ENLACE methods. Each call replaces it, and the delayed dismiss reads
     * the field when it runs, so it closes the dialog that was created last.
     */
    ProgressDialog progressDialog;
    private AdView mAdView;
    private AdView mAdView2;
    private ImageView img;
    private InterstitialAd interstitial;
    /**
     * A second interstitial with the same unit id, kept apart so that its own listener opens the
     * amazon_iframe path and not the player.
     */
    private InterstitialAd intertitial_amazon;
    private Button play_amazon;
    private Button chromecas_lanzar;
    private Button Play_Pelicula;
    private Button BTN_descargar;
    String LINK_GOOGLE; String ENVIAR_ENLACE_AMAZON; String AUDIO_SELECCIONADO_CONSULTA;
    
    String NOMBRE_SERIE;    String NOmbre_Peli_Amazon;
    String VALIDADOR_ZEUS; String VALIDADOR_TAZMANIA;
    TextView validar;
    // a play pressed by the user, not yet opened (each opens once, whichever ad callback comes)
    boolean Reproduccion_Pedida, Reproduccion_Pedida_Amazon;
    RequestQueue maestra;
    /**
     * How long the "generating link" spinner stays up before an interstitial is tried, in
     * milliseconds: 4000 means four seconds.
     */
    private final int LANZAR_FUNCION = 4000;
    private final int CERRAR_VENTANA_SIN_LINK = 3000;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_opciones__reproduccion__capitulos);
            // One Volley queue carries all the coin requests, and onDestroy stops it.
            maestra = Volley.newRequestQueue(this);
            Intent intent = getIntent();
            // getExtras() must not be null, so the activity has to be started with its extras.
            // Without them, these reads throw a NullPointerException.
            NOMBRE_SERIE = intent.getExtras().getString("NOMBRE_DESCARGA");
            URL_CAPITULO_VER= intent.getExtras().getString("URL_VIDEO");
            CORREO_MONEDA_FINAL_CONSULTA_2 = intent.getExtras().getString("CORREO_MONEDA");
            // The balance request starts before the views are looked up. Volley delivers replies
            // on the main thread, which is busy until onCreate returns, so MOSTRAR_MONEDAS is
            // already set by the time the reply arrives.
            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
            Url_Portada_Lanzar = intent.getExtras().getString("nombre_peli_portada");

            NOmbre_Peli_Amazon = intent.getExtras().getString("SOLO_NOMBRE");

            AUDIO_SELECCIONADO_CONSULTA =  intent.getExtras().getString("AUDIO_SELECCIONADO");


            chromecas_lanzar = (Button) findViewById(R.id.chromecast_pelicula);
            chromecas_lanzar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VALIDAR_MONEDAS_DISPONIBLES_TV();
                }
            });

            BTN_descargar = (Button) findViewById(R.id.descargar_pelicula);
            BTN_descargar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VALIDAR_MONEDAS_DISPONIBLES();
                }
            });

            MOSTRAR_MONEDAS = (TextView) findViewById(R.id.MONEDAS);

            Play_Pelicula = (Button) findViewById(R.id.play_pelicula);
            Play_Pelicula.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GENERAR_ENLACE();
                }
            });

            play_amazon = (Button) findViewById(R.id.LINK_AMAZON);
            // Hidden at start. A click on it runs the same spinner-then-interstitial flow as the
            // main play button, using its own flag and ad.
            play_amazon.setVisibility(View.GONE);
            play_amazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GENERAR_ENLACE_AMAZON();
                }
            });
            validar = (TextView) findViewById(R.id.validarurl);


            mAdView = (AdView) findViewById(R.id.adView);
            mAdView2 = (AdView) findViewById(R.id.adView2);
            // One AdRequest serves both banners and the first load of both interstitials. Reloads
            // after an ad build a fresh request.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView2.loadAd(adRequest);

            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(this);
            // Loaded in advance so that "Ver video" in the no-coins dialogs can show it at once.
            rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                    new AdRequest.Builder().build());
            ///// THIS INTERTITIAL

            interstitial = new InterstitialAd(Opciones_Reproduccion_Capitulos.this);

            intertitial_amazon = new InterstitialAd(Opciones_Reproduccion_Capitulos.this);

            interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
            interstitial.loadAd(adRequest);

            intertitial_amazon.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
            intertitial_amazon.loadAd(adRequest);

            // Failure, click and close all call the launcher, and the Reproduccion_Pedida flag
            // lets only the first of them open the player. For example, a click followed by a
            // close opens one Reproductor, not two.
            interstitial.setAdListener(new AdListener() {
                // A load failure also launches playback, but only after the user has pressed play.
                // A failure on the startup load finds the flag false and returns.
                public void onAdFailedToLoad(int errorCode) {
                    Lanzar_enlace_reproduccion();
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                public void onAdClicked() {
                    Lanzar_enlace_reproduccion();
                    // Loads a new ad for the next press, because an interstitial is shown only
                    // once.
                    interstitial.loadAd(new AdRequest.Builder().build());
                }

                public void onAdClosed() {
                    Lanzar_enlace_reproduccion();
                    interstitial.loadAd(new AdRequest.Builder().build());
                }


                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }
            });
            // Works like the listener above, but for the amazon path, guarded by
            // Reproduccion_Pedida_Amazon.
            intertitial_amazon.setAdListener(new AdListener() {
                public void onAdFailedToLoad(int errorCode) {
                    Lanzar_enlace_reproduccion_amazon();
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                public void onAdClicked() {
                    Lanzar_enlace_reproduccion_amazon();
                    intertitial_amazon.loadAd(new AdRequest.Builder().build());
                }

                public void onAdClosed() {
                    Lanzar_enlace_reproduccion_amazon();
                    intertitial_amazon.loadAd(new AdRequest.Builder().build());
                }


                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }
            });
        }
        /// METODO LANZA REPRODUCTOR
    private void Lanzar_enlace_reproduccion(){
        // Stops ad callbacks that arrive without a pending press, and stops a second callback for
        // the same press. The flag is cleared before the activity starts, so a repeat call returns
        // here.
        if (!Reproduccion_Pedida) {
            return;
        }
        Reproduccion_Pedida = false;
        // The player receives only the video URL, under the key ENLACE_ENVIADO.
        Intent intent = new Intent(Opciones_Reproduccion_Capitulos.this, Reproductor.class);
        intent.putExtra("ENLACE_ENVIADO", URL_CAPITULO_VER);
        startActivity(intent);
    }
    /**
     * Follows the same one-shot rule as Lanzar_enlace_reproduccion, sending ENVIAR_ENLACE_AMAZON
     * to amazon_iframe under the same key.
     */
    private void Lanzar_enlace_reproduccion_amazon(){
        if (!Reproduccion_Pedida_Amazon) {
            return;
        }
        Reproduccion_Pedida_Amazon = false;
        Intent intent = new Intent(Opciones_Reproduccion_Capitulos.this, amazon_iframe.class);
        intent.putExtra("ENLACE_ENVIADO", ENVIAR_ENLACE_AMAZON);
        startActivity(intent);
    }
    private void irAweb(String URL_Direccion){
        // Para usar el navegador
        Uri uri = Uri.parse(URL_Direccion);
        // ACTION_VIEW lets the system choose an app for the URI. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    /**
     * Passes the episode URL to another app through irAweb. No cast-specific API is used here.
     */
    private void Enviar_TV(){
        irAweb(URL_CAPITULO_VER);
    }
    public void displayIntertitial() {
        // If no ad is ready, playback starts straight away so a press never waits on an ad.
        // Otherwise the listener's close or click callback starts it.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Lanzar_enlace_reproduccion();
        }
    }
    public void displayIntertitial_amazon() {
        if (intertitial_amazon.isLoaded()) {
            intertitial_amazon.show();
        } else {
            Lanzar_enlace_reproduccion_amazon();
        }
    }
    public void Video_Bonificado() {
        // Shows the ad only if it has loaded. If it has not, tapping "Ver video" does nothing and
        // no reward callback follows.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }
    public void GENERAR_ENLACE(){
        // The flag is set before anything else, so from here on any ad callback counts as this
        // press.
        Reproduccion_Pedida = true;
        progressDialog = new ProgressDialog(Opciones_Reproduccion_Capitulos.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot back out during the fixed wait set by LANZAR_FUNCION.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Generando enlace de video");
        progressDialog.show();
        // Handler() uses the calling thread's looper, which is the main thread here. The dismiss
        // and the ad display therefore run on the UI thread once the delay is over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                displayIntertitial();
            }
        }, LANZAR_FUNCION);

    }
    public void GENERAR_ENLACE_AMAZON(){
        // Same flow as GENERAR_ENLACE, but it sets the amazon flag and uses the amazon
        // interstitial.
        Reproduccion_Pedida_Amazon = true;
        progressDialog = new ProgressDialog(Opciones_Reproduccion_Capitulos.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Generando enlace de video");
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                displayIntertitial_amazon();
            }
        }, LANZAR_FUNCION);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so that coin requests still waiting are not processed
        // after the activity is gone.
        maestra.stop();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing, leaving the app, completion, reward and load failure each reload the rewarded
        // ad, since a shown rewarded ad is used up.
        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }

    /**
     * Adds a coin on the server, then reads the balance again after 1000 ms.
     * SUMAR_MONEDAS_DISPONIBLES does not refresh the display itself, and the wait usually lets the
     * addition reply come back before the count is read.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        //// SUMAR 1 MONEDA POR CADA VIDEO OBSERVADO
        SUMAR_MONEDAS_DISPONIBLES();
        Toast.makeText(this, "Haz Ganado 1 Moneda ", Toast.LENGTH_LONG).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /////CONSUILTAR CANTIDAD DE MONEDAS TOTALES
                VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
            }
        }, 1000);



        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Retries the load at once after a failure, and each further failure starts another load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {
        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }
    /////SECTOR DE METODOS PARA VALIDAR O DESCONTAR O SUMAR MONEDAS O CONSULTAR
    ///// CONSULTAR MONEDAS DISPONIBLES

    public void VALIDAR_MONEDAS_DISPONIBLES_CONTEO(){

        // An empty reply is shown as "0 Monedas". Otherwise the server text is shown as it stands
        // followed by " Monedas", so "7" becomes "7 Monedas".
        StringRequest solicitud = new StringRequest(Request.Method.POST, "http://monedas.example/api/android_consultar_monedas.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.length() == 0){
                    MOSTRAR_MONEDAS.setText("0 Monedas");
                }else {
                    MOSTRAR_MONEDAS.setText(response +" Monedas");
                }

            }
        }, new Response.ErrorListener() {
            // Network or server errors leave the label as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);

                return parametros;
            }
        };
        //va a permitir que podamos hacer la llamada al servicio
        maestra.add(solicitud);
    }
    /**
     * Gate for downloads: the length of the reply alone decides whether a coin is available.
     */
    public void VALIDAR_MONEDAS_DISPONIBLES(){

        StringRequest solicitud = new StringRequest(Request.Method.POST, "http://monedas.example/api/android_consultar_monedas.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Shows the raw reply without the " Monedas" suffix. The recount started below
                // replaces it when it returns.
                MOSTRAR_MONEDAS.setText(response);
                    // Only an empty body means no coins. Any non-empty text, whatever it says,
                    // starts the download and a deduction.
                    if (response.length() == 0){
                        AVISO_VIDEO_BONIFICADO();
                    }else {
                        // The download is queued first. The deduction and the recount are then
                        // sent together, so the recount may come back before or after the server
                        // applies the deduction.
                        DESCARGAR_MOVIE();
                        DESCONTAR_MONEDAS_DISPONIBLES();

                        VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
                    }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);

                return parametros;
            }
        };
        //va a permitir que podamos hacer la llamada al servicio
        maestra.add(solicitud);
    }

    ///// DESCONTAR MONEDAS

    public void DESCONTAR_MONEDAS_DISPONIBLES(){

        // Both branches make the same recount, so the reply body is never looked at. An error
        // response triggers no recount.
        StringRequest solicitud = new StringRequest(Request.Method.POST, "http://monedas.example/api/android_descontar_monedas.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.length() == 0){
                    VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
                }else {
                    VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);

                return parametros;
            }
        };
        //va a permitir que podamos hacer la llamada al servicio
        maestra.add(solicitud);
    }

    /**
     * Both the reply and any errors are ignored; onRewarded refreshes the count on its own timer.
     */
    public void SUMAR_MONEDAS_DISPONIBLES(){

        StringRequest solicitud = new StringRequest(Request.Method.POST, "http://monedas.example/api/android_sumar_monedas.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.length() == 0){


                }else {

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);

                return parametros;
            }
        };
        //va a permitir que podamos hacer la llamada al servicio
        maestra.add(solicitud);
    }
    ///// DESCARGAR LA PELICULA

    public void DESCARGAR_MOVIE(){
        Toast.makeText(this, "Descargando "+NOmbre_Peli_Amazon, Toast.LENGTH_LONG).show();
        // DownloadManager does the transfer as a system service, so it goes on after this activity
        // closes and reports completion in a notification.
        downloadManager= (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(URL_CAPITULO_VER);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The title joins the series and episode names: "Serie" and "Ep1" give "Serie_Ep1.MP4". No
        // destination is set on the request here.
        request.setTitle(NOMBRE_SERIE+"_"+NOmbre_Peli_Amazon+".MP4");
        request.setDescription("Descargando");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }
    /**
     * Shown when the balance reply is empty. "Ver video" calls Video_Bonificado, and its reward
     * adds a coin but does not retry the download.
     */
    public void AVISO_VIDEO_BONIFICADO(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Opciones_Reproduccion_Capitulos.this);
        builder.setTitle("Sin Monedas para Descargar");
        builder.setMessage("Observa videos para obtener monedas")
                .setPositiveButton("Ver video", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Video_Bonificado();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * The same dialog with a TV title. It shares the reward path, so a coin earned here is the
     * same as one earned from the download dialog.
     */
    public void AVISO_VIDEO_BONIFICADO_TV(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Opciones_Reproduccion_Capitulos.this);
        builder.setTitle("Sin Monedas para enviar al TV");
        builder.setMessage("Observa videos para obtener monedas")
                .setPositiveButton("Ver video", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Video_Bonificado();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Runs the same check as VALIDAR_MONEDAS_DISPONIBLES, but for the TV button. Unlike that
     * method, it does not put the raw reply on the label.
     */
    public void VALIDAR_MONEDAS_DISPONIBLES_TV(){

        StringRequest solicitud = new StringRequest(Request.Method.POST, "http://monedas.example/api/android_consultar_monedas.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.length() == 0){
                    AVISO_VIDEO_BONIFICADO_TV();
                }else {
                    // The deduction is sent before the browser hand-off, so the coin is spent
                    // whatever the receiving app then does.
                    DESCONTAR_MONEDAS_DISPONIBLES();
                    Enviar_TV();
                    VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);

                return parametros;
            }
        };
        //va a permitir que podamos hacer la llamada al servicio
        maestra.add(solicitud);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here by onBackPressed and then finish(), and the key event is still
        // passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

            finish();

        }

        return super.onKeyDown(keyCode, event);
    }

}
