/*
 * Shows BD_Elenco records as cast rows inflated from slider_elenco_dos. Each bind loads
 * getIMG_PORTADA with a center crop instead of a circle and writes the name from
 * getNOMBRE_CONTENIDO. Only a tap on the image opens Activity_Elenco, passing ACTOR and FOTO. The
 * mail and profile setters keep values on the adapter, but the tap does not send them.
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

public class Adaptador_Elenco2 extends RecyclerView.Adapter<Adaptador_Elenco2.PeliculasViewHolder>  {

    //Declaración de variables globales
    private Context mCtx;
    private List<BD_Elenco> ElencoLista;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Elenco2(Context mCtx, List<BD_Elenco> ElencoList){
        this.mCtx = mCtx;
        this.ElencoLista = ElencoList;
    }

    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A different layout from the first cast adapter, but the holder still looks up
        // nombre_actor and ImgElenco, so this layout must define both ids.
        View view = inflater.inflate(R.layout.slider_elenco_dos, null);
        PeliculasViewHolder holder = new PeliculasViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PeliculasViewHolder holder, final int position) {
        BD_Elenco listaElenco= ElencoLista.get(position);
        // centerCrop fills the image view and cuts off the overflow, so the photo keeps its
        // proportions.
        Glide.with(mCtx).load(listaElenco.getIMG_PORTADA()).centerCrop().into(holder.imageView);

        holder.Text_Nombre_pelicula.setText(listaElenco.getNOMBRE_CONTENIDO());



        // Unlike the first cast adapter, the listener sits on the image alone; a tap on the name
        // does nothing.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent= new Intent(mCtx,Activity_Elenco.class);
                // The record is read from the list again using the position captured at bind time.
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
     * The constructor assigns only the name and image views; the other fields stay null.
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
