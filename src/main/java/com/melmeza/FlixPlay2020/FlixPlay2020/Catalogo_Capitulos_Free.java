/*
 * Shows one series episode and starts its playback. onCreate reads the episode name, the season
 * (from the categoria_pelicula extra), the series name and the CORREO and PUBLICIDAD extras. It
 * sends a connectivity check, loads two ad pages and a banner, and shows a spinner. It then
 * requests the episode's data with all three names as encoded parameters.
 * Funcion_Buscar_Dato_capitulo fills the synopsis and stores ENLACE and AUDIO, which a tap on the
 * background image passes with the names to Reproductor_Serie. Either request failing, or a reply
 * without ENLACE, closes the screen.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melmeza.FlixPlay2020.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalogo_Capitulos_Free extends AppCompatActivity {
    /**
     * Base folder for episode art; onCreate appends series/season/episode and Imagen_fondo_2, e.g.
     * series "Serie", season "T1", episode "E01" gives .../IMAGENES/Serie/T1/E01/Portada.jpg.
     */
    String URL_IMAGEN = "http://media.example/MelmeZa/SERIES/IMAGENES/";
    String Imagen_fondo_2 = "/Portada.jpg";
    String Portada = "/Portada.jpg";

    private ImageView fondo_imagen,portada;
    TextView ano_pelicula, tiempo_pelicula,Text_nombre_pelicula,categoria_peli,trailer,director, sinopsis;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String NOMBRE_PELI_PASAR, ENLACE,CONSULTA_CORREO_MONEDAS,CONSULTAR_CATEGORIA,AUDIO,NOMBRE_SERIE_FINAL;
    String PUBLICIDAD_FINAL, PERFIL_USUARIO_MIPLYA_FINAL;
    String ColorNoti;
    ImageView si_favorito, NO_favorito,imageView9,Compartir_Peli,Salir_Activity;
    ImageView btn_PLAY_modal;
    private AdView mAdView2;
    WebView mWebView, mWebView2;
    private AdView mAdView;
    String NOmbre_Serie_Descargar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catalogo__capitulos__free);
        requestQueue = Volley.newRequestQueue(this);
        ColorNoti = "#2dd500";
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(ColorNoti));

        // VALIDAR INTERNET ---------------
        VALIDAR_CONEXION_INTERNET();


        // publicidad webView
        mWebView = (WebView) findViewById(R.id.publicidad_adbooth);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("http://media.example/MelmeZa/APK/publicidad_adbooth.html");

        mWebView2 = (WebView) findViewById(R.id.publicidad_adbooth2);
        mWebView2.getSettings().setJavaScriptEnabled(true);
        mWebView2.loadUrl("http://media.example/MelmeZa/APK/publicidad_adbooth2.html");

        // aqui los datos que se pasan por la patalla anterior --->>>>>
        Intent intent = getIntent();
        // getExtras() is null without extras, so the caller must supply nombre_pelicula,
        // categoria_pelicula (used as the season), NOMBRE_SERIE, PUBLICIDAD and CORREO; PUBLICIDAD
        // must be non-null since matches is called on it.
        String nombreCapitulo = intent.getExtras().getString("nombre_pelicula");
        String temporada = intent.getExtras().getString("categoria_pelicula");
        String nombreSerie = intent.getExtras().getString("NOMBRE_SERIE");

        // DESACTIVAR PUBLICIDAD -------------------------->>
        PERFIL_USUARIO_MIPLYA_FINAL = "Free";
        PUBLICIDAD_FINAL = intent.getExtras().getString("PUBLICIDAD");

        //BANNER DE ABAJO
        mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest BANNER2 = new AdRequest.Builder().build();
        mAdView2.loadAd(BANNER2);

        // Whole-string match: only exactly "IMEI" hides the bottom banner, whose ad has already
        // been requested.
        if (PUBLICIDAD_FINAL.matches("IMEI")){
            mAdView2.setVisibility(View.GONE);
        }

        fondo_imagen = (ImageView) findViewById(R.id.fondo_imagen);
        Text_nombre_pelicula = (TextView) findViewById(R.id.Text_nombre_pelicula);
        categoria_peli =  (TextView) findViewById(R.id.categoria_catalogo);
        // An alias, not a separate view, so tapping the background image starts playback.
        btn_PLAY_modal = fondo_imagen;
        ano_pelicula = (TextView) findViewById(R.id.dato_ano_pelicula);
        tiempo_pelicula = (TextView) findViewById(R.id.dato_duracion_pelicula);
        trailer =  (TextView) findViewById(R.id.trailer_peli);
        sinopsis = (TextView) findViewById(R.id.DATOS_SINOPSIS);
        Salir_Activity = (ImageView) findViewById(R.id.Salir_Acti);
        Salir_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        NO_favorito = (ImageView) findViewById(R.id.NO_favorito);
        // INVISIBLE hides these icons but keeps their layout space, unlike GONE.
        NO_favorito.setVisibility(View.INVISIBLE);

        si_favorito = (ImageView) findViewById(R.id.si_favorito);
        si_favorito.setVisibility(View.INVISIBLE);

        imageView9 = (ImageView) findViewById(R.id.imageView9);
        imageView9.setVisibility(View.INVISIBLE);

        Compartir_Peli = (ImageView) findViewById(R.id.Compartir_Peli);
        Compartir_Peli.setVisibility(View.INVISIBLE);

        progressDialog = new ProgressDialog(Catalogo_Capitulos_Free.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Cargando contenido del " + nombreCapitulo);
        // The dialog cannot be cancelled by the user; the data reply, the data error and the
        // connectivity error each dismiss it.
        progressDialog.show();

        CONSULTA_CORREO_MONEDAS = intent.getExtras().getString("CORREO");
        CONSULTAR_CATEGORIA = temporada;
        // Uri.encode keeps spaces and symbols in the three names from breaking the query, e.g.
        // season "Temporada 1" is sent as Temporada%201.
        Funcion_Buscar_Dato_capitulo("http://media.example/MelmeZa/APK/android_serie_dato_capitulo2.php?CON_CDETALLE="+Uri.encode(nombreSerie)+"&CON_CDETALLE1="+Uri.encode(temporada)+"&CON_CDETALLE2="+Uri.encode(nombreCapitulo));

        // For example, series "Serie" and season "T1" give "Serie_T1".
        NOmbre_Serie_Descargar = nombreSerie+"_"+temporada;

        NOMBRE_PELI_PASAR = nombreCapitulo;
        String Limite_Cadena = NOMBRE_PELI_PASAR;
        // el titulo se recorta a 11 caracteres como maximo
        String Cadena_Final = Limite_Cadena.substring(0, Math.min(11, Limite_Cadena.length()));
        // For example, "Capitulo 12 - Final" (19 characters) shows as "Capitulo 12"; Math.min
        // keeps names of 11 or fewer characters whole instead of throwing.
        Text_nombre_pelicula.setText(Cadena_Final);

        categoria_peli.setText(temporada);
        NOMBRE_SERIE_FINAL = nombreSerie;

        // ENLACE and AUDIO are read when the tap happens, so they hold whatever the data reply
        // stored; before that reply they are still null.
        btn_PLAY_modal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent intentReproductor = new Intent(Catalogo_Capitulos_Free.this, Reproductor_Serie.class);
                 intentReproductor.putExtra("ENLACE_ENVIADO", ENLACE);
                 intentReproductor.putExtra("NOMBRE_SERIE", NOMBRE_SERIE_FINAL);
                 intentReproductor.putExtra("CORREO", CONSULTA_CORREO_MONEDAS);
                 intentReproductor.putExtra("AUDIO_DESCARGA", AUDIO);
                 intentReproductor.putExtra("TEMPORADA", CONSULTAR_CATEGORIA);
                 intentReproductor.putExtra("EPISODIO", NOMBRE_PELI_PASAR);
                 intentReproductor.putExtra("PERFIL_USUARIO", PERFIL_USUARIO_MIPLYA_FINAL);
                 startActivity(intentReproductor);


            }
        });


        String ImagenFinal2 = URL_IMAGEN+nombreSerie+"/"+temporada+"/"+nombreCapitulo+Imagen_fondo_2;
        Glide.with(this)
                .load(ImagenFinal2)
                .placeholder(R.drawable.imagen_fondo)
                .into(fondo_imagen);
    }

    /**
     * Loads the episode details with a GET. Every JSON object in the reply overwrites the
     * synopsis, ENLACE and AUDIO, so with several rows the last one that parses wins.
     */
    private void Funcion_Buscar_Dato_capitulo(String url) {
        JsonArrayRequest json = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                //aqui es para imprimir en pantalla los datos json
                for (int j = 0; j<response.length(); j++ ){
                    try {
                        // A row missing a key throws inside this try and is skipped silently, but
                        // values it set before the missing key, such as the synopsis, stay.
                        JSONObject jsonObject = response.getJSONObject(j);

                        sinopsis.setText(jsonObject.getString("SINOPSIS"));
                        ENLACE = jsonObject.getString("ENLACE");
                        AUDIO= jsonObject.getString("AUDIO");


                    } catch (JSONException e) {

                    }
                }
                progressDialog.dismiss();
                // sin el enlace del episodio no hay nada que reproducir
                if (ENLACE == null) {
                    // An empty array, or no row that yields ENLACE, leaves it null, so the screen
                    // closes instead of offering a link-less play button.
                    Toast.makeText(Catalogo_Capitulos_Free.this, "Episodio no disponible", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error closes the screen after dismissing the spinner.
                Toast.makeText(Catalogo_Capitulos_Free.this, "Error de conexion a Internet", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                finish();
            }
        });
        requestQueue.add(json);
    }

    /**
     * POSTs the form field VALIDAR=CONECTADO. The reply body is ignored, and only a failure has an
     * effect: a toast, dismissing the spinner and finishing the activity.
     */
    public void VALIDAR_CONEXION_INTERNET() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://media.example/MelmeZa/APK/android_validador_acceso_internet.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Catalogo_Capitulos_Free.this, "No estas conectado a Internet, Revisa tu conexion...", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        finish();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("VALIDAR", "CONECTADO");

                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads once the screen is destroyed.
        requestQueue.stop();
    }

}
