/*
 * Holds one publication record as thirteen strings set in the constructor and read through
 * matching getters; with no setters, an instance stays as built.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

public class BD_Comentarios {

    /**
     * Every field, identifiers, date and time included, is a String, so any parsing or ordering of
     * them falls to the caller.
     */
    private String ID_PUBLICACIONES ;




    private String ID_USUARIO ;




    private String  ID_CATEGORIA ;




    private String TIPO_PUBLICACIONES ;



    private String  TEXTO_PUBLICACION ;



    private String URL_IMAGEN_VIDEO ;




    private String FECHA_PUBLICACION ;




    private String HORA_PUBLICACION ;



    private String ESTADO_PUBLICACION ;




    /**
     * DETALLE through DETALLE3 are four extra string slots, stored and returned as given; nothing
     * here gives them a meaning.
     */
    private String DETALLE ;



    private String  DETALLE1 ;





    private String  DETALLE2 ;




    private String DETALLE3 ;



    /**
     * The thirteen parameters run in field order from ID_PUBLICACIONES to DETALLE3. Since they are
     * all Strings, a shifted argument compiles and lands in the wrong field, so callers must match
     * this order exactly.
     */
    public BD_Comentarios(String ID_PUBLICACIONES, String ID_USUARIO, String ID_CATEGORIA, String TIPO_PUBLICACIONES, String TEXTO_PUBLICACION, String URL_IMAGEN_VIDEO, String FECHA_PUBLICACION, String HORA_PUBLICACION, String ESTADO_PUBLICACION, String DETALLE, String DETALLE1, String DETALLE2, String DETALLE3) {
        this.ID_PUBLICACIONES = ID_PUBLICACIONES;
        this.ID_USUARIO = ID_USUARIO;
        this.ID_CATEGORIA = ID_CATEGORIA;
        this.TIPO_PUBLICACIONES = TIPO_PUBLICACIONES;
        this.TEXTO_PUBLICACION = TEXTO_PUBLICACION;
        this.URL_IMAGEN_VIDEO = URL_IMAGEN_VIDEO;
        this.FECHA_PUBLICACION = FECHA_PUBLICACION;
        this.HORA_PUBLICACION = HORA_PUBLICACION;
        this.ESTADO_PUBLICACION = ESTADO_PUBLICACION;
        this.DETALLE = DETALLE;
        this.DETALLE1 = DETALLE1;
        this.DETALLE2 = DETALLE2;
        this.DETALLE3 = DETALLE3;
    }

    public String getID_PUBLICACIONES() {
        return ID_PUBLICACIONES;
    }

    public String getID_USUARIO() {
        return ID_USUARIO;
    }

    public String getID_CATEGORIA() {
        return ID_CATEGORIA;
    }

    public String getTIPO_PUBLICACIONES() {
        return TIPO_PUBLICACIONES;
    }

    public String getTEXTO_PUBLICACION() {
        return TEXTO_PUBLICACION;
    }

    public String getURL_IMAGEN_VIDEO() {
        return URL_IMAGEN_VIDEO;
    }

    public String getFECHA_PUBLICACION() {
        return FECHA_PUBLICACION;
    }

    public String getHORA_PUBLICACION() {
        return HORA_PUBLICACION;
    }

    public String getESTADO_PUBLICACION() {
        return ESTADO_PUBLICACION;
    }

    public String getDETALLE() {
        return DETALLE;
    }

    public String getDETALLE1() {
        return DETALLE1;
    }

    public String getDETALLE2() {
        return DETALLE2;
    }

    public String getDETALLE3() {
        return DETALLE3;
    }
}
