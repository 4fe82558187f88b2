package prilarix.tablero;

/**
Clase que almacena los valores necesarios para poder calcular la suma de fichas. Cada bloque es un grupo de fichas del mismo color en una fila o columna.
*/
class Bloque{
	/*Almacena posibles composiciones del bloque empezando de derecha a izquierda. Ej.: sumasLado1[1] indica la suma de las dos fichas que están a la derecha comenzando a contar por la última, es decir, la suma sería la de las dos últimas fichas*/
	public int[] sumasLado1 = {0,0,0,0,0,0,0,0,0,0};
	/*Igual que sumasLado1 pero empezando a contar desde la izquierda.*/
	public int[] sumasLado2 = {0,0,0,0,0,0,0,0,0,0};

	/**
	 * -1 means not yet set. Example for values 3, 4, 5: sumasLado2 = 3, 7, 12 and sumasLado1 = 5,
	 * 9, 12. Entries past the block length keep old values.
	 */
	private int inicio = -1;
	private int fin = -1;
	private int color = -1;

	int getInicio(){
		return inicio;
	}

	int getFin(){
		return fin;
	}

	int getColor(){
		return color;
	}

	void setInicio(int x){
		inicio = x;
	}

	void setFin(int x){
		fin = x;
	}

	void setColor(int x){
		color = x;
	}

}
