/*
 * Pairs an int code with three text values, all fixed at construction and read back through
 * getters only.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

/**
 * Read-only record for one drama film; the values are stored exactly as given.
 */
public class BD_drama {

    private int CON_NCODIGO;

    private String CON_CDETALLE;

    private String CON_CCONSULTA;

    private String PEL_CDETALLE;

    /**
     * Stores the four arguments as given; nothing checks the Strings, so null or empty text comes
     * back unchanged from the getters.
     */
    public BD_drama(int CON_NCODIGO, String CON_CDETALLE, String CON_CCONSULTA, String PEL_CDETALLE) {
        this.CON_NCODIGO = CON_NCODIGO;
        this.CON_CDETALLE = CON_CDETALLE;
        this.CON_CCONSULTA = CON_CCONSULTA;
        this.PEL_CDETALLE = PEL_CDETALLE;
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

    public String getPEL_CDETALLE() {
        return PEL_CDETALLE;
    }
}
