/*
 * Shows the movies tied to one actor. The actor's name and photo come from the ACTOR and FOTO
 * extras of the launching intent, and the list is fetched over HTTP with Volley. onCreate sets up
 * the status bar, a non-cancelable loading spinner, banner and interstitial ads, and the
 * RecyclerView, then calls loadpeliculas. loadpeliculas parses the JSON response into
 * PeliculasLista and attaches an Adaptador_Peliculas. A network failure triggers a retry 3 seconds
 * later for as long as the activity is not finishing, and onDestroy stops the request queue.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Elenco extends AppCompatActivity {

    /**
     * Compared against menu item ids in onOptionsItemSelected. A match adds nothing beyond the
     * default handling.
     */
    public static final int ITEM_MOVIE = 13;

    FloatingActionButton floatingActionButton;
    String PERFIL_USUARIO_MIPLYA_FINAL;
    String PUBLICIDAD_FINAL;

    String URL_Peliculas;

    LinearLayout linearLayout;

    //----- Mostrar peliculas
    RecyclerView recyclerView;
    Button accion, comedia, familia, musica, terror, drama, ficcion, fantasia, aventura, romance, religion, animacion, documentales;
    List<BD_Peliculas> PeliculasLista;
    ProgressDialog progressDialog;

    private AdView mAdView;
    private InterstitialAd interstitial;

    private Window window;
    String ColorNoti,Enviar_Correo_Catalogo, Categoria;

    ImageView ImagenActor;
    TextView ActorNombre;

    String URL_Peliculas2;
    ImageButton Salir;
    /**
     * Created in onCreate, shared by every loadpeliculas call including retries, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__elenco);
        requestQueue = Volley.newRequestQueue(this);

        ColorNoti = "#BA1818";
        Window window = getWindow();
        // Color.parseColor reads the #RRGGBB string into an int color. setStatusBarColor requires
        // API level 21 or higher.
        window.setStatusBarColor(Color.parseColor(ColorNoti));

        //----- carga datos
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Because the dialog can't be cancelled, it stays up until the response or JSON handler
        // dismisses it. A network error does not dismiss it, so it keeps showing through retries.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Peliculas");
        progressDialog.show();

        Intent ii = getIntent();      ///////////////////--------- obtener datos del intent
        // getExtras returns null when the intent carries no extras, so whoever launches this
        // screen must supply ACTOR and FOTO.
        Bundle b = ii.getExtras();
        String ACTOR = b.getString("ACTOR");
        String FOTO = b.getString("FOTO");

        ActorNombre = (TextView) findViewById(R.id.Texto_actor);
        ActorNombre.setText(ACTOR);
        ImagenActor = (ImageView) findViewById(R.id.URL_Imagen_perfil);
        // Glide shows the placeholder while FOTO loads, then crops the loaded image to a circle.
        Glide.with(this)
                .load(FOTO)
                .placeholder(R.drawable.fondopantallaanime)
                .apply(RequestOptions.circleCropTransform())
                .into(ImagenActor);


        // Uri.encode escapes the actor name for the query string. For example, a space becomes %20
        // and accented letters become UTF-8 percent escapes.
        URL_Peliculas2= "https://catalog.example/miapp/2play/pelicula_actor.php?ACTOR=" + Uri.encode(ACTOR);

        Salir =(ImageButton) findViewById(R.id.salir_elenco);
        Salir.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //------ BANNER
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        // INTERSTITIAL
        interstitial = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        // Show the interstitial after 5 seconds if it has loaded
        final Handler handler = new Handler();
        // The check runs once, 5000 ms after onCreate. An interstitial that finishes loading later
        // is not shown from here.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();

                }
            }


        }, 5000);

        //----- mostrar peliculas
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_peliculas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list is created after the request is queued. This works because Volley delivers the
        // response in a later main-thread message, by which time PeliculasLista exists.
        loadpeliculas();

        PeliculasLista = new ArrayList<>();

    }

    /**
     * Fetches a JSON array of content objects. Every listed key is required, and a missing one
     * throws JSONException: the spinner is dismissed and a message shown. An empty array
     * dismisses the dialog and shows an empty list.
     */
    private void loadpeliculas() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas2,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Entries are appended one by one. If an object fails partway, the
                            // items parsed before it stay in PeliculasLista, but the catch path
                            // sets no adapter.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject o = jsonArray.getJSONObject(i);

                                BD_Peliculas modelo = new BD_Peliculas(

                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );

                                PeliculasLista.add(modelo);
                            }
                            progressDialog.dismiss();

                            // A new adapter is built on each successful response, and it receives
                            // "no" for both the captured email and the user profile values.
                            Adaptador_Peliculas adapter = new Adaptador_Peliculas(Activity_Elenco.this, PeliculasLista);
                            adapter.Capturar_Correo_Activity("no");
                            adapter.Perfil_Usuario("no");

                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(Activity_Elenco.this, "No se pudieron leer los datos", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is retried 3 seconds later, while the screen is still open.
                Toast.makeText(Activity_Elenco.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each failure schedules one new attempt. Checking isFinishing ends the
                        // chain once the user leaves the screen.
                        if (!isFinishing()) {
                            loadpeliculas();
                        }
                    }
                }, 3000);
            }
        });

        //peticion enviada
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps requests that are still pending from being dispatched after the
        // screen is destroyed.
        requestQueue.stop();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Back runs onBackPressed, dismisses the spinner in case it is still showing, and finishes
        // the activity, then still passes the event on to the superclass.
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            onBackPressed();
            progressDialog.dismiss();
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_categorias, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case ITEM_MOVIE:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
