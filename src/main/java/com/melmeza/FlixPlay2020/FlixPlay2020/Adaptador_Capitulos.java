/*
 * Shows a list of BD_capitulos chapters, with two text labels per row, and opens
 * Lista_Servidores_Series when a row is tapped. The tap passes the chapter's PEL_CDETALLE value as
 * ID_CONTENIDO, read from the list at the position captured when the row was bound. The list is
 * kept by reference, so changes to it show only after the adapter is notified and the rows are
 * rebound.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Capitulos extends RecyclerView.Adapter<Adaptador_Capitulos.PeliculasCapitulosViewHolder> {

    private Context mCtx;
    private List<BD_capitulos> PeliculasLista_Capitulos;
    String CORREO_FINAL_CAPTURADO,NOMBRE_SERIE_FINAL_CAPTURADO,NOMBRE_EPISODIO,PERFIL_FINAL_USER;

    public Adaptador_Capitulos(Context mCtx, List<BD_capitulos> capitulos) {
        this.mCtx = mCtx;
        this.PeliculasLista_Capitulos = capitulos;
    }

    @Override
    public Adaptador_Capitulos.PeliculasCapitulosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the server-list row layout, so the view ids looked up in the holder come from
        // item_listado_servidores.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_listado_servidores,null);
        return new Adaptador_Capitulos.PeliculasCapitulosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adaptador_Capitulos.PeliculasCapitulosViewHolder holder, final int position) {
        // CON_CDETALLE fills the Audio label and CON_CCONSULTA the Servidor label.
        BD_capitulos capitulos = PeliculasLista_Capitulos.get(position);
        //Cargar Audio//
        holder.Audio.setText(capitulos.getCON_CDETALLE());
        //Lenguaje//
        holder.Servidor.setText(capitulos.getCON_CCONSULTA());
        //buscar linkm
        holder.Datos_URL = capitulos.getPEL_CDETALLE();
        // These holder copies of the bound row are not what the tap sends; the click handler reads
        // the list at position instead.
        holder.Validar_Enlace = capitulos.getCON_CCONSULTA();


        // The whole row is the click target, unlike the menu adapters, which listen only on the
        // cover image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentcapitulos = new Intent(mCtx,Lista_Servidores_Series.class);

                // the tapped chapter's content id, as in Adaptador_Capitulos_Anime
                intentcapitulos.putExtra("ID_CONTENIDO",PeliculasLista_Capitulos.get(position).getPEL_CDETALLE());



                mCtx.startActivity(intentcapitulos);




            }
        });
    }

    @Override
    public int getItemCount() {
        return PeliculasLista_Capitulos.size();
    }

    /**
     * Looks up the five row views once per inflated layout; the binder writes only Audio and
     * Servidor.
     */
    public class PeliculasCapitulosViewHolder extends RecyclerView.ViewHolder {
        ImageView Play,Descargar,TV;
        TextView Audio;
        TextView Servidor;
        String ID,Datos_URL,Validar_Enlace;


        public PeliculasCapitulosViewHolder(View itemView) {
            super(itemView);
            Audio = (TextView) itemView.findViewById(R.id.Nombre_Audio);
            Servidor = (TextView) itemView.findViewById(R.id.Nombre_Servidor);
            Play = (ImageView) itemView.findViewById(R.id.Imagen_Play);
            Descargar = (ImageView) itemView.findViewById(R.id.Imagen_Descarga);
            TV = (ImageView) itemView.findViewById(R.id.Imagen_TV);
        }
    }
}
