/*
 * Holds a background plus six page images, and paint draws the one selected by posicion on top of
 * the background. The last page comes from the submenu argument of cargarImagenes. That method
 * also resets posicion to 0, so each visit starts on the first page. Paging wraps around. Leaving
 * disposes all seven images, so cargarImagenes must run again before the canvas is shown once
 * more.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import prilarix.midlet.Prilarix;

/**
 * In-game help with six pages. * or the left soft key moves to the next page. #, 5 or the right
 * soft key go back through volverJugar and then dispose the help's images.
 */
public class MenuAyudaJuego extends Canvas {

	private Prilarix juego;
	private Image ayuda;
	private Image fondo;
	private Image inst1;
	private Image inst2;
	private Image inst3;
	private Image inst4;
	private Image nivel;
	/**
	 * posicion is the index of the displayed page, from 0 to 5. For any other value, paint draws
	 * only the background.
	 */
	private int posicion;
	
    //Constructor
	public MenuAyudaJuego(Prilarix thejuego) {
		juego = thejuego;
        setSoftLabel(SOFT_KEY_2, "# Salir");
        setSoftLabel(SOFT_KEY_1, "* Mas");
    }

	//Cargar
	public boolean cargarImagenes(int submenu){
		try {
    		// Reset before any loading, so even a failed load leaves the help on page 0.
    		posicion = 0;

        	// Offsets come from juego.posiciones. Index 5 is the first page, 12 is the background,
        	// and 13 to 16 are the four instruction pages.
        	MediaImage mediaAyuda = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[5]);
        	mediaAyuda.use();
        	ayuda = mediaAyuda.getImage();

        	MediaImage mediaFondo = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[12]);
        	mediaFondo.use();
        	fondo = mediaFondo.getImage();

        	MediaImage mediaInst1 = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[13]);
        	mediaInst1.use();
        	inst1 = mediaInst1.getImage();

        	MediaImage mediaInst2 = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[14]);
        	mediaInst2.use();
        	inst2 = mediaInst2.getImage();

        	MediaImage mediaInst3 = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[15]);
        	mediaInst3.use();
        	inst3 = mediaInst3.getImage();

        	MediaImage mediaInst4 = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[16]);
        	mediaInst4.use();
        	inst4 = mediaInst4.getImage();

        	MediaImage mediaNivel;
        	// submenu 1 selects offset index 3 and submenu 2 selects index 7. Any other value,
        	// such as 0 or a negative number, falls back to index 2.
        	if(submenu == 1){
        		mediaNivel = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[3]);	
        	}
        	else if(submenu == 2){
        		mediaNivel = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[7]);
        	}
        	else{
        		mediaNivel = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[2]);
        	}
        	mediaNivel.use();
        	nivel = mediaNivel.getImage();

	    }
        catch(Exception e) {
        	// A failure at any step returns false. Images loaded before that step stay held and
        	// are not disposed.
        	return false;
        }
		
		return true;
	}
	
    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	g.drawImage(fondo, 0, 0);
    	// Page order is ayuda (0), inst1 to inst4 (1 to 4), then nivel (5).
    	if(posicion == 0){
    		g.drawImage(ayuda, 0, 0);
    	}
    	else if(posicion == 1){
    		g.drawImage(inst1, 0, 0);
    	}
    	else if(posicion == 2){
    		g.drawImage(inst2, 0, 0);
    	}
    	else if(posicion == 3){
    		g.drawImage(inst3, 0, 0);
    	}
    	else if(posicion == 4){
    		g.drawImage(inst4, 0, 0);
    	}
    	else if(posicion == 5){
    		g.drawImage(nivel, 0, 0);
    	}
    	g.unlock(true);
    }

    //teclas
    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
        	switch(param) {
                case Display.KEY_SOFT1:
                	// The page advances modulo 6, so the last page wraps back to the first. For
                	// example, posicion 5 becomes (5 + 1) % 6 = 0. repaint then shows the new
                	// page.
                	posicion = (posicion + 1) % 6;
            		repaint();
                break;
                case Display.KEY_ASTERISK:
                	posicion = (posicion + 1) % 6;
            		repaint();
            	break;
                case Display.KEY_SOFT2:
                    //cerrar
                    juego.volverJugar();
                    // All seven images are released after volverJugar. No paint may happen until
                    // cargarImagenes runs again.
                    liberar();
                break;
                case Display.KEY_POUND:
                	//cerrar
                    juego.volverJugar();
                    liberar();
            	break;
                case Display.KEY_5:
                	//cerrar
                    juego.volverJugar();
                    liberar();
        		break;
            }
        }
    }

    //liberar
    private void liberar(){
    	ayuda.dispose();
    	fondo.dispose();
        inst1.dispose();
        inst2.dispose();
        inst3.dispose();
        inst4.dispose();
        nivel.dispose();
    }
}
