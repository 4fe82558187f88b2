// Stand-in for the handset: a part of a Panel.
package com.nttdocomo.ui;

public class Component{
	/*Panel al que se añadió*/
	Panel panel;

	void pintar(Graphics g){
	}
}
