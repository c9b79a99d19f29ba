/*
 * Binds a list of BD_aventura items to cards with a Glide-loaded cover, shown over a placeholder
 * drawable while loading, and a title text. Tapping the cover opens Catalogo_Free with the item's
 * title, category and id, along with two adapter-wide strings. Those strings are set through
 * Capturar_Correo_Activity and Perfil_Usuario and read only when a tap happens, so they must be
 * set before the user taps.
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

import com.bumptech.glide.Glide;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Aventura extends RecyclerView.Adapter<Adaptador_Aventura.Peliculas_aventura_ViewHolder> {

    private Context mCtx;
    private List<BD_aventura> PeliculasLista_BD_aventura;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;
    public Adaptador_Aventura(Context mCtx, List<BD_aventura> PeliculasLista_BD_aventura) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_aventura= PeliculasLista_BD_aventura;
    }

    @Override
    public Adaptador_Aventura.Peliculas_aventura_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same card layout as the anime menu adapter, inflated without a parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_accion,null);
        return new Adaptador_Aventura.Peliculas_aventura_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adaptador_Aventura.Peliculas_aventura_ViewHolder holder, final int position) {
        // The getters map to the card as follows: CON_CCONSULTA is the image source, CON_CDETALLE
        // the title, PEL_CDETALLE the category and CON_NCODIGO the id.
        BD_aventura pelicula_accion = PeliculasLista_BD_aventura.get(position);

        //Cargar Imagen//
        Glide.with(mCtx)
                .load(pelicula_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()
                .into(holder.imageView_final_accion);

        holder.ImprimirNombre.setText(pelicula_accion.getCON_CDETALLE());



        // The row itself has an empty handler, so only taps on the cover image navigate.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent miintent = new Intent(mCtx,Catalogo_Free.class);


                miintent.putExtra("nombre_pelicula", PeliculasLista_BD_aventura.get(position).getCON_CDETALLE());
                miintent.putExtra("categoria_pelicula", PeliculasLista_BD_aventura.get(position).getPEL_CDETALLE());
                miintent.putExtra("id_pelicula", PeliculasLista_BD_aventura.get(position).getCON_NCODIGO());
                miintent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                // PERFIL_FINAL_USER goes out under two keys, PERFIL_USUARIO and PUBLICIDAD, so a
                // receiver reading either key gets the same value.
                miintent.putExtra("PERFIL_USUARIO",PERFIL_FINAL_USER);
                miintent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);
                mCtx.startActivity(miintent);


            }
        });

    }

    /**
     * Stores the value sent as CORREO on the next tap of any row.
     */
    void Capturar_Correo_Activity(String Intent_Capturado) {
        CORREO_FINAL_CAPTURADO = Intent_Capturado;
    }

    /**
     * Stores the value sent under both profile keys on the next tap.
     */
    void Perfil_Usuario(String perfil)
    {
        PERFIL_FINAL_USER = perfil;
    }

    @Override
    public int getItemCount() {
        return PeliculasLista_BD_aventura.size();
    }

    /**
     * Only the cover and title views are looked up here; the binder writes to no other view.
     */
    public class Peliculas_aventura_ViewHolder extends RecyclerView.ViewHolder {


        TextView Text_Nombre_pelicula;
        ImageView imageView_final_accion;
        TextView ImprimirNombre;

        TextView id_id_peli;
        TextView Text_Categoria;
        TextView Text_Tipo;



        public Peliculas_aventura_ViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);

        }
    }


}
