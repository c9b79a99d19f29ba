/*
 * Lists TV channels from BD_Canales, each row showing a Glide-loaded logo, the channel name, its
 * audio label, a play button and a cast button. The play handler picks a destination from the
 * row's audio label: the Reproductor activity for one label, a warning dialog before amazon_iframe
 * for another, and amazon_iframe directly for any other label, each receiving the channel URL as
 * ENLACE_ENVIADO. The cast button copies the row URL into the shared URL_descargar field, then
 * sends it as plain text to one external app package, or offers that package's store page when it
 * is missing. DESCARGAR_MOVIE and DESCARGAR_MOVIE2 also read URL_descargar, so they depend on a
 * cast tap having set it.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_CanalesTV extends RecyclerView.Adapter<Adaptador_CanalesTV.ServidoresViewHolder> {

    private Context mCtx;
    private List<BD_Canales> Lista_Servidores;
    /**
     * URL_descargar is shared across rows, so the last cast tap decides its value.
     */
    String CORREO_FINAL_CAPTURADO,PERFIL_FINAL_USER,URL_descargar;
    /**
     * Replaced by a new instance each time a row view is created.
     */
    private InterstitialAd interstitial;
    ProgressDialog progressDialog;
    ProgressDialog progressDialog_update;
    DownloadManager downloadManager;

    public Adaptador_CanalesTV(Context mCtx, List<BD_Canales> Servidores) {
        this.mCtx = mCtx;
        this.Lista_Servidores = Servidores;
    }

    @Override
    public Adaptador_CanalesTV.ServidoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An interstitial request is built and loaded on each view-holder creation, so scrolling
        // that creates holders starts new loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(mCtx);

        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        interstitial.loadAd(adRequest);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.items_canales,null);
        return new ServidoresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adaptador_CanalesTV.ServidoresViewHolder holder, final int position) {
        BD_Canales Servidores = Lista_Servidores.get(position);

        //Cargar Imagen//
        Glide.with(mCtx)
                .load(Servidores.getIMAGEN_CANAL())
                .placeholder(R.drawable.portada_fondo)
                .centerCrop()
                .into(holder.Icono);

        //Cargar Audio//
        holder.Audio.setText(Servidores.getCANAL());
        //Lenguaje//
        holder.Servidor.setText(Servidores.getAUDIO_CANAL());
       //buscar linkm
        holder.Datos_URL = Servidores.getURL_CANAL();
        // The audio label doubles as the routing key for the play button, so the text shown in
        // Servidor decides where playback goes.
        holder.Validar_Enlace = Servidores.getAUDIO_CANAL();



        holder.Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // matches() tests the whole string as a regex; these patterns have no special
                // characters, so they act as exact equality. A null label throws here.
                if (holder.Validar_Enlace.matches("Servidor VIP"))
                {
                    Intent ENVIO_ENLACE = new Intent(mCtx,Reproductor.class);

                    ENVIO_ENLACE.putExtra("ENLACE_ENVIADO",Lista_Servidores.get(position).getURL_CANAL());
                    mCtx.startActivity(ENVIO_ENLACE);
                }
                else if (holder.Validar_Enlace.matches("Rapidvideo")){
                    // A spinner-style ProgressDialog serves as a confirmation box: only Continuar
                    // proceeds, and because it is cancelable, back dismisses it without opening
                    // anything.
                    progressDialog_update = new ProgressDialog(mCtx);
                    progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog_update.setCancelable(true);
                    progressDialog_update.setMessage("El servidor que acabas de seleccionar en ocasiones muestra publicidad para adultos, si continuas es bajo tu responsabilidad");

                    progressDialog_update.setButton("Continuar",            // Options button (Do the next thing).
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    Intent ENVIO_ENLACE = new Intent(mCtx, amazon_iframe.class);

                                    // Reads the list at the position captured at bind time.
                                    ENVIO_ENLACE.putExtra("ENLACE_ENVIADO",Lista_Servidores.get(position).getURL_CANAL());
                                    mCtx.startActivity(ENVIO_ENLACE);                            }
                            });


                    progressDialog_update.show();
                }
                else
                {
                    Intent ENVIO_ENLACE = new Intent(mCtx,amazon_iframe.class);

                    ENVIO_ENLACE.putExtra("ENLACE_ENVIADO",Lista_Servidores.get(position).getURL_CANAL());
                    mCtx.startActivity(ENVIO_ENLACE);
                }




            }
        });


        holder.TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row's URL is staged in the adapter-wide field, which irAweb sends.
                URL_descargar = holder.Datos_URL;

                Enviar_TV();
            }
        });


    }


    void Capturar_Correo_Activity(String Intent_Capturado) {
        CORREO_FINAL_CAPTURADO = Intent_Capturado;
    }

    void Perfil_Usuario(String perfil)
    {
        PERFIL_FINAL_USER = perfil;
    }

    @Override
    public int getItemCount() {
        return Lista_Servidores.size();
    }



    /**
     * Enqueues a system download of URL_descargar into the app's external Movies directory, using
     * CORREO_FINAL_CAPTURADO as both notification title and file name. Uri.parse needs a non-null
     * URL_descargar, and DownloadManager.Request rejects URIs that are not http or https.
     */
    public void DESCARGAR_MOVIE()
    {
        /*Descargar video*/
        Toast.makeText(mCtx,"Descargando "+CORREO_FINAL_CAPTURADO,Toast.LENGTH_LONG).show();

        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(URL_descargar);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(CORREO_FINAL_CAPTURADO);
        request.setDescription("Descargando");
        request.setDestinationInExternalFilesDir(mCtx,Environment.DIRECTORY_MOVIES,CORREO_FINAL_CAPTURADO);

        // Keeps the notification shown during the download and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }

    /**
     * Same share flow as irAweb: sends URL_descargar to the fixed package, or shows an install
     * prompt.
     */
    public void DESCARGAR_MOVIE2()
    {

        Intent intentenv = new Intent();
        intentenv.setAction(Intent.ACTION_SEND);
        intentenv.putExtra(Intent.EXTRA_TEXT, URL_descargar);
        intentenv.setType("text/plain");
        intentenv.setPackage("com.instantbits.cast.webvideo");

        // An empty result means no installed activity in that package accepts ACTION_SEND with
        // text/plain; starting the intent anyway would throw ActivityNotFoundException.
        boolean isIntentSafe = mCtx.getPackageManager().queryIntentActivities(intentenv, 0).size() > 0;
        if (isIntentSafe) {
            mCtx.startActivity(intentenv);
        }
        else
        {
            //Mostrar progrees
            progressDialog_update = new ProgressDialog(mCtx);
            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog_update.setMessage("Para que puedas completar la acción debes tener instalado Web Video Caster");

            progressDialog_update.setButton("Descargar",            // Options button (Do the next thing).
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Opens the store page for the same package through ACTION_VIEW and
                            // lets the system pick the handler.
                            Uri intentUri = Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo&hl=es");
                            Intent i = new Intent(Intent.ACTION_VIEW, intentUri);
                            mCtx.startActivity(i);
                        }
                    });


            progressDialog_update.show();
        }
    }


    /**
     * Called by the cast click right after it sets URL_descargar.
     */
    private void Enviar_TV(){

        irAweb(URL_descargar);

    }

    /**
     * Sends the URL_descargar field, which equals aweb on the Enviar_TV path, as plain text to the
     * fixed package.
     */
    private void irAweb(String aweb){

        Intent intentenv = new Intent();
        intentenv.setAction(Intent.ACTION_SEND);
        intentenv.putExtra(Intent.EXTRA_TEXT, URL_descargar);
        intentenv.setType("text/plain");
        intentenv.setPackage("com.instantbits.cast.webvideo");

        boolean isIntentSafe = mCtx.getPackageManager().queryIntentActivities(intentenv, 0).size() > 0;
        if (isIntentSafe) {
            mCtx.startActivity(intentenv);
        }
        else
        {
            //Mostrar progrees
            progressDialog_update = new ProgressDialog(mCtx);
            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog_update.setMessage("Para que puedas completar la acción debes tener instalado Web Video Caster");

            progressDialog_update.setButton("Descargar",            // Options button (Do the next thing).
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Uri intentUri = Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo&hl=es");
                            Intent i = new Intent(Intent.ACTION_VIEW, intentUri);
                            mCtx.startActivity(i);
                        }
                    });


            progressDialog_update.show();
        }

    }




    /**
     * Datos_URL and Validar_Enlace are refreshed on every bind, so the click handlers read the
     * bound row's values.
     */
    public class ServidoresViewHolder extends RecyclerView.ViewHolder {
        ImageView Play,Descargar,TV;
        TextView Audio;
        TextView Servidor;
        ImageView Icono;
        String ID,Datos_URL,Validar_Enlace;


        public ServidoresViewHolder(View itemView) {
            super(itemView);
            Audio = (TextView) itemView.findViewById(R.id.Nombre_Audio);
            Servidor = (TextView) itemView.findViewById(R.id.Nombre_Servidor);
            Play = (ImageView) itemView.findViewById(R.id.Imagen_Play);
            Icono = (ImageView) itemView.findViewById(R.id.Imagcanales);
            TV = (ImageView) itemView.findViewById(R.id.Imagen_TV);
        }
    }
}
