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

/**
 * Adapter for the movie list: each row shows cover, name, category and view count, opens
 * Catalogo_Free on a row tap and VisorImagen on a cover tap.
 */
public class Adaptador_Peliculas extends RecyclerView.Adapter<Adaptador_Peliculas.PeliculasViewHolder> {
    //esta variable se usara para escuchar datos desde activity
    String CORREO_FINAL_CAPTURADO;
    /**
     * Stays null until Perfil_Usuario is called, and that null is what goes out as the PUBLICIDAD
     * extra.
     */
    String PERFIL_FINAL_USER;

    //esta variable nos servira para calmacenar todos los datos que recuperamos desde la consulta de la base de datos
    private List<BD_Peliculas> PeliculasLista;
    //este contexto se usa para inflar las vistas y abrir las actividades
    private Context mCtx;
    public Adaptador_Peliculas(Context mCtx, List<BD_Peliculas> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista = PeliculasLista;
    }

    //Ojo en esta parte estamos instanciando la vista y ademas estamos inflando un layout, que se traduce en inflar un layout osea pasar una vista a codigo para poder trabajar con eso, de otro modo solo seria vista
    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A null parent means the root layout params of item_pelicula are not applied, so the row
        // takes size from the RecyclerView defaults.
        View view = inflater.inflate(R.layout.item_pelicula, null);
        return new PeliculasViewHolder(view);
    }

    //en esta parte vamos a relacionar los datos que vamos a recuperar de la consulta a bd, a la vista que esta tambien se tiene que inflar, para asiganar valo5res a los text view ,image view,entre otros
    @Override
    public void onBindViewHolder(PeliculasViewHolder peliculasViewHolder, final int position) {
        BD_Peliculas Lista = PeliculasLista.get(position);
        //esta linea carga la imagen de portada con Glide
        Glide.with(mCtx)
                .load(Lista.getIMG_PORTADA())
                .centerCrop()
                .into(peliculasViewHolder.imageView);

        //aqui empezamos a relacionar las consultas con los widgets
        peliculasViewHolder.Text_Nombre_pelicula.setText(Lista.getNOMBRE_CONTENIDO());
        // Stored on the holder but never read here; the click handlers take the id from the list
        // instead.
        peliculasViewHolder.id_pelicula = Lista.getID_CONTENIDO();
        peliculasViewHolder.Text_Categoria.setText(Lista.getCATEGORIA());
        // The count is joined to the label, so a list value of 120 shows as "120 Visualizaciones".
        peliculasViewHolder.vistas.setText(Lista.getVISTAS()+" Visualizaciones");
        peliculasViewHolder.TIPO_CONTENIDO = Lista.getTIPO_CONTENIDO();

        // The listener captures the bind position, so if the list changes without a rebind the tap
        // opens whatever item now sits at that index.
        peliculasViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx,Catalogo_Free.class);

                intent.putExtra("nombre_pelicula" ,PeliculasLista.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("categoria_pelicula" ,PeliculasLista.get(position).getCATEGORIA());
                intent.putExtra("id_pelicula" ,PeliculasLista.get(position).getID_CONTENIDO());
                // Email and profile are read when the tap happens, so values set after binding are
                // still sent.
                intent.putExtra("CORREO" ,CORREO_FINAL_CAPTURADO);
                intent.putExtra("TIPO" ,PeliculasLista.get(position).getTIPO_CONTENIDO());
                intent.putExtra("PUBLICIDAD" ,PERFIL_FINAL_USER);


                mCtx.startActivity(intent);
            }
        });

        // Taps on the cover open the full image viewer instead of the catalogue, since this view
        // consumes the click.
        peliculasViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx,VisorImagen.class);
                intent.putExtra("URL_IMAGEN" ,PeliculasLista.get(position).getIMG_PORTADA());

               mCtx.startActivity(intent);

            }
        });
    }
    //esto es para obtener el correo que pasa a esta actividad desde cubquiemra de la otra activity
    void Capturar_Correo_Activity(String correo){
        // Must be called before rows are tapped, or the CORREO extra is null.
        CORREO_FINAL_CAPTURADO = correo;
    }

    void Perfil_Usuario(String perfil_publicidad){
            PERFIL_FINAL_USER = perfil_publicidad;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show only after the caller notifies the
        // adapter.
        return PeliculasLista.size();
    }

    //Ojo en esta parte se esta enlazando los elementos del layout que se trabajaran dentro del apdaptador para ser usados
    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;//textview
        ImageView imageView;//imageView
        String id_pelicula;
        TextView Text_Categoria;
        TextView  vistas;
        String TIPO_CONTENIDO;




        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.Nombre_pelicula);
            imageView = (ImageView) itemView.findViewById(R.id.Imagen_pelicula);
            Text_Categoria = (TextView) itemView.findViewById(R.id.Categoria);
            // Only these four views are bound; the string fields are filled during bind.
            vistas = (TextView) itemView.findViewById(R.id.Visualizacion);

        }
    }
}
