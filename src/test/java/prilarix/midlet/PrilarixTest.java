package prilarix.midlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Terminal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import prilarix.tablero.Cubo;
import prilarix.tablero.Tablero;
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
 * Cada trabajo del juego, arrancado por Prilarix como lo hace el lanzador, con teclas que llegan
 * por el hilo de eventos del terminal.
 */
public class PrilarixTest{
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Concatenates web/datos1.pc to datos4.pc in that order; the first-start test expects a
	 * download to leave exactly these bytes in the scratchpad.
	 */
	private static byte[] partes() throws IOException{
		ByteArrayOutputStream todo = new ByteArrayOutputStream();
		for(int k = 1; k <= 4; k++)
			todo.write(Files.readAllBytes(Paths.get("web/datos" + k + ".pc")));
		return todo.toByteArray();
	}

	/**
	 * A scratchpad that already holds every part, so start-up finds its data without going to the
	 * network.
	 */
	private File scratchpadLleno() throws IOException{
		File sp = carpeta.newFile();
		Files.write(sp.toPath(), partes());
		return sp;
	}
	/*Una dirección local en la que nadie responde*/
	private static String nadieResponde() throws IOException{
		// Binding port 0 picks a free loopback port; the socket is closed on return, so a
		// connection to that port is refused.
		try(ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())){
			return "http://localhost:" + s.getLocalPort() + "/";
		}
	}

	/**
	 * getDeclaredField sees only fields declared on the object's own runtime class, not inherited
	 * ones.
	 */
	private static Object campo(Object o, String nombre) throws Exception{
		Field f = o.getClass().getDeclaredField(nombre);
		f.setAccessible(true);
		return f.get(o);
	}

	private Prilarix hastaMenuInicial() throws Exception{
		// A null source URL makes the launcher serve web/ from a local HTTP server.
		Prilarix juego = (Prilarix)Terminal.arrancar(scratchpadLleno(), null);
		// Waits for the splash menu first, so a start that skips it fails here instead of passing.
		Terminal.esperar(MenuEmocion.class);
		Terminal.esperar(MenuInicial.class);
		return juego;
	}
	/*Desde el menú de nivel: la tecla del nivel, y 2 apretada para que el cubo no se mueva*/
	private static Pantalla jugarParado(int nivel) throws Exception{
		Terminal.pulsar(nivel);
		// The key stays held until the caller releases it; every caller sends soltar(KEY_2) before
		// play continues.
		Terminal.apretar(Display.KEY_2);
		Pantalla p = Terminal.esperar(Pantalla.class);
		// Lets the queued press and release reach the screen before the test reads its state.
		Terminal.atendido();
		return p;
	}

	private static Tablero tablero(Pantalla p) throws Exception{
		return (Tablero)campo(p, "tablero");
	}

	private static void esperarHasta(BooleanSupplier condicion) throws InterruptedException{
		// Polls every 50 ms for up to 200 tries, about 10 seconds, then asserts so a timeout fails
		// the test.
		for(int i = 0; i < 200 && !condicion.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condicion.getAsBoolean());
	}
	/*# termina la partida y la pantalla final vuelve al menú inicial*/
	private static void terminarPartida() throws Exception{
		// From the game screen, # ends the game; on the final menu, # returns to the start menu.
		Terminal.pulsar(Display.KEY_POUND, MenuTerminado.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
	}

	@Test
	public void primerArranqueDescargaLasPartesEnElScratchpad() throws Exception{
		File sp = new File(carpeta.getRoot(), "sp");
		Terminal.arrancar(sp, null);
		Terminal.esperar(MenuEmocion.class);
		// Checked as soon as the splash shows, before the start menu appears.
		assertArrayEquals(partes(), Files.readAllBytes(sp.toPath()));
		Terminal.esperar(MenuInicial.class);
	}

	@Test
	public void conElScratchpadLlenoNoDescarga() throws Exception{
		File sp = scratchpadLleno();
		// A source that refuses connections, so any download attempt would fail and the start menu
		// would not be reached.
		Terminal.arrancar(sp, nadieResponde());
		Terminal.esperar(MenuEmocion.class);
		Terminal.esperar(MenuInicial.class);
		assertArrayEquals(partes(), Files.readAllBytes(sp.toPath()));
	}

	@Test
	public void sinScratchpadNiConexionPideConectarseYAlmohadillaSale() throws Exception{
		File sp = new File(carpeta.getRoot(), "nada");
		Prilarix juego = (Prilarix)Terminal.arrancar(sp, nadieResponde());
		Terminal.esperar(MenuConexion.class);
		assertFalse(Terminal.terminada(juego));
		Terminal.pulsar(Display.KEY_POUND);
		Terminal.atendido();
		assertTrue(Terminal.terminada(juego));
	}

	@Test
	public void menuInicial() throws Exception{
		Prilarix juego = hastaMenuInicial();
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
		Terminal.pulsar(Display.KEY_2, MenuOpciones.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
		Terminal.pulsar(Display.KEY_ASTERISK, MenuAyudaInicial.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
		Terminal.pulsar(Display.KEY_POUND);
		Terminal.atendido();
		assertTrue(Terminal.terminada(juego));
	}

	@Test
	public void opcionesGuardanDificultadYSonido() throws Exception{
		Prilarix juego = hastaMenuInicial();
		Terminal.pulsar(Display.KEY_2, MenuOpciones.class);
		Terminal.pulsar(Display.KEY_ASTERISK, MenuAyudaOpciones.class);
		Terminal.pulsar(Display.KEY_POUND, MenuOpciones.class);
		// Key 3 in the options selects difficulty 3 and goes back to the start menu; the assertion
		// below reads it back.
		Terminal.pulsar(Display.KEY_3, MenuInicial.class);
		Terminal.pulsar(Display.KEY_2, MenuOpciones.class);
		// Key 5 turns the sound off, as getSonido below shows.
		Terminal.pulsar(Display.KEY_5, MenuInicial.class);
		assertEquals(3, juego.menuOpciones.getDificultad());
		assertFalse(juego.menuOpciones.getSonido());
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Pantalla p = jugarParado(Display.KEY_1);
		// Level 1 at difficulty 3 plays with 4 colours.
		assertEquals(4, p.getNumColores());
		Terminal.soltar(Display.KEY_2);
		terminarPartida();
	}

	@Test
	public void menuNivel() throws Exception{
		hastaMenuInicial();
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Terminal.pulsar(Display.KEY_ASTERISK, MenuAyudaNivel.class);
		Terminal.pulsar(Display.KEY_POUND, MenuNivel.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Pantalla p = jugarParado(Display.KEY_7);
		assertEquals(7, p.getNivel());
		Terminal.soltar(Display.KEY_2);
		terminarPartida();
	}

	@Test
	public void partida() throws Exception{
		hastaMenuInicial();
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Pantalla p = jugarParado(Display.KEY_5);
		Tablero tablero = tablero(p);
		// A new cube enters at row 0, column 3.
		assertArrayEquals(new int[]{0, 3}, tablero.getCuboActivo());
		Terminal.soltar(Display.KEY_2);
		Terminal.apretar(Display.KEY_LEFT);
		esperarHasta(() -> tablero.getCuboActivo()[1] < 3);
		Terminal.soltar(Display.KEY_LEFT);
		// Waits for the release to be handled before reading the column, so the next check starts
		// from where the cube stopped.
		Terminal.atendido();
		int columna = tablero.getCuboActivo()[1];
		Terminal.apretar(Display.KEY_RIGHT);
		esperarHasta(() -> tablero.getCuboActivo()[1] > columna);
		Terminal.soltar(Display.KEY_RIGHT);
		// Lets at least a second pass, so the elapsed seconds checked below are above zero.
		Thread.sleep(1500);
		MenuTerminado fin = Terminal.pulsar(Display.KEY_POUND, MenuTerminado.class);
		assertEquals(p.puntos, campo(fin, "puntos"));
		assertEquals(p.minutos, campo(fin, "minutos"));
		assertEquals(p.segundos, campo(fin, "segundos"));
		assertTrue(p.segundos > 0);
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Terminal.pulsar(Display.KEY_POUND, MenuInicial.class);
	}

	@Test
	public void ayudaDelJuegoPausaYPasaPaginas() throws Exception{
		hastaMenuInicial();
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Pantalla p = jugarParado(Display.KEY_9);
		Terminal.soltar(Display.KEY_2);
		MenuAyudaJuego ayuda = Terminal.pulsar(Display.KEY_ASTERISK, MenuAyudaJuego.class);
		// Gives the help frame time to pause the game before taking the first snapshot of the
		// active cube.
		Thread.sleep(100);
		int[] antes = tablero(p).getCuboActivo().clone();
		Thread.sleep(1200);
		// The cube has not moved in 1.2 seconds while the help is shown.
		assertArrayEquals(antes, tablero(p).getCuboActivo());
		// A second * turns the help to its next page, position 1.
		Terminal.pulsar(Display.KEY_ASTERISK);
		Terminal.atendido();
		assertEquals(1, campo(ayuda, "posicion"));
		Terminal.pulsar(Display.KEY_POUND, Pantalla.class);
		Terminal.atendido();
		assertFalse(p.ayuda);
		// Al salir de la ayuda sus imágenes quedan liberadas.
		assertNull(campo(campo(ayuda, "fondo"), "imagen"));
		terminarPartida();
	}

	@Test
	public void unaSumaDeMasDeCincuentaPasaDelNivelUnoAlDos() throws Exception{
		hastaMenuInicial();
		Terminal.pulsar(Display.KEY_1, MenuNivel.class);
		Pantalla p = jugarParado(Display.KEY_1);
		// The grid is indexed [row][column]: 10 rows, 7 columns, row 9 at the bottom.
		Cubo[][] rejilla = (Cubo[][])campo(p, "rejilla");
		// Fila de abajo: 9 9 9 de un color, el cubo que cae (9) y 9 9 del otro: 27 = 27.
		for(int col = 0; col < 7; col++){
			if(col == 3)
				continue;
			rejilla[9][col].setValor(9);
			rejilla[9][col].setColor(col < 3 ? 1 : 2);
		}
		// Row 0, column 3 is where the active cube enters; this turns it into a 9 of colour 2.
		rejilla[0][3].setValor(9);
		rejilla[0][3].setColor(2);
		Terminal.apretar(Display.KEY_DOWN);
		// Releasing 2 while DOWN is held lets the cube drop to the bottom row.
		Terminal.soltar(Display.KEY_2);
		esperarHasta(() -> p.getNivel() == 2);
		Terminal.soltar(Display.KEY_DOWN);
		// The 27 on each side is scored double, 2 × 27 = 54; that is over fifty, so level 2
		// starts.
		assertEquals(54, p.puntos);
		for(int col = 0; col < 7; col++)
			assertEquals(0, rejilla[9][col].getValor());
		terminarPartida();
	}
}
