/*
 * Shows BD_Masvistas items as covers with a name and a status icon, using the slider_item_accion
 * layout. Each bind loads the cover with Glide and copies the publish field and content type onto
 * the holder. Those two strings decide whether the icon is hidden, or which drawable it shows.
 * Tapping a cover starts Catalogo_Free with the item's name, category, id and type, together with
 * the email and profile strings the host stored through the two setter methods before the tap.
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

public class Adaptador_MasVistas extends RecyclerView.Adapter<Adaptador_MasVistas.PeliculasViewHolder> {


    private Context mCtx;
    private List<BD_Masvistas> PeliculasLista_Masvistas;
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    String ESTADO_CONTENDIO;
    public Adaptador_MasVistas(Context mCtx, List<BD_Masvistas> PeliculasLista_Masvistas) {
        this.mCtx = mCtx;
        this.PeliculasLista_Masvistas = PeliculasLista_Masvistas;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A null parent drops the row's XML layout params.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new PeliculasViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, final int position) {
        BD_Masvistas pelicula_lista_Masvistas = PeliculasLista_Masvistas.get(position);
        // No placeholder, so a recycled cell is blank until the new cover loads.
        Glide.with(mCtx).load(pelicula_lista_Masvistas.getIMG_PORTADA()).centerCrop().into(holder.imageView);
        holder.Text_Nombre_pelicula.setText(pelicula_lista_Masvistas.getNOMBRE_CONTENIDO());
        // The publish field is used as the status text for the icon below. It and the type must be
        // non-null, since matches is called on both.
        holder.estado=pelicula_lista_Masvistas.getFECHA_PUBLICA();
        holder.TIPO_CONTENIDO=pelicula_lista_Masvistas.getTIPO_CONTENIDO();

        // matches tests the whole string as a regular expression, so only exactly "Pelicula" hides
        // the icon. "Peliculas" or "pelicula" go to the else branch and show a status icon.
        if(holder.TIPO_CONTENIDO.matches("Pelicula")){
            holder.imageViewEstado.setVisibility(View.GONE);
        }else{
            // a recycled holder may have hidden the icon for a movie
            holder.imageViewEstado.setVisibility(View.VISIBLE);
            // Only an exact "En emisión" gets the emision drawable. Any other status, including an
            // empty string or "Finalizado", gets finalizado through either inner branch.
            if(holder.estado.matches("En emisión")){
                holder.imageViewEstado.setImageResource(R.drawable.emision);

            }else{
                if(holder.estado.matches("")){
                    holder.imageViewEstado.setImageResource(R.drawable.finalizado);
                }else{
                    holder.imageViewEstado.setImageResource(R.drawable.finalizado);
                }

            }
        }



        // Item fields are read from the list at tap time using the position captured at bind, so
        // the list must not change under the rows without a rebind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent transicion = new Intent(mCtx, Catalogo_Free.class);
                transicion.putExtra("nombre_pelicula", PeliculasLista_Masvistas.get(position).getNOMBRE_CONTENIDO());
                transicion.putExtra("categoria_pelicula", PeliculasLista_Masvistas.get(position).getCATEGORIA());
                transicion.putExtra("id_pelicula", PeliculasLista_Masvistas.get(position).getID_CONTENIDO());
                transicion.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                transicion.putExtra("TIPO", PeliculasLista_Masvistas.get(position).getTIPO_CONTENIDO());
                // Here the profile string travels as PUBLICIDAD, and no PERFIL_USUARIO extra is
                // added.
                transicion.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                mCtx.startActivity(transicion);


            }
        });
    }


    void Capturar_Correo_Activity(String CORREO){
        this.CORREO_FINAL_CAPTURADO=CORREO;
    }

    void Perfil_Usuario(String Usuario){
        this.PERFIL_FINAL_USER=Usuario;
    }

    @Override
    public int getItemCount() {
        return PeliculasLista_Masvistas.size();
    }


    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula,Text_Categoria,vistas;
        ImageView imageView,imageViewEstado;
        String id_pelicula,estado,TIPO_CONTENIDO;
        /**
         * Only the name, cover and status icon views are looked up, and these are the only ones
         * onBindViewHolder uses.
         */
        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula= (TextView) itemView.findViewById(R.id.ImprimriNombre);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_accion);
            imageViewEstado = (ImageView) itemView.findViewById(R.id.imageView7);

        }

    }
}
