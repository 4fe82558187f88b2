package prilarix.util;

import java.util.Random;

public class Util{
    private static Random rnd = new Random();
    /*Constructor privado simulando una clase abstracta*/
    private Util(){}
    /*Método que calcula un número entero aleatorio entre 0 (incluido) y max (excluido)*/
    static public int getRandomInt(int max){
        return Math.abs(rnd.nextInt() % max);
    }
}
