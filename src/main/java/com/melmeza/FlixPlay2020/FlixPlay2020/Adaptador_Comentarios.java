/*
 * Binds a list of BD_Comentarios records to RecyclerView rows inflated from item_comentarios. The
 * adapter keeps the list it is given without copying it and sizes itself from that list in
 * getItemCount. onCreateViewHolder builds a holder, which looks up its views once.
 * onBindViewHolder then fills each holder with a round picture loaded by Glide, the comment text
 * and its date. Because the list is held by reference, anything added to it later shows only once
 * the owner notifies the adapter.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Comentarios extends RecyclerView.Adapter<Adaptador_Comentarios.Publicaciones_AccionViewHolder> {

    //Declaración de variables globales
    private Context mCtx;
    /**
     * Rows are read from this list by index, and getItemCount returns its size, so a null list
     * fails on the first layout pass.
     */
    private List<BD_Comentarios> Lista_BD_MObiles;
    String Imagen_url = "http://media.example/app/PELICULAS/IMAGENES/";
    String Portada = "/Portada.jpg";



    public Adaptador_Comentarios(Context mCtx, List<BD_Comentarios> modelo){
        this.mCtx = mCtx;
        this.Lista_BD_MObiles = modelo;
    }

    @NonNull
    @Override
    public Publicaciones_AccionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_comentarios, null);
        Publicaciones_AccionViewHolder holder = new Publicaciones_AccionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Publicaciones_AccionViewHolder holder, final int Position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so this get stays in range
        // while the list is unchanged.
        BD_Comentarios lista_final_pl= Lista_BD_MObiles.get(Position);
        // getDETALLE2 supplies the image source, and circleCropTransform crops the loaded picture
        // to a circle before it is placed in DETALLE2.
        Glide.with(mCtx).load(lista_final_pl.getDETALLE2()).apply(RequestOptions.circleCropTransform()).into(holder.DETALLE2);
        // The text is also stored on the holder so it travels with the row it is showing; when the
        // holder is recycled, the next bind overwrites it.
        holder.Publicacion=lista_final_pl.getTEXTO_PUBLICACION();
        holder.TIPO_PUBLICACIONES.setText(lista_final_pl.getTEXTO_PUBLICACION());
        holder.FECHA_COMENTARIO.setText(lista_final_pl.getFECHA_PUBLICACION());
        ActualizarComentarios();




    }
    @Override
    public int getItemCount() {
        return Lista_BD_MObiles.size();
    }
   void Capturar_Correo_Activity(String correo){

    }
    void Perfil_Usuario(String Perfil){

    }

    private void ActualizarComentarios() {

    }


    /**
     * Only DETALLE2, TIPO_PUBLICACIONES and FECHA_COMENTARIO are looked up in the constructor, so
     * the other view fields of the holder stay null.
     */
    public class Publicaciones_AccionViewHolder extends RecyclerView.ViewHolder{

        ImageView URL_IMAGEN_VIDEO,SI,NO;
        TextView Enlace_Externo,ID_USUARIO,TEXTO_PUBLICACION,FECHA_PUBLICACION,DETALLE,DETALLE1;
        ImageView DETALLE2;
        String Publicacion,Validar_Publicacion;
        TextView TIPO_PUBLICACIONES ,FECHA_COMENTARIO;


        public Publicaciones_AccionViewHolder(View itemView) {
            super(itemView);


            DETALLE2=(ImageView)itemView.findViewById(R.id.URL_Imagen_perfil);
            TIPO_PUBLICACIONES=(TextView)itemView.findViewById(R.id.Texto_comentario);
            FECHA_COMENTARIO=(TextView)itemView.findViewById(R.id.Fecha_Comentario);
        }
    }
}
