/*
 * Plays one episode of a series full-screen in landscape from a stream link passed in the
 * launching Intent, and lets the user switch audio track, download the episode or hand the link to
 * another app. onCreate reads the extras, starts ad loading, asks the server which audio links
 * exist for the episode, and binds the VideoView to a progress dialog that follows buffering.
 * Picking another audio relaunches this same activity with the new link and the same extras, then
 * finishes the current one. The coin methods POST the user's email and either spend a coin and
 * act, or offer a rewarded video whose reward adds a coin and then runs the action stored in
 * Boton_Proceso_Video. The fields carry state between these asynchronous callbacks: the links and
 * availability markers from the server, and the pending action.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melmeza.FlixPlay2020.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reproductor_Serie extends AppCompatActivity implements RewardedVideoAdListener {
    VideoView videoView;
    ProgressDialog progressDialog;
    ImageView Opciones_menu;
    ImageView OPciones_Descarga;
    /**
     * Delay in milliseconds (2000) between a playback error and closing the activity.
     */
    private final int CERRAR_ACTIVITY = 2000;
    ImageView Opciones_TV;
    /**
     * Playback position in milliseconds, saved in onSaveInstanceState and used by onResume; it
     * starts at 0, so the first resume seeks to the beginning.
     */
    int stopPosition;
    String URL_Enlaces;
    /**
     * Links for each audio, filled by the Buscar_Enlaces_Disponibles response and null until it
     * arrives; the audio menu passes them on as ENLACE_ENVIADO.
     */
    String LATINO_TAZMANIA;
    String CASTELLANO_TAZMANIA;
    String SUBTITULADO_TAZMANIA;
    /**
     * Availability markers from the same response; an audio button stays visible only when its
     * marker equals the exact word checked in the menu listener.
     */
    String Validar_castellano;
    String Validar_Latino;
    String Validar_subtitulado;
     RadioButton  BTN_Castellano;
     RadioButton BTN_Latino;
     RadioButton  BTN_Subtitulado;
    /**
     * Pending action, "DESCARGAR" or "TV", set by the coin dialogs before the rewarded video is
     * shown and read in onRewarded and onRewardedVideoAdFailedToLoad; null until one of those
     * dialogs is accepted.
     */
    String Boton_Proceso_Video;


/**
 * Email sent as CONSULTAR_CORREO in every coin request and forwarded when the activity relaunches
 * itself.
 */
String CORREO_MONEDA_FINAL_CONSULTA_2;
    String  MOSTRAR_MONEDAS;
    RequestQueue requestQueue;
    DownloadManager downloadManager;
    String NOMBRE_PELICULA_REPRODUCTOR;
    String Enlace_Global_Audio;
    FloatingActionButton BTN_Floating;
    String TEMPORADA_FINAL;
    String EPISODIO_SERIE;
    String AUDIO_DESCARGA_PELI;
    /**
     * Profile name; the exact value "Premium" skips the third-party ad before downloads and TV
     * sends and skips that ad SDK's init.
     */
    String PERFIL_USUARIO_MIPLYA_FINAL;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and the fullscreen flag are set before setContentView, so the layout is
        // inflated already in landscape without a status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reproductor__serie);
        requestQueue = Volley.newRequestQueue(this);


        // The request only reads CORREO_MONEDA_FINAL_CONSULTA_2 when Volley builds the POST body,
        // and its response is not used here.
        VALIDAR_MONEDAS_DISPONIBLES_CONTEO();


        // Obtener la Accion
        Intent loCualf = this.getIntent();
// getExtras() must be non-null, so the launching Intent has to carry extras; every relaunch from
// the audio menu supplies the same seven keys.
String NOMBRE_SERIE_FINAL = loCualf.getExtras().getString("NOMBRE_SERIE");
String TEMPORADA = loCualf.getExtras().getString("TEMPORADA");
        String EPISODIO = loCualf.getExtras().getString("EPISODIO");
        // Later code calls matches on this value, so launchers must supply PERFIL_USUARIO.
        PERFIL_USUARIO_MIPLYA_FINAL = loCualf.getExtras().getString("PERFIL_USUARIO");

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        // The rewarded video is loaded up front so Video_Bonificado can show it at once; if this
        // first load fails, onRewardedVideoAdFailedToLoad runs with Boton_Proceso_Video still
        // null.
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
        AdRequest adRequest =
                new AdRequest.Builder().

                        build();

        interstitial = new InterstitialAd(Reproductor_Serie.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // displayIntertitial shows this ad only after it reports loaded.
        interstitial.loadAd(adRequest);
        //Iniciando cuenta de startapp
        if(PERFIL_USUARIO_MIPLYA_FINAL.matches("Premium")){
        }else{
            // matches treats "Premium" as a regex over the whole string, so only an exact
            // "Premium" skips this init.
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        }
        //Interticial AD

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // A fresh ad is requested after each close so a later display has one ready.
                interstitial.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdClicked() {
                interstitial.loadAd(new AdRequest.Builder().build());

            }
        });

        // The locals are copied into fields because the listeners, the download title and the
        // relaunch Intents need them after onCreate returns.
        TEMPORADA_FINAL=TEMPORADA;
        EPISODIO_SERIE =EPISODIO;
        AUDIO_DESCARGA_PELI=loCualf.getExtras().getString("AUDIO_DESCARGA");
        // The link being played; DESCARGAR_MOVIE and Enviar_TV also use it as their source.
        Enlace_Global_Audio=loCualf.getExtras().getString("ENLACE_ENVIADO");
        NOMBRE_PELICULA_REPRODUCTOR=NOMBRE_SERIE_FINAL;
     CORREO_MONEDA_FINAL_CONSULTA_2=loCualf.getExtras().getString("CORREO");

     // Each value is passed through Uri.encode so spaces or ampersands in names cannot break the
     // query; for example "Temporada 1" is sent as "Temporada%201".
     URL_Enlaces = "http://streaming.example/app/APK/android_buscar_enlaces_disponibles_series.php?CON_CDETALLE="+Uri.encode(NOMBRE_SERIE_FINAL)+"&CON_CDETALLE1="+Uri.encode(TEMPORADA)+"&CON_CDETALLE2="+Uri.encode(EPISODIO);
     // The request is asynchronous, so the link and marker fields stay null until the reply; an
     // audio menu opened earlier shows no options.
     Buscar_Enlaces_Disponibles();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so only the Cancelar button or the buffering and error handlers close
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Cargando Buffering del video");
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancelar",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                        // Cancelling closes the whole player, not only the dialog.
                        finish();

                    }
                });
        progressDialog.show();
        videoView = (VideoView) findViewById(R.id.Reproductor);

        ///Reproductor de Video
        Uri uri = Uri.parse(Enlace_Global_Audio);
        // A new MediaController gives the VideoView its play, pause and seek bar.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        //Botones de menu
        Opciones_menu= (ImageView) findViewById(R.id.Opciones_menu);


        ///Boton de descargar

        OPciones_Descarga= (ImageView) findViewById(R.id.Opciones_Descarga);

        OPciones_Descarga.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Both branches start the download; non-Premium users see an interstitial from the
                // StartApp SDK first.
                if(PERFIL_USUARIO_MIPLYA_FINAL.matches("Premium")){
                    DESCARGAR_MOVIE();
                }else{
                    StartAppAd.showAd(Reproductor_Serie.this);
                    DESCARGAR_MOVIE();
                }


            }
        });

        ///Boton de Enviar al TV

        Opciones_TV= (ImageView) findViewById(R.id.Opciones_tv);

        Opciones_TV.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Same split as the download button: both branches open the link, and only
                // non-Premium users see the ad first.
                if(PERFIL_USUARIO_MIPLYA_FINAL.matches("Premium")){
                    Enviar_TV();
                }else{
                    StartAppAd.showAd(Reproductor_Serie.this);
                    Enviar_TV();
                }


            }
        });

///BOTON DE AUDIOS
        Opciones_menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                LayoutInflater inflater = getLayoutInflater();
                // The layout is inflated anew on each tap, so the three RadioButton fields always
                // point at the dialog being shown.
                final View dialogView = inflater.inflate(R.layout.modal_opciones_video,null);
                BTN_Castellano = (RadioButton) dialogView.findViewById(R.id.audio_castellano);
                BTN_Latino = (RadioButton) dialogView.findViewById(R.id.audio_latino);
                BTN_Subtitulado = (RadioButton) dialogView.findViewById(R.id.audio_subtitulado);

                // The string literal is the receiver of equals, so a null marker, as before the
                // server replies, just hides the button.
                if (!"Subtitulado".equals(Validar_subtitulado)){
                    BTN_Subtitulado.setVisibility(View.GONE);
                }
                if (!"Castellano".equals(Validar_castellano)){
                    BTN_Castellano.setVisibility(View.GONE);
                }
                if (!"Latino".equals(Validar_Latino)){
                    BTN_Latino.setVisibility(View.GONE);
                }
                BTN_Castellano.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // Relaunches this activity with the chosen link and the same series,
                        // season, episode, email and profile; finish() keeps a single player on
                        // the back stack.
                        Intent intentt = new Intent (Reproductor_Serie.this, Reproductor_Serie.class);
                        intentt.putExtra("ENLACE_ENVIADO",CASTELLANO_TAZMANIA);
                        intentt.putExtra("NOMBRE_SERIE",NOMBRE_PELICULA_REPRODUCTOR);
                        intentt.putExtra("TEMPORADA",TEMPORADA_FINAL);
                        intentt.putExtra("EPISODIO",EPISODIO_SERIE);
                        intentt.putExtra("CORREO",CORREO_MONEDA_FINAL_CONSULTA_2);
                        // The audio label becomes the last part of the download title and file
                        // name in DESCARGAR_MOVIE.
                        intentt.putExtra("AUDIO_DESCARGA","CASTELLANO");
                        intentt.putExtra("PERFIL_USUARIO",PERFIL_USUARIO_MIPLYA_FINAL);
                        startActivity(intentt);
                        finish();
                    }
                });
                BTN_Latino.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        Intent intentt = new Intent (Reproductor_Serie.this, Reproductor_Serie.class);
                        intentt.putExtra("ENLACE_ENVIADO",LATINO_TAZMANIA);
                        intentt.putExtra("NOMBRE_SERIE",NOMBRE_PELICULA_REPRODUCTOR);
                        intentt.putExtra("TEMPORADA",TEMPORADA_FINAL);
                        intentt.putExtra("EPISODIO",EPISODIO_SERIE);
                        intentt.putExtra("CORREO",CORREO_MONEDA_FINAL_CONSULTA_2);
                        intentt.putExtra("AUDIO_DESCARGA","LATINO");
                        intentt.putExtra("PERFIL_USUARIO",PERFIL_USUARIO_MIPLYA_FINAL);

                        startActivity(intentt);

                        finish();
                    }
                });
                BTN_Subtitulado.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        Intent intentt = new Intent (Reproductor_Serie.this, Reproductor_Serie.class);
                        intentt.putExtra("ENLACE_ENVIADO",SUBTITULADO_TAZMANIA);
                        intentt.putExtra("NOMBRE_SERIE",NOMBRE_PELICULA_REPRODUCTOR);
                        intentt.putExtra("TEMPORADA",TEMPORADA_FINAL);
                        intentt.putExtra("EPISODIO",EPISODIO_SERIE);
                        intentt.putExtra("CORREO",CORREO_MONEDA_FINAL_CONSULTA_2);
                        intentt.putExtra("AUDIO_DESCARGA","SUBTITULADO");
                        intentt.putExtra("PERFIL_USUARIO",PERFIL_USUARIO_MIPLYA_FINAL);

                        startActivity(intentt);
                        finish();
                    }
                });

                // The dialog has no buttons; it goes away when an option relaunches the activity
                // or when the user dismisses it.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Reproductor_Serie.this);
                builder.setView(dialogView);
                builder.show();

            }

        });

        // A tap reveals the three option icons, and Ocultar_Boton hides them again after 3
        // seconds; each tap schedules its own hide, so a timer from an earlier tap can hide them
        // sooner.
        videoView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Opciones_menu.setVisibility(View.VISIBLE);
                OPciones_Descarga.setVisibility(View.VISIBLE);
                Opciones_TV.setVisibility(View.VISIBLE);
                Ocultar_Boton();


            }

        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info listener keeps the progress dialog in step with later rebuffering
                // during playback.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the buffering-end event as handled; every other
                        // event returns false.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            // Cuando termina el buffer, detener el diálogo
                            progressDialog.dismiss();
                            return true;
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // Reinicia el diálogo cuando está en el buffer
                            progressDialog.show();
                        }
                        return false;
                    }
                });
                // Cuando el vídeo esté listo se oculta la ventana de diálogo.
                progressDialog.dismiss();
                // También comenzaremos la reproducción del vídeo ahora.
                videoView.start();
            }
        });

        // On failure the dialog is closed and the activity finishes CERRAR_ACTIVITY ms later,
        // giving time to read any message.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Si ocurre un error al reproducir el vídeo se ocultará la ventana de diálogo
                progressDialog.dismiss();

                //Se cerrara la actividad en 2 segundos
                Handler h = new Handler();
                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, CERRAR_ACTIVITY);
                // Returning false lets the VideoView treat the error as unhandled, so it still
                // runs its own error reporting.
                return false;
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog, runs the normal back handling and finishes; the key event is
        // still passed on to super afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            progressDialog.dismiss();
            this.onBackPressed();

            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches a JSON array of links for the episode. Each object overwrites all six fields, so
     * with two objects the values of the second remain. getString throws on a missing key, and the
     * catch skips the rest of that object, so fields assigned before the missing key keep their
     * new values and the later ones keep the old ones.
     */
    private void Buscar_Enlaces_Disponibles(){
        // Getting Volley object to make HTTP request.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL_Enlaces, new Response.Listener<JSONArray>() {
            // Getting response using volley.
            @Override
            public void onResponse(JSONArray array) {

                for(int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject json = array.getJSONObject(i);

                         LATINO_TAZMANIA = json.getString("ENLACE_LATINO");
                       Validar_Latino  = json.getString("AUDIO_LATINO");
                        CASTELLANO_TAZMANIA = json.getString("ENLACE_CASTELLANO");
                        Validar_castellano    = json.getString("AUDIO_CASTELLANO");
                        SUBTITULADO_TAZMANIA = json.getString("ENLACE_SUBTITULADO");
                      Validar_subtitulado        = json.getString("AUDIO_SUBTITULADO");


                    } catch (JSONException e) {

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse failure the fields stay null, so the audio menu shows no
                // options.
                Toast.makeText(Reproductor_Serie.this, "Error de conexion a MelmeZa Android", Toast.LENGTH_SHORT).show();

            }
        });

        // Adding JsonArrayRequest to Request queue
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Shows the interstitial only once it is loaded; otherwise the call does nothing.
     */
    public void displayIntertitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void Ocultar_Boton(){



        final Handler handler = new Handler();
        // Runs on the main thread 3000 ms after the tap and makes the icons invisible without
        // removing them from the layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //código a ejecutar transcurrido el tiempo.
                Opciones_menu.setVisibility(View.INVISIBLE);
                OPciones_Descarga.setVisibility(View.INVISIBLE);
                Opciones_TV.setVisibility(View.INVISIBLE);

            }
        }, 3000);

    }
    /**
     * Asks the server for the user's coins. An empty body means none, so the rewarded-video offer
     * for downloads opens; any other body spends a coin, starts the download and re-runs the count
     * query, queuing the two requests without waiting for either.
     */
    public void VALIDAR_MONEDAS_DISPONIBLES(){

        // Creating string request with post method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://streaming.example/app/APK/android_consultar_monedas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {


                        if (ServerResponse.length() == 0){
                            AVISO_VIDEO_BONIFICADO();

                        }else {

                            DESCONTAR_MONEDAS_DISPONIBLES();
                            DESCARGAR_MOVIE();
                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);



                // Returning Parameters.
                return params;
            }

        };

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }
    /**
     * Same POST as the coin check, with the response ignored; the other coin methods call it after
     * each change.
     */
    public void VALIDAR_MONEDAS_DISPONIBLES_CONTEO(){

        // Creating string request with post method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://streaming.example/app/APK/android_consultar_monedas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);



                // Returning Parameters.
                return params;
            }

        };

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }
    /**
     * Coin check for sending to TV: an empty reply offers the rewarded video with the TV action,
     * and any other reply spends a coin, opens the link and re-runs the count.
     */
    public void VALIDAR_MONEDAS_DISPONIBLES_TV(){

        // Creating string request with post method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://streaming.example/app/APK/android_consultar_monedas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {


                        if (ServerResponse.length() == 0){
                            AVISO_VIDEO_BONIFICADO_TV();

                        }else {

                            DESCONTAR_MONEDAS_DISPONIBLES();
                            Enviar_TV();
                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);



                // Returning Parameters.
                return params;
            }

        };

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }
    /**
     * The positive button records "DESCARGAR" as the pending action before showing the video, so
     * the reward handler knows to download; if no video is loaded yet, nothing more happens.
     */
    public void AVISO_VIDEO_BONIFICADO(){
        android.app.AlertDialog.Builder alertDialog1 = new android.app.AlertDialog.Builder(
                Reproductor_Serie.this);
        alertDialog1.setTitle("Necesitas 1 moneda para Descargar");
        alertDialog1.setMessage("Observa el video para obtener 1 moneda");



        alertDialog1.setPositiveButton("Ver video", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Boton_Proceso_Video = "DESCARGAR";
                Video_Bonificado();




            }
        });

        alertDialog1.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }


                });

        alertDialog1.show();
    }

    /**
     * Same dialog as AVISO_VIDEO_BONIFICADO, but it records "TV" so the reward opens the link
     * instead of downloading.
     */
    public void AVISO_VIDEO_BONIFICADO_TV(){
        android.app.AlertDialog.Builder alertDialog1 = new android.app.AlertDialog.Builder(
                Reproductor_Serie.this);
        alertDialog1.setTitle("Necesitas 1 moneda para enviar al TV");
        alertDialog1.setMessage("Observa el video para obtener 1 moneda");



        alertDialog1.setPositiveButton("Ver video", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Boton_Proceso_Video = "TV";
                Video_Bonificado();




            }
        });

        alertDialog1.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }


                });

        alertDialog1.show();
    }
    /**
     * Queues a system download of the current link into the app's external Movies folder.
     */
    public void DESCARGAR_MOVIE(){

        Toast.makeText(this, "Descargando "+NOMBRE_PELICULA_REPRODUCTOR, Toast.LENGTH_LONG).show();
        downloadManager = (DownloadManager)getSystemService(this.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(Enlace_Global_Audio);
        DownloadManager.Request request = new DownloadManager.Request(uri);


        // Title and file name are the series name, season, episode and audio joined by spaces; for
        // example "Serie 1 3 LATINO".
        request.setTitle(NOMBRE_PELICULA_REPRODUCTOR +" "+TEMPORADA_FINAL+" "+EPISODIO_SERIE+ " "+AUDIO_DESCARGA_PELI);
        request.setDescription("Descargando");
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES,NOMBRE_PELICULA_REPRODUCTOR +" "+TEMPORADA_FINAL+" "+EPISODIO_SERIE+ " "+AUDIO_DESCARGA_PELI);
        // The notification is shown while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }


    /**
     * Adds one coin for the user; both response branches re-run the count query, and errors are
     * ignored.
     */
    public void SUMAR_MONEDAS_DISPONIBLES(){

        // Creating string request with post method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://streaming.example/app/APK/android_sumar_monedas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {


                        if (ServerResponse.length() == 0){

                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();


                        }else {

                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);



                // Returning Parameters.
                return params;
            }

        };

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Removes one coin for the user; as when adding, either reply re-runs the count query and
     * errors are ignored.
     */
    public void DESCONTAR_MONEDAS_DISPONIBLES(){

        // Creating string request with post method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://streaming.example/app/APK/android_descontar_monedas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {


                        if (ServerResponse.length() == 0){

                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();


                        }else {

                            VALIDAR_MONEDAS_DISPONIBLES_CONTEO();


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("CONSULTAR_CORREO", CORREO_MONEDA_FINAL_CONSULTA_2);



                // Returning Parameters.
                return params;
            }

        };

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Builds an ACTION_VIEW Intent so the system picks an app that can open the link's scheme.
     */
    private void irAweb(String url){
        Uri uri = Uri.parse(url);
        Intent miIntent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(miIntent);
    }

    /**
     * Sending to TV hands the current episode link to another app through irAweb.
     */
    private void Enviar_TV(){
        irAweb(Enlace_Global_Audio);
    }

    /**
     * Shows the rewarded video only when loaded; otherwise the tap has no effect.
     */
    public void Video_Bonificado(){
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }
    /**
     * On reward, one coin is added and, a second later, the pending action runs and a coin is
     * deducted. Boton_Proceso_Video was set by the dialog that showed the video, so it is non-null
     * on this path. A new video is then loaded for next time.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        SUMAR_MONEDAS_DISPONIBLES();
        Toast.makeText(this, "Haz Ganado 1 Moneda ", Toast.LENGTH_LONG).show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // matches compares the whole string, so only the exact "DESCARGAR" downloads and
                // any other value sends to TV.
                if(Boton_Proceso_Video.matches("DESCARGAR")){
                    DESCARGAR_MOVIE();
                    DESCONTAR_MONEDAS_DISPONIBLES();

                }else{
                    Enviar_TV();
                    DESCONTAR_MONEDAS_DISPONIBLES();

                }


            }
        }, 1000);
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the app through the ad also triggers a reload so another video is ready.
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());


    }

    /**
     * With no pending action this is the creation-time load and nothing runs. Otherwise the
     * pending action still goes ahead and a coin is deducted, even though no reward was given.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {


        if (Boton_Proceso_Video == null) {
            // the load at creation: no video has been asked for yet
        } else if(Boton_Proceso_Video.matches("DESCARGAR")){
            DESCARGAR_MOVIE();
            DESCONTAR_MONEDAS_DISPONIBLES();
        }else{
            Enviar_TV();
            DESCONTAR_MONEDAS_DISPONIBLES();
        }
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

    @Override
    public void onRewardedVideoCompleted() {

        // Reloading here as well as on close means a video is requested again as soon as playback
        // completes.
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }

    /**
     * onResume also runs right after onCreate, when stopPosition is 0; VideoView postpones start
     * until the stream is prepared.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Al volver a primer plano se retoma el vídeo desde la posición guardada.
        videoView.seekTo(stopPosition);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps its workers from dispatching pending requests after the
        // activity is gone.
        requestQueue.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The position is kept in the field so onResume can seek back to it, and pausing stops
        // playback while the activity is in the background.
        super.onSaveInstanceState(savedInstanceState);
        // Cada vez que se guarda el estado de la actividad, se coge la posición del vídeo.
        stopPosition = videoView.getCurrentPosition();
        videoView.pause();

        savedInstanceState.putInt("position", stopPosition);

    }


}
