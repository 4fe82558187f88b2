// Stand-in for the handset: a decoded image.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public class Image{
	BufferedImage imagen;

	Image(BufferedImage imagen){
		this.imagen = imagen;
	}
	/*Una imagen liberada ya no se dibuja*/
	public void dispose(){
		imagen = null;
	}
}
