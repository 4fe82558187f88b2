// Stand-in for the handset: media kept in scratchpad 0 at a byte position.
package com.nttdocomo.ui;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MediaResource{
	/*scratchpad:///0;pos=N*/
	private final String ubicacion;

	MediaResource(String ubicacion){
		this.ubicacion = ubicacion;
	}
	/*Lee el medio desde su posición hasta el final del scratchpad; falla si no hay nada que leer*/
	public void use(){
		try(RandomAccessFile f = new RandomAccessFile(Lanzador.scratchpad(), "r")){
			long pos = Lanzador.posicion(ubicacion);
			if(pos >= f.length())
				throw new IllegalStateException("Nada en " + ubicacion);
			byte[] datos = new byte[(int)(f.length() - pos)];
			f.seek(pos);
			f.readFully(datos);
			usar(datos);
		}
		catch(IOException e){
			throw new IllegalStateException("No se pudo leer " + ubicacion, e);
		}
	}

	void usar(byte[] datos) throws IOException{
	}

	public void unuse(){
	}

	public void dispose(){
	}
}
