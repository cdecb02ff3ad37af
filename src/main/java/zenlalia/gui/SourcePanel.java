/*
 * Source code editor with undo and redo that highlights the instructions currently in the
 * processor's pipelines. Each pipeline stage gets its own colour. Every paint also repaints the
 * attached border panel. Highlighting is rebuilt from scratch on each call to resetHighlighting,
 * using the macro instructions that the core reports for each stage position.
 */
package zenlalia.gui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import zenlalia.Instruction;
import zenlalia.MacroInstruction;
import zenlalia.core.Pipeline;
import zenlalia.core.ProcessorCore;
import zenlalia.instructions.misc.INop;

/**
 *
 * Implementace panelu s zdrojovým kódem s možností Redo/Undo
 * 
 */
public class SourcePanel extends JTextArea {
    /**
     * Collects every undoable edit made to the document, and Undo and Redo replay them.
     */
    UndoManager manager;
    ProcessorCore core;
    private BorderPanel bPanel;

    public SourcePanel(ProcessorCore core){

         /**
         * Inicializace panelu se zdrojovým kódem.
         */
        this.core = core;

        this.manager = new UndoManager();
        this.getDocument().addUndoableEditListener(this.manager);
        Font font = new Font("Courier New", Font.PLAIN, 11);
        this.setFont(font);

        this.setLineWrap(false);
        this.setTabSize(3);

        
    }

    /**
     * Metoda provedoucí operaci Undo
     */
    public void Undo(){
        try {
            this.manager.undo();
        } catch(CannotUndoException e) {
            // Signals with a beep instead of failing when there is nothing left to undo.
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * Metoda provedoucí operaci Redo
     */
    public void Redo() {
     try {
        this.manager.redo();
     } catch(CannotRedoException e) {
         Toolkit.getDefaultToolkit().beep();
      }
    }

    /**
     * Must be called before the first paint, because paint repaints this panel unconditionally.
     */
    public void SetMyBorderPanel(BorderPanel bp){
        this.bPanel = bp;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g); 
        bPanel.repaint();
    }
    
 
     /**
     * Metoda provádějící vykreslení zvýraznění začátku instrukcí v aktuálním
     * kroku simulace - s ohledem na barvy aktuálních stupňů pipelinů.
     */
    public void resetHighlighting() {
        if (this.core == null){
            return;
        }

        Highlighter hl = this.getHighlighter();
        // The array is indexed by stage position, and each entry holds at most one instruction per
        // pipeline.
        MacroInstruction[] mis =  this.core.getMacroInstructions();
        Highlighter.HighlightPainter painter;

        // Pro jistotu
        Instruction ins = new INop();

        // smazání hihglightu
        hl.removeAllHighlights();

        for (int j=0; j < this.core.getPipelines().count(); j++) {
            Pipeline pip = this.core.getPipelines().getPipeline(j);
            // Walks the stages from the last to the first. Each instruction found is highlighted
            // over its parsed source range in the colour of its stage.
            for (int i=(pip.length()-1); i >=0 ; i--) {
                if (mis !=null && mis[i] !=null && mis[i].getInstruction(j) !=null)
                {
                    painter = new DefaultHighlighter.DefaultHighlightPainter(DrawPipelines.hashColor(pip.stupen(i)));
                    ins = mis[i].getInstruction(j);
                    try {
                        hl.addHighlight(ins.getParseBegin(), ins.getParseEnd(), painter);
                    } catch (BadLocationException ex) {}
                }
            }
        }

        // Formátování u kurzoru
        if (mis != null && mis[0] != null){
            try {
                this.setCaretPosition(ins.getParseBegin());
            } catch (Exception ex) {}
        }
    }

}
