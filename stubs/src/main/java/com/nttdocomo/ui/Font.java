// Stand-in for the handset: its small, medium and large fonts.
package com.nttdocomo.ui;

import java.awt.FontMetrics;

public class Font{
	final java.awt.Font fuente;
	private final FontMetrics medidas;

	private Font(int puntos){
		fuente = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, puntos);
		medidas = Display.pantalla.createGraphics().getFontMetrics(fuente);
	}
	/*El tamaño va en los bits bajos: 0x100 pequeña, 0x200 mediana, 0x300 grande*/
	public static Font getFont(int tipo){
		int tam = tipo & 0xF00;
		return new Font(tam == 0x100 ? 10 : tam == 0x300 ? 16 : 12);
	}

	public int stringWidth(String texto){
		return medidas.stringWidth(texto);
	}
}
