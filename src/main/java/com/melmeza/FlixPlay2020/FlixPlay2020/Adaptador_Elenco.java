/*
 * Lists BD_Elenco records as cast rows inflated from slider_item_elenco. Each bind loads
 * getIMG_PORTADA through Glide with a circle crop and writes getNOMBRE_CONTENIDO as the name. A
 * tap anywhere on the row opens Activity_Elenco with that name and picture. The mail and profile
 * setters store values on the adapter, but the tap sends only ACTOR and FOTO.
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
import com.bumptech.glide.request.RequestOptions;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Elenco extends RecyclerView.Adapter<Adaptador_Elenco.PeliculasViewHolder>  {

    //Declaración de variables globales
    private Context mCtx;
    private List<BD_Elenco> ElencoLista;
    /**
     * Filled by Capturar_Correo_Activity and Perfil_Usuario; onClick here does not read them.
     */
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Elenco(Context mCtx, List<BD_Elenco> ElencoList){
        this.mCtx = mCtx;
        this.ElencoLista = ElencoList;
    }

    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.slider_item_elenco, null);
        PeliculasViewHolder holder = new PeliculasViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PeliculasViewHolder holder, final int position) {
        BD_Elenco listaElenco= ElencoLista.get(position);

        // circleCropTransform makes each photo round, which sets this row apart from the
        // rectangular crop used by the second cast adapter.
        Glide.with(mCtx).load(listaElenco.getIMG_PORTADA()).apply(RequestOptions.circleCropTransform()).into(holder.imageView);

        holder.Text_Nombre_pelicula.setText(listaElenco.getNOMBRE_CONTENIDO());



        // The listener is on itemView, so a tap on the name or the photo opens the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent= new Intent(mCtx,Activity_Elenco.class);
                // The photo source is passed as given by getIMG_PORTADA, so the opened screen
                // receives the same value that was loaded into the row.
                intent.putExtra("ACTOR",ElencoLista.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("FOTO",ElencoLista.get(position).getIMG_PORTADA());





                mCtx.startActivity(intent);


            }
        });


    }

    void Capturar_Correo_Activity(String correo){
        CORREO_FINAL_CAPTURADO=correo;

    }

    void Perfil_Usuario(String Perfil){
        PERFIL_FINAL_USER=Perfil;

    }

    @Override
    public int getItemCount() {
        return ElencoLista.size();
    }

    /**
     * Only the name view (nombre_actor) and the image (ImgElenco) are looked up; the remaining
     * fields are never assigned here.
     */
    public class PeliculasViewHolder extends RecyclerView.ViewHolder{
        TextView Text_Nombre_pelicula, Text_Categoria;
        ImageView  imageView,imageView13C;
        TextView tipo;
        String TIPO_CONTENIDO,id_pelicula;
        public PeliculasViewHolder(View itemView) {
            super(itemView);

            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.nombre_actor);


            imageView=(ImageView)itemView.findViewById(R.id.ImgElenco);

        }
    }
}
