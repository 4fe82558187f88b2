package prilarix.sonido;

import com.nttdocomo.ui.AudioPresenter;
import com.nttdocomo.ui.MediaListener;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaPresenter;
import com.nttdocomo.ui.MediaSound;

/**
*Clase de efectos de sonido. Reproduce los sonidos sin solaparlos.
*/
public class Sonidos implements MediaListener{
	/**
	*Instancia de esta clase.
	*/
	private static Sonidos instancia = null;
	/**
	*Presentador de sonidos del programa.
	*/
	private AudioPresenter ap;
	/**
	*Indica si está reproduciendo un sonido, para saber si da paso al siguiente.
	*/
	private volatile boolean playing;
	/**
	*Realiza un contador hasta un valor y determina cuando puede tocar sonido.
	*/
	private int contador;
	/**
	*Constructor de la clase, debe de ser private, para implementar el patrón singleton..
	*/
	private Sonidos(){
		// One presenter serves every sound. Registering as its listener lets mediaAction clear
		// playing when a sound ends.
		ap = AudioPresenter.getAudioPresenter();
		playing = false;
		ap.setMediaListener(this);
	}
	/**
	*Método para invocar a este singleton.
	*Si ya se ha creado la instancia se devuelve la misma. Si no se llama al constructor para crearla.
	*@return Instancia de la sonidos.
	*/
	public static Sonidos getInstancia(){
		if(instancia == null)
		instancia = new Sonidos();
		return instancia;
	}
	/**
	*Carga un sonido guardado en el scratchpad a partir de la posición dada.
	*@return El sonido, o null si no se pudo cargar.
	*/
	public MediaSound cargarSonido(int pos){
		try{
			// pos is a byte offset in scratchpad 0. use() is called before the sound is handed
			// out.
			MediaSound son = MediaManager.getSound("scratchpad:///0;pos="+pos);
			son.use();
			return son;
		}
		catch(Exception e){
			// Any failure gives null.
			return null;
		}
	}
	/**
	*Añade el sonido al presentador de sonidos y deja sonar cada sonido sin solapamientos. Controla si está reproduciendo algún sonido y así evitar las llamadas no permitidas al sistema.
	*/
	public void tocar(MediaSound s){
		try{
			if(playing)
			ap.stop();
			contador = 0;
			// Busy wait, without sleeping, for the listener to clear playing. After 1000 loops the
			// flag is forced false, so the call cannot spin for longer.
			while(playing){
				contador++;
				if(contador > 1000)
				playing = false;
			}
			ap.setSound(s);
			ap.play();
			playing = true;
		}
		catch(Exception e){
			System.out.println("Exc sonido");
		}
	}
	/**
	*Controla la acción.
	*Sigue al presentador: el último evento dice si está reproduciendo.
	*/
	public void mediaAction(MediaPresenter mp, int action, int param){
		// AUDIO_PLAYING from this presenter sets the flag and AUDIO_STOPPED and AUDIO_COMPLETE
		// clear it, so a stop event that arrives after the next play has started is followed by
		// that play's AUDIO_PLAYING. Events from other presenters are ignored.
		if(mp == ap){
			if(action == AudioPresenter.AUDIO_PLAYING)
			playing = true;
			if(action == AudioPresenter.AUDIO_COMPLETE)
			playing = false;
			if(action == AudioPresenter.AUDIO_STOPPED)
			playing = false;
		}
	}
}
