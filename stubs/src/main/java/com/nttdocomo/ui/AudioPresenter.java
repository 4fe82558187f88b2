// Stand-in for the handset: plays sounds. It has no speaker: nothing is heard, only the events come.
package com.nttdocomo.ui;

public class AudioPresenter implements MediaPresenter{
	public static final int AUDIO_PLAYING = 1;
	public static final int AUDIO_STOPPED = 2;
	public static final int AUDIO_COMPLETE = 3;
	private MediaListener oyente;

	public static AudioPresenter getAudioPresenter(){
		return new AudioPresenter();
	}

	public void setMediaListener(MediaListener oyente){
		this.oyente = oyente;
	}

	public void setSound(MediaSound sonido){
	}

	public void play(){
		avisar(AUDIO_PLAYING);
		avisar(AUDIO_COMPLETE);
	}

	public void stop(){
		avisar(AUDIO_STOPPED);
	}

	private void avisar(int tipo){
		MediaListener o = oyente;
		if(o != null)
			Display.encolar(() -> o.mediaAction(this, tipo, 0));
	}
}
