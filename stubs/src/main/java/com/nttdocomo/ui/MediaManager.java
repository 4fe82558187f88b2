// Stand-in for the handset: hands out the media at a scratchpad position.
package com.nttdocomo.ui;

public class MediaManager{
	public static MediaImage getImage(String ubicacion){
		return new MediaImage(ubicacion);
	}

	public static MediaSound getSound(String ubicacion){
		return new MediaSound(ubicacion);
	}
}
