/*
 * Binds BD_drama records to poster rows built from slider_item_accion. Each row gets a
 * Glide-loaded, center-cropped poster from getCON_CCONSULTA, with fondoflixportada shown while it
 * loads, and the title from getCON_CDETALLE. A tap on the poster builds an Intent for
 * Catalogo_Free carrying the row's title, category and id together with the mail and profile the
 * caller stored earlier. Those two values come from Capturar_Correo_Activity and Perfil_Usuario;
 * if either is skipped, its extra is sent as null.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public  class Adaptador_Drama extends RecyclerView.Adapter<Adaptador_Drama.Peliculas_drama_ViewHolder> {
    //Declaración de variables globales
    private Context mCtx;
    private List<BD_drama> PeliculasLista_BD_drama;

    /**
     * Set through the two setters below and read on every poster tap, so a single value serves all
     * rows.
     */
    String  CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;


    public Adaptador_Drama(Context mCtx, List<BD_drama> PeliculaList){
        this.mCtx = mCtx;
        this.PeliculasLista_BD_drama = PeliculaList;
    }

    @NonNull
    @Override
    public Peliculas_drama_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Uses slider_item_accion, shared with the other row adapters.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        Peliculas_drama_ViewHolder holder = new Peliculas_drama_ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Peliculas_drama_ViewHolder holder, final int position) {
        // The position always comes from RecyclerView and lies between 0 and getItemCount()-1.
        BD_drama lista_final_pl= PeliculasLista_BD_drama.get(position);
        Glide.with(mCtx).load(lista_final_pl.getCON_CCONSULTA()).placeholder(R.drawable.fondoflixportada).centerCrop().into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(lista_final_pl.getCON_CDETALLE());

        // This whole-row listener does nothing; navigation hangs on the poster listener below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(mCtx, Catalogo_Free.class);

                // The record is fetched again by the bind-time position at the moment of the tap;
                // title, category (getPEL_CDETALLE) and id (getCON_NCODIGO) all come from that one
                // record.
                intent.putExtra("nombre_pelicula",PeliculasLista_BD_drama.get(position).getCON_CDETALLE());
                intent.putExtra("categoria_pelicula",PeliculasLista_BD_drama.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula",PeliculasLista_BD_drama.get(position).getCON_NCODIGO());
                intent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO",PERFIL_FINAL_USER);
                // PUBLICIDAD is sent the same profile value as PERFIL_USUARIO.
                intent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);

                mCtx.startActivity(intent);


            }
        });

    }

    /**
     * Stores the mail on the adapter; call it before the list is tapped so the extra is not null.
     */
    void Capturar_Correo_Activity(String correo){
        CORREO_FINAL_CAPTURADO=correo;

    }

    void Perfil_Usuario(String Perfil){
        PERFIL_FINAL_USER=Perfil;

    }
    @Override
    public int getItemCount() {
        return PeliculasLista_BD_drama.size();
    }

    /**
     * Finds the poster and title views once per holder; the other TextView fields have no lookup
     * here and remain null.
     */
    public class Peliculas_drama_ViewHolder extends RecyclerView.ViewHolder{
        TextView Text_Nombre_pelicula, Text_Categoria,Text_Tipo,id_id_peli,ImprimirNombre;
        ImageView imageView_final_accion;
        public Peliculas_drama_ViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion=(ImageView)itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre=(TextView)itemView.findViewById(R.id.ImprimriNombre);

        }
    }
}
