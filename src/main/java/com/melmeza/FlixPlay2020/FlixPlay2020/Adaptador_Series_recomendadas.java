/*
 * Binds BD_series entries to image-only cards, reusing the slider_item_accion layout without
 * setting any text. Tapping an image starts a new Catalogo_Series_Free for that series and then
 * closes the current screen, so the adapter expects to live inside that activity. The title, code
 * and the two hosting-screen strings set through the setters travel as extras.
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

public class Adaptador_Series_recomendadas extends RecyclerView.Adapter<Adaptador_Series_recomendadas.Peliculas_SeriesViewHolder> {

    /**
     * Serves as the inflater source, the Glide scope and the screen that gets closed after a tap.
     * The tap handler therefore needs it to be a Catalogo_Series_Free instance.
     */
    private Context mCtx;
    /**
     * Stored as given. Changes to it must be followed by an adapter notification before the next
     * bind or tap.
     */
    private List<BD_series> PeliculasLista_Series;
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;

    public Adaptador_Series_recomendadas(Context mCtx, List<BD_series> PeliculasLista_BD_series) {
        this.mCtx = mCtx;
        this.PeliculasLista_Series = PeliculasLista_BD_series;
    }

    @Override
    public Peliculas_SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null parent means the item root's layout parameters are ignored and the RecyclerView
        // assigns defaults.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_accion, null);
        return new Peliculas_SeriesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final Peliculas_SeriesViewHolder holder, final int position) {
        // Only the image is bound here. The position is also captured for the tap handler, which
        // reads the list again when the tap happens.
        BD_series categorias_accion = PeliculasLista_Series.get(position);
        //ACA SE ENCARGA DE FILTRAR LAS IMAGENES//
        Glide.with(mCtx)
                .load(categorias_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondopantallaanime)
                .centerCrop()
                .into(holder.imageView_final_accion);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Unlike the plain series list, no TEMPORADAS extra is added here.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent Catalogo_Activity = new Intent(mCtx, Catalogo_Series_Free.class);
                Catalogo_Activity.putExtra("nombre_pelicula", PeliculasLista_Series.get(position).getCON_CDETALLE());
                Catalogo_Activity.putExtra("id_pelicula", PeliculasLista_Series.get(position).getCON_NCODIGO());
                Catalogo_Activity.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                Catalogo_Activity.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                Catalogo_Activity.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);
                // The line after this casts the context to Catalogo_Series_Free and finishes it.
                // Created with any other context, the adapter throws ClassCastException after the
                // new screen has already been started.
                mCtx.startActivity(Catalogo_Activity);
                ((Catalogo_Series_Free)mCtx).finish();

            }

        });
    }

    /**
     * Supplies the CORREO extra, which is null if this was never called before a tap.
     */
    void Capturar_Correo_Activity (String corre){
        CORREO_FINAL_CAPTURADO = corre;
    }

    /**
     * Feeds both the PERFIL_USUARIO and the PUBLICIDAD extras with the same value.
     */
    void Perfil_Usuario (String Perfil_archivo){
        PERFIL_FINAL_USER = Perfil_archivo;
    }



    @Override
    public int getItemCount() {
        // Count comes straight from the stored list, so a null list fails here.
        return PeliculasLista_Series.size();
    }

    public class Peliculas_SeriesViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_final_accion;
        TextView Text_Nombre_pelicula, Text_Categoria, Text_Tipo, id_id_peli;

        /**
         * Only the image view is looked up, since this card shows no title.
         */
        public Peliculas_SeriesViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);

        }



    }
}
