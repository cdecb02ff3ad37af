/*
 * Lists every register of every set in AllRegisterSets, one line each, in a monospaced list that
 * resetValues rebuilds. Each line is the name padded to 4 characters, then either the float value
 * padded to 20 or the integer value padded to 10 followed by its hex zero-padded to 8. Modified
 * registers get a trailing " !", and the cell renderer paints those lines red.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterF;
import zenlalia.core.registers.RegisterSet;

public class DrawRegisters extends JPanel
{


    public DrawRegisters()
    {

        super();
        setLayout(new GridLayout(1, 1));
        // jList comes from a field initialiser, which runs after super() and before the rest of
        // this constructor, so it already exists here.
        add(jList);

        Font font = new Font("Courier New", Font.PLAIN, 11);
        jList.setFont(font);
        jList.setCellRenderer(new MyCellRenderer());
    }

    public void resetValues()
    {
        ArrayList<String> al = new ArrayList<String>(128);
        for (int i = 0; i < AllRegisterSets.getSingleton().size(); i++)
        {
            RegisterSet rs = AllRegisterSets.getSingleton().getRegisterSet(i);
            for (int j = 0; j < rs.size(); j++)
            {
                Register r = rs.getRegister(j);
                // For a register R1 holding 42 this yields two spaces, R1 and a colon, then 42
                // right-aligned in 10 columns, a space and 0000002a.
                String str = padLeft(r.getName(), 4, ' ') + ":";
                if (r instanceof RegisterF)
                {
                    str += padLeft(Float.toString(r.getFloat()), 20, ' ');
                }
                else
                {
                    str += padLeft(Long.toString(r.getValue()), 10, ' ') + " ";
                    str += padLeft(Long.toHexString(r.getValue()), 8, '0');
                }
                if (r.isModified())
                {
                    str += " !";
                }
                al.add(str);
            }
        }
        jList.setListData(al.toArray());
    }

    /**
     * Prepends znak until the text is place characters long; longer text, such as the 16-digit hex
     * of a negative value, is returned unchanged.
     */
    private String padLeft(String value, int place, char znak)
    {
        StringBuilder hod = new StringBuilder(value);
        for (int i = place - value.length(); i > 0; i--)
        {
            hod.insert(0, znak);
        }
        return hod.toString();
    }
    protected JList jList = new JList();

    private JScrollBar scroll;

    public void setScrollBar(JScrollBar scroll)
    {
        this.scroll = scroll;
    }

    private static class MyCellRenderer extends DefaultListCellRenderer
    {

        private static final long serialVersionUID = -8637094754012256178L;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            // Colour is set after the default setup, so modified lines stay red and the others
            // black even when selected.
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof String)
            {
                String s = (String) value;
                if (s.endsWith("!"))
                {
                    setForeground(Color.RED);
                }
                else
                {
                    setForeground(Color.BLACK);
                }
            }
            return this;
        }
    }
}
