/*
 * Holds the seven text values of one entry, each set once by the constructor and read back by its
 * own getter; with no setters, an instance never changes once built.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

/**
 * Read-only record for one recommended title.
 */
public class BD_recomendada {


    private String ID_CONTENIDO  ;


    private String TIPO_CONTENIDO ;



    private String NOMBRE_CONTENIDO ;



    private String FECHA_PUBLICA ;



    private String VISTAS ;



    private String IMG_PORTADA ;



    private String CATEGORIA ;



    /**
     * Takes the values in field order; all seven are Strings, so two swapped arguments still
     * compile and silently mislabel the record. Each is stored as given, with no null or empty
     * check.
     */
    public BD_recomendada(String ID_CONTENIDO, String TIPO_CONTENIDO, String NOMBRE_CONTENIDO, String FECHA_PUBLICA, String VISTAS, String IMG_PORTADA, String CATEGORIA) {
        this.ID_CONTENIDO = ID_CONTENIDO;
        this.TIPO_CONTENIDO = TIPO_CONTENIDO;
        this.NOMBRE_CONTENIDO = NOMBRE_CONTENIDO;
        this.FECHA_PUBLICA = FECHA_PUBLICA;
        this.VISTAS = VISTAS;
        this.IMG_PORTADA = IMG_PORTADA;
        this.CATEGORIA = CATEGORIA;
    }

    public String getID_CONTENIDO() {
        return ID_CONTENIDO;
    }

    public String getTIPO_CONTENIDO() {
        return TIPO_CONTENIDO;
    }

    public String getNOMBRE_CONTENIDO() {
        return NOMBRE_CONTENIDO;
    }

    public String getFECHA_PUBLICA() {
        return FECHA_PUBLICA;
    }

    public String getVISTAS() {
        return VISTAS;
    }

    public String getIMG_PORTADA() {
        return IMG_PORTADA;
    }

    public String getCATEGORIA() {
        return CATEGORIA;
    }
}
