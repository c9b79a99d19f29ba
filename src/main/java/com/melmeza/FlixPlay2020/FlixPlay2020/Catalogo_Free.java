/*
 * Shows the detail screen for one catalog title named in the launching intent, filling it from
 * several network requests that share one Volley queue. onCreate reads the extras, starts the
 * title, cast and recommendation requests, and wires the buttons. The responses then fill the
 * views, store ID_CONTENIDO and TRAILER, and attach horizontal list adapters. Favorite state is
 * kept on the server: the validate, save and delete requests all post the title name and the user
 * email to one endpoint, and save and delete re-run validation to swap the two favorite icons. A
 * spinner blocks the screen until a title or cast response dismisses it, while banner and
 * interstitial ads load alongside.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalogo_Free extends AppCompatActivity {

    /**
     * Both WebViews load ad pages with JavaScript enabled.
     */
    WebView mWebView,mWebView2;
    TextView Text_nombre_pelicula,categoria_peli,ano_pelicula,tiempo_pelicula,director,trailer,sinopsis;
    /**
     * CONSULTA_CORREO_MONEDAS holds the "CORREO" extra. It is sent as CORREO_USER in every
     * favorite request and passed to the recommendations adapter.
     */
    String URL_PELI_CONSULTADA,URL_PELI_COMPROBAR,PERFIL_USUARIO_MIPLYA_FINAL, AUDIO_DESCARGA,CONSULTAR_CATEGORIA, Enlace_Castellano, Enlace_latino, Enlace_Subtitulado,CONSULTA_CORREO_MONEDAS;
    /**
     * The dialog is not cancelable, so only a Buscar_Pelicula callback (on success or error) or a
     * loadElenco item can close it.
     */
    ProgressDialog progressDialog;
    private AdView mAdView,mAdView2;
    FloatingActionButton fab,fab2,trailer_btn;
    ImageView btn_PLAY_modal,Compartir_pelicula,Salir_Activity;
    /**
     * NOMBRE_PELI_PASAR is the title name from the extras, sent as NOMBRE_PELI in the favorite and
     * trailer posts and used in the share text. PUBLICIDAD_FINAL equal to "IMEI" hides the banner.
     */
    String NOMBRE_PELI_PASAR,PUBLICIDAD_FINAL;
    private String direccion;

    //INTERSTICIAL
    private InterstitialAd interstitial;
    /**
     * Created at the start of onCreate so every later request can be enqueued, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;
    RecyclerView recyclerView,recyclerView_recomendada,recyclerView_Elenco;
    /**
     * Each successful response appends to these lists; the shown code never clears them.
     */
    List<BD_recomendada> PeliculasLista_BD_recomendada;
    List<BD_Elenco> ElencoLista;
    String URL_Peliculas_recomendadas,URL_Elenco;
    ScrollView mScrollView;
    String Trailer_youtube, Trailer_youtube2;
    private ImageView fondo_imagen;
    private ImageView portada;
    /**
     * ID_CONTENIDO stays null until the Buscar_Pelicula response sets it. It is passed to
     * Lista_Servidores, Lista_capitulos_Anime and Comentarios.
     */
    String IMAGEN_FONDO,ID_CONTENIDO;
    /**
     * TRAILER comes from the catalog response and is opened by trailer_btn. Dirreccion holds the
     * TIPO extra and chooses the screen that the background click opens.
     */
    String TRAILER,Dirreccion;
    String Portada = "/Portada.jpg";

    String nullString = null;
    String emptyString = " ";

    ImageView false_favorite, ok_favorito;
    String ColorNoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogo__free);
        // Must run before Buscar_Pelicula, loadpeliculas_recomendadas and loadElenco enqueue their
        // requests further down.
        requestQueue = Volley.newRequestQueue(this);

        ColorNoti="#BA1818";
        getWindow().setStatusBarColor(Color.parseColor(ColorNoti));

           /* ********************progres dialog*****************/
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando la Pelicula");
        // Shown before any request starts, so the screen stays blocked until a response callback
        // dismisses it.
        progressDialog.show();


        mWebView = (WebView) findViewById(R.id.publicidad_adbooth);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("http://media-host.example/App/APK/publicidad_adbooth.html");

        mWebView2 = (WebView) findViewById(R.id.publicidad_adbooth2);
        mWebView2.getSettings().setJavaScriptEnabled(true);
        mWebView2.loadUrl("http://media-host.example/App/APK/publicidad_adbooth2.html");

        trailer_btn = (FloatingActionButton) findViewById(R.id.btn_TRAILER);

        Intent intent = getIntent();
        // getExtras() must be non-null and must carry TIPO and PUBLICIDAD, because matches is
        // later called on those values.
        final String nombre_pelicula = intent.getExtras().getString("nombre_pelicula");
        String categoria_pelicula = intent.getExtras().getString("categoria_pelicula");
        String tipo_peli = intent.getExtras().getString("TIPO");

        Dirreccion= tipo_peli;
        // el trailer solo se muestra para peliculas
        if(!Dirreccion.matches("Pelicula")){
            trailer_btn.hide();
        }
        fondo_imagen=(ImageView)findViewById(R.id.fondo_imagen);
        fondo_imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ID_CONTENIDO and Dirreccion are read at click time, so a click before the
                // title response arrives passes a null ID.
                if (Dirreccion.matches("Pelicula")) {
                    Intent server = new Intent(Catalogo_Free.this, Lista_Servidores.class);
                    server.putExtra("ID_CONTENIDO", ID_CONTENIDO);
                    startActivity(server);
                } else {
                    Intent server = new Intent(Catalogo_Free.this, Lista_capitulos_Anime.class);
                    server.putExtra("ID_CONTENIDO", ID_CONTENIDO);
                    startActivity(server);
                }
            }
        });

        PUBLICIDAD_FINAL=intent.getExtras().getString("PUBLICIDAD");
        URL_PELI_COMPROBAR=nombre_pelicula;
        // Uri.encode escapes the name for the query string, for example "El Rey" becomes
        // "El%20Rey".
        Buscar_Pelicula("https://catalog-host.example/miapp/2play/contenido_catalogo.php?USER=1&NOMBRE=" + Uri.encode(nombre_pelicula));

        URL_Elenco="https://catalog-host.example/miapp/2play/lista_elenco_catalogo.php?ELENCO="+Uri.encode(nombre_pelicula);

        URL_Peliculas_recomendadas = "https://catalog-host.example/miapp/2play/contenido_recomendado_peliculas.php?USER=1&NOMBRE=" + Uri.encode(nombre_pelicula);
        // Volley delivers responses on the main thread, which is only free after onCreate returns.
        // So the lists, RecyclerViews and TextViews assigned further down exist by the time these
        // callbacks use them, as long as they stay in onCreate.
        loadpeliculas_recomendadas();

        loadElenco();

        // The TIPO value is what the recommendations adapter receives as its profile.
        PERFIL_USUARIO_MIPLYA_FINAL=tipo_peli;
        mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        // Only an exact "IMEI" hides the banner; the interstitial below loads either way.
        if (PUBLICIDAD_FINAL.matches("IMEI")){
            mAdView2.setVisibility(View.GONE);
        }

        //INTERSTICIAL
        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest2);
        interstitial.setAdListener(new AdListener(){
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

                // Each loaded interstitial can be shown once, so a fresh load after closing lets
                // the next displayIntertitial call find an ad ready.
                interstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {

                // Also reloads after a click.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        //variables
        Text_nombre_pelicula= (TextView) findViewById(R.id.Text_nombre_pelicula);
        categoria_peli  = (TextView) findViewById(R.id.categoria_catalogo);
        btn_PLAY_modal  = (ImageView) findViewById(R.id.btn_PLAY);
        ano_pelicula      = (TextView) findViewById(R.id.dato_ano_pelicula);
        tiempo_pelicula      = (TextView) findViewById(R.id.dato_duracion_pelicula);
        director      = (TextView) findViewById(R.id.dato_director);
        trailer      = (TextView) findViewById(R.id.trailer_peli);
        sinopsis      = (TextView) findViewById(R.id.DATOS_SINOPSIS);

        trailer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TRAILER is read when the button is clicked, after Buscar_Pelicula has had a
                // chance to set it.
                Uri Youtube= Uri.parse(TRAILER);
                Intent youtube =new Intent(Intent.ACTION_VIEW,Youtube);
                startActivity(youtube);
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.fab); //Funcion para el fab
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent coment = new Intent(Catalogo_Free.this, Comentarios.class);
                coment.putExtra("ID_CONTENIDO", ID_CONTENIDO);
                startActivity(coment);
            }
        });

        fab2 = (FloatingActionButton) findViewById(R.id.fab2); //Funcion para el fab
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compartirApp();
            }
        });

        //SALIR DEL ACTIVITY
        Salir_Activity=(ImageView)findViewById(R.id.Salir_Acti);
        Salir_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CONSULTA_CORREO_MONEDAS=intent.getExtras().getString("CORREO");
        CONSULTAR_CATEGORIA=categoria_pelicula;

        NOMBRE_PELI_PASAR=nombre_pelicula;
        // Name and category come straight from the extras; the other detail fields wait for
        // Buscar_Pelicula.
        Text_nombre_pelicula.setText(nombre_pelicula);
        categoria_peli.setText(categoria_pelicula);

        //FAVORITOS
        false_favorite=(ImageView)findViewById(R.id.false_favorite);
        false_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty icon posts a save and the filled icon posts a delete. Both refresh the
                // icons through Validar_BTN_Favoritos.
                Guardar_Favorito();
            }
        });
        ok_favorito=(ImageView)findViewById(R.id.ok_favorito);
        ok_favorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Eliminar_Favorito();
            }
        });
        // Neither icon's visibility is set by this code until this validation response arrives.
        Validar_BTN_Favoritos();

        //peliculas recomendadas en el contenido

        recyclerView_recomendada= (RecyclerView)findViewById(R.id.Recycler_recomendadas);
        recyclerView_recomendada.setHasFixedSize(true);
        // Both lists scroll horizontally, left to right (not reversed).
        recyclerView_recomendada.setLayoutManager(new LinearLayoutManager(Catalogo_Free.this,RecyclerView.HORIZONTAL,false));
        PeliculasLista_BD_recomendada = new ArrayList<>();

        //lista elenco de peliculas

        recyclerView_Elenco= (RecyclerView)findViewById(R.id.Recycler_elenco);
        recyclerView_Elenco.setHasFixedSize(true);
        recyclerView_Elenco.setLayoutManager(new LinearLayoutManager(Catalogo_Free.this,RecyclerView.HORIZONTAL,false));
        ElencoLista = new ArrayList<>();

    }

    /**
     * Fetches the cast list by GET, turns each array element into a BD_Elenco, and then attaches a
     * new Adaptador_Elenco with an empty email and PUBLICIDAD_FINAL. On a network error it shows a
     * toast and retries after three seconds, repeating for as long as requests keep failing and
     * the screen is open.
     */
    private void loadElenco() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Elenco,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            //obtener el objeto json
                            JSONArray jsonArray = new JSONArray(response);
                            // If any of the seven keys is missing, JSONException leaves the loop.
                            // Items added before that stay in the list, but no adapter is set.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                BD_Elenco Elencos = new BD_Elenco(o.getString("ID_CONTENIDO"), o.getString("TIPO_CONTENIDO"), o.getString("NOMBRE_CONTENIDO"),o.getString("FECHA_PUBLICA"),o.getString("VISTAS"),o.getString("IMG_PORTADA"),o.getString("CATEGORIA"));
                                ElencoLista.add(Elencos);
                                // Runs once per item, so an empty cast array leaves closing the
                                // dialog to Buscar_Pelicula.
                                progressDialog.dismiss();
                            }
                            //creando el adaptador
                            Adaptador_Elenco adapter = new Adaptador_Elenco(Catalogo_Free.this, ElencoLista);

                            adapter.Capturar_Correo_Activity("");
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);

                            //adding the adapter to ListView RECYCLER
                            recyclerView_Elenco.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Catalogo_Free.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                // reintenta la carga del elenco a los 3 segundos, mientras la pantalla siga abierta
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the retry chain once the activity is finishing.
                        if (!isFinishing()) {
                            loadElenco();
                        }
                    }
                }, 3000);
            }
        }
        );


        //adding the string request to request queue
        requestQueue.add(stringRequest);


    }

    /**
     * Posts GUARDAR=ELIMINAR with the title and email, toasts whatever the server returns (even an
     * empty body), then re-validates the icons. Network errors are ignored, so the icons stay as
     * they were.
     */
    public void Eliminar_Favorito(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://media-host.example/App/APK/android_guardar_favoritos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(Catalogo_Free.this, response, Toast.LENGTH_LONG).show();
                        Validar_BTN_Favoritos();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("NOMBRE_PELI", NOMBRE_PELI_PASAR);
                Params.put("CORREO_USER", CONSULTA_CORREO_MONEDAS);
                Params.put("GUARDAR", "ELIMINAR");
                return Params;
            }
        };

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
    /**
     * Posts GUARDAR=VALIDAR. An empty body means the title is not a favorite, for example "" shows
     * false_favorite and hides ok_favorito. Any other body shows ok_favorito. Errors change
     * nothing.
     */
    public void Validar_BTN_Favoritos(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://media-host.example/App/APK/android_guardar_favoritos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // INVISIBLE instead of GONE keeps both icons' layout space, so swapping
                        // them does not shift the layout.
                        if (response.length()==0){
                            false_favorite.setVisibility(View.VISIBLE);
                            ok_favorito.setVisibility(View.INVISIBLE);
                        }else {
                            ok_favorito.setVisibility(View.VISIBLE);
                            false_favorite.setVisibility(View.INVISIBLE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("NOMBRE_PELI", NOMBRE_PELI_PASAR);
                Params.put("CORREO_USER", CONSULTA_CORREO_MONEDAS);
                Params.put("GUARDAR", "VALIDAR");
                return Params;
            }
        };

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
    /**
     * Posts GUARDAR=GUARDAR. Only a non-empty reply is toasted and followed by re-validation; an
     * empty reply or an error leaves the icons unchanged.
     */
    public void Guardar_Favorito(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://media-host.example/App/APK/android_guardar_favoritos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.length()!=0){
                            Toast.makeText(Catalogo_Free.this, response, Toast.LENGTH_LONG).show();
                            Validar_BTN_Favoritos();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("NOMBRE_PELI", NOMBRE_PELI_PASAR);
                Params.put("CORREO_USER", CONSULTA_CORREO_MONEDAS);
                Params.put("GUARDAR", "GUARDAR");
                return Params;
            }
        };

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    private void compartirApp() {
        // Any exception here, such as no app handling ACTION_SEND, is caught and dropped without
        // feedback.
        try {
            //compartir la aplicacion a traves de cualquier aplicacion del usuario

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The text is the invitation with the title name, then a newline, then the store link
            // appended below.
            String shareBody = "Te invito a ver la pelicula " + NOMBRE_PELI_PASAR + " Descarga StreamPlay + para que puedas disfrutar de la pelicula totalmente gratis" + "\n";
            shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.StreamPlayPlus.StreamPlayPlus&hl=es_CO";
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(share);

        } catch (Exception e) {
        }
    }

    // Este metodo se encarga de solicitar los datos
    private void loadpeliculas_recomendadas(){

        //enviando la consulta la pagina por medio del JSOON
        //creando el string request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas_recomendadas,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            //obtener el objeto json
                            JSONArray jsonArray = new JSONArray(response);
                            // Uses the same seven keys as the cast list. A missing key stops the
                            // loop through the catch, and no adapter is attached.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                BD_recomendada Catalogopub = new BD_recomendada(o.getString("ID_CONTENIDO"), o.getString("TIPO_CONTENIDO"), o.getString("NOMBRE_CONTENIDO"),o.getString("FECHA_PUBLICA"),o.getString("VISTAS"),o.getString("IMG_PORTADA"),o.getString("CATEGORIA"));
                                PeliculasLista_BD_recomendada.add(Catalogopub);
                            }
                            //creando el adaptador
                            Adaptador_Recomendada adapter = new Adaptador_Recomendada(Catalogo_Free.this, PeliculasLista_BD_recomendada);

                            // Unlike the cast adapter, this one gets the real email and the TIPO
                            // value.
                            adapter.Capturar_Correo_Activity(CONSULTA_CORREO_MONEDAS);
                            adapter.Perfil_Usuario(PERFIL_USUARIO_MIPLYA_FINAL);

                            //adding the adapter to ListView RECYCLER
                            recyclerView_recomendada.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only a toast here; unlike loadElenco, this request is not retried.
                Toast.makeText(Catalogo_Free.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
            }
        }
        );


        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    //ESTO OBTIENE EL CODIGO YOUTUBE DE VOLLEY
    public void BUSCAR_TRAILER() {
        // Posts the title name. An empty reply means there is no trailer and shows a toast. Any
        // other reply is taken whole as a URL and opened through youtube() and irAweb. Network
        // errors are silent.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://media-host.example/App/APK/android_buscar_youtube.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A non-empty reply is stored in Trailer_youtube before youtube() reads
                        // it.
                        if (response.length() == 0) {
                            Toast.makeText(Catalogo_Free.this, "Trailer no disponible", Toast.LENGTH_SHORT).show();
                        } else {
                            Trailer_youtube=response;
                            youtube();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("NOMBRE_PELI", NOMBRE_PELI_PASAR);
                return Params;
            }
        };
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the title's details by GET (JsonArrayRequest with only a URL). Each array element
     * overwrites the same fields and views, so the last valid element wins. An element that throws
     * JSONException is skipped silently, and the loop goes on.
     */
    private void Buscar_Pelicula(String URL)
    {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL,

                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        for (int i = 0; i < response.length(); i++) {
                            try {


                                JSONObject jsonObject = response.getJSONObject(i);

                                ID_CONTENIDO=jsonObject.getString("ID_CONTENIDO");
                                // The year view is filled from TIPO_CONTENIDO and the duration
                                // view from ESTADO, as the response keys dictate.
                                ano_pelicula.setText(jsonObject.getString("TIPO_CONTENIDO"));
                                IMAGEN_FONDO=jsonObject.getString("IMAGEN_FONDO");
                                sinopsis.setText("SINOPSIS: " + jsonObject.getString("SINOPSIS"));
                                tiempo_pelicula.setText(jsonObject.getString("ESTADO"));
                                TRAILER=jsonObject.getString("TRAILER");

                                // Glide loads IMAGEN_FONDO into the background image,
                                // center-cropped to fill the view.
                                Glide.with(Catalogo_Free.this).load(IMAGEN_FONDO)
                                        .centerCrop()
                                        .into(fondo_imagen);
                                // Reached only for elements that parsed fully, so an empty array
                                // or all-failing elements leave the dialog to loadElenco.
                                progressDialog.dismiss();

                            } catch (JSONException e) {

                            }


                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Catalogo_Free.this, "Error de conexion a Internet", Toast.LENGTH_SHORT).show();
                        // Closing the dialog on error keeps a failed load from blocking the
                        // screen.
                        progressDialog.dismiss();

                    }
                }
        );

        requestQueue.add(jsonArrayRequest);
    }

    private void irAweb(String url) {
        Uri uri=Uri.parse(url);
        // ACTION_VIEW lets the system pick an app for the URI; there is no check that one exists.
        Intent intent =new Intent(Intent.ACTION_VIEW,uri); //abre un navegador
        startActivity(intent);
    }

    private void youtube(){
        irAweb(Trailer_youtube);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            // The back key triggers onBackPressed, then an explicit finish, and still falls
            // through to the superclass handler.
            onBackPressed();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared queue's dispatchers when the screen goes away; the cast retry has its
        // own isFinishing guard.
        requestQueue.stop();
    }

    public void displayIntertitial(){

        // Shows the interstitial only once it has finished loading; otherwise the call does
        // nothing.
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }
}
