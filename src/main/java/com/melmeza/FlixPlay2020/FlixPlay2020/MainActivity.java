/*
 * Runs the catalogue home screen. A connectivity check goes to a backend first, and its success
 * queues the GET requests whose JSON arrays become rows in six horizontal RecyclerViews, plus a
 * featured item whose name, image and trailer fill the top of the screen. Every request goes
 * through the single RequestQueue built in onCreate and stopped in onDestroy, and Volley delivers
 * the callbacks on the main thread, where they write the activity's fields and lists. Thirteen
 * category buttons rewrite one URL field and reload the category row. Drawer items, banner,
 * interstitial and rewarded ads, and outbound links start other activities; the email and ad flag
 * from the launching intent are passed to every row adapter and to the activities started from the
 * drawer.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melmeza.FlixPlay2020.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends YouTubeBaseActivity because a YouTubePlayerView only works inside an activity of that
 * type. The activity is its own listener for drawer clicks, rewarded video events and player
 * initialization, so all of those callbacks below read and write this instance's fields directly.
 */
public class MainActivity extends YouTubeBaseActivity implements NavigationView.OnNavigationItemSelectedListener,RewardedVideoAdListener, YouTubePlayer.OnInitializedListener {
    private String direccion;
    RelativeLayout relativeLayout;
    private  RewardedVideoAd rewardedVideoAd;
    /**
     * PUBLICIDAD_FINAL and Enviar_Correo_Catalogo come from the launching intent and are handed to
     * every row adapter. ID_CONTENIDO, TIPO_YOUTUBE and the other featured values are written by
     * the recommended-content response and read later by the play button, so they stay null until
     * that response has arrived.
     */
    String IMAGEN_FONDO2, Enviar_Correo_Catalogo,URL_IMAGEN,TIPO_CONTENIDO,TIPO_YOUTUBE,PUBLICIDAD_FINAL,ID_CONTENIDO,Perfil_Usuario,Perfil_Usuario2,Variable_Intertitial;
    /**
     * These are filled only by response listeners (profile, subscription, version, coins, premium
     * link). Each stays null until its request has answered, so any code that reads one must run
     * after that callback.
     */
    String VALIDAR_SUSCRIPCION, URL_ValidadorPremium,DATO_SUSCRIPTOR,DATO_VIGENCIA,MINOMBRE,MIPAIS,MISUSCRIPCION,URL_Mi_Perfil, VERSION,URL_DESCARGA,MOSTRAR_MONEDAS;
    String Peli_Popular, PELI_POPULAR,URL_PELI;
    WebView mWebView,mWebView2;
    LinearLayout linearLayoutDescarga;
    Button accion,drama,ficcion,animacion,terror,romance,aventura,comedia,familia,fantasia,musica,religion,documentales,btn_play_downmovie2;
    TextView ADS1,PELI_POPULAR2,NOMBRE_CONTENIDO,CATEGORIA_CONTENIDO,TIPO_CONTENIDO_RECOMENDADO,ADS2,ADS3;
    ImageView IMAGEN_FONDO;
    Button PlayYoutube;
    YouTubePlayerView youTubePlayerView;
    /**
     * The row endpoints are fixed per row. Only the category endpoint below can change.
     */
    private static final String URL_Peliculas = "https://catalogo.example/miapp/2play/contenido_reciente.php";
    private static final String URL_Peliculas_masvistas= "https://catalogo.example/miapp/2play/consultar_vistas.php";
    /**
     * Unlike the URLs around it, this field is not final. Each category button overwrites it
     * before it calls loadpeliculas_Peliculas, which reads it when it builds the request. It
     * starts on the all-categories query, so the first load of the category row covers every
     * category.
     */
    String URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=TODAS";
    private static final String URL_Series = "https://catalogo.example/miapp/2play/lista_series.php";
    private static final String URL_Ovas = "https://catalogo.example/miapp/2play/lista_anime.php";
    private static final String URL_Elenco = "https://catalogo.example/miapp/2play/lista_elenco.php";

    String URL_SERIE,TRAILER,NOMBRE_YOUTUBE,CATEGORIA_YOUTUBE,NOMBRE_PELICULA;
    ProgressDialog progressDialog,progressDialog_update;
    int contador=0;
    private InterstitialAd interstitial;
    /**
     * One queue is shared by every request in this activity. Stopping it in onDestroy keeps queued
     * requests from being dispatched after the screen goes away.
     */
    RequestQueue requestQueue;
    String  ColorNoti2,ColorNoti;
    private AdView mAdView,mAdView2,mAdView3;

    /**
     * There are six horizontal rows. recyclerView holds recent items and recyclerView_accion the
     * most-viewed list. recyclerView_Pelicula_Menu holds the selected category,
     * recyclerView_Animes is fed from URL_Series, recyclerView_Ovas from URL_Ovas, and
     * recyclerView_Elenco from URL_Elenco.
     */
    RecyclerView recyclerView,recyclerView_accion,recyclerView_Animes, recyclerView_Ovas,recyclerView_Pelicula_Menu,recyclerView_Elenco;
    /**
     * Each loader's response appends to its list and never clears it, so a second successful
     * response for the same row adds its items after the earlier ones. Only PeliculasLista_Menu is
     * replaced, and only by the category clicks.
     */
    List<BD_Peliculas> PeliculasLista;
    List<BD_Masvistas> PeliculasLista_Masvistas;
    List<BD_Pelicula_Menu> PeliculasLista_Menu;
    List<BD_Animes_Menu> AnimesLista_Menu;
    List<BD_Ovas_Menu> OvasLista_Menu;
    List<BD_Elenco> ElencoLista;

                                                    /// INICIO METODO ON CREATE////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; otherwise those lookups
        // return null and the later setup calls would throw.
        setContentView(R.layout.activity_main);
        // The queue is created before VALIDAR_CONEXION_INTERNET and DescargarApp_Premium a few
        // lines down, because both add to it immediately.
        requestQueue = Volley.newRequestQueue(this);
        // The toolbar is not installed as an action bar here. It is only handed to the drawer
        // toggle so that the hamburger icon appears on it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        ColorNoti = "#BA1818";//COLOR NOTIFICACION
        ColorNoti2 = "#BA1818";//COLOR NOTIFICACION2
        // The colour string is parsed at run time, so a malformed value would make
        // Color.parseColor throw IllegalArgumentException during onCreate.
        // Window.setStatusBarColor needs API 21 or higher.
        getWindow().setStatusBarColor(Color.parseColor(ColorNoti));
        final Intent intent = getIntent();
        // getExtras() returns null when the launching intent carries no extras, so this activity
        // must be started with a bundle. A missing key only yields a null string, which then flows
        // into adapters and POST parameters.
        PUBLICIDAD_FINAL = intent.getExtras().getString("PUBLICIDAD");
        Enviar_Correo_Catalogo = intent.getExtras().getString("USUARIO");
        // Every assignment to these two flags in this class sets Free, so the drawer intents and
        // onRewarded pass Free as PERFIL_USUARIO.
        Perfil_Usuario2 = "Free";
        Perfil_Usuario = "Free";

        Peli_Popular = "http://servidor.example/MelmeZa/APK/popular.php";
        // This check starts the loading chain: the row loaders and the featured item are only
        // queued once it succeeds. Volley delivers on the main thread, so its callback cannot run
        // before onCreate returns, and the dialog, lists and views set up below are therefore
        // ready by then.
        VALIDAR_CONEXION_INTERNET();
        // This request is queued independently of the connectivity check and is called again from
        // its success callback, so URL_ValidadorPremium may be written twice.
        DescargarApp_Premium();
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView2 = (AdView) findViewById(R.id.adView2);
        // One AdRequest is reused for both banners and for the interstitial below. The banners
        // start loading as soon as the layout exists, regardless of the catalogue requests.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);
        ///////////////////// ADD ADDMOD INTERTITIAL//////////
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(adRequest);
        final Handler handler = new Handler();
        // Gives the interstitial 5000 ms to load. If it is not ready by then, nothing is shown and
        // nothing here tries again; displayIntertitial makes the same loaded check on demand.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        }, 5000);
        // The rewarded ad singleton reports back through this activity's listener methods. Those
        // methods request a new load after close, failure, completion, leaving the app and reward,
        // so each of those events queues another ad for Video_Bonificado.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
        // This spinner cannot be cancelled by the user. It is dismissed by the connectivity
        // success callback, by the first parsed row of most loaders, or by the timer in
        // Ocultar_Publicidad.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(progressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Contenido");
        progressDialog.show();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar icon to the drawer. syncState sets the icon to match the
        // drawer's current open or closed state, which it needs right after creation.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
                                                               ///// OBTENEMOS LOS ELEMENTOS DEL XML///////
        NOMBRE_CONTENIDO = (TextView)findViewById(R.id.NOMBRE_RECOMENDADA);
        CATEGORIA_CONTENIDO = (TextView)findViewById(R.id.CATEGORIA_RECOMENDADA);
        recyclerView = (RecyclerView)findViewById(R.id.Recycler_peliculas_recientes);
        // setHasFixedSize tells each RecyclerView that adapter changes never resize the view
        // itself, so it can skip a full relayout. Each row gets a horizontal, non-reversed
        // LinearLayoutManager.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_accion = (RecyclerView)findViewById(R.id.Recycler_peliculas_masvistas);
        recyclerView_accion.setHasFixedSize(true);
        recyclerView_accion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_Pelicula_Menu = (RecyclerView)findViewById(R.id.Recycler_peliculas_menu);
        recyclerView_Pelicula_Menu.setHasFixedSize(true);
        recyclerView_Pelicula_Menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_Animes = (RecyclerView)findViewById(R.id.Recycler_animes);
        recyclerView_Animes.setHasFixedSize(true);
        recyclerView_Animes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_Ovas = (RecyclerView)findViewById(R.id.Recycler_Ovas);
        recyclerView_Ovas.setHasFixedSize(true);
        recyclerView_Ovas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_Elenco = (RecyclerView)findViewById(R.id.Recycler_elenco);
        recyclerView_Elenco.setHasFixedSize(true);
        recyclerView_Elenco.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The lists must exist before any response arrives, because the listeners call add on
        // them. Responses only come after onCreate returns, so creating them here is early enough.
        PeliculasLista = new ArrayList<>();
        PeliculasLista_Masvistas = new ArrayList<>();
        PeliculasLista_Menu = new ArrayList<>();
        AnimesLista_Menu = new ArrayList<>();
        OvasLista_Menu = new ArrayList<>();
        ElencoLista = new ArrayList<>();
                                                    ///// <<<<IR AWEB>>>>> ///////
        linearLayoutDescarga = (LinearLayout)findViewById(R.id.DescargarDownMOvie);
        // The download banner and the button below both open the same store page through irAweb.
        linearLayoutDescarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                irAweb("https://play.google.com/store/apps/details?id=com.Downmovie.Downmovie&hl=es");
            }
        });
        btn_play_downmovie2 = (Button)findViewById(R.id.btn_play_downmovie);
        btn_play_downmovie2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                irAweb("https://play.google.com/store/apps/details?id=com.Downmovie.Downmovie&hl=es");
            }
        });
                                                    ///// INICIO DE CLICK PLAY YOUTUBE///////
        PlayYoutube = (Button) findViewById(R.id.btn_play_Recomendada);
        // Starts Catalogo_Free for the featured item using the values captured by
        // ContenidoRecomendado. A press before that response arrives sends null name, category, id
        // and type extras.
        PlayYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local intent shadows the launching intent declared at the top of onCreate;
                // only the new one is used inside the click.
                Intent intent = new Intent(MainActivity.this,Catalogo_Free.class);
                intent.putExtra("nombre_pelicula", NOMBRE_YOUTUBE);
                intent.putExtra("categoria_pelicula", CATEGORIA_YOUTUBE);
                intent.putExtra("id_pelicula", ID_CONTENIDO);
                intent.putExtra("CORREO", "NO");
                intent.putExtra("TIPO", TIPO_YOUTUBE);
                intent.putExtra("PUBLICIDAD", "NO");
                startActivity(intent);
            }
        });
        // All thirteen category listeners follow one pattern. Each points URL_Peliculas2 at a
        // category, queues the reload, swaps in an empty list, then gives the pressed button the
        // selected drawable and the other twelve the plain one. The buttons are looked up further
        // down, which works because a click can only run after onCreate has assigned all of them.
        accion = (Button) findViewById(R.id.btn_accion);
        accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category name goes into the query string as written, so a value with a space
                // must already be percent-encoded, as the ficcion listener shows.
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Accion";
                loadpeliculas_Peliculas();
                // The list is replaced after the request is queued but before its response
                // arrives. The listener reads the PeliculasLista_Menu field when it runs later on
                // the main thread, so the new category's rows go into this fresh list instead of
                // being appended to the previous category's.
                PeliculasLista_Menu = new ArrayList<>();
                // Only the pressed button gets the selection drawable and every other category
                // gets the plain one, so exactly one button looks selected after any click.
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
            }
        });
        drama = (Button) findViewById(R.id.btn_drama);
        // Drama follows the same steps as accion, with the selection drawable on drama.
        drama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Drama";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        ficcion = (Button) findViewById(R.id.btn_ficcion);
        // Same steps as accion, for the two-word category.
        ficcion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // %20 is the encoded space between the two words of this category.
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Ciencia%20Ficcion";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        animacion = (Button) findViewById(R.id.btn_animacion);
        // Same steps as accion, for the Animacion category.
        animacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Animacion";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        terror = (Button) findViewById(R.id.btn_terror);
        // Same steps as accion, for the Terror category.
        terror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Terror";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        romance = (Button) findViewById(R.id.btn_romance);
        // Same steps as accion, for the Romance category.
        romance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Romance";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        aventura = (Button) findViewById(R.id.btn_aventura);
        // Same steps as accion, for the Aventura category.
        aventura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Aventura";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        comedia = (Button) findViewById(R.id.btn_comedia);
        // Same steps as accion, for the Comedia category.
        comedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Comedia";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        familia = (Button) findViewById(R.id.btn_familia);
        // Same steps as accion, for the Familia category.
        familia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Familia";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        fantasia = (Button) findViewById(R.id.btn_fantasia);
        // Same steps as accion, for the Fantasia category.
        fantasia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Fantasia";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        musica = (Button) findViewById(R.id.btn_musica);
        // Same steps as accion, for the Musica category.
        musica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Musica";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        religion = (Button) findViewById(R.id.btn_religion);
        // Same steps as accion, for the Religion category.
        religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Religion";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
        documentales = (Button) findViewById(R.id.btn_documentales);
        // Same steps as accion. The query value here is Documental, singular, unlike the button's
        // name.
        documentales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL_Peliculas2 ="https://catalogo.example/miapp/2play/peliculas_menu.php?CATEGORIA=Documental";
                loadpeliculas_Peliculas();
                PeliculasLista_Menu = new ArrayList<>();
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
            }
        });
    }
                                /// FIN METODO ON CREATE||||||||||||||||||||||||||||||||||||||||||||||

    private void loadElenco() {
        // Performs a GET of URL_Elenco and expects a JSON array of objects, each with the seven
        // string keys read below. The parsed items are appended to ElencoLista and bound to
        // recyclerView_Elenco through a new Adaptador_Elenco.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Elenco,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON array throws JSONException here, before
                            // the loop, and only a stack trace is logged. The row then stays as it
                            // was.
                            JSONArray array = new JSONArray(response);

                            // getString throws JSONException for a missing key, and the try wraps
                            // the whole loop. For example, if element 3 of 10 lacks VISTAS,
                            // elements 0 to 2 stay in ElencoLista and no adapter is set for this
                            // response.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                BD_Elenco item = new BD_Elenco(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                ElencoLista.add(item);
                                // The dismiss call sits inside the loop, so the spinner closes on
                                // the first row and later calls find it already closed. An empty
                                // array never enters the loop and leaves the dismissal to other
                                // callbacks.
                                progressDialog.dismiss();
                            }
                            // A new adapter is built over the whole list each time. It also
                            // receives the user's email and the ad flag from the intent, which
                            // this class forwards without reading.
                            Adaptador_Elenco adapter = new Adaptador_Elenco(MainActivity.this, ElencoLista);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView_Elenco.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any Volley error, this shows a toast and queues a fresh request 3000
                        // ms later. A failure at 0 s retries at about 3 s, then about 6 s, and so
                        // on until a response succeeds or the activity is finishing.
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isFinishing ends the retry loop once the activity is closing, so
                                // no further request is queued after finish.
                                if (!isFinishing()) {
                                    loadElenco();
                                }
                            }
                        }, 3000);
                    }
                });

        requestQueue.add(stringRequest);
    }
    private void VideosCarga() {
    }
    private void loadOvas() {
        // Same parse-and-bind flow as loadElenco, with its own retry loop, against URL_Ovas. Items
        // go into OvasLista_Menu and recyclerView_Ovas through Adaptador_Ovas_Menu.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Ovas,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                BD_Ovas_Menu item = new BD_Ovas_Menu(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                OvasLista_Menu.add(item);
                                progressDialog.dismiss();
                            }
                            Adaptador_Ovas_Menu adapter = new Adaptador_Ovas_Menu(MainActivity.this, OvasLista_Menu);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView_Ovas.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadOvas();
                                }
                            }
                        }, 3000);
                    }
                });

        requestQueue.add(stringRequest);
    }
    private void loadAnimes() {
        // Same parse-and-bind flow, reading URL_Series. Items fill AnimesLista_Menu and
        // recyclerView_Animes through Adaptador_Animes_Menu.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Series,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                BD_Animes_Menu item = new BD_Animes_Menu(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                AnimesLista_Menu.add(item);
                                progressDialog.dismiss();
                            }
                            Adaptador_Animes_Menu adapter = new Adaptador_Animes_Menu(MainActivity.this, AnimesLista_Menu);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView_Animes.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadAnimes();
                                }
                            }
                        }, 3000);
                    }
                });

        requestQueue.add(stringRequest);
    }
    private void loadpeliculas_recientes() {

        // Same parsing for the recent-items endpoint. Unlike the other loaders, a failure here
        // only shows a toast, with no retry scheduled, and a successful parse does not touch the
        // spinner.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // JSONObject.getString also accepts numbers and booleans and
                                // returns their text, so fields such as VISTAS may arrive as JSON
                                // numbers without failing.
                                BD_Peliculas item = new BD_Peliculas(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                PeliculasLista.add(item);
                            }
                            Adaptador_Recientes adapter = new Adaptador_Recientes(MainActivity.this, PeliculasLista);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();

                    }
                });

        requestQueue.add(stringRequest);
    }
    private void loadpeliculas_Masvistas() {

        // Same flow for the most-viewed endpoint. Items go into PeliculasLista_Masvistas and are
        // bound to recyclerView_accion through Adaptador_MasVistas.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas_masvistas,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                BD_Masvistas item = new BD_Masvistas(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                PeliculasLista_Masvistas.add(item);
                                progressDialog.dismiss();
                            }
                            Adaptador_MasVistas adapter = new Adaptador_MasVistas(MainActivity.this, PeliculasLista_Masvistas);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView_accion.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadpeliculas_Masvistas();
                                }
                            }
                        }, 3000);
                    }
                });

        requestQueue.add(stringRequest);
    }
    private void loadpeliculas_Peliculas() {

        // URL_Peliculas2 is read here, when the request is built, so the category chosen last
        // decides the endpoint. An error retry 3000 ms later calls this method again and so
        // follows any category picked in the meantime.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Peliculas2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                BD_Pelicula_Menu item = new BD_Pelicula_Menu(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")
                                );
                                // These items go into whichever list the field holds at delivery
                                // time, which after a category click is the fresh list assigned in
                                // that click.
                                PeliculasLista_Menu.add(item);
                                progressDialog.dismiss();
                            }
                            Adaptador_Peliculas_Menu adapter = new Adaptador_Peliculas_Menu(MainActivity.this, PeliculasLista_Menu);
                            adapter.Capturar_Correo_Activity(Enviar_Correo_Catalogo);
                            adapter.Perfil_Usuario(PUBLICIDAD_FINAL);
                            recyclerView_Pelicula_Menu.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadpeliculas_Peliculas();
                                }
                            }
                        }, 3000);
                    }
                });

        // una categoria nueva reemplaza la carga que sigue pendiente
        requestQueue.cancelAll("Peliculas_Menu");
        // The tag is set after cancelAll, so the cancellation only hits earlier requests for this
        // row and never this one. Volley delivers no response to a cancelled request, which keeps
        // a slow earlier category from adding rows to the new list.
        stringRequest.setTag("Peliculas_Menu");
        requestQueue.add(stringRequest);
    }
    private void compartirApp() {
        try {

            // Builds a text/plain share intent with a subject and a store link in the body. The
            // user picks the target app in the system chooser or the default handler.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"StreamPlay +");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Descarga StreamPlay +\n" + "https://play.google.com/store/apps/details?id=com.StreamPlayPlus.StreamPlayPlus&hl=es_CO");
            // If no activity can take the share intent, startActivity throws and the catch below
            // swallows it, so the drawer tap just closes the drawer.
            startActivity(sendIntent);

        } catch (Exception e) {

        }
    }
    /**
     * Shows the interstitial only once it has loaded; otherwise the call returns without doing
     * anything.
     */
    public void displayIntertitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    private void irAweb(String enlace){
        // Lets the system choose the app that handles ACTION_VIEW for the parsed link, such as a
        // browser or the store app.
        Uri url = Uri.parse(enlace);
        startActivity(new Intent(Intent.ACTION_VIEW,url));
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item id is compared against each drawer entry in turn. Resource ids are distinct, so
        // at most one branch runs per tap.
        int id = item.getItemId();
                        /////////////////// FREE//////////////
        if (id == R.id.IR_peliculas) {
            // The three catalogue entries start Peliculas_Free with the same email, ad and profile
            // extras. They differ only in TIPO_CONTENIDO, which is Pelicula, Serie or Anime.
            Intent intent = new Intent(MainActivity.this, Peliculas_Free.class);
            intent.putExtra("CORREO_ENVIADO", Enviar_Correo_Catalogo);
            intent.putExtra("PUBLICIDAD", PUBLICIDAD_FINAL);
            intent.putExtra("PERFIL_USUARIO", Perfil_Usuario);
            intent.putExtra("TIPO_CONTENIDO", "Pelicula");
            startActivity(intent);
        }
        if (id == R.id.series) {
            Intent intent = new Intent(MainActivity.this, Peliculas_Free.class);
            intent.putExtra("CORREO_ENVIADO", Enviar_Correo_Catalogo);
            intent.putExtra("PUBLICIDAD", PUBLICIDAD_FINAL);
            intent.putExtra("PERFIL_USUARIO", Perfil_Usuario);
            intent.putExtra("TIPO_CONTENIDO", "Serie");
            startActivity(intent);
        }
        if (id == R.id.anime) {
            Intent intent = new Intent(MainActivity.this, Peliculas_Free.class);
            intent.putExtra("CORREO_ENVIADO", Enviar_Correo_Catalogo);
            intent.putExtra("PUBLICIDAD", PUBLICIDAD_FINAL);
            intent.putExtra("PERFIL_USUARIO", Perfil_Usuario);
            intent.putExtra("TIPO_CONTENIDO", "Anime");
            startActivity(intent);
        }
        if(id == R.id.elenco){
            // Elenco is started with no extras, unlike the catalogue entries above.
            Intent intent = new Intent(MainActivity.this, Elenco.class);
            startActivity(intent);
        }
        if (id == R.id.calificar) {
            // direccion only carries the link into irAweb, which uses it at once.
            direccion = "https://play.google.com/store/apps/details?id=com.StreamPlayPlus.StreamPlayPlus&hl=es_CO";
            irAweb(direccion);
        }
        if (id == R.id.compartir) {
             compartirApp();
        }
        if (id == R.id.premium_enlace) {
            ////GRUPO TELEGRAM/////
            direccion = "https://t.me/canal_ejemplo";
            // Opens an external group link with whatever app handles it.
            irAweb(direccion);
        }
        // Whatever the item, the drawer closes and true is returned, which marks the item as
        // handled and shows it as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    public void VALIDAR_CONEXION_INTERNET(){
        String url = "http://servidor.example/MelmeZa/APK/android_validador_acceso_internet.php";
        // Sends a POST with VALIDAR=CONECTADO and treats any successful response as proof of
        // connectivity, whatever its body. That success is the only trigger for the seven content
        // loaders and a second premium lookup. On error it shows a toast and retries every 3000 ms
        // while the activity is not finishing.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The requests are queued in this order but answered independently, so the rows
                // fill in whatever order their responses arrive.
                loadpeliculas_recientes();
                loadElenco();
                loadpeliculas_Masvistas();
                loadpeliculas_Peliculas();
                ContenidoRecomendado();
                loadAnimes();
                loadOvas();
                DescargarApp_Premium();
                // Dismisses the spinner right after queuing, before any row data has arrived. The
                // loaders' own dismiss calls then find nothing left to close.
                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this,"No estas conectado a Internet, Revisa tu conexion...", Toast.LENGTH_LONG).show();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            VALIDAR_CONEXION_INTERNET();
                        }
                    }
                }, 3000);

            }
        }) {

            // Volley calls getParams when it encodes the POST body, and sends these entries as
            // form fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Aqui van los parametros que se enviaran al ws por $_POST, de esta forma:
                Map<String, String> params = new HashMap<String, String>();
                params.put("VALIDAR", "CONECTADO");
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }                               ////// BUSCAR PELICULAS POPULAR ///////
    private void Buscar_Pelicula_Popular(String URL) {
        // Fetches a JSON array from the given URL and copies three fields of each element into
        // PELI_POPULAR, URL_IMAGEN and TIPO_CONTENIDO. Each element overwrites the one before, so
        // with three elements the values from index 2 remain.
        JsonArrayRequest request = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    // The try sits inside the loop here, so a malformed element is skipped and the
                    // next one is still read. The row loaders above stop parsing at the first bad
                    // element.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        PELI_POPULAR = jsonObject.getString("CON_CDETALLE");
                        URL_IMAGEN = jsonObject.getString("CON_CCONSULTA2");
                        TIPO_CONTENIDO = jsonObject.getString("CON_CCONSULTA");


                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Error de conexion", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);

    }
    public void SUMAR_MONEDAS_DISPONIBLES(){
        String url = "http://servidor.example/MelmeZa/APK/android_sumar_monedas.php";
        // POSTs the user's email as CONSULTAR_CORREO to the coin-adding endpoint.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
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
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Aqui van los parametros que se enviaran al ws por $_POST, de esta forma:
                Map<String, String> params = new HashMap<String, String>();
                params.put("CONSULTAR_CORREO",Enviar_Correo_Catalogo);//ENVIA EL CORREO PARA VERIFICAR EN LOS USUARIOS
                return params;
            }
        };


        requestQueue.add(stringRequest);

    }
    //### PALA VIDEO 3D ANUNCIOS VIDEOS////////////////////////////////////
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
     * After the ad closes, a new load is requested so that a later Video_Bonificado call has an ad
     * to show. This reload passes a different ad unit string from the other reloads.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_2",new AdRequest.Builder().build());
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, "Haz Ganado 1 Moneda ",
                Toast.LENGTH_LONG).show();
        Intent intent = new Intent(MainActivity.this, Peliculas3D.class);
        intent.putExtra("CORREO_ENVIADO", Enviar_Correo_Catalogo);
        intent.putExtra("PUBLICIDAD", PUBLICIDAD_FINAL);
        intent.putExtra("PERFIL_USUARIO", Perfil_Usuario);
        startActivity(intent);
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoCompleted() {
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }
    public void Video_Bonificado(){
        // Shows the rewarded video only once it has loaded. The reward then arrives through
        // onRewarded.
        if (rewardedVideoAd.isLoaded()){
            rewardedVideoAd.show();
        }
    }                                           ////// LEER DATOS USUARIO ///////
    private void Buscar_Mi_Perfil() {
        // Loads profile rows from URL_Mi_Perfil into MINOMBRE, MIPAIS and MISUSCRIPCION. As in
        // Buscar_Pelicula_Popular, the last element wins and a malformed element is skipped.
        JsonArrayRequest request = new JsonArrayRequest(URL_Mi_Perfil, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        MINOMBRE = jsonObject.getString("NOMBRES");

                        MIPAIS = jsonObject.getString("PAIS");

                        MISUSCRIPCION = jsonObject.getString("SUSCRIPCION");


                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Error de conexion ", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);

    }
    public void VALIDAR_MONEDAS_DISPONIBLES_CONTEO(){
        String url = "http://servidor.example/MelmeZa/APK/android_consultar_monedas.php";
        // POSTs the user's email and stores the reply in MOSTRAR_MONEDAS as the raw response text,
        // or 0 when the body is empty. An error leaves the previous value in place.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.length() == 0){
                    MOSTRAR_MONEDAS = "0";
                }else {
                    MOSTRAR_MONEDAS = response;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Aqui van los parametros que se enviaran al ws por $_POST, de esta forma:
                Map<String, String> params = new HashMap<String, String>();
                params.put("CONSULTAR_CORREO",Enviar_Correo_Catalogo);//ENVIA EL CORREO PARA VERIFICAR EN LOS USUARIOS
                return params;
            }
        };


        requestQueue.add(stringRequest);

    }
    private void Ocultar_Publicidad() {
        //////////APP PREMIUM/////////
        Perfil_Usuario2 = "Free";
        Perfil_Usuario = "Free";
        ////PREGUNTAR USUARIO PREMIUM//////
        if (Perfil_Usuario2.matches("Premium")) {
            mAdView.setVisibility(View.GONE);
            mAdView2.setVisibility(View.GONE);
            mAdView3.setVisibility(View.GONE);
            ADS1.setVisibility(View.GONE);
            ADS3.setVisibility(View.GONE);
            ADS2.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            mWebView2.setVisibility(View.GONE);
        } else {
            // In the non-premium branch, both web views are hidden and the StartApp SDK is
            // initialised. Then, 6000 ms later, the spinner is dismissed and a StartApp ad is
            // shown over this activity.
            mWebView.setVisibility(View.GONE);
            mWebView2.setVisibility(View.GONE);
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    StartAppAd.showAd(MainActivity.this);
                }
            }, 6000);
        }
    }
    //////OBTENER DATOS DE VERSION APP//////////
    private void VALIDAR_VERSION_APP() {

        // Reads VERSION and URL_DESCARGA from the version endpoint. As in the other array readers,
        // the last element wins, and URL_DESCARGA is the link that the update dialog's button
        // later opens.
        JsonArrayRequest request = new JsonArrayRequest("http://servidor.example/MelmeZa/APK/android_version_actual.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        VERSION = jsonObject.getString("VERSION");
                        URL_DESCARGA = jsonObject.getString("URL");
                        if (!VERSION.matches("VERSION31")) {
                        }
                    } catch (JSONException e) {
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        requestQueue.add(request);

    }
    private void ESTADO_SUSCRIPTOR() {
        // Fetches subscription rows from VALIDAR_SUSCRIPCION, stores SUSCRIPTOR and VIGENCIA, and
        // calls Ocultar_Publicidad once per element. A two-element array therefore runs the ad
        // logic twice and posts two delayed ads.
        JsonArrayRequest request = new JsonArrayRequest(VALIDAR_SUSCRIPCION, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        DATO_SUSCRIPTOR = jsonObject.getString("SUSCRIPTOR");
                        DATO_VIGENCIA = jsonObject.getString("VIGENCIA");
                        Ocultar_Publicidad();
                    } catch (JSONException e) {

                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(request);

    }
    public void AVISO_ACTUALIZACION(){
        // Uses a ProgressDialog that cannot be cancelled as a blocking notice. Its only way out is
        // the Actualizar button, which opens URL_DESCARGA and then finishes this activity 3000 ms
        // later.
        progressDialog_update = new ProgressDialog(this);
        progressDialog_update.setProgressStyle(progressDialog.STYLE_SPINNER);
        progressDialog_update.setCancelable(false);
        progressDialog_update.setMessage("Para que puedas seguir disfrutando de MelmeZa debes actualizar la Aplicacion");
        progressDialog_update.setButton("Actualizar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // URL_DESCARGA must already have been filled by VALIDAR_VERSION_APP for this
                // button to open the download link.
                direccion = URL_DESCARGA;
                irAweb(direccion);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
        progressDialog_update.show();
    }
                              ///////// OBTENER DATOS CATALOGO RECOMENDADA/////////
    private void ContenidoRecomendado() {

        // Fetches the featured item. For each element it stores the id, type, category, name and
        // trailer id used by the play button and the player callback, sets the two text views,
        // loads the image and starts player initialization. On error it retries every 3000 ms
        // while the activity is not finishing.
        JsonArrayRequest request = new JsonArrayRequest("https://catalogo.example/miapp/2play/contenido_recomendado.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        ID_CONTENIDO = jsonObject.getString("ID_CONTENIDO");
                        IMAGEN_FONDO2 = jsonObject.getString("IMAGEN_FONDO");
                        NOMBRE_CONTENIDO.setText(jsonObject.getString("NOMBRE_CONTENIDO"));
                        CATEGORIA_CONTENIDO.setText(jsonObject.getString("CATEGORIA"));
                        // TRAILER is stored before initialize below, so onInitializationSuccess
                        // finds the trailer id when it runs.
                        TRAILER = jsonObject.getString("TRAILER");
                        NOMBRE_YOUTUBE = jsonObject.getString("NOMBRE_CONTENIDO");
                        TIPO_YOUTUBE = jsonObject.getString("TIPO_CONTENIDO");
                        CATEGORIA_YOUTUBE = jsonObject.getString("CATEGORIA");

                        IMAGEN_FONDO = (ImageView) findViewById(R.id.IMAGEN_RECOMENDADA);
                        // Glide crops the image to a circle and shows the placeholder drawable
                        // until the download completes. Glide ties the request to this activity's
                        // lifecycle.
                        Glide.with(MainActivity.this).load(IMAGEN_FONDO2).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.fondopantallaanime).into(IMAGEN_FONDO);
                        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.TrailerYoutube);
                        // initialize works asynchronously. The result comes back to
                        // onInitializationSuccess or onInitializationFailure on this activity.
                        youTubePlayerView.initialize("play", MainActivity.this);
                    } catch (JSONException e) {
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this,"Error de conexion a Internet",Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            ContenidoRecomendado();
                        }
                    }
                }, 3000);
            }
        });

        requestQueue.add(request);

    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // cueVideo loads the trailer without starting playback, which waits for the user. TRAILER
        // is read at callback time, so the player cues the latest featured item's trailer.
        youTubePlayer.cueVideo(TRAILER);
    }
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts Volley's dispatchers, so requests still waiting in the queue
        // are not sent after the activity is destroyed.
        requestQueue.stop();
    }
                              //////// OBTENER DATOS DE VALIDADOR_PREMIUM//////
    private void DescargarApp_Premium() {
        // Reads the URL field of each element into URL_ValidadorPremium, keeping the last one. An
        // error only shows a toast and schedules no retry.
        JsonArrayRequest request = new JsonArrayRequest("https://catalogo.example/miapp/2play/version_premium.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        URL_ValidadorPremium = jsonObject.getString("URL");
                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this,"Error de conexion a Internet",Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);

    }

}
