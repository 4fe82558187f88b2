/*
 * Options screen where keys 1 to 3 choose a difficulty and keys 4 and 5 turn sound on or off.
 * cargarImagenes must succeed before the canvas is painted, because paint and liberar use the
 * images and sound it loads. Each choosing key stores its value, blinks the matching indicator,
 * returns to the initial menu and frees every loaded resource, so the screen needs another
 * cargarImagenes before it is shown again. The choices stay in fields read through getDificultad
 * and getSonido.
 */
package prilarix.vista.menu;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaSound;

import prilarix.midlet.Prilarix;
import prilarix.sonido.Sonidos;
import prilarix.vista.Graficos;

public class MenuOpciones extends Canvas {
    private Prilarix juego;
    private Image imagen;
    private Image cuboclaro,cubooscuro;
    private Image activado,desactivado;
    /**
     * Drawn in the sound slot during the hidden phase of the sound blink.
     */
    private Image apagado; //uso esta para lo del sonido
    private MediaSound sonOpcion;

    /**
     * Starts at 1 and sonido at true until a key changes them; paint lights the left, middle or
     * right cube for 1, 2 or any other value.
     */
    private int dificultad=1;
    private boolean sonido=true;
    /**
     * While true, each flag hides its indicator: parpadeoD leaves out the light cube, parpadeoS
     * replaces the on/off icon with apagado.
     */
    private boolean parpadeoS,parpadeoD;

//------------------------------------------------------------------------------
    public MenuOpciones(Prilarix j) {
        juego = j;
        setSoftLabel(SOFT_KEY_1, "* Ayuda");
        setSoftLabel(SOFT_KEY_2, "# Salir");

    }

    /**
     * Each image and the click sound is addressed by juego.SP plus one juego.posiciones entry; any
     * exception returns false, leaving fields loaded before the failure assigned.
     */
    public boolean cargarImagenes(){
    MediaImage ima;
        try{
            //IMAGEN DE FONDO
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[19]);
            ima.use();
            imagen =ima.getImage();

             //IMAGEN CUBO CLARO
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[9]);
            ima.use();
            cuboclaro = ima.getImage();
              //IMAGEN CUBO OSCURO
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[10]);
            ima.use();
            cubooscuro = ima.getImage();

            //IMAGEN ON
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[0]);
            ima.use();
            activado = ima.getImage();
             //IMAGEN OFF
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[11]);
            ima.use();
            desactivado = ima.getImage();
            //IMAGEN VACIA
            ima = MediaManager.getImage(juego.SP + "pos="+juego.posiciones[1]);
            ima.use();
            apagado = ima.getImage();

            //sonidos
            sonOpcion = Sonidos.getInstancia().cargarSonido(juego.posiciones[33]);

            return true;
        }catch(Exception e){return false;}

    }
//------------------------------------------------------------------------------
    public void paint(Graphics g) {
        g.lock();
        g.setColor(Graficos.plateado);
        // Fills a 128 by 130 area with silver before the three dark cubes at x 9, 48 and 87.
        g.fillRect(0, 0, 128,130);
        g.drawImage(cubooscuro,9,41); //cubo oscuro 1
        g.drawImage(cubooscuro,48,41); //cubo oscuro 2
        g.drawImage(cubooscuro,87,41); //cubo oscuro 3
        if(!parpadeoD){
            if(dificultad==1) //me indica que opcion esta y dibujo un cubo claro encima si es la que esta marcada
                g.drawImage(cuboclaro,9,41);
            else if(dificultad==2)
                g.drawImage(cuboclaro,48,41);
            else g.drawImage(cuboclaro,87,41);
        }
        if(parpadeoS) g.drawImage(apagado,12,94);
        else
        if(sonido) g.drawImage(activado,12,94); //habilitado
        else g.drawImage(desactivado,12,94); //deshabilitado

        // The background goes last, at the origin, over the cubes and the icon.
        g.drawImage(imagen, 0, 0);
        g.unlock(true);
    }

//------------------------------------------------------------------------------
    public void processEvent(int tipo, int tecla) {

        // Choosing keys first blink, which repaints with the loaded images, and only afterwards
        // call liberar, which disposes them.
        if(tipo == Display.KEY_PRESSED_EVENT) {
            if(tecla==Display.KEY_SOFT2||tecla==Display.KEY_POUND){
                juego.ponerMenuInicial();
                this.liberar();
            }
            if(tecla==Display.KEY_SOFT1||tecla==Display.KEY_ASTERISK){
                juego.ponerMenuAyudaOpciones();
                this.liberar();
            }
            if(tecla==Display.KEY_1){ //uno
                dificultad=1;
                parpadearDif();
                juego.ponerMenuInicial();
                this.liberar();
            }
            if(tecla==Display.KEY_2){ //dos
                dificultad=2;
                parpadearDif();
                juego.ponerMenuInicial();
                this.liberar();
            }
            if(tecla==Display.KEY_3){ //tres
                dificultad=3;
                parpadearDif();
               
                juego.ponerMenuInicial();
                this.liberar();
            }
            if(tecla==Display.KEY_4){ //cuatro
                sonido=true;
                parpadearSon();
                juego.ponerMenuInicial();
                this.liberar();
            }
             // sonido is already false when parpadearSon checks it, so key 5 plays no click while
             // key 4 does.
             if(tecla==Display.KEY_5){ //cinco
                 sonido=false;
                 parpadearSon();
                 juego.ponerMenuInicial();
                 this.liberar();
            }
        }
    }

    /**
     * Three 500 ms steps (shown, hidden, shown) hold processEvent for about 1.5 seconds before the
     * screen changes.
     */
    private void parpadearDif(){
        if(sonido) Sonidos.getInstancia().tocar(sonOpcion);
        try{
            parpadeoD=false;
            repaint();
            Thread.sleep(500);
            parpadeoD=true;
            repaint();
            Thread.sleep(500);
            parpadeoD=false;
            repaint();
            Thread.sleep(500);
        }catch(Exception e){}
    }

    /**
     * Same three-step, 1.5 second blink for the sound icon, with apagado in the middle step.
     */
    private void parpadearSon(){
        if(sonido) Sonidos.getInstancia().tocar(sonOpcion);
        try{
            parpadeoS=false;
            repaint();
            Thread.sleep(500);
            parpadeoS=true;
            repaint();
            Thread.sleep(500);
            parpadeoS=false;
            repaint();
            Thread.sleep(500);
        }catch(Exception e){}

    }

    /**
     * Still valid after liberar, which frees only images and sound.
     */
    public int getDificultad(){
        return dificultad;
    }

    public boolean getSonido(){
        return sonido;
    }

    /**
     * After this, paint must not run until cargarImagenes has reloaded all six images and the
     * sound.
     */
    private void liberar(){
        imagen.dispose();
        cuboclaro.dispose();
        cubooscuro.dispose();
        activado.dispose();
        desactivado.dispose();
        apagado.dispose();

        sonOpcion.unuse();
        sonOpcion.dispose();
    }
}
