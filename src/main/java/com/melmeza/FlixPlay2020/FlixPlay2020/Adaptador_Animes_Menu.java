/*
 * Shows a list of BD_Animes_Menu entries as cards, each with a Glide-loaded cover, the content
 * name and a status badge picked from the FECHA_PUBLICA value. Tapping a card's cover starts
 * Catalogo_Free with that entry's name, category, id and type, plus two adapter-wide strings.
 * Those strings come from Capturar_Correo_Activity and Perfil_Usuario and are read at tap time, so
 * the owner should set them before rows are tapped. The list is kept by reference, so changes to
 * it show only after the adapter is notified.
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

public class Adaptador_Animes_Menu extends RecyclerView.Adapter<Adaptador_Animes_Menu.PeliculasViewHolder> {

    private Context mCtx;
    private List<BD_Animes_Menu> AnimesLista_Menu;
    /**
     * Values shared by every row: a later setter call changes what all rows send on their next
     * tap.
     */
    String CORREO_FINAL_CAPTURADO,ESTADO_CONTENDIO,PERFIL_FINAL_USER;
    public Adaptador_Animes_Menu(Context mCtx, List<BD_Animes_Menu> animesLista_Menu) {
        this.mCtx = mCtx;
        this.AnimesLista_Menu = animesLista_Menu;
    }

    @Override
    public Adaptador_Animes_Menu.PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout_ attributes of slider_item_accion are not applied,
        // and the RecyclerView supplies default layout params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_accion,null);
        return new Adaptador_Animes_Menu.PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PeliculasViewHolder holder, final int position) {
        BD_Animes_Menu pelicula_final = AnimesLista_Menu.get(position);

        //Cargar Imagen//
        Glide.with(mCtx)
                .load(pelicula_final.getIMG_PORTADA())
                .centerCrop()
                .into(holder.imageView);


        //Traer nombre//
        holder.Text_Nombre_pelicula.setText(pelicula_final.getNOMBRE_CONTENIDO());

        // Must be non-null, since matches() is called on it below.
        holder.estado = pelicula_final.getFECHA_PUBLICA();
        holder.TIPO_CONTENIDO = pelicula_final.getTIPO_CONTENIDO();

        // matches() is a whole-string regex test, and this pattern has no special characters, so
        // it holds only for exactly "En emisión"; any other value, empty included, gets the
        // finalizado badge.
        if (holder.estado.matches("En emisión"))
        {
            holder.imageViewEstado.setImageResource(R.drawable.emision);

        }
        else if (holder.estado.matches(""))
        {
            holder.imageViewEstado.setImageResource(R.drawable.finalizado);
        }
        else
        {
            holder.imageViewEstado.setImageResource(R.drawable.finalizado);
        }

        // Only the cover image gets a listener. It re-reads the list at the position captured at
        // bind time, so a reordered list needs a rebind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent miintent = new Intent(mCtx,Catalogo_Free.class);


                miintent.putExtra("nombre_pelicula", AnimesLista_Menu.get(position).getNOMBRE_CONTENIDO());
                miintent.putExtra("categoria_pelicula", AnimesLista_Menu.get(position).getCATEGORIA());
                miintent.putExtra("id_pelicula", AnimesLista_Menu.get(position).getID_CONTENIDO());
                // CORREO and PUBLICIDAD carry whatever the setters last stored, shared by every row.
                miintent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                miintent.putExtra("TIPO",AnimesLista_Menu.get(position).getTIPO_CONTENIDO());
                miintent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);
                mCtx.startActivity(miintent);


            }
        });



    }

    /**
     * Stores the value sent as CORREO by every row's next tap.
     */
    void Capturar_Correo_Activity(String Intent_Capturado) {
        CORREO_FINAL_CAPTURADO = Intent_Capturado;
    }

    /**
     * Stores the value sent as PUBLICIDAD by every row's next tap.
     */
    void Perfil_Usuario(String perfil)
    {
        PERFIL_FINAL_USER = perfil;
    }

    @Override
    public int getItemCount() {
        return AnimesLista_Menu.size();
    }

    /**
     * Caches the name, cover and status views once per inflated row.
     */
    public class PeliculasViewHolder extends RecyclerView.ViewHolder {


        TextView Text_Nombre_pelicula;
        ImageView imageView;
        ImageView imageViewEstado;
        TextView vistas;
        TextView Text_Categoria;
        /**
         * Per-row copies of type and status, overwritten on each bind.
         */
        String TIPO_CONTENIDO;
        String estado;
        String id_pelicula;

        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.ImprimriNombre);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_accion);
            imageViewEstado = (ImageView) itemView.findViewById(R.id.imageView7);


        }
    }


}
