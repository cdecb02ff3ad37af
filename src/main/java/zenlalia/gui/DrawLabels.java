/*
 * A dialog that lists the model's data labels, one row per label, in the form "0x" + 4-digit hex
 * value + " : " + name. Rows alternate light and dark gray. The list stays empty until resetValues
 * is called, and each later call rebuilds it from the current label set. The list sits in a
 * one-cell panel inside a scroll pane.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import zenlalia.Label;
import zenlalia.LabelSet;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class DrawLabels extends JDialog {
    protected JList jList;

    private JPanel jPanel;
    private JScrollPane jScrollPanel;

    private ProcessorModel model;

    public DrawLabels(Frame parent, boolean modal, ProcessorModel model) {
        super(parent, modal);
        this.model = model;
        jList = new JList();
        jScrollPanel = new JScrollPane();
        jPanel = new JPanel();
        this.jPanel.setLayout(new GridLayout(1, 1));
        this.jPanel.add(this.jList);
        this.setTitle(Localisation.getString("dataLabelAddress"));
        Font font = new Font("Courier New", Font.PLAIN, 11);
        this.jList.setFont(font);
        jList.setCellRenderer(new MyCellRenderer());

        this.setSize(200, 200);
        this.jScrollPanel.setViewportView(this.jPanel);
        this.add(jScrollPanel);
    }

    /**
     * Rebuilds the rows in label-set index order and replaces the list's data. A label named buf
     * with value 26 becomes "0x001a : buf".
     */
    public void resetValues() {
        ArrayList<String> al = new ArrayList<String>(128);
        LabelSet labelSet = this.model.getLabelDataSet();
        for (int i = 0; i < labelSet.size(); i++) {
            Label lab = labelSet.getLabel(i);
            String str;
            str = "0x" + padLeft(Integer.toHexString(lab.getValue()), 4, '0');
            str += " : " + lab.getName();
            al.add(str);
        }
        this.jList.setListData(al.toArray());
    }

    /**
     * Inserts the character at the front until the text has place characters; values already that
     * long or longer are returned unchanged.
     */
    private String padLeft(String value, int place, char znak) {
        StringBuilder hod = new StringBuilder(value);

        for (int i = place - value.length(); i > 0; i--) {
            hod.insert(0, znak);
        }
        return hod.toString();
    }

    /**
     * Even rows get light gray and odd rows gray. Because this runs after the default renderer,
     * the selection highlight is overwritten for String rows; other values keep the default look.
     */
    private static class MyCellRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            if (!(value instanceof String)) return this;

            if ((index & 1) == 0)
                setBackground(Color.LIGHT_GRAY);
            else
                setBackground(Color.GRAY);

            return this;
        }
    }

}
