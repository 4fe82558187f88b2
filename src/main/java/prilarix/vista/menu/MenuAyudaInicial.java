/*
 * Draws one help picture over a background image and waits for # or the right soft key. On either
 * key it calls juego.ponerMenuInicial and then disposes both images. cargarImagenes must have
 * returned true before the canvas is painted, because paint draws fondo and imagen directly.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import prilarix.midlet.Prilarix;

public class MenuAyudaInicial extends Canvas {

	private Prilarix juego;
	private Image imagen;
	private Image fondo;
	
    //Constructor
	public MenuAyudaInicial(Prilarix thejuego) {
		juego = thejuego;
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

	//Cargar
	public boolean cargarImagenes(){
		try {
    		
        	// Each address is juego.SP, then "pos=", then an offset from juego.posiciones. Index 4
        	// is this help picture and index 12 is the background, which the other help screens
        	// also load.
        	MediaImage mediaImage = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[4]);
        	mediaImage.use();
        	imagen = mediaImage.getImage();
        	
        	MediaImage mediaFondo = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[12]);
        	mediaFondo.use();
        	fondo = mediaFondo.getImage();
			
	    }
        catch(Exception e) {
        	// A failure at either step returns false. An image that was already loaded is not
        	// disposed here.
        	return false;
        }
		
		return true;
	}
	
    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	// The background is drawn first so the help picture overlays it. Both are anchored at the
    	// top-left corner.
    	g.drawImage(fondo, 0, 0);
    	g.drawImage(imagen, 0, 0);
    	g.unlock(true);
    }

    //teclas
    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
            switch(param) {
                case Display.KEY_SOFT2:
                    //cerrar
                    juego.ponerMenuInicial();
                    // Disposal runs after the screen switch. This canvas cannot be painted again
                    // until cargarImagenes reloads both images.
                    liberar();
                break;
                case Display.KEY_POUND:
                	//cerrar
                    juego.ponerMenuInicial();
                    liberar();
            	break;
            }
        }
    }

    //liberar
    private void liberar(){
    	imagen.dispose();
        fondo.dispose();
    }
}
