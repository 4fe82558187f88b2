// Stand-in for the handset: the application class that the handset starts (DoJa IApplication).
package com.nttdocomo.ui;

public abstract class IApplication{
	/*Aplicación en curso, la que el lanzador arrancó*/
	static IApplication actual;
	/*Carpeta desde la que se descargó la aplicación*/
	String urlOrigen;
	boolean terminada;
	/*Lo que hace el terminal cuando la aplicación termina; el lanzador cierra el proceso*/
	static Runnable alTerminar;

	public abstract void start();

	public static IApplication getCurrentApp(){
		return actual;
	}

	public String getSourceURL(){
		return urlOrigen;
	}

	public void terminate(){
		terminada = true;
		if(alTerminar != null)
			alTerminar.run();
	}
}
