/*
 * Draws the main menu image and reacts to keys. Keys 1 and 2 and the three exit keys (3, # and the
 * right soft key) flash an orange marker beside a row, optionally with a sound. They then release
 * the media and go to the level menu, the options menu or exit. * and the left soft key open the
 * initial help without flashing. The flags uno, dos and tres tell paint which marker to draw, and
 * parpadear toggles them with sleeps inside processEvent. Every path calls liberar, so
 * cargarImagenes must run before each showing.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaSound;

import prilarix.midlet.Prilarix;
import prilarix.sonido.Sonidos;
import prilarix.vista.Graficos;

public class MenuInicial extends Canvas {

	private Prilarix juego;
	private Image imagen;
	private MediaImage mediaImage;
	/**
	 * paint checks uno, dos and tres in that order and draws only the first one that is set.
	 */
	private boolean uno;
	private boolean dos;
	private boolean tres;
	private MediaSound sonOpcion;
	
	//Constructor
	public MenuInicial(Prilarix thejuego) {
		uno = false;
		dos = false;
		tres = false;
		juego = thejuego;
        setSoftLabel(SOFT_KEY_1, "* Ayuda");
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

	//Cargar
	public boolean cargarImagenes(){		
		try {
    		
        	// Offset index 17 is the menu image. mediaImage is kept as a field so liberar can call
        	// unuse on it.
        	mediaImage = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[17]);
        	mediaImage.use();
        	imagen = mediaImage.getImage();
        	
			//SONIDOS
    		sonOpcion = Sonidos.getInstancia().cargarSonido(juego.posiciones[33]);
	    }
        catch(Exception e) {
        	return false;
        }
		
		return true;
	}
    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	g.drawImage(imagen, 0, 0);
    	
    	g.setColor(Graficos.anaranjado);
    	// Markers are 13 by 13 squares at x 1. The rows are at y 70, 84 and 98, 14 pixels apart.
    	if(uno){
    		g.fillRect(1, 70, 13, 13);
    	}
    	else if(dos){
    		g.fillRect(1, 84, 13, 13);
    	}
    	else if(tres){
    		g.fillRect(1, 98, 13, 13);
    	}
    	
    	g.unlock(true);
    }

    //teclas
    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
            switch(param) {
                case Display.KEY_SOFT2:
                    // Order matters here: first the flash, which repaints with imagen, then
                    // release, then salir.
                    parpadear(3);
                    liberar();
                    juego.salir();
                break;
                case Display.KEY_POUND:
                	parpadear(3);
            		liberar();
                    juego.salir();
                break;
                case Display.KEY_3:
                    parpadear(3);
            		liberar();
                    juego.salir();
                break;
                case Display.KEY_SOFT1:
                    // Help skips the flash. Media is released after the screen has switched.
                    juego.ponerMenuAyudaInicial();
                    liberar();
            	break;
                case Display.KEY_ASTERISK:
                    juego.ponerMenuAyudaInicial();
                    liberar();
            	break;
                case Display.KEY_1:
                	// The flash comes before liberar because paint still needs imagen while the
                	// marker blinks.
                	parpadear(1);
                    liberar();
                    juego.ponerMenuNivel();
            	break;
                case Display.KEY_2:
                	parpadear(2);
                    liberar();
                    juego.ponerMenuOpciones();
            	break;
            }
        }
    }

    //parpadear
    private void parpadear(int option) {
    	// The sound plays only when juego.menuOpciones reports sound enabled, so that object must
    	// exist before any key reaches here.
    	if(juego.menuOpciones.getSonido()){
    		Sonidos.getInstancia().tocar(sonOpcion);
    	}
    	try{
	    	// option 1 sets uno and option 2 sets dos. Any other value, such as 3 here, sets tres.
	    	if(option == 1){
	    		uno = true;
	    	}
	    	else if(option == 2){
	    		dos = true;
	    	}
	    	else{
	    		tres = true;
	    	}
	    	
	    	// The sequence is on, off, on, off, with a 500 ms sleep after each of the first three
	    	// changes. That is about 1.5 s in total, and it ends with the marker cleared.
	    	repaint();
	    	Thread.sleep(500);
	    	if(option == 1){
	    		uno = false;
	    	}
	    	else if(option == 2){
	    		dos = false;
	    	}
	    	else{
	    		tres = false;
	    	}
	    	repaint();
	    	Thread.sleep(500);
	    	if(option == 1){
	    		uno = true;
	    	}
	    	else if(option == 2){
	    		dos = true;
	    	}
	    	else{
	    		tres = true;
	    	}
	    	repaint();
	    	Thread.sleep(500);
	    	if(option == 1){
	    		uno = false;
	    	}
	    	else if(option == 2){
	    		dos = false;
	    	}
	    	else{
	    		tres = false;
	    	}
    	}
    	catch(Exception e){
        }
    }
    
    //liberar
    private void liberar(){
    	// mediaImage and sonOpcion are released with unuse before dispose.
    	imagen.dispose();
    	mediaImage.unuse();
    	mediaImage.dispose();
    	
		sonOpcion.unuse();
		sonOpcion.dispose();
    }
}
