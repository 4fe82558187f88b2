// Stand-in for the handset: an HTTP connection, handed on to java.net.HttpURLConnection.
// As on the handset, the whole response is received on connect.
package com.nttdocomo.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnection{
	public static final String GET = "GET";
	private final HttpURLConnection conexion;
	private byte[] respuesta;

	public HttpConnection(String url) throws IOException{
		conexion = (HttpURLConnection)new URL(url).openConnection();
	}

	public void setRequestMethod(String metodo) throws IOException{
		conexion.setRequestMethod(metodo);
	}

	public void connect() throws IOException{
		try(InputStream entrada = conexion.getInputStream()){
			respuesta = entrada.readAllBytes();
		}
	}

	public long getLength() throws IOException{
		return respuesta.length;
	}

	public InputStream openInputStream() throws IOException{
		return new ByteArrayInputStream(respuesta);
	}

	public void close() throws IOException{
		conexion.disconnect();
	}
}
