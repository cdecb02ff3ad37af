/*
 * A gutter drawn beside a JTextArea. Each row shows the line number, or a 4-digit hex address in
 * teal when the core's data memory marks that line; a click toggles a breakpoint on the row. When
 * enabled and a processor core exists, it overlays each line where a program instruction begins
 * with that instruction's index in blue. SetMyTextArea must run before any painting or clicks,
 * because row count, sizing and breakpoint lookup all read textArea. Each paint first resizes
 * through MakePanel, then draws the background and the rows.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import zenlalia.MacroInstruction;
import zenlalia.core.memory.ProgramMemory;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class BorderPanel extends JPanel {
    /**
     * Keyed by 1-based line number; the shown code always stores null values, so only the presence
     * of a key matters.
     */
    private HashMap<Integer, MacroInstruction> breakPoints;

    private ProcessorModel model;

    public BorderPanel(ProcessorModel model) {
        this.model = model;

        Font font = new Font("Courier New", Font.PLAIN, 11);
        this.setFont(font);

        addMouseListener(new ClickListener(this));

        breakPoints = new HashMap<Integer, MacroInstruction>();
    }

    public int getRowCount() {
        return this.textArea.getLineCount();
    }

    /**
     * The number of decimal digits needed for the row count: 99 rows gives ceil(log10(100)) = 2,
     * and 100 rows gives ceil(log10(101)) = 3.
     */
    public int getWidthPanel() {
        return (int) Math.ceil(Math.log10(getRowCount() + 1));
    }

    private int getHeightChar() {
        return getFontMetrics(getFont()).getHeight();
    }

    public int getWidthChar(char ch) {
        return getFontMetrics(getFont()).charWidth(ch);
    }

    /**
     * The width is fixed at five widths of the character '8' (widthPanel 3 plus 2). The height is
     * the larger of the text area's heights but at least 10000 pixels. The preferred size is reset
     * only when that height differs from the current one.
     */
    public void MakePanel() {
        int widthPanel = 3;
        int widthChar = getFontMetrics(getFont()).charWidth('8');

        int height = Math.max(textArea.getPreferredSize().height, textArea.getHeight());

        height = Math.max(10000, height);

        if (height != getPreferredSize().getHeight()) {
            setPreferredSize(new Dimension((widthPanel + 2) * widthChar, height));
        }
    }

    public void paint(Graphics g) {

        MakePanel();

        Dimension d = this.getPreferredSize();

        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, d.width, d.height);


        g.setColor(Color.GRAY);

        g.drawLine(d.width - 1, 0, d.width - 1, d.height);

        DrawRows(g);
    }

    private boolean showPC = true;

    public void setShowProgramCounterLines(boolean pc) {
        showPC = pc;
    }

    public boolean getShowProgramCounterLines() {
        return showPC;
    }

    /**
     * Rows are 1-based, with the text baseline at heightChar*i - 4; e.g. with a line height of 14,
     * row 3 has its baseline at y 38. The breakpoint marker is a red 30x9 box with a green dot,
     * starting 12 pixels above the row bottom.
     */
    private void DrawRows(Graphics g) {

        boolean pc = this.showPC;
        if (this.model.getProcessorCore() == null || this.model.getProcessorCore() == null) {
            pc = false;
        }

        int rowCount = this.getRowCount();
        int heightChar = getFontMetrics(this.getFont()).getHeight();
        int widthChar = this.getWidthChar('8');
        getWidthPanel();

        g.setFont(this.getFont());
        g.setColor(Color.BLACK);
        int i = 1;

        for (; i <= rowCount; i++) {
            if (isBreakPoint(i)) {
                g.setColor(Color.RED);
                g.fillRect(4, (heightChar * i) - 12, 30, 9);
                g.setColor(Color.GREEN);
                g.fillRect(7, (heightChar * i) - 9, 3, 3);
            }

            // The data memory is asked with the 0-based row index; -1 means no address is marked
            // for that line, so the plain line number is shown.
            int adresa = this.model.getProcessorCore() == null ? -1
                    : this.model.getProcessorCore().getData().getMarkAddress(i - 1);
            String cislo;
            if (adresa == -1) {
                cislo = String.valueOf(i);
                g.setColor(Color.BLACK);
            }
            else {
                cislo = this.hexaPadLeft(adresa, 4);
                g.setColor(Color.getHSBColor(0.5f, 0.5f, 0.4f));
            }
            // Right-aligns the label: x = panel width - characters * width of '8' - 3.
            g.drawString(cislo, getPreferredSize().width - (cislo.length() * widthChar) - 3, (heightChar * i) - 4);
        }

        // For each code-memory instruction, this finds its 1-based first line, blanks the label
        // area, redraws any breakpoint marker and writes the instruction's index. If neighbouring
        // instructions start on the same line, only the first one is drawn. Painting stops at the
        // first instruction whose line lies past the last row.
        if (pc) {
            ProgramMemory code = model.getProcessorCore().getCode();
            int lastrow = -1;
            for (int i1 = 0; i1 < code.getCount(); i1++) {
                int radek = code.getMI(i1).getLineBegin() + 1;
                if (radek > rowCount) { return; }

                if (lastrow == radek) continue;
                lastrow = radek;
                g.setColor(Color.LIGHT_GRAY);
                g.fillRect(0, (heightChar * radek) - 12, 33, 9);

                if (isBreakPoint(radek)) {
                    g.setColor(Color.RED);
                    g.fillRect(4, (heightChar * radek) - 12, 30, 9);
                    g.setColor(Color.GREEN);
                    g.fillRect(7, (heightChar * radek) - 9, 3, 3);
                    g.setColor(Color.BLACK);
                }

                String cislo = String.valueOf(i1);
                g.setColor(Color.BLUE);
                g.drawString(cislo, getPreferredSize().width - (cislo.length() * widthChar) - 3,
                        (heightChar * radek) - 4);
            }
        }
    }


    /**
     * Pads with leading zeros to at least place digits and keeps longer strings whole: value 26
     * with place 4 gives "001a".
     */
    private String hexaPadLeft(int value, int place) {
        String hod = Integer.toHexString(value);
        for (int i = place - hod.length(); i > 0; i--) {
            hod = '0' + hod;
        }
        return hod;
    }



    JTextArea textArea;

    /**
     * Takes the text area's font so the gutter rows line up with the text lines, then sets a
     * provisional width before MakePanel fixes the final size.
     */
    public void SetMyTextArea(JTextArea area) {
        textArea = area;
        this.setFont(textArea.getFont());
        this.setPreferredSize(new Dimension(this.getWidthChar('8') * 2, textArea.getPreferredSize().height));
        MakePanel();
    }

    public class ClickListener implements MouseListener {
        private BorderPanel bp;

        public ClickListener(BorderPanel bp) {
            this.bp = bp;
        }

        public void mouseClicked(MouseEvent e) {
            bp.setBreakPoint(e.getY());
            bp.repaint();
        }

        public void mousePressed(MouseEvent e) {}

        public void mouseReleased(MouseEvent e) {}

        public void mouseEntered(MouseEvent e) {}

        public void mouseExited(MouseEvent e) {}

    }


    public void setBreakPoint(int top) {
        top = top / this.getHeightChar();
        if ((top >= this.textArea.getLineCount()) || (top < 0)) { return; }

        Integer i = top + 1;

        if (breakPoints.containsKey(i)) {
            breakPoints.remove(i);
        }
        else {
            breakPoints.put(i, null);
        }
    }

    public boolean isBreakPoint(int line) {
        return breakPoints.containsKey(line);
    }
}
