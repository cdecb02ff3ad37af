/*
 * Paints a dump of the processor core's data memory in 12-pixel rows, starting at a line-aligned
 * position. Each row shows its hex address, then values of 1, 2 or 4 bytes (chosen by showType),
 * in hex, or in decimal or float otherwise (chosen by showSystem). Addresses found in the memory's
 * access list are drawn in red. The data memory is taken from the model once, in the constructor,
 * so the processor core must already exist then.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import zenlalia.MemoryException;
import zenlalia.core.memory.DataMemory;
import zenlalia.instructions.isa.configurations.ProcessorModel;


public class DrawMemory extends JPanel {
    /**
     * The first address shown; setPosition keeps it a multiple of the line width, but changing
     * showSystem afterwards does not realign it.
     */
    int position;

    public ShowType showType = ShowType.Byte;

    public ShowSystem showSystem = ShowSystem.Hexadecimal;

    private DataMemory dataMemModel;

    public DrawMemory(ProcessorModel model) {
        dataMemModel = model.getProcessorCore().getData();
        Font font = new Font("Courier New", Font.PLAIN, 11);
        this.setFont(font);
        this.setPosition(0);
        setPreferredSize(new Dimension(200, 24));
    }

    /**
     * Clamps the position, then rounds it down to a line start: with size 256 and 8 per line, 300
     * becomes 255 and then 248.
     */
    public void setPosition(int position) {
        int size = dataMemModel.getSize();
        if (position > size) position = size - 1;
        if (position < 0) position = 0;

        this.position = (position / getCountPerLine()) * getCountPerLine();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Decimal shows 4 bytes per line; every other system shows 8.
     */
    public int getCountPerLine() {
        switch (showSystem) {
            case Decimal:
                return 4;
            default:
                return 8;
        }
    }

    public void paint(Graphics g) {

        int from = position;

        int size = dataMemModel.getSize();
        // Draws as many rows as both remaining complete lines and panel height allow: size 256,
        // from 240, 8 per line gives 2 lines; a height of 100 allows 8 rows; so 2 rows are drawn.
        int max = Math.min((size - from) / getCountPerLine(), getHeight() / 12);

        g.setColor(Color.GRAY);
        g.drawRect(0, 0, this.getWidth(), this.getHeight() - 2);

        for (int pos = 0; pos < max; pos++) {
            if ((pos & 1) == 0)
                g.setColor(Color.getHSBColor(0.5f, 0.5f, 0.4f));
            else
                g.setColor(Color.getHSBColor(0.5f, 0.5f, 0.5f));

            g.fillRect(1, (pos * 12) + 3, this.getWidth() - 1, 12);

            g.setColor(Color.BLACK);
            this.drawMemoryLine(g, 44, (pos + 1) * 12, (pos * getCountPerLine()) + from);
        }

    }

    /**
     * The line holds count/place values, each in a column multX = 120*place/count pixels wide;
     * e.g. hex words give 4 values 30 pixels apart, right-aligned at 7 pixels per character.
     */
    private void drawMemoryLine(Graphics g, int posX, int posY, int from) {
        int count = getCountPerLine();
        int mezera = 0;

        int value = 0;
        int place = this.getPlace();
        int countVar = count / place;
        int multX = (15 * place * 8) / count;

        // Values whose index is at least count/2 shift right by 2 pixels, e.g. columns 4 to 7 in
        // the hex byte view.
        for (int pos = 0; pos < countVar; pos++) {
            if (pos >= (count / 2))
                mezera = 2;
            else
                mezera = 0;
            int position;

            try {
                position = (pos * place) + from;
                value = this.dataMemModel.getU(position, place);

                if (dataMemModel.containsListAccessAddress(position))
                    g.setColor(Color.RED);
                else
                    g.setColor(Color.BLACK);

                String hod;
                if (showSystem == ShowSystem.Hexadecimal)
                    hod = this.hexaPadLeft(value, place * 2);
                else if (showType == ShowType.Float) {
                    float f = Float.intBitsToFloat(value);
                    hod = Float.toString(f);
                }
                else
                    hod = Integer.toString(value);
                g.drawString(hod, ((pos + 1) * multX) - (hod.length() * 7) + posX + mezera, posY);

            }
            catch (MemoryException e) {
            }

        }

        g.setColor(Color.BLACK);
        g.drawString(hexaPadLeft(from, 4) + ':', 4, posY);

    }

    private String hexaPadLeft(int value, int place) {
        String hod = Integer.toHexString(value);

        for (int i = place - hod.length(); i > 0; i--) {
            hod = '0' + hod;
        }
        return hod;
    }

    /**
     * Bytes per value: 1 for Byte, 2 for Word, and 4 for DWord or any other type.
     */
    private int getPlace() {
        switch (this.showType) {
            case Byte:
                return 1;
            case Word:
                return 2;
            default:
                return 4;
            case DWord:
                return 4;
        }
    }
}
