/*
 * Loads a list for one content id from a web service and shows it in a vertical list. onCreate
 * reads ID_CONTENIDO, shows a blocking spinner and calls loadServidores, which sends a GET to the
 * address from URL_Lista. On success each JSON object becomes a BD_Servidores in the shared list
 * and the RecyclerView gets the adapter from Adaptador; on error the spinner closes and a toast is
 * shown. Subclasses vary the screen only through those two hooks.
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

/**
 * The servers of a film (ID_CONTENIDO); Lista_capitulos_Anime reuses it for the episodes of a
 * series, with its own URL and adapter.
 */
public class Lista_Servidores extends AppCompatActivity {

    RecyclerView recyclerView_Servidores;
    List<BD_Servidores> ServidoresLista;
    ProgressDialog progressDialog;
    String ID_CONTENIDO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista__servidores);

        // Must be set before loadServidores runs, since both URL_Lista and Adaptador read this
        // field.
        ID_CONTENIDO = getIntent().getExtras().getString("ID_CONTENIDO");

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner stays up until one of the two response callbacks
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando");
        progressDialog.show();

        recyclerView_Servidores = (RecyclerView) findViewById(R.id.Recycler_servidores);
        recyclerView_Servidores.setHasFixedSize(true);
        recyclerView_Servidores.setLayoutManager(new LinearLayoutManager(this));
        // This same list object is filled by the response listener and then handed to the adapter.
        ServidoresLista = new ArrayList<>();

        loadServidores();
    }

    /**
     * Overridable hook for the request address; the id is appended as is, so an id of 42 ends the
     * address with ID_CONTENIDO=42.
     */
    String URL_Lista() {
        return "https://contenido.example/miapp/2play/lista_servidores.php?ID_CONTENIDO=" + ID_CONTENIDO;
    }

    /**
     * Overridable hook, called only after the list is filled; this version also passes
     * ID_CONTENIDO to the adapter through Capturar_Correo_Activity.
     */
    RecyclerView.Adapter Adaptador() {
        Adaptador_Servidores adapter = new Adaptador_Servidores(this, ServidoresLista);
        adapter.Capturar_Correo_Activity(ID_CONTENIDO);
        return adapter;
    }

    private void loadServidores() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_Lista(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a JSON array of objects that each hold the three keys; a
                            // non-array body or a missing key throws JSONException, which is only
                            // printed, so the spinner stays shown and no adapter is set.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // Entries are appended in the order the server sends them;
                                // getString turns non-string values into their text form.
                                ServidoresLista.add(new BD_Servidores(
                                        o.getString("CON_CDETALLE"),
                                        o.getString("CON_CCONSULTA"),
                                        o.getString("PEL_CDETALLE")));
                            }
                            progressDialog.dismiss();
                            // The adapter is attached once, after every entry is added, so it
                            // starts with the complete list.
                            recyclerView_Servidores.setAdapter(Adaptador());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley error, not only a missing connection, ends here with the same
                        // message.
                        progressDialog.dismiss();
                        Toast.makeText(Lista_Servidores.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                    }
                });
        // A new request queue is created for each call.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
