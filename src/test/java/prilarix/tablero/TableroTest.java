package prilarix.tablero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Las reglas del tablero: sumas entre bloques vecinos, borrado, caída en cascada, lanzamiento y
 * movimientos.
 */
public class TableroTest{
	private static final int A = 1;
	private static final int B = 2;
	private Tablero tablero;
	private Cubo[][] t;

	@Before
	public void tableroVacio(){
		tablero = new Tablero();
		t = new Cubo[10][7];
		for(int x = 0; x < 10; x++)
			for(int y = 0; y < 7; y++)
				t[x][y] = new Cubo();
		tablero.borrarTablero(t);
	}

	private void poner(int x, int y, int valor, int color){
		t[x][y].setValor(valor);
		t[x][y].setColor(color);
	}
	/*Lanza un cubo y lo deja caer hasta que se para*/
	private void caer(int valor, int color){
		Cubo c = new Cubo();
		c.setValor(valor);
		c.setColor(color);
		assertTrue(tablero.lanzarCubo(t, c));
		while(tablero.mueveAbajo(t));
	}

	@Test
	public void enUnaFilaLosBloquesVecinosConSumasIgualesPuntuanElDobleSiNoHayHueco(){
		// Fila 9: 2 3 (A) | cae 5 (B) | 1 (B): 3+2 = 5 puntúa 10 y marca 2, 3 y 5.
		poner(9, 1, 2, A);
		poner(9, 2, 3, A);
		poner(9, 4, 1, B);
		caer(5, B);
		assertEquals(10, tablero.sumar(t));
		for(int y = 0; y < 7; y++)
			assertEquals("columna " + y, y >= 1 && y <= 3, t[9][y].getBorrado());

		// 5 (A), hueco, cae 5 (B): no puntúa.
		tableroVacio();
		poner(9, 1, 5, A);
		caer(5, B);
		assertEquals(0, tablero.sumar(t));
		assertFalse(t[9][1].getBorrado() || t[9][3].getBorrado());
	}

	@Test
	public void enUnaColumnaElBloqueDeArribaYElDeAbajoPuntuan(){
		// Columna 3: cae 4 (B) sobre 2 2 (A): 4 = 2+2 puntúa 8 y marca los tres.
		poner(9, 3, 2, A);
		poner(8, 3, 2, A);
		caer(4, B);
		assertEquals(7, tablero.getCuboActivo()[0]);
		assertEquals(8, tablero.sumar(t));
		assertTrue(t[7][3].getBorrado() && t[8][3].getBorrado() && t[9][3].getBorrado());
	}

	@Test
	public void borrarCompactarYSumarLaCascada(){
		// Columna 0: 6 (A) sobre 1 (B) marcado; columna 1: 6 (B) abajo; columna 2: 3 (A) sobre
		// 5 (B) marcado sobre 3 (B).
		poner(8, 0, 6, A);
		poner(9, 0, 1, B);
		poner(9, 1, 6, B);
		poner(7, 2, 3, A);
		poner(8, 2, 5, B);
		poner(9, 2, 3, B);
		t[9][0].setBorrado(true);
		t[8][2].setBorrado(true);
		tablero.borrar(t);
		assertEquals(0, t[9][0].getValor());
		assertFalse(t[9][0].getBorrado());

		tablero.compactarTablero(t);
		assertEquals(0, t[8][0].getValor());
		assertEquals(6, t[9][0].getValor());
		assertTrue(t[9][0].getCompactado());
		assertFalse(t[9][1].getCompactado());

		// Fila 9: el 6 (A) que cayó junto al 6 (B) suma 12; columna 2: 3 sobre 3 suma 6.
		assertEquals(18, tablero.sumarCascada(t));
		assertTrue(t[9][0].getBorrado() && t[9][1].getBorrado());
		assertTrue(t[8][2].getBorrado() && t[9][2].getBorrado());
		assertFalse(t[9][0].getCompactado());
	}

	@Test
	public void noSeLanzaSiLaEntradaEstaOcupada(){
		poner(0, 3, 7, A);
		Cubo c = new Cubo();
		c.setValor(1);
		assertFalse(tablero.lanzarCubo(t, c));
		assertEquals(7, t[0][3].getValor());
	}

	@Test
	public void losMovimientosSeParanEnLosBordesYEnOtrosCubos(){
		Cubo c = new Cubo();
		c.setValor(4);
		tablero.lanzarCubo(t, c);
		while(tablero.mueveIzquierda(t));
		assertEquals(0, tablero.getCuboActivo()[1]);
		assertEquals(4, t[0][0].getValor());
		while(tablero.mueveDerecha(t));
		assertEquals(6, tablero.getCuboActivo()[1]);
		assertEquals(0, t[0][0].getValor());

		poner(5, 6, 2, A);
		while(tablero.mueveAbajo(t));
		assertEquals(4, tablero.getCuboActivo()[0]);
		poner(4, 5, 2, A);
		assertFalse(tablero.mueveIzquierda(t));
		assertEquals(6, tablero.getCuboActivo()[1]);
	}
}
