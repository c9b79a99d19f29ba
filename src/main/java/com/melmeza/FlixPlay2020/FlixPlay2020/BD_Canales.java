/*
 * Holds one channel as four strings, CANAL, URL_CANAL, IMAGEN_CANAL and AUDIO_CANAL, set once by
 * the constructor and exposed only through getters.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

public class BD_Canales {

    private String CANAL ;




    private String URL_CANAL ;



    private String IMAGEN_CANAL;



    private String AUDIO_CANAL ;




    /**
     * Arguments are taken in field order; all four are Strings, so a swap compiles unnoticed.
     */
    public BD_Canales(String CANAL, String URL_CANAL, String IMAGEN_CANAL, String AUDIO_CANAL) {
        this.CANAL = CANAL;
        this.URL_CANAL = URL_CANAL;
        this.IMAGEN_CANAL = IMAGEN_CANAL;
        this.AUDIO_CANAL = AUDIO_CANAL;
    }

    public String getCANAL() {
        return CANAL;
    }

    public String getURL_CANAL() {
        return URL_CANAL;
    }

    public String getIMAGEN_CANAL() {
        return IMAGEN_CANAL;
    }

    public String getAUDIO_CANAL() {
        return AUDIO_CANAL;
    }
}
