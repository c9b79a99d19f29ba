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
 * Horizontal menu carousel adapter; series get a status badge, movies do not.
 */
public class Adaptador_Peliculas_Menu extends RecyclerView.Adapter<Adaptador_Peliculas_Menu.PeliculasViewHolder> {
    //esta variable se usara para escuchar datos desde activity
    String CORREO_FINAL_CAPTURADO;
    /**
     * Null until Perfil_Usuario runs; sent as the PUBLICIDAD extra.
     */
    String PERFIL_FINAL_USER;
    String ESTADO_CONTENDIO;

    //esta variable nos servira para calmacenar todos los datos que recuperamos desde la consulta de la base de datos
    private List<BD_Pelicula_Menu> PeliculasLista_Menu;
    //este contexto se usa para inflar las vistas y abrir las actividades
    private Context mCtx;
    public Adaptador_Peliculas_Menu(Context mCtx, List<BD_Pelicula_Menu> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista_Menu = PeliculasLista;
    }

    //Ojo en esta parte estamos instanciando la vista y ademas estamos inflando un layout, que se traduce en inflar un layout osea pasar una vista a codigo para poder trabajar con eso, de otro modo solo seria vista
    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated without a parent, so the root layout params of slider_item_accion are ignored.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new PeliculasViewHolder(view);
    }

    //en esta parte vamos a relacionar los datos que vamos a recuperar de la consulta a bd, a la vista que esta tambien se tiene que inflar, para asiganar valo5res a los text view ,image view,entre otros
    @Override
    public void onBindViewHolder(PeliculasViewHolder peliculasViewHolder, final int position) {
        BD_Pelicula_Menu Lista = PeliculasLista_Menu.get(position);
        //esta linea carga la imagen de portada con Glide
        Glide.with(mCtx)
                .load(Lista.getIMG_PORTADA())
                .centerCrop()
                .into(peliculasViewHolder.imageView);
         //aqui empezamos a relacionar las consultas con los widgets

        peliculasViewHolder.Text_Nombre_pelicula.setText(Lista.getNOMBRE_CONTENIDO());
        // The publish-date field is used as the series status text for the badge.
        peliculasViewHolder.estado = Lista.getFECHA_PUBLICA();
        peliculasViewHolder.TIPO_CONTENIDO = Lista.getTIPO_CONTENIDO();

        // matches() needs the whole string to equal "Pelicula"; a null type throws here.
        if(peliculasViewHolder.TIPO_CONTENIDO.matches("Pelicula")){
            // GONE must be set each time because recycled holders may still show a badge from a
            // series row.
            peliculasViewHolder.imageViewEstado.setVisibility(View.GONE);
        }else {
            peliculasViewHolder.imageViewEstado.setVisibility(View.VISIBLE);
            // "Finalizado" and an empty status both show the finished badge; any other text shows
            // the airing badge. A null status throws.
            if (peliculasViewHolder.estado.matches("Finalizado")) {
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.finalizado);
            }else if(peliculasViewHolder.estado.matches("")){
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.finalizado);
            } else {
                peliculasViewHolder.imageViewEstado.setImageResource(R.drawable.emision);
            }
        }

        // Only the cover image opens the catalogue; taps elsewhere on the row do nothing.
        peliculasViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx,Catalogo_Free.class);
                intent.putExtra("nombre_pelicula" ,PeliculasLista_Menu.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("categoria_pelicula" ,PeliculasLista_Menu.get(position).getCATEGORIA());
                intent.putExtra("id_pelicula" ,PeliculasLista_Menu.get(position).getID_CONTENIDO());
                intent.putExtra("CORREO" ,CORREO_FINAL_CAPTURADO);
                intent.putExtra("TIPO" ,PeliculasLista_Menu.get(position).getTIPO_CONTENIDO());
                intent.putExtra("PUBLICIDAD" ,PERFIL_FINAL_USER);


                mCtx.startActivity(intent);
            }
        });
    }
    //esto es para obtener el correo que pasa a esta actividad desde cubquiemra de la otra activity
    void Capturar_Correo_Activity(String correo){
        // Should be set before any tap, or CORREO goes out null.
        CORREO_FINAL_CAPTURADO = correo;
    }

    //este metodo guarda el perfil del usuario, que se envia como PUBLICIDAD al abrir el catalogo
    void Perfil_Usuario(String perfil_publicidad){
        PERFIL_FINAL_USER = perfil_publicidad;

    }


    @Override
    public int getItemCount() {
        // Row count follows the shared list; the caller must notify after changing it.
        return PeliculasLista_Menu.size();
    }

    //Ojo en esta parte se esta enlazando los elementos del layout que se trabajaran dentro del apdaptador para ser usados
    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;//textview
        TextView vistas;
        ImageView imageView,imageViewEstado;//imageView
        String id_pelicula;
        TextView Text_Categoria;
        String TIPO_CONTENIDO;
        String estado;


        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.ImprimriNombre);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_accion);
            // Name, cover and badge are the only bound views; vistas and Text_Categoria stay null.
            imageViewEstado = (ImageView) itemView.findViewById(R.id.imageView7);

        }
    }

}
