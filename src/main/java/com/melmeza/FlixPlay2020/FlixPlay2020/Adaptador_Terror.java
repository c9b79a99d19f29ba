/*
 * Shows BD_terror records as image tiles and opens Catalogo_Free for the tapped one. The
 * RecyclerView calls onCreateViewHolder to inflate slider_item_accion for each reusable row, and
 * onBindViewHolder to fill that row from the list. Capturar_Correo_Activity and Perfil_Usuario
 * store strings that the image click listener reads only at tap time, so those strings reach the
 * next screen only if they are set before the tap.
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

public class Adaptador_Terror extends RecyclerView.Adapter<Adaptador_Terror.Peliculas_terror_ViewHolder> {
    private Context mCtx;
    /**
     * Kept by reference. Every bind and every click reads it, so after it changes the adapter must
     * be notified to keep positions and the item count in step.
     */
    private List<BD_terror> PeliculasLista_BD_terror;

    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Terror(Context mCtx, List<BD_terror> PeliculasLista_BD_terror) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_terror = PeliculasLista_BD_terror;


    }


    @Override
    public Peliculas_terror_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Peliculas_terror_ViewHolder(view);


    }


    @Override
    public void onBindViewHolder(Peliculas_terror_ViewHolder holder, final int position) {

        final BD_terror BD_ANIMES = PeliculasLista_BD_terror.get(position);

        // Glide cancels any earlier load into the same ImageView, so a recycled tile does not end
        // up with the previous item's image; the placeholder shows meanwhile.
        Glide.with(mCtx)
                .load(BD_ANIMES.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()
                .into(holder.imageView_final_accion);

        holder.ImprimirNombre.setText(BD_ANIMES.getCON_CDETALLE());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The index is fixed when the row is bound, so a tap reads whichever item sits at that
        // index in the list at tap time.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, Catalogo_Free.class);

                // Title, category and code go under nombre_pelicula, categoria_pelicula and
                // id_pelicula; PUBLICIDAD carries the same profile string as PERFIL_USUARIO.
                intent.putExtra("nombre_pelicula", PeliculasLista_BD_terror.get(position).getCON_CDETALLE());
                intent.putExtra("categoria_pelicula", PeliculasLista_BD_terror.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula", PeliculasLista_BD_terror.get(position).getCON_NCODIGO());
                intent.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                intent.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                // Utilizamos startActivity() para llamar al siguiente activity
                mCtx.startActivity(intent);


            }

        });



    }
    /**
     * Stores the value later sent as CORREO; until this is called the field stays null, and so
     * does that extra.
     */
    void Capturar_Correo_Activity(String USUARIO_FINAL){
        CORREO_FINAL_CAPTURADO=USUARIO_FINAL;
    }
    void Perfil_Usuario(String USUARIO_FINAL){
        PERFIL_FINAL_USER=USUARIO_FINAL;
    }




    @Override
    public int getItemCount() {
        return PeliculasLista_BD_terror.size();
    }




    public class Peliculas_terror_ViewHolder extends RecyclerView.ViewHolder {

        TextView   ImprimirNombre;
        TextView   Text_Tipo;
        TextView   Text_Categoria;
        TextView   id_id_peli;
        TextView   Text_Nombre_pelicula;


        ImageView imageView_final_accion;

        public Peliculas_terror_ViewHolder(View itemView) {
            super(itemView);
            imageView_final_accion = itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = itemView.findViewById(R.id.ImprimriNombre);



        }
    }
}
