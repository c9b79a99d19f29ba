/*
 * Binds a list of BD_Peliculas to rows of the items_vista_peliculas3d layout, showing each item's
 * cover, name, category and view count. Tapping a cover starts Catalogo_Free with that item's
 * name, category, id and type. It also passes the email and profile strings set through
 * Capturar_Correo_Activity and Perfil_Usuario. If those setters have not run before a tap, the
 * matching extras are null.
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

public class Adaptador_3D extends RecyclerView.Adapter<Adaptador_3D.PeliculasViewHolder> {

    private Context mCtx;
    private List<BD_Peliculas> PeliculasLista;
    /**
     * Both stay null until their setters run, and they are read only when a cover is tapped.
     */
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_3D(Context mCtx, List<BD_Peliculas> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista = PeliculasLista;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);

        // With a null parent, the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.items_vista_peliculas3d, null);

        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder (PeliculasViewHolder holder, final int position) {
        // position is final so the click listener below can use it. The listener looks up the
        // entry at that index when tapped, not at bind time.
        final BD_Peliculas stament = PeliculasLista.get(position);

        // ---- imagen portada
        Glide.with(mCtx)
                .load(stament.getIMG_PORTADA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()

                .into(holder.imageView);

        // ---- nombre peliculas
        holder.Text_Nombre_pelicula.setText(stament.getNOMBRE_CONTENIDO());

        // ---- ID_PELICULA
        holder.id_pelicula = stament.getID_CONTENIDO();

        holder.Text_Categoria.setText(stament.getCATEGORIA());

        // The view count is shown with a suffix, so a VISTAS value of "120" is displayed as "120
        // Visualizaciones".
        holder.vistas.setText(stament.getVISTAS() + " Visualizaciones");


        // The empty listener makes the whole row clickable without doing anything. Only the cover
        // image opens the detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        //VISTA PELICULA
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, Catalogo_Free.class);
                intent.putExtra("nombre_pelicula", PeliculasLista.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("categoria_pelicula", PeliculasLista.get(position).getCATEGORIA());

                //id pelicula
                intent.putExtra("id_pelicula", PeliculasLista.get(position).getID_CONTENIDO());
                intent.putExtra("TIPO", PeliculasLista.get(position).getTIPO_CONTENIDO());

                //enviamos el correo
                intent.putExtra("CORREO",CORREO_FINAL_CAPTURADO);
                intent.putExtra("PERFIL_USUARIO",PERFIL_FINAL_USER);
                // The PUBLICIDAD extra carries the same value as PERFIL_USUARIO.
                intent.putExtra("PUBLICIDAD",PERFIL_FINAL_USER);

                mCtx.startActivity(intent);
            }
        });


    }
    void Capturar_Correo_Activity(String correo_miplya)
    {
        // The listener reads this field at tap time, so a call made after binding still applies to
        // the next click.
        CORREO_FINAL_CAPTURADO = correo_miplya;
    }
    void Perfil_Usuario(String perfil_usuario)
    {
        PERFIL_FINAL_USER = perfil_usuario;
    }


    @Override
    public int getItemCount () {
        // The list is held by reference, so entries the caller adds later appear once the adapter
        // is notified or reattached.
        return PeliculasLista.size();
    }

    public class PeliculasViewHolder extends RecyclerView.ViewHolder {

        TextView Text_Nombre_pelicula, Text_Categoria, vistas;
        ImageView imageView;
        String id_pelicula;


        public PeliculasViewHolder (View itemView) {
            super(itemView);

            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.Nombre_pelicula);
            imageView = (ImageView) itemView.findViewById(R.id.Imagen_pelicula);
            Text_Categoria = (TextView) itemView.findViewById(R.id.tipo);
            vistas = (TextView) itemView.findViewById(R.id.Visualizacion);

        }


    }
}
