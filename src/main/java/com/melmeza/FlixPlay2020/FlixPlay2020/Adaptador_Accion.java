/*
 * Binds BD_accion entries to the slider_item_accion layout, showing each entry's image from
 * CON_CCONSULTA and its name from CON_CDETALLE. Tapping an image opens Catalogo_Free with that
 * entry's name, category and id. It also passes the email and profile strings supplied through
 * Capturar_Correo_Activity and Perfil_Usuario. Unlike Adaptador_3D, no TIPO extra is sent.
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

public class Adaptador_Accion extends RecyclerView.Adapter<Adaptador_Accion.Peliculas_AccionViewHolder> {

    private Context mCtx;
    private List<BD_accion> PeliculasLista_BD_accion;

    //RECIBIR CORREO
    String CORREO_FINAL_CAPTURADO, PERFIL_FINAL_USER;


    /**
     * The list is stored by reference and not copied, so later changes by the caller show after
     * the adapter is notified.
     */
    public Adaptador_Accion(Context mCtx, List<BD_accion> PeliculasLista_BD_accion) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_accion = PeliculasLista_BD_accion;
    }

    @Override
    public Peliculas_AccionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated with a null parent, so the XML root layout params are dropped.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Peliculas_AccionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(Peliculas_AccionViewHolder holder, final int position) {
        // position is final so the listener can capture it. The tap handler reads the list entry
        // at that index when clicked.
        final BD_accion stament = PeliculasLista_BD_accion.get(position);

        Glide.with(mCtx)
                .load(stament.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()

                .into(holder.imageView_final_accion);

        holder.ImprimirNombre.setText(stament.getCON_CDETALLE());

        // The empty listener makes the row clickable but does nothing. Only the image starts the
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // CUANDO PRESIONAMOS MANDAR A OTRA ACTIVIDAD
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, Catalogo_Free.class);

                // Name from CON_CDETALLE, category from PEL_CDETALLE, id from CON_NCODIGO.
                intent.putExtra("nombre_pelicula", PeliculasLista_BD_accion.get(position).getCON_CDETALLE());

                intent.putExtra("categoria_pelicula", PeliculasLista_BD_accion.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula", PeliculasLista_BD_accion.get(position).getCON_NCODIGO());

                //enviamos el correo
                intent.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                // PUBLICIDAD gets the profile value, the same one sent as PERFIL_USUARIO.
                intent.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);


                mCtx.startActivity(intent);
            }
        });


    }


    void Capturar_Correo_Activity(String correo_miplya) {
        // The click handler reads this field when tapped, so setting it after rows are bound still
        // takes effect. If it is never set, the CORREO extra is null.
        CORREO_FINAL_CAPTURADO = correo_miplya;
    }

    void Perfil_Usuario(String perfil_usuario) {
        // Until this is called, both PERFIL_USUARIO and PUBLICIDAD are sent as null.
        PERFIL_FINAL_USER = perfil_usuario;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows.
        return PeliculasLista_BD_accion.size();
    }

    public class Peliculas_AccionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only imageView_final_accion and ImprimirNombre are looked up in the constructor. The
         * other four TextViews stay null.
         */
        TextView Text_Nombre_pelicula, Text_Categoria, id_id_peli, Text_Tipo;
        ImageView imageView_final_accion;
        TextView ImprimirNombre;


        public Peliculas_AccionViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);


        }
    }
}
