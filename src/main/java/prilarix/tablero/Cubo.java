package prilarix.tablero;

/**
*Clase que guarda los datos de cada cubo, sabiendo en todo momento qué valor tiene cada pieza, cuál es el color y si está borrado o no.
*/
public class Cubo {
	/**
	*Color del cubo
	*/
	private int color = 0;
	/**
	*Valor del cubo
	*/
	private int valor = 0;
	/**
	*Cubo borrado o no
	*/
	private boolean borrado = false;
	/**
	*Indica si el cubo se movió al compactar el tablero
	*/
	private boolean compactado = false;
	/**
	*@return Valor del color
	*/
	public int getColor(){return color;}
	/**
	*@return Valor de la figura
	*/
	public int getValor(){return valor;}
	/**
	*@return true si está borrado, false en otro caso
	*/
	public boolean getBorrado(){return borrado;}
	/**
	*@return true si el cubo se movió al compactar el tablero, false en otro caso
	*/
	public boolean getCompactado(){return compactado;}
	/**
	*@param c color
	*/
	public void setColor(int c){color = c;}
	/**
	*@param v valor
	*/
	public void setValor(int v){valor = v;}
	/**
	*@param b borrado
	*/
	public void setBorrado(boolean b){borrado = b;}
	/**
	*@param c compactado
	*/
	public void setCompactado(boolean c){compactado = c;}
}
