/*
 * Binds BD_estrenos records to poster rows inflated from slider_item_accion. Each row gets a
 * poster from getCON_CCONSULTA, loaded by Glide with fondoflixportada as the placeholder and
 * center-cropped, plus the title from getCON_CDETALLE. Tapping the poster launches Catalogo_Free
 * with that record's title, category and id and the mail and profile stored earlier on the
 * adapter. Because those two values are only read at tap time, the setters can run any time after
 * construction but before the user taps.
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

public class Adaptador_Estrenos extends RecyclerView.Adapter<Adaptador_Estrenos.Peliculas_AccionViewHolder> {
    //Declaración de variables globales
    private Context mCtx;
    private List<BD_estrenos> PeliculasLista_BD_estrenos;
    /**
     * One value for every row, written by the two setters below; an unset field goes into the
     * Intent as null.
     */
    String  CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Estrenos(Context mCtx, List<BD_estrenos> PeliculaList){
        this.mCtx = mCtx;
        this.PeliculasLista_BD_estrenos = PeliculaList;
    }

    @NonNull
    @Override
    public Peliculas_AccionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        Peliculas_AccionViewHolder holder = new Peliculas_AccionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Peliculas_AccionViewHolder holder, final int position) {
        BD_estrenos lista_final_pl= PeliculasLista_BD_estrenos.get(position);
        // While the load is pending, the placeholder fills the view, and centerCrop trims the
        // poster to the view's shape.
        Glide.with(mCtx).load(lista_final_pl.getCON_CCONSULTA()).placeholder(R.drawable.fondoflixportada).centerCrop().into(holder.imageView_final_accion);

        holder.ImprimirNombre.setText(lista_final_pl.getCON_CDETALLE());



        // The row-level listener has an empty body, so taps outside the poster have no effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The poster carries the navigation tap.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, Catalogo_Free.class);
                // Each extra re-reads the record at the bind-time position, giving the title,
                // category from getPEL_CDETALLE and id from getCON_NCODIGO.
                intent.putExtra("nombre_pelicula",PeliculasLista_BD_estrenos.get(position).getCON_CDETALLE());
                intent.putExtra("categoria_pelicula",PeliculasLista_BD_estrenos.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula",PeliculasLista_BD_estrenos.get(position).getCON_NCODIGO());
                intent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO",PERFIL_FINAL_USER);
                // PUBLICIDAD is filled from the same profile field as PERFIL_USUARIO.
                intent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);
                mCtx.startActivity(intent);

            }
        });


    }

    void Capturar_Correo_Activity(String correo){
        CORREO_FINAL_CAPTURADO=correo;

    }

    /**
     * Keeps the profile on the adapter for the next poster tap.
     */
    void Perfil_Usuario(String Perfil){
        PERFIL_FINAL_USER=Perfil;

    }
    @Override
    public int getItemCount() {
        return PeliculasLista_BD_estrenos.size();
    }

    /**
     * Looks up the poster (imageView_accion) and title (ImprimriNombre) once per holder; the
     * remaining TextView fields are left null.
     */
    public class Peliculas_AccionViewHolder extends RecyclerView.ViewHolder{
        TextView Text_Nombre_pelicula, Text_Categoria,Text_Tipo,id_id_peli,ImprimirNombre;
        ImageView imageView_final_accion;
        public Peliculas_AccionViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion=(ImageView)itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre=(TextView)itemView.findViewById(R.id.ImprimriNombre);

        }
    }
}
