package com.melmeza.FlixPlay2020.FlixPlay2020;

/** The servers of one episode: its content id comes as ID_CONTENIDO, as for a film. */
public class Lista_Servidores_Series extends Lista_Servidores {
}
