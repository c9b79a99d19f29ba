/*
 * Shows a list of BD_ficcion items in a RecyclerView, giving each row a cover loaded through Glide
 * and a caption, both taken from the slider_item_accion layout. The host builds the adapter with a
 * context and a list. It can then call Capturar_Correo_Activity and Perfil_Usuario to keep two
 * strings on the adapter. Tapping a cover starts Catalogo_Free with that item's name, category and
 * code, plus those two stored strings.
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

public class Adaptador_Ficcion extends RecyclerView.Adapter<Adaptador_Ficcion.Peliculas_ficcion_ViewHolder> {


    /**
     * This one context inflates the rows, scopes the Glide loads and starts Catalogo_Free.
     */
    private Context mCtx;
    private List<BD_ficcion> PeliculasLista_BD_ficcion;
    /**
     * Read only inside the click handler, not at bind time, so a value set after rows are on
     * screen still reaches the next screen; if the setter is never called the extra is null.
     */
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    public Adaptador_Ficcion(Context mCtx, List<BD_ficcion> PeliculasLista_BD_ficcion) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_ficcion = PeliculasLista_BD_ficcion;
    }

    @Override
    public Peliculas_ficcion_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent, the root's XML layout_width and layout_height are not turned into
        // layout params for the row.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Peliculas_ficcion_ViewHolder(view);
    }




    @Override
    public void onBindViewHolder(Peliculas_ficcion_ViewHolder holder, final int position) {
        BD_ficcion pelicula_lista_final_accion = PeliculasLista_BD_ficcion.get(position);


        // Glide binds the load to this ImageView and shows the placeholder until the new cover
        // arrives, so a recycled row does not keep flashing the previous item's image.
        Glide.with(mCtx).load(pelicula_lista_final_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada).centerCrop()
                .into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(pelicula_lista_final_accion.getCON_CDETALLE());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The handler reads the list again at tap time, using the position captured at bind, so
        // the item shown must still sit at that index when it is tapped.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent transicion = new Intent(mCtx, Catalogo_Free.class);
                transicion.putExtra("nombre_pelicula", PeliculasLista_BD_ficcion.get(position).getCON_CDETALLE());
                transicion.putExtra("categoria_pelicula", PeliculasLista_BD_ficcion.get(position).getPEL_CDETALLE());
                transicion.putExtra("id_pelicula", PeliculasLista_BD_ficcion.get(position).getCON_NCODIGO());
                transicion.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                transicion.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                // PERFIL_USUARIO and PUBLICIDAD carry the same stored profile string.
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
        return PeliculasLista_BD_ficcion.size();
    }


    public class Peliculas_ficcion_ViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula, Text_Categoria, Text_Tipo, id_id_peli;
        ImageView imageView_final_accion;
        TextView ImprimirNombre;

        /**
         * Views are found once for each inflated row, so that each bind only sets their content.
         */
        public Peliculas_ficcion_ViewHolder(View itemView) {
            super(itemView);
            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);
        }
    }
}
