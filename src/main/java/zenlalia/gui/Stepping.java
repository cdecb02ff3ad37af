/*
 * Background thread that runs the simulation step by step, pausing between steps. The loop ends in
 * one of three cases. The first is when the main panel reports that no further step is possible.
 * The second is when endStepping is called from another thread. The third is when the "pc"
 * register of set "V" reaches the breakpoint. It then sets a status message and asks the main
 * panel to repaint.
 */
package zenlalia.gui;

import zenlalia.core.AllRegisterSets;
import zenlalia.gui.main.MainPanel;

/**
 *
 * Vlákno zajišťující spouštění simulace v krokovacím režimu
 * 
 */
public class Stepping extends Thread{
    private int pauseTime,breakPoint;
    /**
     * Volatile, so a stop request made from another thread is seen by the loop.
     */
    private volatile boolean stop;
    private MainPanel mp;

    /**
     * Základní konstruktor
     */
    public Stepping(MainPanel mp){
        // Defaults to a 200 ms pause and no breakpoint, because -1 never matches.
        this(mp,200,-1);
    }

    /**
     * Konstruktor, který dovoluje zadat dobu pauzy mezi jednotlivými kroky
     */
    public Stepping(MainPanel mp,int pauseTime){
        this(mp,pauseTime,-1);
    }

    /**
     * Hlavní konstruktor - dovoluje zadat pauzu mezi jednotlivými kroky a breakpoint
     */
    public Stepping(MainPanel mp,int pauseTime, int breakPoint){
        super();

        this.pauseTime = pauseTime;
        this.mp = mp;
        this.breakPoint = breakPoint;
        this.setName("Pause thread");
    }

    @Override public void run(){
        boolean vliwStop = false;
        // Clearing the flag here means a stop requested before the thread starts is discarded.
        this.stop = false;

        do {
            try {
                // With a positive pause, each step is run with the flag set to true; with no
                // pause, it is run with the flag set to false. The pause is re-read on every pass,
                // so setPauseTime takes effect on the next step.
                if (this.pauseTime > 0){
                    vliwStop = !mp.oneStep(true);
                    
                }
                else {
                    vliwStop = !mp.oneStep(false);
                }

                sleep(this.pauseTime);
            } catch (InterruptedException ex) {
                System.err.println("Intern\ufffd chyba - p\ufffded\ufffdasn\ufffd vzbuzen\ufffd \ufffdasova\ufffd");
            }
    
            // The breakpoint is checked after the step and the pause, so the step that reaches it
            // has already been executed.
            if (this.breakPoint >= 0 && AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("pc").getValue()==this.breakPoint){
                this.stop = true;
            }
        }
        while (!this.stop && !vliwStop);
        this.stop = true;
        // The end-of-program message takes precedence over the stop message when both conditions
        // hold.
        if (vliwStop) mp.setStatusText(Localisation.getString("endOfProgram"));
        else if (this.stop)
        mp.setStatusText(Localisation.getString("stopProgram"));
        mp.callRepaint();

    }

    /**
     * Utelnutí programu
     */
    public void endStepping(){
        this.stop = true;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    /**
     * Nastavení délky pauzy mezi instukcemi
     *
     * @param pauseTime
     */
    public void setPauseTime(int pauseTime) {
        // A negative pause is stored as 0, which switches to the no-pause mode of oneStep.
        if (pauseTime < 0) {
            pauseTime = 0;
        }
        this.pauseTime = pauseTime;
    }

}
