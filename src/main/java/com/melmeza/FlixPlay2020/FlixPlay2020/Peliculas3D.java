/*
 * Shows the films of the 3D category in a vertical list. onCreate keeps two values from the
 * Intent, shows a blocking spinner and calls loadpeliculas, which sends a GET with CATEGORIA=3D.
 * On success every JSON object becomes a BD_Peliculas, the spinner closes and an Adaptador_3D
 * built over the list receives both Intent values before it is attached; on error the spinner
 * closes and a toast appears instead.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Peliculas3D extends AppCompatActivity {

    RecyclerView recyclerView;
    List<BD_Peliculas> PeliculasLista;
    ProgressDialog progressDialog;
    String Enviar_Correo_Catalogo, PUBLICIDAD_FINAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peliculas3_d);

        // Both values are only passed on to the adapter later; a missing extra gives null here.
        Enviar_Correo_Catalogo = getIntent().getExtras().getString("CORREO_ENVIADO");
        PUBLICIDAD_FINAL = getIntent().getExtras().getString("PUBLICIDAD");

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so it covers the screen until one of the callbacks
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Peliculas");
        progressDialog.show();

        recyclerView = (RecyclerView) findViewById(R.id.Recycler_peliculas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Filled by the response listener and handed to the adapter as the same object.
        PeliculasLista = new ArrayList<>();

        loadpeliculas();
    }

    private void loadpeliculas() {
        // The category is fixed in the address, so this screen always asks for the 3D list.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://contenido.example/miapp/2play/lista_peliculas.php?CATEGORIA=3D",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON array, or an object missing any of the
                            // seven keys, throws JSONException; it is only printed, leaving the
                            // spinner up and no adapter set.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // Arguments follow the BD_Peliculas constructor order,
                                // ID_CONTENIDO through CATEGORIA.
                                PeliculasLista.add(new BD_Peliculas(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")));
                            }
                            progressDialog.dismiss();
                            Adaptador_3D adapter = new Adaptador_3D(Peliculas3D.this, PeliculasLista);
                            // Both values are given to the adapter before setAdapter, so they are
                            // in place before the list first asks it for rows.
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
                        progressDialog.dismiss();
                        // Any Volley failure, whatever its cause, shows this same message.
                        Toast.makeText(Peliculas3D.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                    }
                });
        // A fresh request queue is built for each call.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
