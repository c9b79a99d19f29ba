/*
 * Binds BD_netflix items to rows inflated from slider_item_accion, with a cover loaded through
 * Glide from getCON_CCONSULTA and a caption from getCON_CDETALLE. The host creates the adapter
 * with a context and a list. It may then store an email and a profile string through
 * Capturar_Correo_Activity and Perfil_Usuario. Tapping a cover launches Catalogo_Free carrying the
 * item's detail, category and code along with those stored strings.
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

public class Adaptador_Netlix extends RecyclerView.Adapter<Adaptador_Netlix.Peliculas_AccionViewHolder> {


    private Context mCtx;
    private List<BD_netflix> PeliculasLista_BD_netflix;
    /**
     * These are copied into the intent only when a cover is tapped, so they must be set before
     * then; if they are not, the extras are null.
     */
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    public Adaptador_Netlix(Context mCtx, List<BD_netflix> PeliculasLista_BD_netflix) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_netflix = PeliculasLista_BD_netflix;
    }

    @Override
    public Peliculas_AccionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Because the parent is null, the inflated root's XML width and height params are not
        // applied.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Peliculas_AccionViewHolder(view);
    }




    @Override
    public void onBindViewHolder(Peliculas_AccionViewHolder holder, final int position) {
        BD_netflix pelicula_lista_final_accion = PeliculasLista_BD_netflix.get(position);


        // Glide replaces any earlier request on this view and shows the placeholder until the new
        // cover loads.
        Glide.with(mCtx).load(pelicula_lista_final_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada).centerCrop()
                .into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(pelicula_lista_final_accion.getCON_CDETALLE());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The position is fixed when the row is bound, and the list is read again on tap. If items
        // move without a rebind, the tap opens whatever item is now at that index.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent transicion = new Intent(mCtx, Catalogo_Free.class);
                transicion.putExtra("nombre_pelicula", PeliculasLista_BD_netflix.get(position).getCON_CDETALLE());
                transicion.putExtra("categoria_pelicula", PeliculasLista_BD_netflix.get(position).getPEL_CDETALLE());
                transicion.putExtra("id_pelicula", PeliculasLista_BD_netflix.get(position).getCON_NCODIGO());
                transicion.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                // Both of these extras receive the same profile value.
                transicion.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                transicion.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);


                mCtx.startActivity(transicion);

            }
        });
    }


    void Capturar_Correo_Activity(String CORREO){
        this.CORREO_FINAL_CAPTURADO=CORREO;
    }

    void Perfil_Usuario(String Usuario){
        this.PERFIL_FINAL_USER=Usuario;
    }

    @Override
    public int getItemCount() {
        return PeliculasLista_BD_netflix.size();
    }


    public class Peliculas_AccionViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula, Text_Categoria, Text_Tipo, id_id_peli;
        ImageView imageView_final_accion;
        TextView ImprimirNombre;

        /**
         * Looking up the cover and caption once per inflated row keeps findViewById out of every
         * bind.
         */
        public Peliculas_AccionViewHolder(View itemView) {
            super(itemView);
            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);
        }
    }
}
