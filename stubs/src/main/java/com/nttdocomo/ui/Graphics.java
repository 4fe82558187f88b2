// Stand-in for the handset: drawing on its 128x130 screen, through java.awt.
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Graphics2D;

public class Graphics{
	private final Graphics2D g = Display.pantalla.createGraphics();

	public static int getColorOfRGB(int r, int g, int b){
		return (r << 16) | (g << 8) | b;
	}

	public void lock(){
	}
	/*Lo dibujado desde lock llega a la pantalla*/
	public void unlock(boolean siempre){
		Display.mostrar();
	}

	public void setColor(int color){
		g.setColor(new Color(color));
	}

	public void setFont(Font f){
		g.setFont(f.fuente);
	}

	public void fillRect(int x, int y, int ancho, int alto){
		g.fillRect(x, y, ancho, alto);
	}

	public void drawRect(int x, int y, int ancho, int alto){
		g.drawRect(x, y, ancho, alto);
	}

	public void drawLine(int x1, int y1, int x2, int y2){
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawImage(Image imagen, int x, int y){
		g.drawImage(imagen.imagen, x, y, null);
	}
	/*y es la línea base del texto*/
	public void drawString(String texto, int x, int y){
		g.drawString(texto, x, y);
	}
}
