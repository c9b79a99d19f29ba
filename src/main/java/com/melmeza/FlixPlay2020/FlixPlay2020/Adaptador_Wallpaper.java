/*
 * Shows BD_Elenco records as wallpaper tiles, loading each getIMG_PORTADA image with Glide into
 * the IMGWallpaper view of slider_wallpaper. Tapping a tile opens VisorWallpaper and passes only
 * the record's getNOMBRE_CONTENIDO under the NOMBRE key, so the next screen receives a name rather
 * than the image address.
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

public class Adaptador_Wallpaper extends RecyclerView.Adapter<Adaptador_Wallpaper.PeliculasViewHolder> {

    private Context mCtx;
    /**
     * Kept by reference; the size, and the items read on bind and on click, come straight from it.
     */
    private List<BD_Elenco> ElencoLista;
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER;

    public Adaptador_Wallpaper(Context mCtx, List<BD_Elenco> ElencoLista) {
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

        // Rows are recycled and Glide replaces any pending load on the same ImageView, so each
        // tile ends up with its own picture; cargando shows until then.
        Glide.with(mCtx)
                .load(BD_ANIMES.getIMG_PORTADA())
                .placeholder(R.drawable.cargando)
                .centerCrop()
                .into(holder.imageView);


        // Only the image takes taps. Position is the index at bind time and is read back from the
        // list when tapped.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, VisorWallpaper.class);
                intent.putExtra("NOMBRE", ElencoLista.get(position).getNOMBRE_CONTENIDO());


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
        // An empty list yields zero tiles and no binds.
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
