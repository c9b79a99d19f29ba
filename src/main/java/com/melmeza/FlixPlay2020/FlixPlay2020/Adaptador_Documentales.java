/*
 * Shows BD_documentales records as poster rows inflated from slider_item_accion. Each bind loads
 * the poster from getCON_CCONSULTA with Glide, shows fondoflixportada while the load is pending,
 * center-crops the result, and writes the title from getCON_CDETALLE. Tapping the poster opens
 * Catalogo_Free with that row's title, category and id plus the user's mail and profile. Those two
 * values are stored on the adapter by Capturar_Correo_Activity and Perfil_Usuario, so they must be
 * set before a tap or the extras carry null.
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

public class Adaptador_Documentales extends RecyclerView.Adapter<Adaptador_Documentales.Peliculas_documentales_ViewHolder> {
    //Declaración de variables globales
    private Context mCtx;
    private List<BD_documentales> PeliculasLista_BD_documentales;
    /**
     * Both values are shared by every row and read only when a poster is tapped, so setting them
     * again changes what every later tap sends.
     */
    String  CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;


    public Adaptador_Documentales(Context mCtx, List<BD_documentales> PeliculaList){
        this.mCtx = mCtx;
        this.PeliculasLista_BD_documentales = PeliculaList;
    }

    @NonNull
    @Override
    public Peliculas_documentales_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Shares the slider_item_accion layout with the other row adapters, so its view ids must
        // stay the same for all of them.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        Peliculas_documentales_ViewHolder holder = new Peliculas_documentales_ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Peliculas_documentales_ViewHolder holder, final int position) {
        BD_documentales lista_final_pl= PeliculasLista_BD_documentales.get(position);
        // centerCrop fills the image view and trims the poster edges that do not fit its aspect
        // ratio.
        Glide.with(mCtx).load(lista_final_pl.getCON_CCONSULTA()).placeholder(R.drawable.fondoflixportada).centerCrop().into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(lista_final_pl.getCON_CDETALLE());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only the poster image starts navigation; the listener set on the whole row just above
        // has an empty body.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // These extra keys are what the opened screen looks up, so renaming one here means
                // changing every reader of it as well.
                Intent intent = new Intent(mCtx, Catalogo_Free.class);
                // position is the value captured when the row was bound, and the record is read
                // from the list again at tap time.
                intent.putExtra("nombre_pelicula",PeliculasLista_BD_documentales.get(position).getCON_CDETALLE());
                intent.putExtra("categoria_pelicula",PeliculasLista_BD_documentales.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula",PeliculasLista_BD_documentales.get(position).getCON_NCODIGO());
                intent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO",PERFIL_FINAL_USER);
                // PUBLICIDAD is filled from the same profile field as PERFIL_USUARIO.
                intent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);



                mCtx.startActivity(intent);
            }
        });



    }

    /**
     * Keeps the mail for later taps; nothing is sent until onClick runs, so calling this any time
     * before the tap is enough.
     */
    void Capturar_Correo_Activity(String correo){
        CORREO_FINAL_CAPTURADO=correo;

    }

    void Perfil_Usuario(String Perfil){
        PERFIL_FINAL_USER=Perfil;

    }

    @Override
    public int getItemCount() {
        return PeliculasLista_BD_documentales.size();
    }

    /**
     * Caches the poster image and the title view from slider_item_accion; the other TextView
     * fields are never assigned and stay null.
     */
    public class Peliculas_documentales_ViewHolder extends RecyclerView.ViewHolder{
        TextView Text_Nombre_pelicula, Text_Categoria,Text_Tipo,id_id_peli,ImprimirNombre;
        ImageView imageView_final_accion;
        public Peliculas_documentales_ViewHolder(View itemView) {
            super(itemView);



            imageView_final_accion=(ImageView)itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre=(TextView)itemView.findViewById(R.id.ImprimriNombre);

        }
    }
}
