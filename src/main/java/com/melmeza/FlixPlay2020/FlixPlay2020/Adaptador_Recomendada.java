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
 * Recommended-items adapter used inside Catalogo_Free; a tap replaces the current catalogue screen
 * with the chosen item.
 */
public class Adaptador_Recomendada extends RecyclerView.Adapter<Adaptador_Recomendada.Peliculas_recomendada_ViewHolder> {
    //esta variable se usara para escuchar datos desde activity
    String CORREO_FINAL_CAPTURADO;
    /**
     * Null until Perfil_Usuario; sent as PUBLICIDAD.
     */
    String  PERFIL_FINAL_USER;

    //esta variable nos servira para calmacenar todos los datos que recuperamos desde la consulta de la base de datos
    private List<BD_recomendada> PeliculasLista_BD_recomendada;
    //este contexto se usa para inflar las vistas y abrir las actividades
    private Context mCtx;
    public Adaptador_Recomendada(Context mCtx, List<BD_recomendada> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista_BD_recomendada = PeliculasLista;
    }

    //Ojo en esta parte estamos instanciando la vista y ademas estamos inflando un layout, que se traduce en inflar un layout osea pasar una vista a codigo para poder trabajar con eso, de otro modo solo seria vista
    @Override
    public Adaptador_Recomendada.Peliculas_recomendada_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Reuses the menu slider layout, inflated without a parent.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new Adaptador_Recomendada.Peliculas_recomendada_ViewHolder(view);
    }

    //en esta parte vamos a relacionar los datos que vamos a recuperar de la consulta a bd, a la vista que esta tambien se tiene que inflar, para asiganar valo5res a los text view ,image view,entre otros
    @Override
    public void onBindViewHolder(Adaptador_Recomendada.Peliculas_recomendada_ViewHolder peliculasViewHolder, final int position) {
        BD_recomendada Lista = PeliculasLista_BD_recomendada.get(position);
        //esta linea carga la imagen de portada con Glide
        Glide.with(mCtx)
                .load(Lista.getIMG_PORTADA())
                .centerCrop()
                .into(peliculasViewHolder.imageView_final_accion);


       //aqui empezamos a relacionar las consultas con los widgets

        peliculasViewHolder.estado = Lista.getFECHA_PUBLICA();
        // The status is taken from the publish-date field before the type check below.
        peliculasViewHolder.TIPO_CONTENIDO = Lista.getTIPO_CONTENIDO();

        // An exact "Pelicula" type hides the badge; a null type throws.
        if(peliculasViewHolder.TIPO_CONTENIDO.matches("Pelicula")){
            peliculasViewHolder.imageViewEstado.setVisibility(View.GONE);
        }else {
            // Made visible again because a recycled holder may have been hidden by a movie row.
            peliculasViewHolder.imageViewEstado.setVisibility(View.VISIBLE);
            // Here only "En emisión" gives the airing badge; empty or any other text gives the
            // finished badge, which is the reverse default of the menu adapter. A null status
            // throws.
            if (peliculasViewHolder.estado.matches("En emisión")) {
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.emision);
            }else if(peliculasViewHolder.estado.matches("")){
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.finalizado);
            } else {
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.finalizado);
            }
        }

        // The captured position is read at tap time and may be stale if the list changed without a
        // rebind.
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
                // The cast below assumes the context is a Catalogo_Free; any other context throws
                // ClassCastException after the new screen has already started.
                mCtx.startActivity(intent);
                ((Catalogo_Free) mCtx).finish();

            }
        });
    }
    //esto es para obtener el correo que pasa a esta actividad desde cubquiemra de la otra activity
    void Capturar_Correo_Activity(String correo){
        // Set before taps so CORREO is not null.
        CORREO_FINAL_CAPTURADO = correo;
    }

    void Perfil_Usuario(String perfil_publicidad){
        PERFIL_FINAL_USER = perfil_publicidad;
    }

    @Override
    public int getItemCount() {
        // Row count comes from the shared list.
        return PeliculasLista_BD_recomendada.size();
    }

    //Ojo en esta parte se esta enlazando los elementos del layout que se trabajaran dentro del apdaptador para ser usados
    public class Peliculas_recomendada_ViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;//textview
        ImageView imageView_final_accion,imageViewEstado;//imageView
        String id_pelicula;
        TextView Text_Categoria;
        TextView Text_Tipo;
        TextView id_id_peli;
        String  TIPO_CONTENIDO;
        String estado;

        public Peliculas_recomendada_ViewHolder(View itemView) {
            super(itemView);
            imageView_final_accion = (ImageView) itemView.findViewById(R.id.imageView_accion);
            // No text views are bound, so the TextView fields stay null.
            imageViewEstado = (ImageView) itemView.findViewById(R.id.imageView7);

        }
    }

}
