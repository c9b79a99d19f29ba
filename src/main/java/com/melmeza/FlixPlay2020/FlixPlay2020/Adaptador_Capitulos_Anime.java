/*
 * Lists a series' episodes from BD_Servidores entries, showing each entry's CON_CDETALLE as the
 * episode label. Tapping a row starts Lista_Servidores_Series with that entry's PEL_CDETALLE as
 * ID_CONTENIDO and its label as EPISODIO. Each time a row view is created, it also builds and
 * loads a new interstitial ad into the shared interstitial field.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Capitulos_Anime extends RecyclerView.Adapter<Adaptador_Capitulos_Anime.ServidoresViewHolder> {

    private Context mCtx;
    private List<BD_Servidores> Lista_Servidores;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER,URL_descargar;
    private InterstitialAd interstitial;
    ProgressDialog progressDialog;
    ProgressDialog progressDialog_update;
    DownloadManager downloadManager;

    public Adaptador_Capitulos_Anime(Context mCtx, List<BD_Servidores> Servidores) {
        this.mCtx = mCtx;
        this.Lista_Servidores = Servidores;
    }

    @Override
    public Adaptador_Capitulos_Anime.ServidoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh ad object replaces the previous one on each view-holder creation, so the field
        // holds only the latest load.
        interstitial = new InterstitialAd(mCtx);

        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        interstitial.loadAd(adRequest);
        // Inflates the series-chapter slider layout, whose label id is Nombre_pelicula.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_capitulos_serie,null);
        return new ServidoresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adaptador_Capitulos_Anime.ServidoresViewHolder holder, final int position) {
        BD_Servidores Servidores = Lista_Servidores.get(position);


        // Only the label and the content id are bound for each row.
        holder.Servidor.setText(Servidores.getCON_CDETALLE());
        //buscar linkm
        holder.Datos_URL = Servidores.getPEL_CDETALLE();


        // Captures position at bind time and re-reads the list there on tap, so a reordered list
        // needs a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentcapitulos = new Intent(mCtx,Lista_Servidores_Series.class);

                // Sends the same value the binder stored in Datos_URL, taken from the list at tap
                // time.
                intentcapitulos.putExtra("ID_CONTENIDO",Lista_Servidores.get(position).getPEL_CDETALLE());
                intentcapitulos.putExtra("EPISODIO",Lista_Servidores.get(position).getCON_CDETALLE());


                mCtx.startActivity(intentcapitulos);
            }
        });




    }



    @Override
    public int getItemCount() {
        return Lista_Servidores.size();
    }



    /**
     * Only Servidor is looked up from the inflated view, and it is the one view the binder uses.
     */
    public class ServidoresViewHolder extends RecyclerView.ViewHolder {
        ImageView Play,Descargar,TV;
        TextView Audio;
        TextView Servidor;
        String ID,Datos_URL,Validar_Enlace;


        public ServidoresViewHolder(View itemView) {
            super(itemView);
            Servidor = (TextView) itemView.findViewById(R.id.Nombre_pelicula);

        }
    }
}
