// Stand-in for the handset: shows an image on its panel and reports when it has been shown.
package com.nttdocomo.ui;

public class VisualPresenter extends Component implements MediaPresenter{
	public static final int VISUAL_PLAYING = 1;
	public static final int VISUAL_STOPPED = 2;
	public static final int VISUAL_COMPLETE = 3;
	/*Lo que dura una imagen fija en pantalla*/
	static final int DURACION = 2000;
	private MediaListener oyente;
	private MediaImage imagen;
	private boolean mostrando;

	public void setMediaListener(MediaListener oyente){
		this.oyente = oyente;
	}

	public void setImage(MediaImage imagen){
		this.imagen = imagen;
	}

	public void play(){
		mostrando = true;
		if(panel != null)
			Display.pintar(panel);
		MediaListener o = oyente;
		Thread reloj = new Thread(() -> {
			try{
				Thread.sleep(DURACION);
			}
			catch(InterruptedException e){
				return;
			}
			if(o != null)
				Display.encolar(() -> o.mediaAction(this, VISUAL_COMPLETE, 0));
		});
		reloj.setDaemon(true);
		reloj.start();
	}

	public void stop(){
		mostrando = false;
	}

	void pintar(Graphics g){
		if(mostrando && imagen != null)
			g.drawImage(imagen.getImage(), 0, 0);
	}
}
