// Stand-in for the handset: its screen, the current frame and the one event thread.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import java.util.concurrent.LinkedBlockingQueue;

public class Display{
	public static final int KEY_0 = 0;
	public static final int KEY_1 = 1;
	public static final int KEY_2 = 2;
	public static final int KEY_3 = 3;
	public static final int KEY_4 = 4;
	public static final int KEY_5 = 5;
	public static final int KEY_6 = 6;
	public static final int KEY_7 = 7;
	public static final int KEY_8 = 8;
	public static final int KEY_9 = 9;
	public static final int KEY_ASTERISK = 10;
	public static final int KEY_POUND = 11;
	public static final int KEY_LEFT = 16;
	public static final int KEY_UP = 17;
	public static final int KEY_RIGHT = 18;
	public static final int KEY_DOWN = 19;
	public static final int KEY_SELECT = 20;
	public static final int KEY_SOFT1 = 21;
	public static final int KEY_SOFT2 = 22;
	public static final int KEY_PRESSED_EVENT = 0;
	public static final int KEY_RELEASED_EVENT = 1;

	static final int ANCHO = 128;
	static final int ALTO = 130;
	/*Lo que se dibuja; guarda lo dibujado hasta que se dibuja encima*/
	static final BufferedImage pantalla = new BufferedImage(ANCHO, ALTO, BufferedImage.TYPE_INT_RGB);
	/*Lo que se ve: la pantalla tal como quedó en el último unlock*/
	static final BufferedImage visible = new BufferedImage(ANCHO, ALTO, BufferedImage.TYPE_INT_RGB);
	/*Avisa a la ventana de que hay algo nuevo que ver*/
	static Runnable alMostrar;
	/*Sólo se pinta un marco a la vez*/
	private static final Object cerrojo = new Object();
	private static volatile Frame actual;
	private static final LinkedBlockingQueue<Runnable> eventos = new LinkedBlockingQueue<Runnable>();

	static{
		// Teclas y avisos de medios llegan a la aplicación en orden, en este único hilo.
		Thread hilo = new Thread(() -> {
			while(true){
				try{
					eventos.take().run();
				}
				catch(InterruptedException e){
					return;
				}
				catch(RuntimeException e){
					e.printStackTrace();
				}
			}
		}, "eventos");
		hilo.setDaemon(true);
		hilo.start();
	}

	public static void setCurrent(Frame f){
		synchronized(cerrojo){
			actual = f;
			f.pintar(new Graphics());
		}
	}

	static Frame actual(){
		return actual;
	}

	static void pintar(Frame f){
		synchronized(cerrojo){
			if(f == actual)
				f.pintar(new Graphics());
		}
	}

	static void encolar(Runnable evento){
		eventos.add(evento);
	}
	/*Una tecla pulsada o soltada, para el marco que sea el actual cuando le llegue el turno*/
	static void tecla(int tipo, int tecla){
		encolar(() -> {
			Frame f = actual;
			if(f instanceof Canvas)
				((Canvas)f).processEvent(tipo, tecla);
		});
	}

	static void mostrar(){
		synchronized(visible){
			visible.setData(pantalla.getRaster());
		}
		if(alMostrar != null)
			alMostrar.run();
	}
}
