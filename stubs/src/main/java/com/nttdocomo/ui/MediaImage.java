// Stand-in for the handset: an image (GIF) in the scratchpad, decoded with javax.imageio.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MediaImage extends MediaResource{
	private Image imagen;

	MediaImage(String ubicacion){
		super(ubicacion);
	}

	void usar(byte[] datos) throws IOException{
		BufferedImage leida = ImageIO.read(new ByteArrayInputStream(datos));
		if(leida == null)
			throw new IllegalStateException("No es una imagen");
		imagen = new Image(leida);
	}

	public Image getImage(){
		return imagen;
	}

	public void dispose(){
		if(imagen != null)
			imagen.dispose();
	}
}
