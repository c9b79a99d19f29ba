/*
 * Shows a list of BD_series entries as cards built from slider_item_accion, each with a
 * Glide-loaded image and the entry's title text. Tapping a card's image opens Catalogo_Series_Free
 * with the title, the code and a fixed first-season string. It also sends the two strings that the
 * hosting screen stores through Capturar_Correo_Activity and Perfil_Usuario, read when the tap
 * happens.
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

public class Adaptador_Series extends RecyclerView.Adapter<Adaptador_Series.Peliculas_SeriesViewHolder> {

    /**
     * The context used for inflation, for Glide and for starting the series screen.
     */
    private Context mCtx;
    /**
     * Kept by reference. Item count and binds follow whatever the caller later does to this list,
     * provided the adapter is notified.
     */
    private List<BD_series> PeliculasLista_Series;
    /**
     * Null until its setter runs. It is copied into the intent only when an image is tapped.
     */
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;

    public Adaptador_Series(Context mCtx, List<BD_series> PeliculasLista_BD_series) {
        this.mCtx = mCtx;
        this.PeliculasLista_Series = PeliculasLista_BD_series;
    }

    @Override
    public Peliculas_SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating without a parent drops the root layout parameters from the XML. The
        // RecyclerView then supplies defaults.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_accion, null);
        return new Peliculas_SeriesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final Peliculas_SeriesViewHolder holder, final int position) {
        // The bound position is reused later by the click handler. An insertion or removal not
        // followed by a rebind makes a tap pick the wrong series, or index past the end.
        BD_series categorias_accion = PeliculasLista_Series.get(position);
        //ACA SE ENCARGA DE FILTRAR LAS IMAGENES//
        Glide.with(mCtx)
                .load(categorias_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()
                .into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(categorias_accion.getCON_CDETALLE()); //IMPRIMIR NOMBRE//
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Unlike the romance cards, no category extra is sent, and TEMPORADAS is always the same
        // literal. Every launch from this list therefore starts on that season label.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent Catalogo_Activity = new Intent(mCtx, Catalogo_Series_Free.class);
                Catalogo_Activity.putExtra("nombre_pelicula", PeliculasLista_Series.get(position).getCON_CDETALLE());
                Catalogo_Activity.putExtra("id_pelicula", PeliculasLista_Series.get(position).getCON_NCODIGO());
                Catalogo_Activity.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                Catalogo_Activity.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                Catalogo_Activity.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);
                Catalogo_Activity.putExtra("TEMPORADAS", "TEMPORADA 1");
                mCtx.startActivity(Catalogo_Activity);

            }

        });
    }

    /**
     * Feeds the CORREO extra. It must run before a tap, or that extra is null.
     */
    void Capturar_Correo_Activity (String corre){
        CORREO_FINAL_CAPTURADO = corre;
    }

    /**
     * The same value is sent under both PERFIL_USUARIO and PUBLICIDAD.
     */
    void Perfil_Usuario (String Perfil_archivo){
        PERFIL_FINAL_USER = Perfil_archivo;
    }



    @Override
    public int getItemCount() {
        // Fails with a null list, since the constructor accepts one unchecked.
        return PeliculasLista_Series.size();
    }

    public class Peliculas_SeriesViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_final_accion;
        TextView Text_Nombre_pelicula, Text_Categoria, Text_Tipo, id_id_peli, ImprimirNombre;

        /**
         * Finds the image and title views once per card, so rebinding a recycled card only updates
         * their contents.
         */
        public Peliculas_SeriesViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);

        }



    }
}
