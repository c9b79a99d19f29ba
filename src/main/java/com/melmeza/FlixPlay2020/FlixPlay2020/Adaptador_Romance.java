/*
 * Binds each BD_romance entry to a card inflated from slider_item_accion. The card's image is
 * loaded with Glide from the entry's CON_CCONSULTA value, and its text shows CON_CDETALLE. Tapping
 * the image opens Catalogo_Free, sending the entry's title, category and code plus two strings the
 * hosting screen supplies through Capturar_Correo_Activity and Perfil_Usuario. The click handler
 * reads those two fields only when it fires, so the setters may run after binding but must run
 * before a tap.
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

public class Adaptador_Romance extends RecyclerView.Adapter<Adaptador_Romance.Peliculas_romance_ViewHolder> {

    /**
     * The single context used to inflate cards, to scope Glide requests and to start the detail
     * screen.
     */
    private Context mCtx;
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so any change
     * to it must be followed by a notify call on this adapter.
     */
    private List<BD_romance> PeliculasLista_BD_romance;
    /**
     * Empty until the setters below assign it. Whatever value it holds at tap time goes into the
     * launch intent.
     */
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;

    public Adaptador_Romance(Context mCtx, List<BD_romance> PeliculasLista_BD_romance) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_romance = PeliculasLista_BD_romance;
    }

    @Override
    public Peliculas_romance_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed as null, so the layout parameters on the item XML's root are not
        // applied and the RecyclerView gives the card default ones.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item_accion, null);
        return new Peliculas_romance_ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final Peliculas_romance_ViewHolder holder, final int position) {
        // position is fixed when the row is bound, and the image's click handler reuses it. If
        // entries are inserted or removed without a rebind, a tap reads a different entry or fails
        // past the end of the list.
        BD_romance categorias_accion = PeliculasLista_BD_romance.get(position);
        //ACA SE ENCARGA DE FILTRAR LAS IMAGENES//
        Glide.with(mCtx)
                .load(categorias_accion.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()
                .into(holder.imageView_final_accion);
        holder.ImprimirNombre.setText(categorias_accion.getCON_CDETALLE()); //IMPRIMIR NOMBRE//
        // Taps on the card outside the image run this handler, which starts nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Extras are read from the list again at tap time through the bound position, not from
        // categorias_accion.
        holder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent Catalogo_Activity = new Intent(mCtx, Catalogo_Free.class);
                Catalogo_Activity.putExtra("nombre_pelicula", PeliculasLista_BD_romance.get(position).getCON_CDETALLE());
                Catalogo_Activity.putExtra("categoria_pelicula", PeliculasLista_BD_romance.get(position).getPEL_CDETALLE());  //Tipo categoria de la película
                Catalogo_Activity.putExtra("id_pelicula", PeliculasLista_BD_romance.get(position).getCON_NCODIGO());
                Catalogo_Activity.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                Catalogo_Activity.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                Catalogo_Activity.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);
                mCtx.startActivity(Catalogo_Activity);

            }

        });
    }

    /**
     * Fills the CORREO extra. If it is not called before a tap, that extra is sent as null.
     */
    void Capturar_Correo_Activity (String corre){
        CORREO_FINAL_CAPTURADO = corre;
    }

    /**
     * One value fills both the PERFIL_USUARIO and the PUBLICIDAD extras.
     */
    void Perfil_Usuario (String Perfil_archivo){
        PERFIL_FINAL_USER = Perfil_archivo;
    }



    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list, since nothing checks for it.
        return PeliculasLista_BD_romance.size();
    }

    public class Peliculas_romance_ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_final_accion;
        TextView Text_Nombre_pelicula, Text_Categoria, Text_Tipo, id_id_peli, ImprimirNombre;

        /**
         * Looks up the image and name views once per inflated card, so each bind reuses them
         * instead of searching the view tree again.
         */
        public Peliculas_romance_ViewHolder(View itemView) {
            super(itemView);

            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            ImprimirNombre = (TextView) itemView.findViewById(R.id.ImprimriNombre);

        }



    }
}
