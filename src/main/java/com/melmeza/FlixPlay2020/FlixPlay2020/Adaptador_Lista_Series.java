/*
 * Binds BD_Peliculas items to rows inflated from item_lista_serie, with a Glide-loaded cover, a
 * name, a category and a view count. The host passes a context and a list.
 * Capturar_Correo_Activity and Perfil_Usuario let it store two strings on the adapter.
 * onBindViewHolder fills each recycled holder from the item at its position, and the holder also
 * keeps that item's id.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Lista_Series extends RecyclerView.Adapter<Adaptador_Lista_Series.PeliculasViewHolder> {


    private Context mCtx;
    private List<BD_Peliculas> PeliculasLista;
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    public Adaptador_Lista_Series(Context mCtx, List<BD_Peliculas> movieList) {
        this.mCtx = mCtx;
        this.PeliculasLista = movieList;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A null parent means the row's root layout params from XML are not applied.
        View view = inflater.inflate(R.layout.item_lista_serie, null);
        return new PeliculasViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, final int position) {
        BD_Peliculas  pelicula_lista = PeliculasLista.get(position);


        // The placeholder fills the view while Glide fetches the cover, so a recycled row does not
        // show the previous item's image.
        Glide.with(mCtx).load(pelicula_lista.getIMG_PORTADA()).placeholder(R.drawable.fondoflixportada).centerCrop().into(holder.imageView);
        holder.Text_Nombre_pelicula.setText(pelicula_lista.getNOMBRE_CONTENIDO());
        // The id is kept on the holder and replaced on every bind, so it always matches the row's
        // current item.
        holder.id_pelicula=pelicula_lista.getID_CONTENIDO();
        holder.Text_Categoria.setText(pelicula_lista.getCATEGORIA());
        // The count is joined to a suffix by string concatenation, for example 120 becomes "120
        // Visualizaciones".
        holder.vistas.setText(pelicula_lista.getVISTAS()+" Visualizaciones");



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Registering a click listener makes the cover clickable.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    void Capturar_Correo_Activity(String CORREO){
        this.CORREO_FINAL_CAPTURADO=CORREO;
    }

    void Perfil_Usuario(String Usuario){
        this.PERFIL_FINAL_USER=Usuario;
    }

    @Override
    public int getItemCount() {
        return PeliculasLista.size();
    }


    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula,Text_Categoria,vistas;
        ImageView imageView;
        String id_pelicula;
        /**
         * The category text goes into the view with id tipo, and the count goes into
         * Visualizacion.
         */
        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula= (TextView) itemView.findViewById(R.id.Nombre_pelicula);
            imageView = (ImageView) itemView.findViewById(R.id.Imagen_pelicula);
            Text_Categoria= (TextView) itemView.findViewById(R.id.tipo);
            vistas= (TextView) itemView.findViewById(R.id.Visualizacion);

        }

    }
}
