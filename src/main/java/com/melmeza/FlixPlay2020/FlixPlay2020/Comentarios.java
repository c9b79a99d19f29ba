/*
 * Lists the comments of one content item and lets the user post a new one through Volley requests
 * to two PHP endpoints. onCreate takes the item id from the ID_CONTENIDO extra, wires the send
 * button and starts LoadComentarios. LoadComentarios fetches a JSON array, turns each object into
 * a BD_Comentarios and hands the list to a fresh adapter. A network error schedules another
 * attempt 3 seconds later for as long as the screen stays open. EnviarMensaje posts the typed text
 * with the same id and reloads the list once the server's answer contains Guardado.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melmeza.FlixPlay2020.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comentarios extends AppCompatActivity {

    /**
     * Collects rows for the load in progress. After each successful load it is swapped for an
     * empty list, so the next load starts from zero instead of appending duplicates.
     */
    List<BD_Comentarios> Lista_BD_MObiles;
    RecyclerView recyclerView_MObiles;
    String NOmbre;
    ImageButton BTNMEnsaje;
    TextView et_Mensaje;
    String user,ColorNoti;
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comentarios);
        requestQueue = Volley.newRequestQueue(this);


        ColorNoti = "#BA1818";
        getWindow().setStatusBarColor(Color.parseColor(ColorNoti));

        // Sent as ID_RECIBIDO when loading and as ID_Publicacion when posting, so both requests
        // refer to the same item.
        NOmbre = getIntent().getExtras().getString("ID_CONTENIDO");

        BTNMEnsaje = (ImageButton) findViewById(R.id.Enviar_Mensaje);
        et_Mensaje = (TextView)findViewById(R.id.et_username);
        BTNMEnsaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnviarMensaje();
            }
        });

        recyclerView_MObiles = (RecyclerView)findViewById(R.id.Recycler_Comentarios);

        recyclerView_MObiles.setHasFixedSize(true);
        recyclerView_MObiles.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));


        Lista_BD_MObiles = new ArrayList<>();




            LoadComentarios();
    }


    private void LoadComentarios(){


        // The id is appended to the query string as it is, without URL encoding.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api-server.example/miapp/2play/buscar_comentarios.php?ID_RECIBIDO="+ NOmbre,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i=0;i< jsonArray.length();i++){

                                JSONObject peliculas = jsonArray.getJSONObject(i);

                                // Each object must hold all thirteen keys. getString throws
                                // JSONException for a missing key, which abandons the rest of the
                                // array and shows the read-error toast.
                                Lista_BD_MObiles.add(new BD_Comentarios(peliculas.getString("ID_PUBLICACIONES"),peliculas.getString("ID_USUARIO"),peliculas.getString("ID_CATEGORIA"),peliculas.getString("TIPO_PUBLICACIONES"),
                                        peliculas.getString("TEXTO_PUBLICACION"),peliculas.getString("URL_IMAGEN_VIDEO"),peliculas.getString("FECHA_PUBLICACION"),peliculas.getString("HORA_PUBLICACION"),peliculas.getString("ESTADO_PUBLICACION"),peliculas.getString("DETALLE")
                                ,peliculas.getString("DETALLE1"),peliculas.getString("DETALLE2"),peliculas.getString("DETALLE3")

                                ));




                            }




                            // A new adapter is built on every load rather than updating the old
                            // one.
                            Adaptador_Comentarios adapter = new Adaptador_Comentarios(Comentarios.this,Lista_BD_MObiles);
                            recyclerView_MObiles.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The adapter keeps the list it was given; only the field is
                            // reassigned. An exception before this point leaves the rows already
                            // parsed in the field, and the next load adds to them.
                            Lista_BD_MObiles = new ArrayList<>();

                        }catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(Comentarios.this,"No se pudieron leer los comentarios",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // se vuelve a pedir a los 3 segundos, mientras la pantalla siga abierta
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check ends the retry chain once the activity is finishing.
                                // While it stays open, a failing server is asked again every 3000
                                // ms.
                                if (!isFinishing()) {
                                    LoadComentarios();
                                }
                            }
                        }, 3000);

                        Toast.makeText(Comentarios.this,"No estas conectado a Internet",Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(stringRequest);


    }



    public void EnviarMensaje() {
        // Empty input sends nothing and gives no feedback.
        if (et_Mensaje.length() > 0) {
            et_Mensaje.requestFocus();


            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api-server.example/miapp/2play/guardar_comentarios.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Any response containing Guardado counts as success. Other responses
                            // are ignored without a message, and the typed text is kept.
                            if(response.contains("Guardado")){

                                LoadComentarios();
                                et_Mensaje.setText("");
                                Toast.makeText(Comentarios.this,"Comentario Publicado",Toast.LENGTH_SHORT).show();

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Toast.makeText(Comentarios.this,"No se pudo publicar el comentario",Toast.LENGTH_SHORT).show();
                        }

                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String,String> parametros = new HashMap<>();


                    // Volley calls getParams when it builds the request body, so the text is read
                    // at that moment, not when the button was pressed.
                    parametros.put("MENSAJE",et_Mensaje.getText().toString());
                    parametros.put("ID_Publicacion",NOmbre);


                    return parametros;
                }
            };
            requestQueue.add(stringRequest);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so requests still waiting are not processed after the
        // screen is gone.
        requestQueue.stop();
    }








}
