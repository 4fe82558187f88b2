/*
 * Shared colour values and fonts, computed once when the class loads through the platform's
 * getColorOfRGB and Font.getFont and read as static fields by the drawing code in Pantalla.
 */
package prilarix.vista;

import com.nttdocomo.ui.Font;

public class Graficos{
    /*Colores utilizados*/
    public static int blanco = com.nttdocomo.ui.Graphics.getColorOfRGB(255, 255, 255);
    public static int negro = com.nttdocomo.ui.Graphics.getColorOfRGB(0, 0, 0);
    public static int verde= com.nttdocomo.ui.Graphics.getColorOfRGB(0, 153, 0);
    /**
     * azul, amarillo, rojo and blanco are the cube colours that Pantalla.generarCubo picks from;
     * the rest colour the background, frames and text.
     */
    public static int azul = com.nttdocomo.ui.Graphics.getColorOfRGB(153, 204, 255);
    public static int amarillo= com.nttdocomo.ui.Graphics.getColorOfRGB(255, 255, 51);
    public static int rojo= com.nttdocomo.ui.Graphics.getColorOfRGB(255, 102, 102);
    public static int plata = com.nttdocomo.ui.Graphics.getColorOfRGB(204, 204, 204);
    public static int plateado = com.nttdocomo.ui.Graphics.getColorOfRGB(102, 204, 204);
    public static int anaranjado = com.nttdocomo.ui.Graphics.getColorOfRGB(204, 204, 102);
    public static int naranja = com.nttdocomo.ui.Graphics.getColorOfRGB(255, 255, 51);
    public static int azuloscuro = com.nttdocomo.ui.Graphics.getColorOfRGB(0, 0, 153);
    public static int granate = com.nttdocomo.ui.Graphics.getColorOfRGB(102, 51, 51);
    
    /*Fuente de letra: pequeña, mediana y grande*/
    public static Font peq = Font.getFont(1879048448);
    /**
     * The integer arguments go to Font.getFont unchanged; med draws the side-panel numbers and
     * messages, gra the large level digit.
     */
    public static Font med = Font.getFont(1879048704);
    public static Font gra = Font.getFont(1879048960);
}
