/*
 * Shows BD_Elenco records as tiles in the slider_wallpaper layout and opens VisorImagen on tap.
 * The same getIMG_PORTADA value serves twice: Glide loads it into the tile, and the click hands it
 * on under URL_IMAGEN. The next screen therefore gets the address of the very picture shown in the
 * tile.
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

public class Adaptador_Wallpaper_FullImagen extends RecyclerView.Adapter<Adaptador_Wallpaper_FullImagen.PeliculasViewHolder> {

    private Context mCtx;
    /**
     * Kept by reference; binds and clicks read it directly, so it must not change without telling
     * the adapter.
     */
    private List<BD_Elenco> ElencoLista;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Wallpaper_FullImagen(Context mCtx, List<BD_Elenco> ElencoLista) {
        this.mCtx = mCtx;
        this.ElencoLista = ElencoLista;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.slider_wallpaper, null);
        return new PeliculasViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, final int position) {
        final BD_Elenco BD_ANIMES = ElencoLista.get(position);

        // Glide replaces any pending request on the recycled ImageView, so a tile never keeps an
        // earlier row's picture; cargando shows while loading.
        Glide.with(mCtx)
                .load(BD_ANIMES.getIMG_PORTADA())
                .placeholder(R.drawable.cargando)
                .centerCrop()
                .into(holder.imageView);


        // The click re-reads the list at the bind-time position instead of using BD_ANIMES, so it
        // follows whatever item sits there when tapped.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, VisorImagen.class);
                intent.putExtra("URL_IMAGEN", ElencoLista.get(position).getIMG_PORTADA());


                // Utilizamos startActivity() para llamar al siguiente activity
                mCtx.startActivity(intent);


            }

        });





    }

    void Capturar_Correo_Activity(String USUARIO_FINAL){
        CORREO_FINAL_CAPTURADO=USUARIO_FINAL;
    }
    void Perfil_Usuario(String USUARIO_FINAL){
        PERFIL_FINAL_USER=USUARIO_FINAL;
    }


    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no row is bound.
        return ElencoLista.size();
    }



    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula;

        ImageView imageView;
        ImageView imageView13C;

        TextView Text_Categoria;

        String TIPO_CONTENIDO, id_pelicula;

        TextView  tipo;



        public PeliculasViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.IMGWallpaper);


        }
    }
}
