// Stand-in for the handset: opens HTTP connections and writes into scratchpad 0.
package javax.microedition.io;

import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.Lanzador;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class Connector{
	public static final int READ = 1;

	public static HttpConnection open(String url, int modo) throws IOException{
		return new HttpConnection(url);
	}
	/*scratchpad:///0;pos=N escribe en el scratchpad 0 a partir del byte N*/
	public static OutputStream openOutputStream(String url) throws IOException{
		File archivo = Lanzador.scratchpad();
		archivo.getAbsoluteFile().getParentFile().mkdirs();
		RandomAccessFile f = new RandomAccessFile(archivo, "rw");
		f.seek(Lanzador.posicion(url));
		return new OutputStream(){
			public void write(int b) throws IOException{
				f.write(b);
			}
			public void write(byte[] b, int desde, int cuantos) throws IOException{
				f.write(b, desde, cuantos);
			}
			public void close() throws IOException{
				f.close();
			}
		};
	}
}
