/*
 * Lists BD_favoritos records as item_pelicula rows, each with an image and text fields, and routes
 * taps two ways. A tap on the row opens Catalogo_Free when getPEL_CDETALLE equals Pelicula, and
 * Catalogo_Series_Free otherwise. A tap on the image opens VisorImagen with the picture's address.
 * The email and profile set through Capturar_Correo_Activity and Perfil_Usuario are read only at
 * tap time and sent to both catalogue screens.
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

public class Adaptador_favoritos extends RecyclerView.Adapter<Adaptador_favoritos.PeliculasViewHolder> {

    private Context mCtx;
    /**
     * Kept by reference; binding and both listeners read it by position, so changes must be
     * followed by a notify call.
     */
    private List<BD_favoritos> PeliculasLista;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_favoritos(Context mCtx, List<BD_favoritos> PeliculasLista) {
        this.mCtx = mCtx;
        this.PeliculasLista = PeliculasLista;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_pelicula, null);
        return new PeliculasViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, final int position) {
        final BD_favoritos BD_ANIMES = PeliculasLista.get(position);

        Glide.with(mCtx)
                .load(BD_ANIMES.getCON_CCONSULTA())
                .placeholder(R.drawable.fondoflixportada)
                .centerCrop()
                .into(holder.imageView);

        holder.Text_Nombre_pelicula.setText(BD_ANIMES.getCON_CDETALLE());
        // Text_Tipo shows getCON_CCONSULTA, the same value that Glide loads above as the image and
        // that the image tap passes on.
        holder.Text_Tipo.setText(BD_ANIMES.getCON_CCONSULTA());
        holder.Text_Categoria.setText(BD_ANIMES.getPEL_CDETALLE());
        // String.valueOf yields text whatever type the code has; a bare int given to setText would
        // be taken as a string resource id.
        holder.id_id_peli.setText(String.valueOf(BD_ANIMES.getCON_NCODIGO()));

        // Saved on the holder so the row listener reads the category of the item last bound to
        // this recycled holder; it is rewritten on every bind together with the listener.
        holder.FAVORITOS =BD_ANIMES.getPEL_CDETALLE();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches tests the whole string as a regex, and Pelicula has no special
                // characters, so only exactly Pelicula takes this branch. Lowercase pelicula, or
                // Pelicula with spaces, falls to the series screen, and a null category throws
                // when tapped.
                if(holder.FAVORITOS.matches("Pelicula")){

                    Intent intent = new Intent(mCtx, Catalogo_Free.class);

                    intent.putExtra("nombre_pelicula", PeliculasLista.get(position).getCON_CDETALLE());
                    intent.putExtra("categoria_pelicula", PeliculasLista.get(position).getPEL_CDETALLE());
                    // This branch sends TIPO but no id_pelicula; the series branch below sends
                    // id_pelicula but no TIPO.
                    intent.putExtra("TIPO", holder.FAVORITOS);
                    intent.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                    intent.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                    intent.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                    // Utilizamos startActivity() para llamar al siguiente activity
                    mCtx.startActivity(intent);

                }else{

                    Intent intent = new Intent(mCtx, Catalogo_Series_Free.class);

                    intent.putExtra("nombre_pelicula", PeliculasLista.get(position).getCON_CDETALLE());
                    intent.putExtra("categoria_pelicula", PeliculasLista.get(position).getPEL_CDETALLE());
                    intent.putExtra("id_pelicula", PeliculasLista.get(position).getCON_NCODIGO());
                    intent.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                    intent.putExtra("PERFIL_USUARIO", PERFIL_FINAL_USER);
                    intent.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                    // Utilizamos startActivity() para llamar al siguiente activity
                    mCtx.startActivity(intent);

                }


            }

        });

        // Set on the image itself, so an image tap opens the viewer while a tap elsewhere on the
        // row goes to a catalogue.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, VisorImagen.class);

                intent.putExtra("URL_IMAGEN", PeliculasLista.get(position).getCON_CCONSULTA());

                // Utilizamos startActivity() para llamar al siguiente activity
                mCtx.startActivity(intent);


            }

        });


    }

    /**
     * Stores the value that both catalogue branches send as CORREO; until this is called, that
     * extra is null.
     */
    void Capturar_Correo_Activity(String USUARIO_FINAL){
        CORREO_FINAL_CAPTURADO=USUARIO_FINAL;
    }
    void Perfil_Usuario(String USUARIO_FINAL){
        PERFIL_FINAL_USER=USUARIO_FINAL;
    }


    @Override
    public int getItemCount() {
        return PeliculasLista.size();
    }



    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;

        ImageView imageView;

        TextView Text_Categoria;

        String FAVORITOS;

        TextView  Text_Tipo,id_id_peli;



        public PeliculasViewHolder(View itemView) {
            super(itemView);

            Text_Nombre_pelicula = itemView.findViewById(R.id.Nombre_pelicula);
            Text_Tipo = itemView.findViewById(R.id.textView10);
            imageView = (ImageView) itemView.findViewById(R.id.Imagen_pelicula);
            Text_Categoria = itemView.findViewById(R.id.tipo);
            id_id_peli = itemView.findViewById(R.id.id_id);



        }
    }
}
