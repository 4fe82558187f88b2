// Stand-in for the handset: a frame made of components, on a white background.
package com.nttdocomo.ui;

import java.util.ArrayList;
import java.util.List;

public class Panel extends Frame{
	private final List<Component> componentes = new ArrayList<Component>();

	public void add(Component c){
		componentes.add(c);
		c.panel = this;
	}

	void pintar(Graphics g){
		g.lock();
		g.setColor(Graphics.getColorOfRGB(255, 255, 255));
		g.fillRect(0, 0, Display.ANCHO, Display.ALTO);
		for(Component c : componentes)
			c.pintar(g);
		g.unlock(true);
	}
}
