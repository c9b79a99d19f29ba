/*
 * Lists live TV channels fetched from a fixed server URL. onCreate reads the launching intent's
 * extras and requests an interstitial, shown 5 seconds later unless the profile extra is "IMEI".
 * It then queues the channel request and shows a non-cancelable spinner. Cargar_Servidores turns
 * each object in the JSON array reply into a BD_Canales and dismisses the spinner. It then
 * attaches an Adaptador_CanalesTV that is also given the NOMBRE_PELI extra and the profile. A
 * parse failure leaves the screen open and empty; a network failure closes it.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CanalesTV extends AppCompatActivity {
    RecyclerView recyclerView;
    List<BD_Canales>Lista_Servidores;
    String URL_Enlaces,URL_PELI_COMPROBAR, Enviar_Correo_Catalogo, URL_Descargar,
            Categoria, PERFIL_USUARIO_MIPLYA_FINAL;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String ColorNoti;
    DownloadManager downloadManager;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canales_tv);
        requestQueue = Volley.newRequestQueue(this);
        ColorNoti = "#2dd500";
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(ColorNoti));

        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with ENLACE_ENVIADO, PERFIL_USUARIO and NOMBRE_PELI set; PERFIL_USUARIO must also be
        // non-null because matches is called on it below.
        Intent intent = getIntent();

        URL_Descargar = intent.getExtras().getString("ENLACE_ENVIADO");
        PERFIL_USUARIO_MIPLYA_FINAL = intent.getExtras().getString("PERFIL_USUARIO");

        interstitial = new InterstitialAd(CanalesTV.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // matches requires the whole string to equal "IMEI", so any other profile gets the delayed
        // interstitial, and even then only if it has loaded within 5 seconds.
        if (!PERFIL_USUARIO_MIPLYA_FINAL.matches("IMEI")){
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //Mostrar inter
                    if (interstitial.isLoaded()){
                        interstitial.show();
                    }
                }
            }, 5000); // 5000ms = 5s
        }

        // This extra reaches the adapter through Capturar_Correo_Activity once the channels have
        // loaded.
        URL_PELI_COMPROBAR = intent.getExtras().getString("NOMBRE_PELI");
        URL_Enlaces = "http://media.example/MelmeZa/APK/lista_canales.php";
        // The request is queued before the dialog, RecyclerView and list below exist. This works
        // because Volley delivers the reply on the main thread, which cannot run it until onCreate
        // returns, so those assignments must stay inside onCreate.
        Cargar_Servidores();

        progressDialog = new ProgressDialog(CanalesTV.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot back out while loading; each of the three outcomes in
        // Cargar_Servidores dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando los Canales disponibles");
        progressDialog.show();

        // ACA INICIAMOS EL RECICLER
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_peliculas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Lista_Servidores = new ArrayList<>();
    }

    private void Cargar_Servidores(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Enlaces,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            // getString throws on a missing key in any object, which skips the
                            // rest of the loop and lands in the catch with no adapter set.
                            for (int i = 0; i<array.length(); i++){
                                JSONObject objeto = array.getJSONObject(i);

                                BD_Canales item = new BD_Canales(
                                        objeto.getString("CANAL"),
                                        objeto.getString("URL_CANAL"),
                                        objeto.getString("IMAGEN_CANAL"),
                                        objeto.getString("AUDIO_CANAL"));
                                Lista_Servidores.add(item);

                            }
                            progressDialog.dismiss();
                            Adaptador_CanalesTV adapter = new Adaptador_CanalesTV(CanalesTV.this, Lista_Servidores);
                            adapter.Capturar_Correo_Activity(URL_PELI_COMPROBAR);
                            adapter.Perfil_Usuario(PERFIL_USUARIO_MIPLYA_FINAL);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            // A malformed reply keeps the activity open with an empty list, unlike
                            // the network error below, which finishes it.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(CanalesTV.this, "No se pudieron leer los canales", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(CanalesTV.this, "No estas conectado a Internet, Revisa tu conexión", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        finish();
                    }
                });

        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }


}
