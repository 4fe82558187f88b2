/*
 * Draws one help picture over the shared background and waits for # or the right soft key. On
 * either key it returns through juego.ponerMenuOpciones and then releases both images. Loading
 * must succeed before the canvas is painted, and disposal means every new showing needs another
 * cargarImagenes call.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import prilarix.midlet.Prilarix;

public class MenuAyudaOpciones extends Canvas {

	public final String IMAGEN = "scratchpad:///0;pos=7043";
	public final String FONDO = "scratchpad:///0;pos=9115";
	
	private Prilarix juego;
	private Image imagen;
	private Image fondo;
	
    //Constructor
	public MenuAyudaOpciones(Prilarix thejuego) {
		juego = thejuego;
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

	//Cargar
	public boolean cargarImagenes(){
		try {

        	// The address is juego.SP, "pos=" and an offset from juego.posiciones. Index 8 is this
        	// help picture and index 12 is the common background.
        	MediaImage mediaImage = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[8]);
        	mediaImage.use();
        	imagen = mediaImage.getImage();
        	
        	MediaImage mediaFondo = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[12]);
        	mediaFondo.use();
        	fondo = mediaFondo.getImage();
			
	    }
        catch(Exception e) {
        	// Any failure returns false. An image already loaded before the failure stays held.
        	return false;
        }
		
		return true;
	}
	
    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	// The background is drawn first so the help picture overlays it at the top-left corner.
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
                    juego.ponerMenuOpciones();
                    // Both images are disposed after the screen switch, so the canvas must be
                    // reloaded before it is reused.
                    liberar();
            	break;
                case Display.KEY_POUND:
                	//cerrar
                    juego.ponerMenuOpciones();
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
