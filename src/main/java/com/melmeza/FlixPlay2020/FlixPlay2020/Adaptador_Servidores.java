/*
 * Lists BD_Servidores entries, each row showing an audio label, a server label and play, download
 * and TV icons, and routes taps by the server label. Every bind copies the label into the holder's
 * Validar_Enlace and the link into Datos_URL, and the click handlers read those holder fields. The
 * handlers pass the link to the helper methods through the shared URL_descargar field, which the
 * helpers read instead of a parameter. Play opens Reproductor, or amazon_iframe directly or after
 * a warning. Download queues a DownloadManager request, shows the torrent dialog or shares the
 * link to one external package. TV always does that share.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melmeza.FlixPlay2020.R;

import java.util.List;

public class Adaptador_Servidores extends RecyclerView.Adapter<Adaptador_Servidores.ServidoresViewHolder> {

    private Context mCtx;
    private List<BD_Servidores> Lista_Servidores;
    /**
     * Shared by the Rapidvideo warning and every helper dialog. Each use replaces it with a new
     * dialog, so only the most recent one stays referenced.
     */
    ProgressDialog progressDialog_update;
    String CORREO_FINAL_CAPTURADO;
    String PERFIL_FINAL_USER;
    /**
     * Hand-off from click handlers to the helper methods. It must be assigned immediately before
     * each helper call, since the helpers read this field and not their arguments.
     */
    String URL_descargar;
    DownloadManager downloadManager;
    /**
     * Replaced by a newly loading ad each time a row view is created, so it refers to the one made
     * for the latest holder.
     */
    private InterstitialAd interstitial;
    ProgressDialog progressDialog;

    public Adaptador_Servidores(Context mCtx, List<BD_Servidores> PeliculasLista_BD_Servidores) {
        this.mCtx = mCtx;
        this.Lista_Servidores = PeliculasLista_BD_Servidores;
    }

    @Override
    public ServidoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs once per inflated row view rather than once per bind, so scrolling through recycled
        // rows starts no new ad loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(mCtx);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_listado_servidores, null);
        return new ServidoresViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ServidoresViewHolder holder, final int position) {
        // Both holder strings are overwritten on every bind, so a recycled holder never keeps the
        // previous row's link or label.
        BD_Servidores CATALOGO = Lista_Servidores.get(position);
        holder.Audio.setText(CATALOGO.getCON_CDETALLE()); //IMPRIMIR AUDIO//
        holder.Servidor.setText(CATALOGO.getCON_CCONSULTA()); //IMPRIMIR SERVIDOR//
        holder.Datos_URL = CATALOGO.getPEL_CDETALLE();  //CAPTURAR ENLACE//
        // The server label doubles as the type key. matches() needs the whole string to match as a
        // regex, so only exact labels such as Torrent or Servidor VIP select their branch. A label
        // with extra spaces falls to the default, and a null label throws.
        holder.Validar_Enlace = CATALOGO.getCON_CCONSULTA();

        // Torrent rows hide play and TV; any other row shows them, a recycled torrent holder too.
        if (holder.Validar_Enlace.matches("Torrent")){
            holder.Play.setVisibility(View.GONE);
            holder.TV.setVisibility(View.GONE);
        } else {
            holder.Play.setVisibility(View.VISIBLE);
            holder.TV.setVisibility(View.VISIBLE);
        }



        holder.Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: label Rapidvideo opens nothing until Continuar is pressed in the
                // warning, while any unlisted label opens amazon_iframe at once. Torrent rows
                // never get here because their play icon is gone, and a gone view takes no taps.
                if (holder.Validar_Enlace.matches("Servidor VIP")){
                    Intent Catalogo_Activity = new Intent(mCtx, Reproductor.class);
                    // Reads the link from the list by the bound position, whereas the download and
                    // TV handlers use holder.Datos_URL. Both come from the same entry's
                    // getPEL_CDETALLE while the list is unchanged.
                    Catalogo_Activity.putExtra("ENLACE_ENVIADO", Lista_Servidores.get(position).getPEL_CDETALLE());
                    mCtx.startActivity(Catalogo_Activity);
                }else if (holder.Validar_Enlace.matches("Rapidvideo")){
                    progressDialog_update = new ProgressDialog(mCtx);
                    progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Cancelable, so back or a tap outside dismisses it without starting anything.
                    progressDialog_update.setCancelable(true);
                    progressDialog_update.setMessage("El servidor que acabas de seleccionar en ocasiones muestra publicidad para adultos, si continuas es bajo tu responsabilidad");
                    progressDialog_update.setButton("Continuar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent Catalogo_Activity = new Intent(mCtx, amazon_iframe.class);
                            Catalogo_Activity.putExtra("ENLACE_ENVIADO", Lista_Servidores.get(position).getPEL_CDETALLE());
                            mCtx.startActivity(Catalogo_Activity);


                        }
                    });
                    progressDialog_update.show();
                }else{
                    Intent Catalogo_Activity = new Intent(mCtx, amazon_iframe.class);
                    Catalogo_Activity.putExtra("ENLACE_ENVIADO", Lista_Servidores.get(position).getPEL_CDETALLE());
                    mCtx.startActivity(Catalogo_Activity);
                }


            }
        });
        holder.Descargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each branch assigns URL_descargar first, because the helper it calls reads that
                // field. Example: Servidor VIP queues a system download, Torrent shows the torrent
                // dialog, and Rapidvideo or any other label shares the link.
                if (holder.Validar_Enlace.matches("Servidor VIP")){
                    URL_descargar = holder.Datos_URL;
                    DESCARGAR_MOVIE();
                }else if (holder.Validar_Enlace.matches("Torrent")){
                    URL_descargar = holder.Datos_URL;
                    Torrent();
                }else{
                    URL_descargar = holder.Datos_URL;
                    Enviar_TV();
                }



            }
        });
        // The icon is hidden on torrent rows, so this handler only shares links of non-torrent
        // entries.
        holder.TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                URL_descargar = holder.Datos_URL;
                Enviar_TV();


            }
        });
    }

    /**
     * The value stored here also becomes the toast text, the request title and the saved file name
     * in DESCARGAR_MOVIE.
     */
    void Capturar_Correo_Activity(String corre) {
        CORREO_FINAL_CAPTURADO = corre;
    }

    /**
     * Stored for parity with the other adapters. Nothing in this class reads it back.
     */
    void Perfil_Usuario(String Perfil_archivo) {
        PERFIL_FINAL_USER = Perfil_archivo;
    }


    @Override
    public int getItemCount() {
        return Lista_Servidores.size();
    }

    public class ServidoresViewHolder extends RecyclerView.ViewHolder {

        TextView Audio, Servidor;
        ImageView Play, Descargar, TV;
        String Datos_URL, Validar_Enlace, ID;


        /**
         * Looks up the row's views once. Datos_URL and Validar_Enlace live on the holder so each
         * row's handlers see the entry it is currently bound to.
         */
        public ServidoresViewHolder(View itemView) {
            super(itemView);

            Audio = (TextView) itemView.findViewById(R.id.Nombre_Audio);
            Servidor = (TextView) itemView.findViewById(R.id.Nombre_Servidor);
            Play = (ImageView) itemView.findViewById(R.id.Imagen_Play);
            Descargar = (ImageView) itemView.findViewById(R.id.Imagen_Descarga);
            TV = (ImageView) itemView.findViewById(R.id.Imagen_TV);

        }


    }

    /**
     * Queues a background download of URL_descargar into the app's external Movies directory, with
     * a notification that stays after completion. The DownloadManager.Request constructor rejects
     * links that are not http or https by throwing, and nothing here catches it.
     */
    public void DESCARGAR_MOVIE() {

        Toast.makeText(mCtx, "Descargando " + CORREO_FINAL_CAPTURADO, Toast.LENGTH_LONG).show();
        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(URL_descargar);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(CORREO_FINAL_CAPTURADO);
        request.setDescription("Descargando");
        request.setDestinationInExternalFilesDir(mCtx, Environment.DIRECTORY_MOVIES, CORREO_FINAL_CAPTURADO);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);

    }

    /**
     * Shares URL_descargar as plain text to one fixed package. If no matching activity is found, a
     * dialog links to that package's store page instead.
     */
    public void DESCARGAR_MOVIE2() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, URL_descargar);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.instantbits.cast.webvideo");

        // Checks whether any activity of that package handles ACTION_SEND text; if none does, a
        // dialog offers the store listing.
        boolean isAppInstalled = mCtx.getPackageManager().queryIntentActivities(sendIntent, 0).size() > 0;
        if (isAppInstalled) {
            mCtx.startActivity(sendIntent);
        } else {
            progressDialog_update = new ProgressDialog(mCtx);
            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog_update.setMessage("Para que puedas completar la acción debes tener instalado Web Video Caster");
            progressDialog_update.setButton("Descargar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Opened with ACTION_VIEW and no catch, so a device with nothing able to show
                    // the link throws ActivityNotFoundException.
                    Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo&hl=es");
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    mCtx.startActivity(intent);


                }
            });
            progressDialog_update.show();


        }
    }

    /**
     * Entry point for the TV icon and for the default branch of the download icon.
     */
    private void Enviar_TV() {

        irAweb(URL_descargar);
    }

    /**
     * Enviar_TV passes URL_descargar in as url, so the argument and the field read below hold the
     * same link.
     */
    private void irAweb(String url) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, URL_descargar);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.instantbits.cast.webvideo");

        // With an explicit package set, the query returns only that package's activities that
        // accept a text/plain share. An empty result sends the user to the store dialog instead.
        boolean isAppInstalled = mCtx.getPackageManager().queryIntentActivities(sendIntent, 0).size() > 0;
        if (isAppInstalled) {
            mCtx.startActivity(sendIntent);
        } else {


            progressDialog_update = new ProgressDialog(mCtx);
            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog_update.setMessage("Para que puedas completar la acción debes tener instalado Web Video Caster");
            progressDialog_update.setButton("Descargar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo&hl=es");
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    // Has no catch, so if no app can open the store link, this start call throws.
                    mCtx.startActivity(intent);


                }
            });
            progressDialog_update.show();

        }


    }

    /**
     * Shows a two-button dialog. The second button opens the torrent client's store page, and the
     * first tries to open URL_descargar directly with ACTION_VIEW.
     */
    private void Torrent() {

        progressDialog_update = new ProgressDialog(mCtx);
        progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog_update.setMessage("Para que puedas descargar la pelicula desde Torrent debes tener instalada la app necesaria (µTorrent®) consiguela en la Play Store");

        progressDialog_update.setButton2("Descargar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.utorrent.client&hl=es");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Unlike the Continuar handler, this start call is not wrapped in a catch.
                mCtx.startActivity(intent);
            }
        });
        progressDialog_update.setButton("Continuar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // With no installed app that handles this URI, the user is told so.
                Uri webpage = Uri.parse(URL_descargar);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                try {
                    mCtx.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mCtx, "No tienes instalada una app para Torrent", Toast.LENGTH_LONG).show();
                }


            }
        });
        progressDialog_update.show();

    }

}
