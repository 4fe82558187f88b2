// Stand-in for the handset: a screen that Display can show, with its two soft-key labels.
package com.nttdocomo.ui;

public abstract class Frame{
	public static final int SOFT_KEY_1 = 0;
	public static final int SOFT_KEY_2 = 1;
	/*Etiquetas que se ven bajo la pantalla*/
	final String[] etiquetas = new String[2];

	public void setSoftLabel(int tecla, String texto){
		etiquetas[tecla] = texto;
	}
	/*Pinta el marco entero; Display lo llama con el cerrojo de pintura tomado*/
	abstract void pintar(Graphics g);
}
