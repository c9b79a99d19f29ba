package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Elenco extends AppCompatActivity {


    RecyclerView recyclerView_Elenco;
    List<BD_Elenco> ElencoLista;
    ProgressDialog progressDialog;
    /**
     * URL_Elenco is shared state: loadElenco reads it, and the search handler rewrites it before
     * each new call, so retries repeat the latest search.
     */
    String URL_Elenco,EnviarPeli,ColorNoti ;
    private InterstitialAd interstitial;
    ImageButton BuscarPELI;
    EditText TExtoPeli2;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elenco);
        requestQueue = Volley.newRequestQueue(this);

        ColorNoti = "#BA1818";
        getWindow().setStatusBarColor(Color.parseColor(ColorNoti));

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Elenco");
        progressDialog.show();


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial = new InterstitialAd(Elenco.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);

        // show the interstitial after 5 seconds if it has loaded
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The ad gets one check only; if it has not loaded within 5000 ms, it is not shown
                // for this screen.
                if(interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        }, 5000);

        recyclerView_Elenco = (RecyclerView)findViewById(R.id.Recycler_elenco);

        recyclerView_Elenco.setHasFixedSize(true);
        recyclerView_Elenco.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        URL_Elenco="https://api-server.example/miapp/2play/buscar_elenco.php?ACTOR="+"TODOS";


        // The list is created on the next line, after the request is queued. This works because
        // Volley delivers the response on the main thread, after onCreate has returned.
        loadElenco();
        ElencoLista = new ArrayList<>();
        TExtoPeli2 = (EditText)findViewById(R.id.TExtoPeli);

        BuscarPELI=(ImageButton) findViewById(R.id.BuscarPELI);

        BuscarPELI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // length() counts characters, so a term made only of spaces still passes this
                // check.
                if(TExtoPeli2.length() == 0){
                    Toast.makeText(Elenco.this,"No haz ingresado ninguna pelicula",Toast.LENGTH_LONG).show();

                }
                else {

                    EnviarPeli= TExtoPeli2.getText().toString();

                    // A fresh list makes the new search's results replace the previous ones
                    // instead of extending them.
                    ElencoLista = new ArrayList<>();
                    // Uri.encode escapes the text for the query string; for example, Tom Hanks
                    // becomes Tom%20Hanks.
                    URL_Elenco="https://api-server.example/miapp/2play/buscar_elenco.php?ACTOR="+Uri.encode(EnviarPeli);



                    loadElenco();

                }

            }
        });


    }


    private  void loadElenco(){

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Elenco,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i=0;i< jsonArray.length();i++){

                                JSONObject peliculas = jsonArray.getJSONObject(i);

                                        // Each object needs all seven keys. A missing key throws
                                        // JSONException, which ends parsing and shows the
                                        // read-error toast.
                                        ElencoLista.add(new BD_Elenco(peliculas.getString("ID_CONTENIDO"),
                                                peliculas.getString("TIPO_CONTENIDO"),peliculas.getString("NOMBRE_CONTENIDO"),peliculas.getString("FECHA_PUBLICA")
                                                ,peliculas.getString("VISTAS"),peliculas.getString("IMG_PORTADA"),peliculas.getString("CATEGORIA")


                                        ));


                            }
                            // The dialog is dismissed on success and on a parse error. During
                            // network-error retries it stays up, and since it cannot be cancelled
                            // it blocks the screen until a response arrives.
                            progressDialog.dismiss();

                            Adaptador_Elenco2 adapter = new Adaptador_Elenco2(Elenco.this,ElencoLista);
                            adapter.Capturar_Correo_Activity("NO");
                            adapter.Perfil_Usuario("NO");
                            // Replaces the vertical linear layout manager set in onCreate, so
                            // results always appear in three columns.
                            recyclerView_Elenco.setLayoutManager(new GridLayoutManager(Elenco.this, 3));
                            recyclerView_Elenco.setAdapter(adapter);


                        }catch (JSONException e){
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(Elenco.this,"No se pudieron leer los datos",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Elenco.this,"No estas conectado a Internet",Toast.LENGTH_SHORT).show();
                        // se vuelve a pedir a los 3 segundos, mientras la pantalla siga abierta
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stops retrying once the activity is finishing; otherwise the
                                // current URL_Elenco is requested every 3000 ms until it succeeds.
                                if (!isFinishing()) {
                                    loadElenco();
                                }
                            }
                        }, 3000);

                    }
                });
        requestQueue.add(stringRequest);






    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so requests still waiting are not sent after the activity is destroyed.
        requestQueue.stop();
    }
}
