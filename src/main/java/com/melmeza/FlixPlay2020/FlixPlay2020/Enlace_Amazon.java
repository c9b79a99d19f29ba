/*
 * Waits for an interstitial ad and then asks a server for a video link, which opens in an external
 * app before this screen closes. onCreate reads the cover URL, title and audio choice from the
 * intent extras, shows a progress dialog over the cover and loads two banners and the
 * interstitial. After 5 seconds it calls displayIntertitial. Amazon sends the title and audio
 * choice by POST. It is reached from that timer when no ad is ready, or when the ad closes, fails
 * to load or is clicked; the Enlace_Pedido flag lets only the first of these send. An empty answer
 * or a network error closes the screen.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.HashMap;
import java.util.Map;

public class Enlace_Amazon extends AppCompatActivity {
    private ImageView img;
    ProgressDialog progressDialog;
    private InterstitialAd interstitial;
    private AdView mAdView,mAdView2;
    RequestQueue requestQueue;
    /**
     * Delays in milliseconds: 5000 before the ad check, 2000 before closing after an empty answer.
     */
    private final int LANZAR_FUNCION = 5000;
    private final int CERRA_ACTIVITY = 2000;
    private final int LANZAR_FUNCION_2 = 8000;
    String URL_AMAZON,LINK_AMAZON,NOMBRE_PELI_AMAZON,AUDIO_ACTIVITY_AMAZON_final;
    /**
     * Starts false as a Java field default and is set by the first Amazon call. It is never reset,
     * so each screen instance requests at most one link.
     */
    boolean Enlace_Pedido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enlace__amazon);
        requestQueue = Volley.newRequestQueue(this);


        Intent i = getIntent();
        String The_IMG_COVER_PELI = i.getExtras().getString("nombre_peli_portada");

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Generando enlace de video");
        progressDialog.show();

        NOMBRE_PELI_AMAZON = i.getExtras().getString("SOLO_NOMBRE");
        AUDIO_ACTIVITY_AMAZON_final = i.getExtras().getString("AUDIO_AMAZON_SELECCIONADO");
        img = (ImageView) findViewById(R.id.imagen_pelicula_play);



        Glide
                .with(this)

                .load(The_IMG_COVER_PELI)
                .centerCrop()

                // central crop
                .into(img);


        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.dismiss();

                // Example: the ad fails to load at 1 s, so onAdFailedToLoad calls Amazon, which
                // sends the request. At 5 s this call finds no ad and calls Amazon again, which
                // returns at once because Enlace_Pedido is already true.
                displayIntertitial();
            }
        }, LANZAR_FUNCION);


        mAdView = (AdView)findViewById(R.id.adView);
        mAdView2 = (AdView)findViewById(R.id.adView2);
        // One AdRequest is reused for both banners and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);

        interstitial = new InterstitialAd(Enlace_Amazon.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);


        // the link is requested once the interstitial is done with (or failed, or was not loaded
        // in time)
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Amazon();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Amazon();

            }

            @Override
            public void onAdClicked() {

                // A click also triggers the request, so the link is fetched even if the ad is
                // never closed.
                Amazon();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });


    }

    public void Amazon() {
        // only once, whichever ad callback comes first
        if (Enlace_Pedido) {
            return;
        }
        Enlace_Pedido = true;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://links-server.example/app/APK/android_buscar_link_amazon.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body means there is no link; the toast stays visible for the
                        // CERRA_ACTIVITY delay before the screen closes.
                        if (response.length() == 0) {
                            Toast.makeText(getApplicationContext(), "En el momento el enlace no se encuentra disponible", Toast.LENGTH_LONG).show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finalizar_activity();
                                }
                            }, CERRA_ACTIVITY);

                        } else {
                            // The body is stored unchanged, with no trimming or check, and then
                            // used as the URL.
                            URL_AMAZON = response;

                            lanzar_amazon();


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "No estas conectado a Internet", Toast.LENGTH_LONG).show();
                        // The progress dialog may still be showing if the error arrives within the
                        // first 5 seconds, so it is dismissed before finishing.
                        progressDialog.dismiss();
                        finalizar_activity();
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parametros = new HashMap<>();

                parametros.put("AMAZON_NOMBRE_PELI", NOMBRE_PELI_AMAZON);
                parametros.put("AMAZON_AUDIO_PELI", AUDIO_ACTIVITY_AMAZON_final);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);


    }

    public void displayIntertitial() {
        // If the ad has not loaded, the link request goes out at once instead of waiting on the
        // ad.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Amazon();
        }
    }

    private void irAweb(String url) {

        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system pick an app that handles the URL's scheme, such as a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    private void lanzar_amazon() {


                irAweb(URL_AMAZON);
                // Closing right after starting the view intent means pressing back in the opened
                // app skips this screen.
                finalizar_activity();

    }

    private void finalizar_activity() {

        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen is destroyed.
        requestQueue.stop();
    }


}
