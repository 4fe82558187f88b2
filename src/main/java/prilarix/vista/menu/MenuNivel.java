/*
 * Shows a level grid image and waits for a key. Keys 1 to 9 store the chosen level in nivel, flash
 * a silver square over that grid cell, then call juego.iniciar and release the image. getNivel
 * exposes the stored choice. # and the right soft key return to the initial menu, and * and the
 * left soft key open level help. Every exit path calls liberar, so cargarImagenes must run before
 * each showing.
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

public class MenuNivel extends Canvas {

	public final String FONDO = "scratchpad:///0;pos=17815";

	private Prilarix juego;
	private Image imagen;
	private MediaImage mediaImage;
	private boolean uno;
	private boolean dos;
	private boolean tres;
	/**
	 * nivel is 1 from the constructor. It keeps the last chosen level across visits because
	 * cargarImagenes does not reset it.
	 */
	private int nivel;
	/**
	 * While parpadeando is true, paint fills a 21 by 21 square at (x, y).
	 */
	private boolean parpadeando;
	private int x;
	private int y;

    //Constructor
	public MenuNivel(Prilarix thejuego) {
		nivel = 1;
		parpadeando = false;
		juego = thejuego;
        setSoftLabel(SOFT_KEY_1, "* Ayuda");
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

	//Cargar
	public boolean cargarImagenes(){
		try {
			// This reset is needed because parpadear ends with the flag still true. Without it, a
			// later visit would open with the previous cell highlighted.
			parpadeando = false;
        	mediaImage = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[18]);
        	mediaImage.use();
        	imagen = mediaImage.getImage();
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

    	g.setColor(Graficos.plateado);

    	if(parpadeando){
    		g.fillRect(x, y, 21, 21);
    	}

    	g.unlock(true);
    }

    //teclas
    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
            switch(param) {
                case Display.KEY_SOFT2:
                    //cerrar
                    juego.ponerMenuInicial();
                    liberar();
            	break;
                case Display.KEY_POUND:
                	//cerrar
                    juego.ponerMenuInicial();
                    liberar();
            	break;
                case Display.KEY_SOFT1:
                    juego.ponerMenuAyudaNivel();
            		liberar();
            	break;
                case Display.KEY_ASTERISK:
                    juego.ponerMenuAyudaNivel();
            		liberar();
            	break;
                case Display.KEY_1:
                	nivel = 1;
                	parpadear();
                	// nivel is set before iniciar is called, so any getNivel call made during
                	// iniciar sees the new level. The image is released only afterwards.
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_2:
                	nivel = 2;
                	parpadear();
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_3:
                	nivel = 3;
                	parpadear();
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_4:
                	nivel = 4;
                	parpadear();
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_5:
                	nivel = 5;
                	parpadear();
                	juego.iniciar();
                    liberar();
            	break;
                case Display.KEY_6:
                	nivel = 6;
                	parpadear();
                	juego.iniciar();
                    liberar();
            	break;
                case Display.KEY_7:
                	nivel = 7;
                	parpadear();
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_8:
                	nivel = 8;
                	parpadear();
                	juego.iniciar();
                    liberar();

            	break;
                case Display.KEY_9:
                	nivel = 9;
                	parpadear();
                	juego.iniciar();
                    liberar();
            	break;
            }
        }
    }

    //resalta la casilla del nivel elegido en la rejilla 3x3
    private void parpadear(){
    	try{
    		// The column is (nivel-1) % 3 and the row is (nivel-1) / 3, with cells 28 pixels apart
    		// starting at (24, 43). Example: nivel 6 gives index 5, so column 2 and row 1, which
    		// means x = 24 + 56 = 80 and y = 43 + 28 = 71.
    		x = 24 + ((nivel-1) % 3) * 28;
    		y = 43 + ((nivel-1) / 3) * 28;
			// The highlight goes on, off, then on, with 500 ms after each change, about 1.5 s in
			// total. The square is left drawn when the method returns.
			parpadeando = true;
    		repaint();
	    	Thread.sleep(500);
	    	parpadeando = false;
	    	repaint();
	    	Thread.sleep(500);
	    	parpadeando = true;
	    	repaint();
	    	Thread.sleep(500);
		}
		catch(Exception e){}
    }

	/**
	 * Returns a level from 1 to 9. It is 1 until a level key has been pressed.
	 */
	public int getNivel(){
		return(nivel);
	}
	
    //liberar
    private void liberar(){
    	imagen.dispose();
    	// The Image from getImage is disposed first. The MediaImage is then released with unuse
    	// before its own dispose.
    	mediaImage.unuse();
    	mediaImage.dispose();
    }
}
