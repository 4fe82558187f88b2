/*
 * Runs a falling-number-cube game on a 10-row by 7-column grid and draws it on the canvas. run, on
 * its own thread, ticks about every 50 ms: it moves the active cube through Tablero, scores and
 * clears matches, advances the level and counts the clock. processEvent only sets flags such as
 * izda, drcha, parar and ciclosMover, which the next tick reads. run marks what changed with dirty
 * flags, and paint draws only those regions and then clears the flags. cargarImagenes and
 * inicializar must run before the thread starts, because inicializar sets primerPintado and places
 * the first cube.
 */
package prilarix.vista;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaSound;

import prilarix.midlet.Prilarix;
import prilarix.sonido.Sonidos;
import prilarix.tablero.Cubo;
import prilarix.tablero.Tablero;
import prilarix.util.Util;

public class Pantalla extends Canvas implements Runnable{
	/*Tamaño de la pantalla*/    
	public final int alto = 130;
	public final int ancho = 128;
	/*Juego*/
	private Prilarix juego;
	/*Imagenes*/
	private Image[] numeros;
	private Image niv;
	private Image punt;
	private Image tiem;
	private Image emocion;
	private Image estrella;
	/**
	 * Two entries from getCuboActivo, used as row then column of the active cube.
	 */
	private int[] coord;
	/*Puntos y nivel*/
	private int[] puntosNivel = new int[]{0,50,100,200,400,600,800,1000,1200};
    /*Sonidos*/
    private MediaSound puntuarS;
    private MediaSound finCaidaS;
    private MediaSound finPartidaS;
    private MediaSound pasarNivelS;
	/*Tablero y cubos*/
	private Cubo[][] rejilla;
	private Tablero tablero;
    /**
     * Left pixel edge of the grid; cells are 12 px, so 7 columns span 84 px, from x 41 to 124.
     */
    private int x0 = 41;
    /**
     * Left pixel edge of the four side-panel boxes.
     */
    private int xc0 = 2;
	/**
	 * Number of colour choices for generarCubo; inicializar stores colores+1, so colores 3 allows
	 * all four colours.
	 */
	private int numColores = 4;
	public int puntos;
	public int minutos;
	public int segundos;
	private int nivel;
	/**
	 * Tick counter; falls, horizontal moves and the clock are all keyed to its remainders.
	 */
	private int ciclos;
	private int ciclosMover; //Cada cuantos ciclos bajo el cubo
	/**
	 * Active cube row/column before (i) and after (f) a tick, so pintarTableroMovido redraws only
	 * those two cells.
	 */
	private int xi,yi,xf,yf;
	/*Threads*/
	private int duracionCiclo = 50;
	/*Flags*/
	private boolean sonido;
	private boolean jugando;
	public boolean ayuda;
	/**
	 * Request to redraw the cells marked for deletion; parpadeando picks whether they show as
	 * cubes or as empty background.
	 */
	private boolean parpadear;
	private boolean parpadeando;
	/**
	 * Request to redraw the whole grid.
	 */
	private boolean entero;
	private boolean movido;
	public boolean primerPintado;
	private boolean siguienteModificado;
	private boolean tiempoModificado;
	private boolean puntosModificados;
	private boolean nivelModificado;
	/**
	 * Set when a cube lands, so the next tick launches the preview cube.
	 */
	private boolean lanzar;
	private boolean izda;
	private boolean drcha;
	/**
	 * While key 2 is held, no horizontal or downward move happens.
	 */
	private boolean parar;

	/**
	 * Timing fields: t1/t2/tC time a paint, t3 marks the start of a tick, tiempoTomado sets the
	 * sleep; tA and tB only record values.
	 */
	private long t1,t2,tiempoTomado,t3,t4,tA,tB,tC;

	/**
	 * Preview cube shown in the first box; inicializar and run pass it to lanzarCubo and then
	 * generate new values into it.
	 */
	private Cubo siguiente;

	/**
	 * The grid is filled with Cubo instances here, so the paint and move code never finds a null
	 * cell.
	 */
	public Pantalla(Prilarix juego){
		this.t1 = 0;
        this.t2 = 0;
        this.tiempoTomado = 0;
		this.t3 = 0;
        this.t4 = 0;
        this.tA = 0;
        this.tB = 0;
        this.tC = 0;
		this.juego = juego;
		this.rejilla = new Cubo[10][7];
		this.siguiente = new Cubo();
		this.tablero = new Tablero();
		this.crearTablero();
		this.setSoftLabel(Frame.SOFT_KEY_1,"* Ayuda");
		this.setSoftLabel(Frame.SOFT_KEY_2,"# Salir");
	}
	/*Metodo que carga las imagenes*/
	public boolean cargarImagenes(){
		// Indexed by cube value 1..9; slot 0 stays empty because pintarCubo draws no image for
		// value 0.
		this.numeros = new Image[10];
		try{
			// Each resource is named by juego.SP plus "pos=" and an entry of juego.posiciones; the
			// digit images use non-consecutive indexes, so each slot keeps its own index.
			MediaImage mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[29]);
			mediaImg.use();
            this.numeros[1] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[23]);
			mediaImg.use();
            this.numeros[2] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[28]);
			mediaImg.use();
            this.numeros[3] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[22]);
			mediaImg.use();
            this.numeros[4] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[21]);
			mediaImg.use();
            this.numeros[5] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[26]);
			mediaImg.use();
            this.numeros[6] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[27]);
			mediaImg.use();
            this.numeros[7] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[25]);
			mediaImg.use();
            this.numeros[8] = mediaImg.getImage();
			mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[24]);
			mediaImg.use();
            this.numeros[9] = mediaImg.getImage();
            mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[30]);
			mediaImg.use();
            this.niv = mediaImg.getImage();
            mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[32]);
			mediaImg.use();
            this.tiem = mediaImg.getImage();
            mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[31]);
			mediaImg.use();
            this.punt = mediaImg.getImage();
            mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[39]);
			mediaImg.use();
            this.emocion = mediaImg.getImage();
            mediaImg = MediaManager.getImage(juego.SP+"pos="+juego.posiciones[40]);
			mediaImg.use();
            this.estrella = mediaImg.getImage();

            // Sounds are loaded through the Sonidos singleton and played only when sonido is true.
            this.puntuarS = Sonidos.getInstancia().cargarSonido(juego.posiciones[34]);
            this.pasarNivelS = Sonidos.getInstancia().cargarSonido(juego.posiciones[35]);
            this.finCaidaS = Sonidos.getInstancia().cargarSonido(juego.posiciones[36]);
            this.finPartidaS = Sonidos.getInstancia().cargarSonido(juego.posiciones[37]);
			return true;
		}catch(Exception e){
			// Any failure returns false; fields loaded before it keep their values.
			return false;
		}

	}
	/*Metodo paint que pinta la pantalla*/
	public void paint(Graphics g){
		g.lock();
		this.t1 = System.currentTimeMillis();
		// The first paint after inicializar draws the whole screen; later paints draw only the
		// flagged regions.
		if(this.primerPintado){
			this.pintarFondo(g);
			this.pintarCuadros(g);
			this.pintarNivel(g);
			this.pintarTablero(g);
			this.pintarPuntos(g);
			this.pintarSiguiente(g);
			this.pintarTiempo(g);
			this.primerPintado = false;
		}
		// Only one grid update happens per paint, with priority movido, then parpadear, then
		// entero; a flag whose branch is skipped stays set for a later paint.
		if(this.movido){
			this.pintarTableroMovido(g);
			this.movido = false;
		}else if(this.parpadear){
			this.pintarTableroParpadeando(g);
			this.parpadear = false;
		}else if(this.entero){
			this.pintarTablero(g);
			this.entero = false;
			}

		if(this.siguienteModificado){
			this.pintarSiguiente(g);
			this.siguienteModificado = false;
		}
		if(this.puntosModificados){
			this.pintarPuntos(g);
			this.puntosModificados = false;
		}
		if(this.tiempoModificado){
			this.pintarTiempo(g);
			this.tiempoModificado = false;
		}
		// pintarTexto covers the grid with the level message; the grid comes back once run sets
		// entero after pasarNivel.
		if(this.nivelModificado){
			this.pintarNivel(g);
			this.pintarTexto(g);
			this.nivelModificado = false;
        }

        this.t2 = System.currentTimeMillis();
        this.tC = this.t2- this.t1;

		g.unlock(true);
	}
	/*Metodo que procesa los eventos*/
	public void processEvent(int type, int code){
		// Left/right flags stay set until release; run acts on them every second tick.
		if(type == com.nttdocomo.ui.Display.KEY_PRESSED_EVENT){
			if(code==com.nttdocomo.ui.Display.KEY_LEFT || code==com.nttdocomo.ui.Display.KEY_4){
				this.izda = true;
			}
			if(code==com.nttdocomo.ui.Display.KEY_RIGHT || code==com.nttdocomo.ui.Display.KEY_6){
				this.drcha = true;
			}
			if(code==com.nttdocomo.ui.Display.KEY_2){
				this.parar = true ;
			}			
			if(code==com.nttdocomo.ui.Display.KEY_DOWN || code==com.nttdocomo.ui.Display.KEY_8){
				// Holding down sets a fall every 4 ticks (about 200 ms); release restores the
				// level speed.
				this.ciclosMover = 4 ;
			}			
			// Direction flags and fall speed are reset so nothing moves on its own when play
			// resumes; while ayuda is true, run skips ticks.
			if(code==com.nttdocomo.ui.Display.KEY_SOFT1 || code==com.nttdocomo.ui.Display.KEY_ASTERISK){
				this.ayuda = true;
				this.izda = false;
				this.drcha = false;
				this.ciclosMover = this.ciclosCaida();
				juego.ponerMenuAyudaJuego();
			}
			// Clearing jugando ends run's loop after the current pass, which then plays the end
			// sound and opens the end menu.
			if(code==com.nttdocomo.ui.Display.KEY_SOFT2 || code==com.nttdocomo.ui.Display.KEY_POUND){
                System.out.println("Pille el evento");
				this.jugando = false;
			}									
		}		
		if(type == com.nttdocomo.ui.Display.KEY_RELEASED_EVENT){
			if(code==com.nttdocomo.ui.Display.KEY_LEFT || code==com.nttdocomo.ui.Display.KEY_4){
				this.izda = false;
			}
			if(code==com.nttdocomo.ui.Display.KEY_RIGHT || code==com.nttdocomo.ui.Display.KEY_6){
				this.drcha = false;
			}
			if(code==com.nttdocomo.ui.Display.KEY_2){
				this.parar = false ;
			}			
			if(code==com.nttdocomo.ui.Display.KEY_DOWN || code==com.nttdocomo.ui.Display.KEY_8){
				this.ciclosMover = this.ciclosCaida() ;
			}			
		}

	}
	/*Método que inicializa la pantalla*/
	public void inicializar(int colores, boolean sonido, int nivel){
		this.nivel = nivel;
		this.numColores = colores + 1;
		this.sonido = sonido;
		this.puntos = 0;
		this.minutos = 0;
		this.segundos = 0;
		// Starting at 1 means the first tick does not line up with the fall interval.
		this.ciclos = 1;
		
		this.jugando = true;
		this.ayuda = false;
		this.izda = false;
		this.drcha = false;
		this.parar = false;
		this.parpadear = false;
		this.parpadeando = false;		
		this.primerPintado = true;
		this.entero = false;
		this.movido = false;
		this.siguienteModificado = false;
		this.tiempoModificado = false;
		this.puntosModificados = false;
		this.nivelModificado = false;
		this.lanzar = false;
		this.xi = this.xf = this.yi = this.yf = 0;
		// Must follow the nivel assignment, since ciclosCaida reads nivel.
		this.ciclosMover = this.ciclosCaida();
		
		// Clear the grid, launch one cube, then fill the preview, so a cube is already falling
		// when run starts.
		this.tablero.borrarTablero(this.rejilla);
		this.generarCubo(this.siguiente);
		this.tablero.lanzarCubo(this.rejilla,this.siguiente);
		this.generarCubo(this.siguiente);
		
		
	}
	/**
	 * Stores the value as given, unlike inicializar, which adds 1.
	 */
	public void setNumColores(int colores){
		this.numColores = colores;
	}
	public int getNumColores(){
		return this.numColores;
	}
	public void setNivel(int nivel){
		this.nivel = nivel;
	}
	public int getNivel(){
		return this.nivel;
	}
	public void setSonido(boolean sonido){
		this.sonido = sonido;
	} 
	public boolean getSonido(){
		return this.sonido;
	}
	private void pintarFondo(Graphics g){
		g.setColor(Graficos.anaranjado);
		g.fillRect(0,0,ancho+1,alto+1);
	}
	private void pintarCuadros(Graphics g){
		g.drawImage(this.emocion,0,1);
		g.setColor(Graficos.negro);
		// Boxes at y 14, 41, 68 and 95 (27 px apart) hold the preview, level, points and time.
		g.drawRect(this.xc0,14,35,25);
		g.setColor(Graficos.negro);
		g.drawRect(this.xc0,41,35,25);
		g.setColor(Graficos.negro);
		g.drawRect(this.xc0,68,35,25);
		g.setColor(Graficos.negro);
		g.drawRect(this.xc0,95,35,25);

		// Side and bottom borders of the grid; the bottom at y 120 is 10 rows of 12 px.
		g.drawLine(this.x0-1,0,this.x0-1,10*12);
		g.drawLine(this.x0+84,0,this.x0+84,10*12);
		g.drawLine(this.x0-1,10*12,this.x0+84,10*12);
	}
	private void pintarSiguiente(Graphics g){
		g.setColor(Graficos.plateado);
		// Clears the inside of the preview box (34x24), then draws a 10x10 colour square with the
		// digit image over it.
		g.fillRect(this.xc0 + 0x1,15,0x22,0x18);
		g.setColor(this.siguiente.getColor());
		g.fillRect(this.xc0+0xd,22,0xa,0xa);
		g.drawImage(this.numeros[this.siguiente.getValor()],this.xc0 + 0xc,0x15);

	}
	private void pintarNivel(Graphics g){
		String nivel = Integer.toString(this.nivel);
		g.drawImage(this.niv,this.xc0+1,42);
		g.setColor(Graficos.negro);
		g.setFont(Graficos.med);
		// Centres the text in the 36 px box: a string 12 px wide starts at xc0+12.
		g.drawString(nivel,this.xc0+(36-Graficos.med.stringWidth(nivel))/2,64);
	}
	private void pintarPuntos(Graphics g){
		String puntos = Integer.toString(this.puntos);
		g.drawImage(this.punt,this.xc0+1,69);
		g.setColor(Graficos.negro);
		g.setFont(Graficos.med);
		g.drawString(puntos,this.xc0+(36-Graficos.med.stringWidth(puntos))/2,91);		
	}
	private void pintarTiempo(Graphics g){
		g.drawImage(this.tiem,this.xc0+1,96);
		String min = "";
		String seg = "";
		// Pads to two digits, so 5 shows as "05".
		if(this.minutos > 9 )
			min = Integer.toString(this.minutos);
		else
			min = "0" + Integer.toString(this.minutos);

		if(this.segundos > 9 )
			seg = Integer.toString(this.segundos);
		else
			seg = "0" + Integer.toString(this.segundos);
		g.setColor(Graficos.blanco);
		g.setFont(Graficos.med);
		String tiempo = min + ":" + seg;
		// Centres the time string on x=21.
		g.drawString(tiempo,21-(Graficos.med.stringWidth(tiempo)/2),117);		
	}
	private void pintarTablero(Graphics g){
		for(int fila=0; fila<10; fila++){
			for(int col=0; col<7; col++){
				this.pintarCubo(g,this.rejilla[fila][col],col,fila);
			}
		}
	}
	private void pintarTableroParpadeando(Graphics g){
		for(int fila = 0; fila < 10; fila++){
			for(int col = 0; col < 7; col++){
				// Only cells marked for deletion are touched: parpadeando true shows the cube,
				// false paints empty background.
				if(this.rejilla[fila][col].getBorrado()){
					if(this.parpadeando)
						this.pintarCubo(g,this.rejilla[fila][col],col,fila);
					else{
						g.setColor(Graficos.plateado);
						g.fillRect(this.x0+col*12,fila*12,12,12);
					}
				}
			}
		}
	}
	private void pintarTableroMovido(Graphics g){
		// pintarCubo takes column before row, so yi is passed first.
		this.pintarCubo(g,this.rejilla[this.xi][this.yi],this.yi,this.xi);
		this.pintarCubo(g,this.rejilla[this.xf][this.yf],this.yf,this.xf);
	}
	private void pintarCubo(Graphics g, Cubo cubo, int col, int fila){
		// Value 0 is an empty cell and gets the full 12x12 background; other cells get a 10x10
		// colour square inset 1 px plus the digit image.
		if(cubo.getValor() == 0){
				g.setColor(Graficos.plateado);
				g.fillRect(this.x0+col*12,fila*12,12,12);
		}else{
			g.setColor(cubo.getColor());
			g.fillRect(this.x0+1+col*12,fila*12+1,10,10);
			g.drawImage(this.numeros[cubo.getValor()],this.x0+col*12,fila*12);
		}
	}
	private void pintarTexto(Graphics g){
		g.setColor(Graficos.plateado);
		// Covers the 84x120 grid area before drawing the message.
		g.fillRect(this.x0,0,84,120);
		g.setColor(Graficos.amarillo);
		g.setFont(Graficos.med);
		// Level 9 is the highest; run stops advancing once nivel reaches 9.
		if(this.nivel==9){
			g.drawString("¡¡¡BRAVO!!!",this.x0+(84-Graficos.med.stringWidth("¡¡¡BRAVO!!!"))/2,12);
			g.setColor(Graficos.negro);
			g.drawString("HAS LLEGADO",this.x0+(84-Graficos.med.stringWidth("HAS LLEGADO"))/2,91);
			g.drawString("AL MAXIMO",this.x0+(84-Graficos.med.stringWidth("AL MAXIMO"))/2,103);
			g.drawString("NIVEL",this.x0+(84-Graficos.med.stringWidth("NIVEL"))/2,115);
			g.drawImage(this.estrella,this.x0+13,13);
		}else{
			g.drawString("¡¡¡BIEN!!!",this.x0+(84-Graficos.med.stringWidth("¡¡¡BIEN!!!"))/2,25);
			g.setColor(Graficos.negro);
			g.drawString("HAS",this.x0+(84-Graficos.med.stringWidth("HAS"))/2,55);
			g.drawString("CONSEGUIDO",this.x0+(84-Graficos.med.stringWidth("CONSEGUIDO"))/2,70);
			g.drawString("EL NIVEL",this.x0+(84-Graficos.med.stringWidth("EL NIVEL"))/2,85);
			g.setFont(Graficos.gra);
			g.drawString(Integer.toString(this.nivel),this.x0+40,105);
		}

	}
	private void crearTablero(){
		for(int fila=0; fila<10; fila++)
			for(int col=0; col<7; col++)
				this.rejilla[fila][col] = new Cubo();
	}
	private void generarCubo(Cubo cubo){
		// Value is 1..9; the colour index is 0..numColores-1, and an index above 3 matches no
		// branch, so the cube keeps its previous colour.
		cubo.setValor(Util.getRandomInt(9)+1);
		int rnd = Util.getRandomInt(this.numColores);
		if(rnd == 0)
			cubo.setColor(Graficos.azul);
		else if(rnd == 1)
			cubo.setColor(Graficos.amarillo);
		else if(rnd == 2)
			cubo.setColor(Graficos.rojo);
		else if(rnd == 3)
			cubo.setColor(Graficos.blanco);
	}
	public void run(){
		while(this.jugando){
			if(!this.ayuda){
				this.t3 = System.currentTimeMillis();
				// Position before this tick's moves, compared with the position after them to
				// decide on movido.
				this.coord = this.tablero.getCuboActivo();
				this.xi = this.coord[0];
				this.yi = this.coord[1];
				if(this.lanzar){
					// A failed launch ends the game; the preview is still regenerated and flagged.
					if(!this.tablero.lanzarCubo(this.rejilla,this.siguiente))
						this.jugando = false;
					this.generarCubo(this.siguiente);
					this.siguienteModificado = true;
					this.lanzar = false;
				}
				// Horizontal moves happen only on even ticks, about every 100 ms while a key is
				// held.
				if(!this.parar && this.izda && (this.ciclos%2 == 0))
					this.tablero.mueveIzquierda(this.rejilla);
				if(!this.parar && this.drcha && (this.ciclos%2 == 0))
					this.tablero.mueveDerecha(this.rejilla);
				// Falls every ciclosMover ticks: at level 1 that is 24 ticks, about 1.2 s.
				if(!this.parar && ( this.ciclos % this.ciclosMover == 0))
					if(!this.tablero.mueveAbajo(this.rejilla)){
						if(this.sonido)
                            Sonidos.getInstancia().tocar(this.finCaidaS);
						int puntos = this.tablero.sumar(this.rejilla);
						// Chain loop: blink and score the match, delete and compact, redraw the
						// grid, pause 500 ms, then check the compacted grid for new matches until
						// sumarCascada returns 0.
						while(puntos != 0){//Hay algo atrapado
							if(this.sonido)
								Sonidos.getInstancia().tocar(this.puntuarS);

							this.parpadear(puntos);	
							this.tablero.borrar(this.rejilla);//borrar y poner en 0, cambia el flag
							this.tablero.compactarTablero(this.rejilla);
							this.entero = true;
							this.repaint();
							try{
								Thread.sleep(500);
							}catch(Exception e){}
							puntos = this.tablero.sumarCascada(this.rejilla);
						}
						if(this.nivel<9){
							// Threshold comes from puntosNivel by current level: at nivel 2 the
							// player needs 100 points to pass.
							if(this.puntos >= this.puntosNivel[this.nivel]){//Pasar de nivel
								this.pasarNivel();								
								this.entero = true;
							}
						}		
						this.lanzar = true;
					}		

				this.coord = this.tablero.getCuboActivo();
				this.xf = this.coord[0];
				this.yf = this.coord[1];
				// Only a change of position triggers the two-cell redraw.
				if(this.xi != this.xf || this.yi != this.yf)
					this.movido = true;
                this.tB = System.currentTimeMillis() - this.t3;
				this.repaint();

				this.ciclos++;
				// 20 ticks of 50 ms make one second of game clock; it counts ticks, not wall time,
				// so long ticks and help pauses do not advance it.
				if(this.ciclos%20 == 0){//Tiempo de ciclos*50ms
					if(this.segundos == 59){//Cada minuto
						this.minutos++;
						this.segundos = 0;
					}else{
						this.segundos++;
					}
					this.tiempoModificado = true;
				}
				// Includes any blink and level pauses, in which case the loop yields instead of
				// sleeping.
				this.tiempoTomado = System.currentTimeMillis() - this.t3;
                this.tA = this.tiempoTomado;
			}

			try{
				// In help the loop only sleeps 1 s per pass and updates nothing.
				if(this.ayuda)//No actualizar nada
					Thread.sleep(1000);
				else if(this.tiempoTomado < this.duracionCiclo){
					Thread.sleep(this.duracionCiclo-this.tiempoTomado);
				}else//No le di tiempo para dormir
					Thread.yield();
			}catch(Exception e){System.out.println("Exception sleep");}
		}//Fin del juego

		if(this.sonido)
			Sonidos.getInstancia().tocar(this.finPartidaS);

		this.juego.ponerMenuTerminado();
	}
	/**
	 * Three repaints: hide the deleted cells, show them 500 ms later, then hide them again another
	 * 500 ms later as the points are added, blocking the game thread about 1 s.
	 */
	private void parpadear(int incremento){
		try{
			this.parpadeando = false;
			this.parpadear = true;
			this.repaint();
			Thread.sleep(500);
			this.parpadeando = true;
			this.parpadear = true;
			this.repaint();
			Thread.sleep(500);
			this.parpadeando = false;
			this.puntos += incremento;
			this.parpadear = true;
			this.puntosModificados = true;
			this.repaint();
		}catch(Exception e){System.out.println("Exception sleep");}
	}
	/**
	 * Clears the grid, raises the level, shows the message and holds it 3 s on the game thread;
	 * entero is cleared so the message is not drawn over, and run sets it afterwards to redraw the
	 * grid.
	 */
	private void pasarNivel(){
		try{
			this.tablero.borrarTablero(this.rejilla);
			this.nivel++;
			this.nivelModificado = true;
			this.entero = false;
			if(this.sonido)
				Sonidos.getInstancia().tocar(this.pasarNivelS);

			this.repaint();
			this.ciclosMover = this.ciclosCaida();
			Thread.sleep(3000);
		}catch(Exception e){System.out.println("Exception sleep");}
	}
	/**
	 * Fall interval in ticks: (13 - nivel)*2, so level 1 gives 24 and level 9 gives 8.
	 */
	private int ciclosCaida(){
		return (13 - this.nivel)*2;
	}
    
}
