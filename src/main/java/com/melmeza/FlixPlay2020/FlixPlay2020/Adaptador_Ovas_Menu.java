/*
 * Shows BD_Ovas_Menu items as covers with a name and a status icon, inflated from
 * slider_item_accion. Each bind loads the cover through Glide, copies the publish field and
 * content type onto the holder, and picks the icon drawable from the status. Tapping a cover opens
 * Catalogo_Free with the item's name, category, id and type, plus the email and profile strings
 * the host stored on the adapter through the two setters beforehand.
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

public class Adaptador_Ovas_Menu extends RecyclerView.Adapter<Adaptador_Ovas_Menu.PeliculasViewHolder> {


    private Context mCtx;
    private List<BD_Ovas_Menu> OvasLista_Menu;
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    String ESTADO_CONTENDIO;
    public Adaptador_Ovas_Menu(Context mCtx, List<BD_Ovas_Menu> OvasLista_Menu) {
        this.mCtx = mCtx;
        this.OvasLista_Menu = OvasLista_Menu;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent, the root's layout params from XML are not applied to the row.
        View view = inflater.inflate(R.layout.slider_item_accion, null);
        return new PeliculasViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, final int position) {
        BD_Ovas_Menu pelicula_lista_Masvistas = OvasLista_Menu.get(position);
        // No placeholder, so a recycled cell is blank until the new image arrives.
        Glide.with(mCtx).load(pelicula_lista_Masvistas.getIMG_PORTADA()).centerCrop().into(holder.imageView);
        holder.Text_Nombre_pelicula.setText(pelicula_lista_Masvistas.getNOMBRE_CONTENIDO());
        holder.estado=pelicula_lista_Masvistas.getFECHA_PUBLICA();
        // The type is stored on the holder, but visibility is never changed here. Every item shows
        // a status icon, as visible as the layout makes it.
        holder.TIPO_CONTENIDO=pelicula_lista_Masvistas.getTIPO_CONTENIDO();

        // matches needs the whole string to match, so only exactly "En emisión" shows emision.
        // Empty text, or any other value such as "Finalizado", shows finalizado. estado must be
        // non-null, or the call throws.
        if(holder.estado.matches("En emisión")){
            holder.imageViewEstado.setImageResource(R.drawable.emision);

        }else{
            if(holder.estado.matches("")){
                holder.imageViewEstado.setImageResource(R.drawable.finalizado);
            }else{
                holder.imageViewEstado.setImageResource(R.drawable.finalizado);
            }

        }



        // The click reads the list at tap time at the position fixed when the row was bound, so
        // the list must stay in step with the rows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent transicion = new Intent(mCtx, Catalogo_Free.class);
                transicion.putExtra("nombre_pelicula", OvasLista_Menu.get(position).getNOMBRE_CONTENIDO());
                transicion.putExtra("categoria_pelicula", OvasLista_Menu.get(position).getCATEGORIA());
                transicion.putExtra("id_pelicula", OvasLista_Menu.get(position).getID_CONTENIDO());
                transicion.putExtra("CORREO", CORREO_FINAL_CAPTURADO);
                transicion.putExtra("TIPO", OvasLista_Menu.get(position).getTIPO_CONTENIDO());
                // The profile string is sent as PUBLICIDAD, and no PERFIL_USUARIO extra is
                // included.
                transicion.putExtra("PUBLICIDAD", PERFIL_FINAL_USER);

                 mCtx.startActivity(transicion);


            }
        });
    }


    /**
     * The stored email is read only when a cover is tapped, so calling this after binding still
     * affects the rows already shown.
     */
    void Capturar_Correo_Activity(String CORREO){
        this.CORREO_FINAL_CAPTURADO=CORREO;
    }

    void Perfil_Usuario(String Usuario){
        this.PERFIL_FINAL_USER=Usuario;
    }

    @Override
    public int getItemCount() {
        return OvasLista_Menu.size();
    }


    public class PeliculasViewHolder extends RecyclerView.ViewHolder {
        TextView Text_Nombre_pelicula,Text_Categoria,vistas;
        ImageView imageView,imageViewEstado;
        String id_pelicula,estado,TIPO_CONTENIDO;
        /**
         * Only the name, cover and status icon are looked up, and these three are all that bind
         * touches.
         */
        public PeliculasViewHolder(View itemView) {
            super(itemView);
            Text_Nombre_pelicula= (TextView) itemView.findViewById(R.id.ImprimriNombre);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_accion);
            imageViewEstado = (ImageView) itemView.findViewById(R.id.imageView7);

        }

    }
}
