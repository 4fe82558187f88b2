/*
 * End-of-level screen that shows the points and time given to cargarImagenes over a background
 * image it loads. Key # or soft key 2 returns to the initial menu, key 1 or soft key 1 opens level
 * selection, and both then free the image.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import prilarix.midlet.Prilarix;
import prilarix.vista.Graficos;

public class MenuTerminado extends Canvas {
    private Prilarix juego;
    private Image imagen;
    private MediaImage mediaImage;
    private int puntos,minutos,segundos;

    public MenuTerminado(Prilarix j) {
        juego = j;
        setSoftLabel(SOFT_KEY_1, "1 Empezar");
        setSoftLabel(SOFT_KEY_2, "# Salir");

    }

    public boolean cargarImagenes(int puntosTotales,int min,int seg){
        try{
            //RECIBO LOS PUNTOS Y EL TIEMPO DEL NIVEL COMPLETADO
            puntos=puntosTotales;
            segundos=seg;
            minutos=min;
            //IMAGEN DE FONDO
            mediaImage = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[20]);
            mediaImage.use();
            imagen =mediaImage.getImage();

            return true;
        }catch(Exception e){return false;}

    }
//------------------------------------------------------------------------------
    public void paint(Graphics g) {
        g.lock();
        //IMAGEN DE FONDO
        String puntosTotales= Integer.toString(puntos);

        g.drawImage(imagen, 0, 0);
        g.setColor(Graficos.negro);
        g.setFont(Graficos.med);
        // Centres the score in a 30-pixel box at x 18: a 12-pixel-wide string starts at 18 + (30 -
        // 12) / 2 = 27.
        g.drawString(puntosTotales,18+(30-Graficos.med.stringWidth(puntosTotales))/2, 80);
        pintarTiempo(g);

        g.unlock(true);
    }

    /**
     * Pads single digits with a zero, so 3 minutes 7 seconds reads "03:07", centred on x 93.
     */
    private void pintarTiempo(Graphics g){
        String min,seg,totalTiempo;

        if(minutos>9) min=Integer.toString(minutos);
        else min="0"+Integer.toString(minutos);

        if(segundos>9) seg=Integer.toString(segundos);
        else seg="0"+Integer.toString(segundos);

        totalTiempo=min+":"+seg;

        g.setFont(Graficos.med);
        g.drawString(totalTiempo,93-Graficos.med.stringWidth(totalTiempo)/2, 80);
    }

    private void pintarPuntos(Graphics g){

    }

//------------------------------------------------------------------------------
    public void processEvent(int tipo, int tecla) {

        if(tipo == Display.KEY_PRESSED_EVENT) {
            if(tecla==Display.KEY_SOFT2||tecla==Display.KEY_POUND){ //salir
                juego.ponerMenuInicial();
                this.liberar();
            }
            if(tecla==Display.KEY_SOFT1||tecla==Display.KEY_1){ //empezar otro juego
                juego.ponerMenuNivel();
                this.liberar();
            }
        }
    }


    /**
     * The MediaImage is released with unuse before dispose, matching use in cargarImagenes.
     */
    private void liberar(){
        imagen.dispose();
        mediaImage.unuse();
        mediaImage.dispose();
    }
}
