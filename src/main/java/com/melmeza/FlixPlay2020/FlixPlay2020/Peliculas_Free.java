/*
 * Shows a scrolling list of movies, series or other content fetched as JSON from a remote server,
 * chosen by the TIPO_CONTENIDO extra, with banner and interstitial ads and a search button.
 * onCreate reads the extras, picks the list URL, builds the views and calls loadpeliculas for the
 * first load; for movies, each category button changes URL_Peliculas2 and calls it again.
 * loadpeliculas queues a Volley GET on the shared requestQueue, parses the array into BD_Peliculas
 * items in PeliculasLista and sets a new Adaptador_Peliculas on the RecyclerView. The progress
 * dialog shown in onCreate closes when a response is parsed or fails to parse, or when the back
 * key is pressed.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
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

/**
 * All state lives in instance fields shared by onCreate, the click handlers and the Volley
 * callbacks, and all of them run on the main thread, so the fields are read and written without
 * locking.
 */
public class Peliculas_Free extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Every parsed item is added to this list, and each new adapter is given it. Category clicks
     * replace it with a new empty list instead of clearing it, so the adapter on screen keeps its
     * own list object until the next response swaps the adapter.
     */
    List<BD_Peliculas> PeliculasLista;
    FloatingActionButton floatingActionButton;
    /**
     * Created and shown only once, in onCreate; the category handlers do not show it again, so
     * later loads run with no spinner.
     */
    ProgressDialog progressDialog;
    String ColorNoti;
    String URL_Peliculas;
    /**
     * loadpeliculas reads this field each time it builds a request, so every caller must set it
     * first; a delayed retry also reads it at that later moment and uses whatever value it holds
     * then.
     */
    String URL_Peliculas2;
    /**
     * Assigned one by one in onCreate, after some of the handlers that refer to them are set; each
     * handler touches all fourteen buttons, which works because a click can only arrive once
     * onCreate has returned and every field is set.
     */
    Button estrenos, accion, drama, ficcion, animacion, romance, terror, aventura, comedia, familia, fantasia, musica,
            religion, documentales;
    String Categoria;
    private Window window;
    LinearLayout linearLayout;

    public static final int ITEM_MOVIE = 13;
    //publicidad
    String Enviar_Correo_Catalogo;
    String PERFIL_USUARIO_MIPLYA_FINAL;
    /**
     * Filled from the PUBLICIDAD extra and given to each new adapter through Perfil_Usuario.
     */
    String PUBLICIDAD_FINAL;
    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Created once in onCreate before the first load, shared by every loadpeliculas call and
     * stopped in onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * The steps run in a needed order: the queue and dialog exist before the first load, the URL
     * is chosen from the extras before loadpeliculas reads it, and the list exists before a
     * response can add to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peliculas__free);
        requestQueue = Volley.newRequestQueue(this);
        ColorNoti = "#BA1818";
        getWindow().setStatusBarColor(Color.parseColor(ColorNoti));

        // Shown before any request is queued, so the spinner covers the whole first load.
        progressDialog = new ProgressDialog(Peliculas_Free.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // It is not cancelable, so the spinner blocks the screen until the list arrives or the back
        // key handler dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Peliculas");
        progressDialog.show();


        Intent intent = getIntent();
        // getExtras() and every key read below are assumed present. If the intent carries no
        // extras, onCreate throws a NullPointerException at the first read; if TIPO_CONTENIDO is
        // missing, at the matches call.
        String TIPO_CONTENIDO = intent.getExtras().getString("TIPO_CONTENIDO");
        Enviar_Correo_Catalogo = intent.getExtras().getString("CORREO_ENVIADO");
        PERFIL_USUARIO_MIPLYA_FINAL = "Free";

        // This layout is hidden for non-movie content; only the movie branch leaves it visible,
        // and only the movie URLs in this file carry a CATEGORIA parameter.
        linearLayout = (LinearLayout) findViewById(R.id.ScroolCategorias);

        // String.matches tests the whole string against a regular expression; these literals hold
        // no special characters, so it works as an exact, case-sensitive comparison. Trace:
        // "Pelicula" picks the all-movies URL, "Serie" picks the series URL, and any other value
        // falls through to the last URL.
        if (TIPO_CONTENIDO.matches("Pelicula")) {
            URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=TODAS";
        } else {
            if (TIPO_CONTENIDO.matches("Serie")) {
                linearLayout.setVisibility(View.GONE);

                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_serie2.php";
            } else {
                linearLayout.setVisibility(View.GONE);
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_anime2.php";
            }
        }

        // Read before the first load is queued; the response handler only reads this field later,
        // on the main thread, when it builds the adapter.
        PUBLICIDAD_FINAL = intent.getExtras().getString("PUBLICIDAD");
        mAdView = (AdView) findViewById(R.id.adView);
        // One AdRequest is built and used for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //interticial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(adRequest);

        // The Handler is created on the main thread, so the delayed check runs there. It checks
        // only once, 5000 ms after onCreate: if the interstitial has not loaded by then, this code
        // never shows it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        }, 5000);


        recyclerView = (RecyclerView) findViewById(R.id.Recycler_peliculas);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip a full relayout for such changes.
        recyclerView.setHasFixedSize(true);
        // A LinearLayoutManager with its defaults lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must exist before loadpeliculas, because the response handler adds to this field without
        // checking it.
        PeliculasLista = new ArrayList<>();
        // First load, using the URL chosen from TIPO_CONTENIDO above.
        loadpeliculas();
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton1);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with an Intent that carries no extras, so the email and
                // ad values read here are not passed on.
                Intent intent1 = new Intent(Peliculas_Free.this, Buscar_pelicula_Free.class);
                startActivity(intent1);
            }
        });

        // Each category handler below follows the same steps: it sets the category URL, queues the
        // load and replaces the list. It then gives its own button the selected background and the
        // other thirteen the normal one.
        estrenos = (Button) findViewById(R.id.btn_estrenos);
        estrenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Estrenos is one more CATEGORIA value for the same movie list endpoint, not a
                // separate endpoint.
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Estrenos";
                loadpeliculas();
                // Volley only queues the request here (cancelling the one still pending); the
                // response runs later on the main thread and appends to whatever list
                // PeliculasLista holds by then. That is this new empty list, so the old category's
                // items are dropped rather than mixed with the new ones.
                PeliculasLista = new ArrayList<>();
                // One selected drawable and thirteen normal ones, so after any click exactly one
                // of the fourteen buttons is highlighted.
                estrenos.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        // The background calls come in a different order than in the estrenos handler, but the
        // result is the same: this button is selected and the rest are reset.
        accion = (Button) findViewById(R.id.btn_accion);
        accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Accion";
                // The load is queued before the list swap below, and the swap still takes effect
                // first, because the response cannot run until this click handler has returned.
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);


            }
        });

        // This handler differs from the others only in its CATEGORIA value and in which button
        // gets the selected drawable.
        drama = (Button) findViewById(R.id.btn_drama);
        drama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Drama";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);
            }
        });

        ficcion = (Button) findViewById(R.id.btn_ficcion);
        ficcion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category value contains a space, sent URL-encoded.
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Ciencia%20Ficcion";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);
            }
        });

        animacion = (Button) findViewById(R.id.btn_animacion);
        animacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Animacion";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);
            }
        });

        terror = (Button) findViewById(R.id.btn_terror);
        terror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Terror";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();

                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);


            }
        });

        romance = (Button) findViewById(R.id.btn_romance);
        romance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Romance";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        aventura = (Button) findViewById(R.id.btn_aventura);
        aventura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Aventura";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();

                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        comedia = (Button) findViewById(R.id.btn_comedia);
        comedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Comedia";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        familia = (Button) findViewById(R.id.btn_familia);
        familia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Familia";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        fantasia = (Button) findViewById(R.id.btn_fantasia);
        fantasia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Fantasia";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();

                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);

            }
        });

        musica = (Button) findViewById(R.id.btn_musica);
        musica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Musica";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();

                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);
            }
        });

        religion = (Button) findViewById(R.id.btn_religion);
        religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Religion";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();
                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                documentales.setBackgroundResource(R.drawable.btn_diseno_categorias);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);
            }
        });

        documentales = (Button) findViewById(R.id.btn_documentales);
        documentales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the singular value Documental as the category, while the button and its id
                // use the plural.
                URL_Peliculas2 = "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=Documental";
                loadpeliculas();
                PeliculasLista = new ArrayList<>();

                accion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                drama.setBackgroundResource(R.drawable.btn_diseno_categorias);
                ficcion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                animacion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                terror.setBackgroundResource(R.drawable.btn_diseno_categorias);
                romance.setBackgroundResource(R.drawable.btn_diseno_categorias);
                aventura.setBackgroundResource(R.drawable.btn_diseno_categorias);
                comedia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                familia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                fantasia.setBackgroundResource(R.drawable.btn_diseno_categorias);
                musica.setBackgroundResource(R.drawable.btn_diseno_categorias);
                religion.setBackgroundResource(R.drawable.btn_diseno_categorias);
                documentales.setBackgroundResource(R.drawable.btn_diseno_seleccion_categoria);
                estrenos.setBackgroundResource(R.drawable.btn_diseno_categorias);


            }
        });
    }



    /**
     * Builds one GET request for the current URL_Peliculas2 and queues it. Results arrive later
     * through the two listeners, so the method returns before any data is read; callers that
     * change the URL or the list must do it around this call, not wait on it.
     */
    private void loadpeliculas() {
        // No request body is sent; the whole query, including any category, is carried in
        // URL_Peliculas2.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The response must be a top-level JSON array of objects. Any missing key or
                    // non-array body throws JSONException: no adapter is set, the dialog is
                    // dismissed and a message shown.
                    JSONArray j = new JSONArray(response);
                    // An empty array skips the loop, but the dialog is still dismissed and an
                    // adapter is set over an empty list, so the screen shows no items rather than
                    // an error.
                    for (int i = 0; i < j.length(); i++) {
                        JSONObject o = j.getJSONObject(i);
                        // The seven values are passed in this fixed order; getString throws
                        // JSONException for a missing key, which ends the whole parse at that
                        // item.
                        BD_Peliculas post = new BD_Peliculas(
                                o.getString("ID_CONTENIDO"),
                                o.getString("TIPO_CONTENIDO"),
                                o.getString("NOMBRE_CONTENIDO"),
                                o.getString("FECHA_PUBLICA"),
                                o.getString("VISTAS"),
                                o.getString("IMG_PORTADA"),
                                o.getString("CATEGORIA")
                        );

                        // Adds to the list the field points to when the response runs, which after
                        // a category click is the new empty list.
                        PeliculasLista.add(post);

                    }
                    // Dismissed once the whole list is read, an empty one included.
                    progressDialog.dismiss();
                    //CREACION DEL OBJETO ADAPTER (REQUIERE DE LA CLASE CONTEXTO Y DE LA LISTA QUE CAPTURAMOS)
                    Adaptador_Peliculas peliculas_free = new Adaptador_Peliculas(Peliculas_Free.this, PeliculasLista);
                    // A new adapter is made for every response, and the email and ad values are
                    // given to it before it is attached; setAdapter then replaces whatever adapter
                    // the list showed before.
                    peliculas_free.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                    peliculas_free.Perfil_Usuario(PUBLICIDAD_FINAL);
                    recyclerView.setAdapter(peliculas_free);


                } catch (JSONException e) {
                    // Items parsed before the failing one stay in PeliculasLista, but no adapter
                    // is set, so the previous adapter, if there is one, stays on screen.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    // Shown only when the body does not have the expected JSON shape; network and
                    // HTTP failures go to the error listener instead.
                    Toast.makeText(Peliculas_Free.this, "No se pudieron leer los datos", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same message is shown for every VolleyError, whatever its cause, such as a
                // timeout or an HTTP error status.
                Toast.makeText(Peliculas_Free.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                // On any Volley error, the same URL is requested again 3 seconds later, while the
                // screen is still open. While the network is down, this repeats and shows a toast
                // on each failure until a request succeeds or the activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the retry once the screen is finishing, which ends the retry loop
                        // after the back key or finish().
                        if (!isFinishing()) {
                            // Calls loadpeliculas again, which reads URL_Peliculas2 at this moment
                            // and cancels anything still pending for this screen before queuing.
                            loadpeliculas();
                        }
                    }
                }, 3000);
            }
        });
        // The screen's one request queue; a new load replaces the one still pending.
        requestQueue.cancelAll(this);
        // The tag is set after cancelAll, so the new request is not cancelled by its own call.
        // Because the tag is the activity, cancelAll(this) on the next load matches exactly the
        // requests this screen queued.
        stringRequest.setTag(this);
        // Volley sends the request off the main thread. For a queue made by
        // Volley.newRequestQueue, it delivers both listeners on the main thread, so they can touch
        // views directly.
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads started by Volley.newRequestQueue when the screen is
        // destroyed, so requests still queued for it are no longer processed.
        requestQueue.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, this runs the default back action, dismisses the spinner, which the
        // user cannot cancel, and finishes the activity. The result of the superclass key handling
        // is still returned for every key, the back key included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            progressDialog.dismiss();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_categorias, menu);
        // Returning true makes the items inflated from menu_categorias show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here. Every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
