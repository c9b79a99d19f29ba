/*
 * Declares an empty class with no fields or methods.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

public class Descargar {
}
