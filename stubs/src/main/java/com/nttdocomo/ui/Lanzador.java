// Stand-in for the handset's application manager: reads the descriptor web/Prilarix.jam, serves
// web/ over HTTP on a free loopback port (unless handset.sourceURL names another source URL),
// opens a window with the screen and the soft labels, maps the keys and starts AppClass.
// Scratchpad 0 is the file that handset.scratchpad names.
package com.nttdocomo.ui;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Lanzador{
	private static final int ESCALA = 3;
	private static final int ALTO_ETIQUETAS = 20;

	public static File scratchpad(){
		return new File(System.getProperty("handset.scratchpad", "target/scratchpad0"));
	}
	/*La posición N de scratchpad:///0;pos=N*/
	public static long posicion(String url){
		return Long.parseLong(url.substring(url.indexOf("pos=") + 4));
	}

	public static void main(String[] args) throws Exception{
		JPanel pantalla = new JPanel(){
			protected void paintComponent(java.awt.Graphics g){
				super.paintComponent(g);
				synchronized(Display.visible){
					g.drawImage(Display.visible, 0, 0, Display.ANCHO * ESCALA, Display.ALTO * ESCALA, null);
				}
				Frame f = Display.actual();
				if(f == null)
					return;
				int y = Display.ALTO * ESCALA + ALTO_ETIQUETAS - 6;
				g.setColor(Color.WHITE);
				if(f.etiquetas[Frame.SOFT_KEY_1] != null)
					g.drawString(f.etiquetas[Frame.SOFT_KEY_1], 4, y);
				if(f.etiquetas[Frame.SOFT_KEY_2] != null)
					g.drawString(f.etiquetas[Frame.SOFT_KEY_2], Display.ANCHO * ESCALA - 4 - g.getFontMetrics().stringWidth(f.etiquetas[Frame.SOFT_KEY_2]), y);
			}
		};
		pantalla.setBackground(Color.BLACK);
		pantalla.setPreferredSize(new Dimension(Display.ANCHO * ESCALA, Display.ALTO * ESCALA + ALTO_ETIQUETAS));
		JFrame ventana = new JFrame("Prilarix");
		ventana.add(pantalla);
		ventana.pack();
		ventana.setResizable(false);
		ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ventana.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				enviar(Display.KEY_PRESSED_EVENT, tecla(e));
			}
			public void keyReleased(KeyEvent e){
				enviar(Display.KEY_RELEASED_EVENT, tecla(e));
			}
		});
		Display.alMostrar = pantalla::repaint;
		IApplication.alTerminar = () -> System.exit(0);
		ventana.setVisible(true);
		arrancar(new File("web"));
	}
	private static void enviar(int tipo, int tecla){
		if(tecla >= 0)
			Display.tecla(tipo, tecla);
	}
	/*0-9, * y #, las flechas, F1 y F2 para las teclas de función; -1 para las demás*/
	private static int tecla(KeyEvent e){
		char c = e.getKeyChar();
		if(c >= '0' && c <= '9')
			return c - '0';
		if(c == '*')
			return Display.KEY_ASTERISK;
		if(c == '#')
			return Display.KEY_POUND;
		switch(e.getKeyCode()){
			case KeyEvent.VK_LEFT: return Display.KEY_LEFT;
			case KeyEvent.VK_UP: return Display.KEY_UP;
			case KeyEvent.VK_RIGHT: return Display.KEY_RIGHT;
			case KeyEvent.VK_DOWN: return Display.KEY_DOWN;
			case KeyEvent.VK_F1: return Display.KEY_SOFT1;
			case KeyEvent.VK_F2: return Display.KEY_SOFT2;
		}
		return -1;
	}
	/*Hace lo que el terminal al arrancar una aplicación descargada de web; start corre en el hilo de eventos*/
	static IApplication arrancar(File web) throws Exception{
		Properties jam = new Properties();
		try(Reader lector = new FileReader(new File(web, "Prilarix.jam"))){
			jam.load(lector);
		}
		String url = System.getProperty("handset.sourceURL");
		if(url == null){
			HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			servidor.createContext("/", intercambio -> {
				File archivo = new File(web, intercambio.getRequestURI().getPath());
				byte[] cuerpo = archivo.isFile() ? Files.readAllBytes(archivo.toPath()) : null;
				intercambio.sendResponseHeaders(cuerpo == null ? 404 : 200, cuerpo == null ? -1 : cuerpo.length);
				if(cuerpo != null)
					intercambio.getResponseBody().write(cuerpo);
				intercambio.close();
			});
			servidor.start();
			url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + servidor.getAddress().getPort() + "/";
		}
		IApplication app = (IApplication)Class.forName(jam.getProperty("AppClass")).getDeclaredConstructor().newInstance();
		app.urlOrigen = url;
		IApplication.actual = app;
		Display.encolar(app::start);
		return app;
	}
}
