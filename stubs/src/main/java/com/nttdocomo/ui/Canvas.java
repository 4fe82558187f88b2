// Stand-in for the handset: a frame that the application draws itself and that gets the keys.
package com.nttdocomo.ui;

public abstract class Canvas extends Frame{
	public abstract void paint(Graphics g);

	public void processEvent(int tipo, int param){
	}
	/*Pinta el lienzo si es el marco actual; si no, no hace nada*/
	public void repaint(){
		Display.pintar(this);
	}

	void pintar(Graphics g){
		paint(g);
	}
}
