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
import com.bumptech.glide.request.RequestOptions;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

/**
 * Adapter for recently added items: round thumbnail, cover with placeholder, name and type.
 */
public class Adaptador_Recientes extends RecyclerView.Adapter<Adaptador_Recientes.PeliculasViewHolder> {
    //esta variable se usara para escuchar datos desde activity
    String CORREO_FINAL_CAPTURADO;
    /**
     * Null until Perfil_Usuario is called; sent as PUBLICIDAD.
     */
    String PERFIL_FINAL_USER;

    //esta variable nos servira para calmacenar todos los datos que recuperamos desde la consulta de la base de datos
    private List<BD_Peliculas> PeliculasLista;
    //este contexto se usa para inflar las vistas y abrir las actividades
    private Context mCtx;
    public Adaptador_Recientes(Context mCtx, List<BD_Peliculas> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista = PeliculasLista;
    }

    //Ojo en esta parte estamos instanciando la vista y ademas estamos inflando un layout, que se traduce en inflar un layout osea pasar una vista a codigo para poder trabajar con eso, de otro modo solo seria vista
    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated with no parent, so the layout's root params do not apply.
        View view = inflater.inflate(R.layout.slider_item_recientes, null);
        return new PeliculasViewHolder(view);
    }

    //en esta parte vamos a relacionar los datos que vamos a recuperar de la consulta a bd, a la vista que esta tambien se tiene que inflar, para asiganar valo5res a los text view ,image view,entre otros
    @Override
    public void onBindViewHolder(PeliculasViewHolder peliculasViewHolder, final int position) {
        BD_Peliculas Lista = PeliculasLista.get(position);
        //las imagenes se cargan con Glide

        //circleCrop() aplica una transformación de recorte central para convertir la imagen un círculo.
        Glide.with(mCtx)
                .load(Lista.getVISTAS())
                .apply(RequestOptions.circleCropTransform())
                .into(peliculasViewHolder.imageView13C);



        // The logo stays visible while the cover loads.
        Glide.with(mCtx)
                .load(Lista.getIMG_PORTADA())
                .placeholder(R.drawable.logoflix)
                .centerCrop()
                .into(peliculasViewHolder.imageView);

        //aqui empezamos a relacionar las consultas con los widgets
        peliculasViewHolder.Text_Nombre_pelicula.setText(Lista.getNOMBRE_CONTENIDO());
        peliculasViewHolder.id_pelicula = Lista.getID_CONTENIDO();
        // The type text is shown where the layout id suggests a category.
        peliculasViewHolder.tipo.setText(Lista.getTIPO_CONTENIDO());
        peliculasViewHolder.TIPO_CONTENIDO = Lista.getTIPO_CONTENIDO();

        // Only the cover opens the catalogue; the captured position can be stale if the list
        // changes without a rebind.
        peliculasViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx,Catalogo_Free.class);

                intent.putExtra("nombre_pelicula" ,PeliculasLista.get(position).getNOMBRE_CONTENIDO());
                intent.putExtra("categoria_pelicula" ,PeliculasLista.get(position).getCATEGORIA());
                intent.putExtra("id_pelicula" ,PeliculasLista.get(position).getID_CONTENIDO());
                intent.putExtra("CORREO" , CORREO_FINAL_CAPTURADO);
                intent.putExtra("TIPO" ,PeliculasLista.get(position).getTIPO_CONTENIDO());
                intent.putExtra("PUBLICIDAD" ,PERFIL_FINAL_USER);

                mCtx.startActivity(intent);
            }
        });

    }
    //esto es para obtener el correo que pasa a esta actividad desde cubquiemra de la otra activity
    void Capturar_Correo_Activity(String correo){
        // Call before taps so CORREO is not null.
        CORREO_FINAL_CAPTURADO = correo;
    }

    void Perfil_Usuario(String perfil_publicidad){
        PERFIL_FINAL_USER = perfil_publicidad;
    }

    @Override
    public int getItemCount() {
        // Reflects the shared list size; changes need a notify.
        return PeliculasLista.size();
    }

    //Ojo en esta parte se esta enlazando los elementos del layout que se trabajaran dentro del apdaptador para ser usados
    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;//textview
        ImageView imageView13C;//imageView
        ImageView imageView;//imageView
        String id_pelicula;
        TextView Text_Categoria;
        TextView  tipo;
        String TIPO_CONTENIDO;

        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula = (TextView) itemView.findViewById(R.id.slider_nombre_recientes);
            imageView = (ImageView) itemView.findViewById(R.id.imageView3);
            imageView13C = (ImageView) itemView.findViewById(R.id.imageView13);
            // Text_Categoria is never bound and stays null.
            tipo = (TextView) itemView.findViewById(R.id.slider_categoria);

        }
    }
}
