/*
 * Searches the server's catalogue for the title typed into the text field and lists the matches. A
 * click on the search button percent-encodes the text into a GET URL, replaces PeliculasLista with
 * an empty list and calls loadpeliculas. The Volley response fills that list from a JSON array and
 * attaches a new Adaptador_Peliculas to the RecyclerView. The interstitial is shown once, 5
 * seconds after onCreate, if it has loaded by then. The banner is hidden by the hard-coded profile
 * value.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Buscar_pelicula_Free extends AppCompatActivity {
    List<BD_Peliculas>PeliculasLista;
    String URL_Peliculas;
    public static final int ITEM_MOVIE = 13;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String Validador_Busqueda;
    ImageButton BuscarPELI;
    EditText TExtoPeli2;
    String EnviarPeli,Enviar_Correo_Catalogo,PERFIL_USUARIO_MIPLYA_FINAL;
    String ColorNoti,Categoria;
    private AdView mAdView;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscar_pelicula__free);
        // One queue per activity instance; loadpeliculas adds to it and onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        ColorNoti = "#BA1818";
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(ColorNoti));

          /*INTERSTE*/
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest BANNER = new AdRequest.Builder().build();
        mAdView.loadAd(BANNER);

        interstitial = new InterstitialAd(Buscar_pelicula_Free.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        final Handler handler = new Handler();
        // The runnable runs once on the main thread after 5 seconds; if the interstitial has not
        // finished loading by then it is not shown on this screen, since nothing retries.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Mostrar inter
                if (interstitial.isLoaded()){
                    interstitial.show();
                }
            }
        }, 5000); // 5000ms = 5s



        // DESACTIVAR PUBLICIDAD -------------------------->>
        PERFIL_USUARIO_MIPLYA_FINAL = "Premium";

        // String.matches is a whole-string regex test, so only exactly "Premium" passes; with the
        // value fixed above, the banner is always hidden after its request was already sent, while
        // the interstitial timer does not check this profile.
        if (PERFIL_USUARIO_MIPLYA_FINAL.matches("Premium")){
            mAdView.setVisibility(View.GONE);
        }

        TExtoPeli2 = (EditText) findViewById(R.id.TExtoPeli);
        BuscarPELI = (ImageButton) findViewById(R.id.BuscarPELI);
        BuscarPELI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // length() counts the field's characters, so an empty field shows a toast and
                // sends no request; a field of only spaces still counts and is searched.
                if (TExtoPeli2.length() == 0){
                    Toast.makeText(Buscar_pelicula_Free.this, "No haz ingresado ninguna pelicula", Toast.LENGTH_LONG).show();
                }else{
                    EnviarPeli = TExtoPeli2.getText().toString();
                    // A fresh list per search keeps earlier results out of the next adapter, which
                    // is built from this same list when the response arrives.
                    PeliculasLista = new ArrayList<>();
                    // Uri.encode makes the query a valid parameter, e.g. "El Padrino" is sent as
                    // BUSCAR=El%20Padrino; loadpeliculas reads this field, so it must be set
                    // before the call.
                    URL_Peliculas = "https://search.example/miapp/2play/buscar_contenido.php?BUSCAR="+Uri.encode(EnviarPeli);
                    loadpeliculas();
                }
            }
        });


        // ACA INICIAMOS EL RECICLER
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_peliculas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PeliculasLista = new ArrayList<>();

    }

    /**
     * Must be called only after URL_Peliculas and PeliculasLista are set, because the request and
     * its response handler read both fields.
     */
    private void loadpeliculas(){

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Validador_Busqueda = response;



                        try {
                            // The body must be a JSON array of objects; any other body, or an
                            // object lacking one of the seven keys read below, throws
                            // JSONException, which abandons the whole result and leaves the
                            // previous adapter on screen.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i<array.length(); i++){
                                JSONObject objeto = array.getJSONObject(i);
                                BD_Peliculas item = new BD_Peliculas(
                                        objeto.getString("ID_CONTENIDO"),
                                        objeto.getString("TIPO_CONTENIDO"),
                                        objeto.getString("NOMBRE_CONTENIDO"),
                                        objeto.getString("FECHA_PUBLICA"),
                                        objeto.getString("VISTAS"),
                                        objeto.getString("IMG_PORTADA"),
                                        objeto.getString("CATEGORIA"));
                                PeliculasLista.add(item);

                            }
                            Adaptador_Peliculas adapter = new Adaptador_Peliculas(Buscar_pelicula_Free.this, PeliculasLista);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PERFIL_USUARIO_MIPLYA_FINAL);

                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Buscar_pelicula_Free.this, "Sin resultados", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures show the same message as an unparseable reply.
                        Toast.makeText(Buscar_pelicula_Free.this, "Sin resultados", Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads so it handles no further requests from this screen.
        requestQueue.stop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
