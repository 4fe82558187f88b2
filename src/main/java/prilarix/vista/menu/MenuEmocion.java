/*
 * The call order must be the constructor, then cargarImagenes, then pintar, because pintar passes
 * the loaded imagen to vp. On VISUAL_COMPLETE, mediaAction stops the presenter, switches to the
 * initial menu and then calls liberar. liberar disposes the image and clears vp, so the panel
 * cannot be played again.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaListener;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaPresenter;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.VisualPresenter;

import prilarix.midlet.Prilarix;

/**
 * Panel that plays one image through a VisualPresenter. When vp reports VISUAL_COMPLETE, it goes
 * to the initial menu.
 */
public class MenuEmocion extends Panel implements MediaListener {
	
	private Prilarix juego;
	private MediaImage imagen;
	private VisualPresenter vp;

    //Constructor
	public MenuEmocion(Prilarix thejuego) {
		juego = thejuego;

    	// The presenter is created and registered once, with this panel as its listener, so that
    	// mediaAction receives its events.
    	vp = new VisualPresenter();
    	vp.setMediaListener(this);
    	add (vp);
    }
	
	//cargarImagenes
	public boolean cargarImagenes(){
		
		try {
			// Offset index 38 of juego.posiciones. The MediaImage itself is kept because
			// VisualPresenter.setImage takes a MediaImage rather than an Image.
			imagen = MediaManager.getImage(juego.SP + "pos=" + juego.posiciones[38]);
	        imagen.use();

        }
        catch(Exception e) {
        	return false;
        }
		
		return true;
	}
	
    //pintar
	public void pintar() {
		vp.setImage(imagen);
        vp.play();
	}

	//liberar
	private void liberar(){
	  	imagen.dispose();
	  	// After this, vp is null, so pintar must not be called again on this panel.
	  	vp = null;
	}

	//mediaAcion
	public void mediaAction(MediaPresenter presenter, int type, int option) {
		if(presenter == vp){
    		if(type == VisualPresenter.VISUAL_COMPLETE){
    			vp.stop();
    			juego.ponerMenuInicial();
    			liberar();
    		}
    	}
	}
}
