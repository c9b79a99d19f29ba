package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.support.v7.widget.RecyclerView;

/** The episodes of a series or anime (ID_CONTENIDO); each opens Lista_Servidores_Series. */
public class Lista_capitulos_Anime extends Lista_Servidores {

    @Override
    String URL_Lista() {
        // Uses the same ID_CONTENIDO extra as the parent, but lists episodes instead of servers.
        return "https://contenido.example/miapp/2play/lista_capitulos.php?ID_CONTENIDO=" + ID_CONTENIDO;
    }

    @Override
    RecyclerView.Adapter Adaptador() {
        return new Adaptador_Capitulos_Anime(this, ServidoresLista);
    }
}
