package prilarix.midlet;

import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;

import prilarix.vista.Pantalla;
import prilarix.vista.menu.MenuAyudaInicial;
import prilarix.vista.menu.MenuAyudaJuego;
import prilarix.vista.menu.MenuAyudaNivel;
import prilarix.vista.menu.MenuAyudaOpciones;
import prilarix.vista.menu.MenuConexion;
import prilarix.vista.menu.MenuEmocion;
import prilarix.vista.menu.MenuInicial;
import prilarix.vista.menu.MenuNivel;
import prilarix.vista.menu.MenuOpciones;
import prilarix.vista.menu.MenuTerminado;

/**
 * Application entry class. start builds every menu once, and the ponerMenu methods switch the
 * display between them, loading each menu's images before showing it.
 */
public class Prilarix extends IApplication{
//Prefijo para abrir el archivo temporal.
public String PREFIJO = "resource:///";
//Ruta al scrachpad.
public String SP = "scratchpad:///0;";
private Pantalla pantalla;
private MenuAyudaInicial menuAyudaInicial;
private MenuAyudaNivel menuAyudaNivel;
private MenuAyudaJuego menuAyudaJuego;
private MenuAyudaOpciones menuAyudaOpciones;
private MenuInicial menuInicial;
public MenuOpciones menuOpciones;
private MenuNivel menuNivel;
private MenuTerminado menuTerminado;
private MenuConexion menuConexion;
private MenuEmocion menuEmocion;
	/**
	* Longitud de cada imagen en bytes.
	*/
	public int[] tam = {231,182,1098,964,1239,1107,1214,1041,1479,181,
		181,231,267,931,1102,1137,1181,4051,1172,817,1154,76,75,76,76,
		76,76,75,76,74,93,109,109,127,135,140,109,193,15597,203,437};
	/**
	* Número de imágenes que se usarán.
	*/
	public int cantidad = 42;
	/**
	 * Byte offset of each image inside the scratchpad, built as running sums of tam: posiciones[0]
	 * = 0, posiciones[1] = 231, posiciones[2] = 231 + 182 = 413. The last entry is the offset just
	 * past tam[40].
	 */
	public int[] posiciones;
/**
 * Punto de entrada del programa
 */
public void start(){
	try{
		posiciones = new int[cantidad];
		posiciones[0] = 0;
		for(int i = 1; i < cantidad; i++)
			posiciones[i] = posiciones[i-1] + tam[i-1];
		menuAyudaInicial = new MenuAyudaInicial(this);
		menuAyudaOpciones = new MenuAyudaOpciones(this);
		menuAyudaNivel = new MenuAyudaNivel(this);
		menuAyudaJuego = new MenuAyudaJuego(this);
		menuInicial = new MenuInicial(this);
		menuOpciones = new MenuOpciones(this);
		menuNivel = new MenuNivel(this);
		menuTerminado = new MenuTerminado(this);
		menuConexion = new MenuConexion(this);
		menuEmocion = new MenuEmocion(this);
		pantalla = new Pantalla(this);
		// Images are read from the scratchpad first; the parts are downloaded and written there
		// only when that read fails.
		if(!pantalla.cargarImagenes()){
			//El juego no cargó las imágenes del scratchpad.
			if(!cargarImagenes()){
				//No se pudieron descargar las imágenes.
				//Pide descargar las imágenes.
				ponerMenuConexion();
			}
			else{
				//Archivo comprimido con las imágenes descargado.
				System.out.println(pantalla.cargarImagenes());
				ponerMenuEmocion();
			}
		}
		else{
			//El juego cargó comprimido.
			ponerMenuEmocion();
		}
	}
	catch(Exception e){
		// Any failure here is only printed, so no screen may have been set.
		System.out.println("Exception start");
	}
}
/**
 * Carga la pantalla principal del juego, y se ejecuta en un Thread.
 */
public void iniciar(){
	pantalla.inicializar(menuOpciones.getDificultad(), menuOpciones.getSonido(),menuNivel.getNivel());
	Display.setCurrent(pantalla);
	// Each call starts a new thread running the Pantalla.
	new Thread(pantalla).start();
}
/**
 * Pone el menú emocional.
 */
public void ponerMenuEmocion(){
	menuEmocion.cargarImagenes();
	Display.setCurrent(menuEmocion);
	menuEmocion.pintar();
}
/**
 * Pone el menú principal
 */
public void ponerMenuInicial(){
	menuInicial.cargarImagenes();
	Display.setCurrent(menuInicial);
}
/**
 * Pone el menú de opciones.
 */
public void ponerMenuOpciones(){
	menuOpciones.cargarImagenes();
	Display.setCurrent(menuOpciones);
}
/**
 * Pone el menú de nivel.
 */
public void ponerMenuNivel(){
	menuNivel.cargarImagenes();
	Display.setCurrent(menuNivel);
}
/**
 * Pone el menú de ayuda de opciones.
 */
public void ponerMenuAyudaOpciones(){
	menuAyudaOpciones.cargarImagenes();
	Display.setCurrent(menuAyudaOpciones);
}
/**
 * Pone el menú de ayuda del menú inicial.
 */
public void ponerMenuAyudaInicial(){
	menuAyudaInicial.cargarImagenes();
	Display.setCurrent(menuAyudaInicial);
}
/**
 * Pone el menú de ayuda del menú de nivel.
 */
public void ponerMenuAyudaNivel(){
	menuAyudaNivel.cargarImagenes();
	Display.setCurrent(menuAyudaNivel);
}
/**
 * Pone el menú de ayuda del juego.
 */
public void ponerMenuAyudaJuego(){
	menuAyudaJuego.cargarImagenes(menuOpciones.getDificultad());
	Display.setCurrent(menuAyudaJuego);
}
/**
 * Pone el menú final.
 */
public void ponerMenuTerminado(){
	menuTerminado.cargarImagenes(pantalla.puntos, pantalla.minutos, pantalla.segundos);
	Display.setCurrent(menuTerminado);
}
/**
 * Manda a jugar al usuario después de haber terminado la partida.
 */
public void volverJugar(){
	// Set before showing pantalla again so its next paint is treated as a first paint. No new
	// thread is started here.
	pantalla.primerPintado = true;
	Display.setCurrent(pantalla);
	pantalla.ayuda = false;
}
/**
 * Pone la pantalla de conexión cuando no se pudieron cargar las imágenes.
 */
public void ponerMenuConexion(){
	Display.setCurrent(menuConexion);
}
/**
 * Cierra la aplicación.
 */
public void salir(){
	this.terminate();
}
/**
 * Descarga las imágenes y las guarda en el scratchpad.
 * @return true si se descargaron todas las partes, false en otro caso.
 */
private boolean cargarImagenes(){
	HttpConnection conexion = null;
	InputStream lector = null;
	OutputStream os = null;
	try{
		// Each part must fit in these 10000 bytes. A longer part, or an unknown length (-1), makes
		// readFully or write throw, and the method returns false.
		byte contenedor[] = new byte[10000];
		// Parts datos1.pc to datos4.pc are fetched relative to the application's source URL and
		// written back to back in scratchpad 0.
		String ruta = IApplication.getCurrentApp().getSourceURL();
		int puntero = 0;
		int cont = 1;
		int pasadas = 4;
		for(int k = 0; k < pasadas; k++){
			conexion = (HttpConnection)Connector.open(ruta + "datos"+cont+".pc",Connector.READ);
			conexion.setRequestMethod(HttpConnection.GET);
			conexion.connect();
			int longitud = (int)conexion.getLength();
			lector = conexion.openInputStream();
			os = Connector.openOutputStream(SP + "pos=" + puntero);
			// The stream may hand the part over in several reads; readFully waits for all of it.
			new DataInputStream(lector).readFully(contenedor, 0, longitud);
			os.write(contenedor, 0, longitud);
			lector.close();
			os.close();
			conexion.close();
			cont++;
			// The next part starts where this one ended: if datos1.pc has 8000 bytes, datos2.pc is
			// written at pos=8000.
			puntero += longitud;
		}
		return true;
	}
	catch(Exception e){
		// Parts already written before the failure stay in the scratchpad; what is still open is
		// closed.
		try{
			if(lector != null) lector.close();
			if(os != null) os.close();
			if(conexion != null) conexion.close();
		}
		catch(Exception ex){}
		return false;
	}
}
}
