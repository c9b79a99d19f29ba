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
 * Recommended-series adapter: cover only, no badge, and unlike Adaptador_Recomendada a tap leaves
 * the current screen open.
 */
public class Adaptador_Recomendada_Serie extends RecyclerView.Adapter<Adaptador_Recomendada_Serie.Peliculas_recomendada_ViewHolder> {
    //esta variable se usara para escuchar datos desde activity
    String CORREO_FINAL_CAPTURADO;
    /**
     * Null until Perfil_Usuario is called; sent as PUBLICIDAD.
     */
    String  PERFIL_FINAL_USER;

    //esta variable nos servira para calmacenar todos los datos que recuperamos desde la consulta de la base de datos
    private List<BD_recomendada> PeliculasLista_BD_recomendada;
    //este contexto se usa para inflar las vistas y abrir las actividades
    private Context mCtx;
    public Adaptador_Recomendada_Serie(Context mCtx, List<BD_recomendada> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_recomendada = PeliculasLista;
    }

    //Ojo en esta parte estamos instanciando la vista y ademas estamos inflando un layout, que se traduce en inflar un layout osea pasar una vista a codigo para poder trabajar con eso, de otro modo solo seria vista
    @Override
    public Adaptador_Recomendada_Serie.Peliculas_recomendada_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Same slider layout as the movie recommendations, inflated without a parent; the badge
        // view it contains is never changed here.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Adaptador_Recomendada_Serie.Peliculas_recomendada_ViewHolder(view);
    }

    //en esta parte vamos a relacionar los datos que vamos a recuperar de la consulta a bd, a la vista que esta tambien se tiene que inflar, para asiganar valo5res a los text view ,image view,entre otros
    @Override
    public void onBindViewHolder(Adaptador_Recomendada_Serie.Peliculas_recomendada_ViewHolder peliculasViewHolder, final int position) {
        BD_recomendada Lista = PeliculasLista_BD_recomendada.get(position);
        //esta linea carga la imagen de portada con Glide
        Glide.with(mCtx)
                .load(Lista.getIMG_PORTADA())
                .centerCrop()
                .into(peliculasViewHolder.imageView_final_accion);


        //aqui empezamos a relacionar las consultas con los widgets

        peliculasViewHolder.TIPO_CONTENIDO = Lista.getTIPO_CONTENIDO();


        // Opens a new catalogue screen on top of the current one; the position is read at tap
        // time.
        peliculasViewHolder.imageView_final_accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx,Catalogo_Free.class);
                intent.putExtra("nombre_pelicula" ,PeliculasLista_BD_recomendada.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("categoria_pelicula" ,PeliculasLista_BD_recomendada.get(position).getCATEGORIA());
                intent.putExtra("id_pelicula" ,PeliculasLista_BD_recomendada.get(position).getID_CONTENIDO());
                intent.putExtra("CORREO" ,CORREO_FINAL_CAPTURADO);
                intent.putExtra("TIPO" ,PeliculasLista_BD_recomendada.get(position).getTIPO_CONTENIDO());
                intent.putExtra("PUBLICIDAD" ,PERFIL_FINAL_USER);
                // Works from any context type because no cast or finish follows.
                mCtx.startActivity(intent);
            }
        });
    }
    //esto es para obtener el correo que pasa a esta actividad desde cubquiemra de la otra activity
    void Capturar_Correo_Activity(String correo){
        // Call before taps or CORREO is null.
        CORREO_FINAL_CAPTURADO = correo;
    }

    void Perfil_Usuario(String perfil_publicidad){
        PERFIL_FINAL_USER = perfil_publicidad;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list; changes need a notify.
        return PeliculasLista_BD_recomendada.size();
    }

    //Ojo en esta parte se esta enlazando los elementos del layout que se trabajaran dentro del apdaptador para ser usados
    public class Peliculas_recomendada_ViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;//textview
        ImageView imageView_final_accion;//imageView
        String id_pelicula;
        TextView Text_Categoria;
        TextView Text_Tipo;
        TextView id_id_peli;
        String  TIPO_CONTENIDO;

        public Peliculas_recomendada_ViewHolder(View itemView) {
            super(itemView);
            // Only the cover is bound; every other view field stays null.
            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);

        }
    }

}
