package com.nttdocomo.ui;

import java.io.File;

/**
 * Maneja el terminal desde las pruebas: arranca la aplicación como el lanzador, con su propio
 * scratchpad, pulsa teclas por el hilo de eventos y espera a que se muestre un marco.
 */
public class Terminal{
	/*urlOrigen null: el servidor local que sirve web/*/
	public static IApplication arrancar(File scratchpad, String urlOrigen) throws Exception{
		System.setProperty("handset.scratchpad", scratchpad.getPath());
		if(urlOrigen == null)
			System.clearProperty("handset.sourceURL");
		else
			System.setProperty("handset.sourceURL", urlOrigen);
		return Lanzador.arrancar(new File("web"));
	}

	public static void apretar(int tecla){
		Display.tecla(Display.KEY_PRESSED_EVENT, tecla);
	}

	public static void soltar(int tecla){
		Display.tecla(Display.KEY_RELEASED_EVENT, tecla);
	}

	public static void pulsar(int tecla){
		apretar(tecla);
		soltar(tecla);
	}
	/*Pulsa la tecla y espera a que se muestre un marco de la clase dada*/
	public static <T extends Frame> T pulsar(int tecla, Class<T> clase) throws InterruptedException{
		pulsar(tecla);
		return esperar(clase);
	}
	/*Espera a que el hilo de eventos haya atendido todo lo encolado hasta ahora*/
	public static void atendido() throws InterruptedException{
		Object hecho = new Object();
		synchronized(hecho){
			Display.encolar(() -> {
				synchronized(hecho){
					hecho.notify();
				}
			});
			hecho.wait(10000);
		}
	}

	public static <T extends Frame> T esperar(Class<T> clase) throws InterruptedException{
		for(int i = 0; i < 200 && !clase.isInstance(Display.actual()); i++)
			Thread.sleep(50);
		if(!clase.isInstance(Display.actual()))
			throw new AssertionError("Se esperaba " + clase.getSimpleName() + " y se muestra " + Display.actual());
		return clase.cast(Display.actual());
	}

	public static boolean terminada(IApplication app){
		return app.terminada;
	}
}
