/*
 * Draws one help picture over the shared background and waits for # or the right soft key. On
 * either key it returns through juego.ponerMenuNivel and then disposes both images. cargarImagenes
 * must have returned true before paint runs.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import prilarix.midlet.Prilarix;

public class MenuAyudaNivel extends Canvas {

	private Prilarix juego;
	private Image imagen;
	private Image fondo;
	
    //Constructor
	public MenuAyudaNivel(Prilarix thejuego) {
		juego = thejuego;
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

	//Cargar
	public boolean cargarImagenes(){
		try {
    		
        	// The address is juego.SP plus "pos=" plus an offset. Offset index 6 is this help
        	// picture and index 12 is the background used by the other help screens.
        	MediaImage mediaImage = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[6]);
        	mediaImage.use();
        	imagen = mediaImage.getImage();
        	
        	MediaImage mediaFondo = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[12]);
        	mediaFondo.use();
        	fondo = mediaFondo.getImage();
			
	    }
        catch(Exception e) {
        	// Any failure returns false. Whatever was loaded before the failure is not disposed.
        	return false;
        }
		
		return true;
	}
	
    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	// The background goes first so the help picture lies on top. Both are anchored at the
    	// origin.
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
                    juego.ponerMenuNivel();
            		// Runs after the menu switch. Both images are released, so this canvas needs
            		// cargarImagenes again before it can be shown.
            		liberar();
            	break;
                case Display.KEY_POUND:
                	//cerrar
                    juego.ponerMenuNivel();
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
