// Stand-in for the handset: a sound in the scratchpad. It has no speaker, so the data is not decoded.
package com.nttdocomo.ui;

public class MediaSound extends MediaResource{
	MediaSound(String ubicacion){
		super(ubicacion);
	}
}
