/*
 * Keeps an int code and two text values, fixed at construction and read through getters only; it
 * has no PEL_CDETALLE field.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

/**
 * Read-only record for one series; the values are stored exactly as given.
 */
public class BD_series {

    private int CON_NCODIGO;

    private String CON_CDETALLE;

    private String CON_CCONSULTA;

    /**
     * Stores the three arguments as given; the Strings are not checked for null or empty text.
     */
    public BD_series(int CON_NCODIGO, String CON_CDETALLE, String CON_CCONSULTA) {
        this.CON_NCODIGO = CON_NCODIGO;
        this.CON_CDETALLE = CON_CDETALLE;
        this.CON_CCONSULTA = CON_CCONSULTA;
    }

    public int getCON_NCODIGO() {
        return CON_NCODIGO;
    }

    public String getCON_CDETALLE() {
        return CON_CDETALLE;
    }

    public String getCON_CCONSULTA() {
        return CON_CCONSULTA;
    }
}
