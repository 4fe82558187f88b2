package prilarix.tablero;

/**
* Encapsula la lógica del tablero
*/
public class Tablero{

	/**
	 * Ten blocks are reused by every sumarHorizontal and sumarVertical call. A column of 10 cells
	 * holds at most 10 blocks.
	 */
	private Bloque[] bloques = {new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque(),new Bloque()};

	private int cuboActivoX = -1;
	private int cuboActivoY = -1;
	/**
	 * The board is indexed t[x][y]: x is the row, 0 at the top and growing downward, and y is the
	 * column. A cell with valor 0 is empty, and empty cells get color -1.
	 */
	private int dimensionX = 10;
	private int dimensionY = 7;
	private Cubo cuboActual = null;
	/**
	 * getCuboActivo fills and returns this same array each time.
	 */
	private int[] cuboActivo = {-1,-1};
	/**
	* @return la posición x y la posición y del cubo activo
	*/
	public int[] getCuboActivo(){
		cuboActivo[0] = cuboActivoX;
		cuboActivo[1] = cuboActivoY;
		return cuboActivo;
	}
	/*** ACCIONES SOBRE EL TABLERO ***/

	/**
	* Lanza el cubo siguiente al tablero
	*
	* @param t El estado del tablero
	* @param cs El cubo siguiente
	* @return true/false en caso de que haya sido posible lanzar el cubo o no
	*/
	public boolean lanzarCubo(Cubo[][] t, Cubo cs){
		// Comprobamos que no haya un cubo en la zona de salida, si lo hay devolvemos false.
		if(t[0][3].getValor() != 0)
			return false;

		// En caso de que no haya cubo lanzamos el cubo al tablero
		t[0][3].setValor(cs.getValor());
		// Fields are copied rather than the reference, so each board cell stays its own Cubo.
		t[0][3].setColor(cs.getColor());
		t[0][3].setBorrado(cs.getBorrado());
		// New cubes always enter at row 0, column 3.
		this.cuboActivoX = 0;
		this.cuboActivoY = 3;
		//Devolvemos true si se ha lanzado el nuevo cubo
		return true;
	}
	/**
	* Pone el tablero a 0.
	*/
	public void borrarTablero(Cubo[][] t){
		for(int i = 0; i < this.dimensionX; i++)
			for(int j = 0; j < this.dimensionY; j++){
				t[i][j].setValor(0);
				t[i][j].setColor(-1);
				t[i][j].setBorrado(false);
				}
	}
	/**
	* Mueve el cubo activo hacia la izquierda.
	*
	* @param t El tablero
	* @return true/false dependiendo si el movimiento es posible.
	*/
	public boolean mueveIzquierda(Cubo[][] t){

		// Si el cubo activo está en la primera columna o hay algún cubo a la izquierda devolvemos false
		if(this.cuboActivoY < 1) return false;
		if(t[this.cuboActivoX][this.cuboActivoY-1].getValor() != 0) return false;

		// Movemos el cubo a la izquierda
		t[this.cuboActivoX][this.cuboActivoY-1].setValor(t[this.cuboActivoX][this.cuboActivoY].getValor());
		t[this.cuboActivoX][this.cuboActivoY-1].setColor(t[this.cuboActivoX][this.cuboActivoY].getColor());
		t[this.cuboActivoX][this.cuboActivoY-1].setBorrado(t[this.cuboActivoX][this.cuboActivoY].getBorrado());
		// The vacated cell is reset to the empty state: 0, -1, not marked.
		t[this.cuboActivoX][this.cuboActivoY].setValor(0);
		t[this.cuboActivoX][this.cuboActivoY].setColor(-1);
		t[this.cuboActivoX][this.cuboActivoY].setBorrado(false);
		this.cuboActivoY--;

		return true;

	}

	/**
	* Mueve el cubo activo hacia la derecha.
	*
	* @param t El tablero
	* @return true/false dependiendo si el movimiento es posible.
	*/
	public boolean mueveDerecha(Cubo[][] t){

			// Si el cubo activo está en la última columna o hay algún cubo a la derecha devolvemos false
			if(cuboActivoY >= dimensionY-1) return false;
			if(t[cuboActivoX][cuboActivoY+1].getValor() != 0) return false;

			// Movemos el cubo a la derecha
			t[cuboActivoX][cuboActivoY+1].setValor(t[cuboActivoX][cuboActivoY].getValor());
			t[cuboActivoX][cuboActivoY+1].setColor(t[cuboActivoX][cuboActivoY].getColor());
			t[cuboActivoX][cuboActivoY+1].setBorrado(t[cuboActivoX][cuboActivoY].getBorrado());
			t[cuboActivoX][cuboActivoY].setValor(0);
			t[cuboActivoX][cuboActivoY].setColor(-1);
			t[cuboActivoX][cuboActivoY].setBorrado(false);
			cuboActivoY++;

			return true;

	}

	/**
	* Baja el cubo activo el cual está cayendo al calor de la partida.
	*
	* @param t El tablero
	* @return true/false dependiendo si el movimiento es posible.
	*/
	public boolean mueveAbajo(Cubo[][] t){

			// Si el cubo activo está abajo hemos llegado hemos terminado de caer y devolvemos false
			if(this.cuboActivoX >= this.dimensionX-1) return false;
			// Returns false both on the bottom row and when a cube is directly below; the active
			// cube then stays where it is.
			if(t[cuboActivoX+1][cuboActivoY].getValor() != 0) return false;

			// En caso de que no estemos abajo del todo movemos el cubo 1 posición hacia abajo
			t[cuboActivoX+1][cuboActivoY].setValor(t[cuboActivoX][cuboActivoY].getValor());
			t[cuboActivoX+1][cuboActivoY].setColor(t[cuboActivoX][cuboActivoY].getColor());
			t[cuboActivoX+1][cuboActivoY].setBorrado(t[cuboActivoX][cuboActivoY].getBorrado());
			t[cuboActivoX][cuboActivoY].setValor(0);
			t[cuboActivoX][cuboActivoY].setColor(-1);
			t[cuboActivoX][cuboActivoY].setBorrado(false);
			this.cuboActivoX++;

			return true;
	}

	/**
	* Suma la fila y la columna del cubo activo.
	*
	* @return puntos obtenidos
	*/
	public int sumar(Cubo[][] t){
		// The row is scored first, then the column. Scoring only marks cubes as borrado without
		// clearing values, so a cube lying in both lines is counted by both. borrar removes the
		// marked cubes afterwards.
		return this.sumarHorizontal(t,this.cuboActivoX)+this.sumarVertical(t,this.cuboActivoY);
	}

	/**
	* Busca en la fila x dos bloques contiguos de distinto color cuyas sumas
	* junto a la frontera coincidan, marca esos cubos como borrados y devuelve
	* el doble de la suma.
	*/
	private int sumarHorizontal(Cubo[][] t,int x){

		int puntuacion = 0;

		int numBloques =0;
		int bloquenCubos = 0;
		int suma = 0;
		int finA = 0;
		int finD = 0;
		int inicioD = 0;

		// Split the row into blocks of contiguous cubes of one color; an empty cell or a color
		// change starts a new block. sumasLado2 gets running sums from the block's left end.
		for(int j=0; j<this.dimensionY; j++){
			cuboActual = t[x][j];
			if(cuboActual.getValor() != 0){
				if(numBloques == 0){
					numBloques++;
					bloquenCubos = 0;
					suma = 0;
					bloques[numBloques-1].setInicio(j);
				}
				else if(t[x][j-1].getValor() == 0){
					numBloques++;
					bloquenCubos = 0;
					suma = 0;
					bloques[numBloques-1].setInicio(j);
				}
				else if(cuboActual.getColor() != t[x][j-1].getColor()){
					numBloques++;
					bloquenCubos = 0;
					suma = 0;
					bloques[numBloques-1].setInicio(j);
					bloques[numBloques-2].setFin(j-1);
				}
				suma += cuboActual.getValor();
				bloques[numBloques-1].sumasLado2[bloquenCubos] = suma;
				bloquenCubos++;

				finA = j;
			}
			else if(numBloques > 0 && t[x][j-1].getValor() != 0){
				//Un hueco cierra el bloque anterior
				bloques[numBloques-1].setFin(j-1);
			}
		}
		// cuboActual is the last cell of the row. If it holds a cube, the block still open is
		// closed at finA.
		if(numBloques > 0)
			if(cuboActual.getValor() != 0)
				bloques[numBloques-1].setFin(finA);

		// sumasLado1[k] is the sum of the last k+1 cubes of the block, counted from its right end.
		for(int j = 0; j < numBloques; j++){
			suma = 0;
			inicioD = bloques[j].getInicio();
			finD = bloques[j].getFin();
			for(int k = finD; k >= inicioD; k--){
				suma += t[x][k].getValor();
				bloques[j].sumasLado1[Math.abs(k-finD)] = suma;
			}
		}
		if(numBloques>1){
			for(int j = 0; j < numBloques-1; j++){
				// Only blocks with no gap between them are compared.
				if(bloques[j].getFin() == bloques[j+1].getInicio()-1){
					int N = bloques[j].getFin()-bloques[j].getInicio()+1;
					int M = bloques[j+1].getFin() - bloques[j+1].getInicio() + 1;
					boolean encontrar = false;
					int a = N-1;
					int b = 0;
					// Larger left runs are tried first (a from N-1 down) and shorter right runs
					// first (b from 0 up); the first match scores twice its sum. Example: left 2,
					// 3 gives sumasLado1 = 3, 5 and right 5, 1 gives sumasLado2 = 5, 6. Then a =
					// 1, b = 0 matches 5, scores 10 and marks 2, 3 and 5.
					while(a>=0){
						b = 0;
						while(b < M){
							if(bloques[j].sumasLado1[a] == bloques[j+1].sumasLado2[b]){
								int ganancia = 2*bloques[j].sumasLado1[a];
								puntuacion += ganancia; //doble de suma

								int fin = bloques[j].getFin();
								// Marks the a+1 left cubes ending at the border.
								for(int z = fin; z >= fin-a; z--)
									t[x][z].setBorrado(true);
								int inicio = bloques[j+1].getInicio();
								// Marks the b+1 right cubes starting at the border.
								for(int z = inicio; z <= inicio + b; z++)
									t[x][z].setBorrado(true);
								encontrar = true;
								break;
							}
							b++;
						}
						// At most one match per pair of neighbouring blocks, so a middle block can
						// be marked from both sides.
						if(encontrar) break;
						a--;
					}
					//solo es necesario hallar una combinacion
				}
			}
		}

		return puntuacion;
	}

	/**
	* Igual que sumarHorizontal pero sobre la columna y.
	*/
	private int sumarVertical(Cubo[][] t, int y){

		int puntuacion = 0;

		int numBloques =0;
		int bloquenCubos = 0;
		int suma = 0;
		int finA = 0;
		int finD = 0;
		int inicioD = 0;

		for(int j=0; j<this.dimensionX; j++){
			cuboActual = t[j][y];
			if(cuboActual.getValor() != 0){
				if(numBloques == 0){
					numBloques++;
					bloquenCubos = 0;
					suma = 0;
					bloques[numBloques-1].setInicio(j);
				}
				else if(cuboActual.getColor() != t[j-1][y].getColor()){
					numBloques++;
					bloquenCubos = 0;
					suma = 0;
					bloques[numBloques-1].setInicio(j);
					bloques[numBloques-2].setFin(j-1);
				}
				suma += cuboActual.getValor();
				bloques[numBloques-1].sumasLado2[bloquenCubos] = suma;
				bloquenCubos++;

				finA = j;
			}
		}
		// Same as for the row: cuboActual is the column's bottom cell.
		if(numBloques > 0)
			if(cuboActual.getValor() != 0)
				bloques[numBloques-1].setFin(finA);

		for(int j = 0; j < numBloques; j++){
			suma = 0;
			inicioD = bloques[j].getInicio();
			finD = bloques[j].getFin();
			for(int k = finD; k >= inicioD; k--){
				suma += t[k][y].getValor();
				bloques[j].sumasLado1[Math.abs(k-finD)] = suma;
			}
		}
		if(numBloques>1){
			for(int j = 0; j < numBloques-1; j++){
				int N = bloques[j].getFin()-bloques[j].getInicio()+1;
				int M = bloques[j+1].getFin() - bloques[j+1].getInicio() + 1;
				boolean encontrar = false;
				int a = N-1;
				int b = 0;
				while(a>=0){
					b = 0;
					while(b < M){
						if(bloques[j].sumasLado1[a] == bloques[j+1].sumasLado2[b]){
							int ganancia = 2*bloques[j].sumasLado1[a];
							puntuacion += ganancia; //doble de suma

							int fin = bloques[j].getFin();
							for(int z = fin; z >= fin-a; z--)
								t[z][y].setBorrado(true);
							int inicio = bloques[j+1].getInicio();
							for(int z = inicio; z <= inicio + b; z++)
								t[z][y].setBorrado(true);
							encontrar = true;
							break;
						}
						b++;
					}
					if(encontrar) break;
					a--;
				}
				//solo es necesario hallar una combinacion
			}
		}

		return puntuacion;
	}

	/**
	 * Clears every cell marked borrado. Scoring only marks, so this must run before
	 * compactarTablero lets cubes fall into the gaps.
	 */
	public void borrar(Cubo[][] t){

		for(int x = 0; x < this.dimensionX; x++){
			for(int y = 0; y < this.dimensionY; y++){
				if(t[x][y].getBorrado()){
					t[x][y].setValor(0);
					t[x][y].setColor(-1);
					t[x][y].setBorrado(false);
				}
			}
		}

	}

	/**
	 * Rows are scanned from the second-last upward, so cubes below have already fallen and each
	 * cube lands on settled ones. The bottom row never moves. Moved cubes are flagged compactado
	 * for sumarCascada.
	 */
	public void compactarTablero(Cubo[][] t){

		int distancia = 0;
		
		//El recorrido es de abajo hacia arriba y de izquierda a derecha
		for(int x = this.dimensionX-2; x >= 0; x--)
			for(int y = 0; y < this.dimensionY; y++){
				//Si hay algún cubo movemos el cubo hacia abajo comprobando la distancia
				if(t[x][y].getValor() != 0){
					distancia = 0;
					// Count the empty cells straight below. A cube at row 5 with rows 6 to 8 empty
					// and row 9 filled gets distancia 3 and ends at row 8.
					while(x+distancia+1 < this.dimensionX){
						if(t[x+distancia+1][y].getValor() !=0) break;
						distancia++;
					}
					//Si la distancia es mayor que 0 podemos mover el cubo de [x][y] a distancia posiciones más abajo
					if(distancia > 0){
						t[x+distancia][y].setValor(t[x][y].getValor());
						t[x+distancia][y].setColor(t[x][y].getColor());
						t[x+distancia][y].setBorrado(t[x][y].getBorrado());
						t[x+distancia][y].setCompactado(true);
						t[x][y].setValor(0);
						t[x][y].setColor(-1);
						t[x][y].setBorrado(false);
					}
				}
			}
	}

	/**
	 * Scores each row and column holding a cube moved by compactarTablero once, rows before
	 * columns. It then clears every compactado flag so the next cascade only counts new moves.
	 */
	public int sumarCascada(Cubo[][] t){

		boolean[] sumarFilas = {false,false,false,false,false,false,false,false,false,false};
		boolean[] sumarColumnas = {false,false,false,false,false,false,false};
		int puntuacion = 0;
		
		for(int x=0; x<this.dimensionX; x++)
			for(int y=0; y<this.dimensionY; y++)
				if(t[x][y].getCompactado()){
					sumarFilas[x] = true;
					sumarColumnas[y] = true;
				}
		for(int x=0; x<this.dimensionX; x++)
			if(sumarFilas[x] == true) puntuacion += this.sumarHorizontal(t,x);

		for(int y=0; y<this.dimensionY; y++)
			if(sumarColumnas[y] == true) puntuacion += this.sumarVertical(t,y);

		for(int x = 0; x < this.dimensionX; x++)
			for(int y = 0; y < this.dimensionY; y++)
				if(t[x][y].getCompactado()==true)
					t[x][y].setCompactado(false);

		return puntuacion;
	}

}
