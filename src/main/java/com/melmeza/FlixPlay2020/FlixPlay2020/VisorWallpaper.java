/*
 * Looks up the pictures for one name and shows them in a two-column grid. onCreate reads NOMBRE,
 * shows a blocking spinner and passes an encoded search address to loadWallpaper. Its GET
 * response, a JSON array, is turned entry by entry into BD_Elenco objects in ElencoLista, after
 * which the spinner closes and an Adaptador_Wallpaper_FullImagen over that list is attached; a
 * network or server error closes the spinner and shows a toast instead.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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

/** The pictures of one name (NOMBRE), found by the cast search; each opens VisorImagen. */
public class VisorWallpaper extends AppCompatActivity {

    RecyclerView recyclerView_Wallpaper;
    List<BD_Elenco> ElencoLista;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visor_wallpaper);

        String NOMBRE = getIntent().getExtras().getString("NOMBRE");

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cannot be cancelled, so it stays up until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Cargando Imagenes");
        progressDialog.show();

        recyclerView_Wallpaper = (RecyclerView) findViewById(R.id.Recycler_wallpaper);
        recyclerView_Wallpaper.setHasFixedSize(true);
        // Two columns, so items fill each row two at a time.
        recyclerView_Wallpaper.setLayoutManager(new GridLayoutManager(this, 2));
        ElencoLista = new ArrayList<>();

        // Uri.encode escapes spaces and reserved characters, so a name like a b is sent as a%20b
        // and cannot break the query string.
        loadWallpaper("https://api-server.example/miapp/2play/buscar_elenco.php?ACTOR=" + Uri.encode(NOMBRE));
    }

    /**
     * Takes the full address, so the caller decides the query; Volley delivers both callbacks on
     * the main thread.
     */
    private void loadWallpaper(String URL) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON array, or an entry missing any of the
                            // seven keys, throws JSONException; it is only printed, so the spinner
                            // stays and no adapter is set.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // Arguments are passed in the order ID_CONTENIDO through
                                // CATEGORIA, matching the BD_Elenco constructor.
                                ElencoLista.add(new BD_Elenco(
                                        o.getString("ID_CONTENIDO"),
                                        o.getString("TIPO_CONTENIDO"),
                                        o.getString("NOMBRE_CONTENIDO"),
                                        o.getString("FECHA_PUBLICA"),
                                        o.getString("VISTAS"),
                                        o.getString("IMG_PORTADA"),
                                        o.getString("CATEGORIA")));
                            }
                            progressDialog.dismiss();
                            // The adapter is attached once, after every entry is added.
                            recyclerView_Wallpaper.setAdapter(new Adaptador_Wallpaper_FullImagen(VisorWallpaper.this, ElencoLista));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(VisorWallpaper.this, "No estas conectado a Internet", Toast.LENGTH_SHORT).show();
                    }
                });
        // Each call builds its own request queue.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
