/*
 * Paints a fixed three-line message on a silver rectangle saying a connection is needed the first
 * time the game is played. # or the right soft key calls juego.salir. No images are loaded, so
 * nothing must be prepared before showing it or released afterwards.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;

import prilarix.midlet.Prilarix;
import prilarix.vista.Graficos;

public class MenuConexion extends Canvas {

	private Prilarix juego;
	public int linea = 0;

	//Constructor
	public MenuConexion(Prilarix thejuego) {
		juego = thejuego;
        setSoftLabel(SOFT_KEY_2, "# Salir");
    }

    //pintar
    public void paint(Graphics g) {
    	g.lock();
    	g.setColor(Graficos.plateado);
    	// Fills a 128 by 130 area from the origin so the text sits on a uniform background.
    	g.fillRect(0, 0, 128, 130);
    	g.setColor(Graficos.negro);
        g.setFont(Graficos.peq);
        // The three lines sit at y 30, 40 and 50, 10 pixels apart, each starting at x 0 with a
        // leading space.
        g.drawString(" Necesitas conectarte ",0, 30);
        g.drawString(" la primera vez",0, 40);
		g.drawString(" que juegas",0, 50);
    	g.unlock(true);
    }

    //teclas
    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
            switch(param) {
                case Display.KEY_SOFT2:
                    juego.salir();
            	break;
                case Display.KEY_POUND:
                	juego.salir();
            	break;
            }
        }
    }
}
