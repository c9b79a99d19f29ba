/*
 * Shows BD_animacion entries in the same slider_item_accion layout that Adaptador_Accion uses,
 * with the image loaded from CON_CCONSULTA and the name taken from CON_CDETALLE. A tap on the
 * image launches Catalogo_Free carrying the entry's name, category and id. The email and profile
 * strings set beforehand are added as well. No TIPO extra is included.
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

public class Adaptador_Animacion extends RecyclerView.Adapter<Adaptador_Animacion.Peliculas_animacion_ViewHolder> {

    private Context mCtx;
    private List<BD_animacion> PeliculasLista_BD_animacion;

    //RECIBIR CORREO
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    /**
     * The caller's list is kept by reference, so rows reflect later edits once the adapter is
     * notified.
     */
    public Adaptador_Animacion(Context mCtx, List<BD_animacion> PeliculasLista_BD_animacion) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_animacion = PeliculasLista_BD_animacion;
    }

    @Override
    public Peliculas_animacion_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent the XML layout params are ignored.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Peliculas_animacion_ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(Peliculas_animacion_ViewHolder holder, final int position) {
        // The final position is captured by the tap listener, which fetches the entry at that
        // index when the image is clicked.
        final BD_animacion stament = PeliculasLista_BD_animacion.get(position);

        Glide.with(mCtx)
                .load(stament.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()

                .into(holder.imageView_final_accion);

        holder.ImprimirNombre.setText(stament.getCON_CDETALLE());




        // The row itself gets a no-op listener, so taps outside the image do nothing.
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

                // Name, category and id come from CON_CDETALLE, PEL_CDETALLE and CON_NCODIGO.
                intent.putExtra("nombre_pelicula", PeliculasLista_BD_animacion.get(position).getCON_CDETALLE());
                intent.putExtra("categoria_pelicula", PeliculasLista_BD_animacion.get(position).getPEL_CDETALLE());
                intent.putExtra("id_pelicula", PeliculasLista_BD_animacion.get(position).getCON_NCODIGO());

                //enviamos el correo
                intent.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                // The profile string is reused as the PUBLICIDAD extra.
                intent.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                mCtx.startActivity(intent);
            }
        });


    }
    void Capturar_Correo_Activity(String correo_miplya)
    {
        // Read lazily by the click handler, so a value set after binding is what the next tap
        // sends. An unset field yields a null CORREO extra.
        CORREO_FINAL_CAPTURADO = correo_miplya;
    }
    void Perfil_Usuario(String perfil_usuario)
    {
        // Until this runs, PERFIL_USUARIO and PUBLICIDAD both carry null.
        PERFIL_FINAL_USER = perfil_usuario;
    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list renders nothing.
        return PeliculasLista_BD_animacion.size();
    }

    public class Peliculas_animacion_ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor looks up only imageView_final_accion and ImprimirNombre, leaving these
         * four TextViews null.
         */
        TextView Text_Nombre_pelicula, Text_Categoria, id_id_peli, Text_Tipo;
        ImageView imageView_final_accion;
        TextView ImprimirNombre;


        public Peliculas_animacion_ViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);

        }
    }
}
