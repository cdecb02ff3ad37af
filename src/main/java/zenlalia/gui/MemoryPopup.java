/*
 * Context menu for the memory panel with two groups of check items, where exactly one item per
 * group stays ticked: data type (Byte, Word, DWord, Float) and number system (Decimal,
 * Hexadecimal). Each handler clears its group and re-ticks the clicked item, so clicking a ticked
 * item does not untick it. It then maps the label to the matching enum on the panel's DrawMemory,
 * recomputes the scroll range and repaints.
 */
package zenlalia.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class MemoryPopup extends JPopupMenu
{

    private JCheckBoxMenuItem jCheckByte;
    private JCheckBoxMenuItem jCheckDWord;
    private JCheckBoxMenuItem jCheckDecimal;
    private JCheckBoxMenuItem jCheckFloat;
    private JCheckBoxMenuItem jCheckHexadecimal;
    private JCheckBoxMenuItem jCheckWord;
    private MemoryPanel mp;

    public MemoryPopup(MemoryPanel mp)
    {
        this.mp = mp;
        // Registering as the panel's component popup makes the platform popup gesture on the panel
        // open this menu.
        this.mp.setComponentPopupMenu(this);

        jCheckByte = new JCheckBoxMenuItem();
        jCheckWord = new JCheckBoxMenuItem();
        jCheckDWord = new JCheckBoxMenuItem();
        jCheckFloat = new JCheckBoxMenuItem();
        jCheckDecimal = new JCheckBoxMenuItem();
        jCheckHexadecimal = new JCheckBoxMenuItem();

        jCheckByte.setText("Byte");
        jCheckByte.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckByte);

        jCheckWord.setText("Word");
        jCheckWord.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckWord);

        jCheckDWord.setText("DWord");
        jCheckDWord.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckDWord);

        jCheckFloat.setText("Float");
        jCheckFloat.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckFloat);

        add(new JSeparator());

        jCheckDecimal.setText("Decimal");
        jCheckDecimal.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckSystemActionPerformed(evt);
            }
        });
        add(jCheckDecimal);

        jCheckHexadecimal.setText("Hexadecimal");
        jCheckHexadecimal.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jCheckSystemActionPerformed(evt);
            }
        });
        add(jCheckHexadecimal);

        // These ticks only set the initial display and do not write the view's type or number
        // system.
        jCheckByte.setState(true);
        jCheckHexadecimal.setState(true);
    }

    private void jCheckSystemActionPerformed(ActionEvent evt)
    {
        systemItems(false);
        JCheckBoxMenuItem check = (JCheckBoxMenuItem) evt.getSource();
        check.setState(true);
        // Matching is case-insensitive on the item label, so the labels set above must stay in
        // step with these strings; an unmatched label still gets ticked but leaves the setting
        // alone.
        if (check.getText().compareToIgnoreCase("decimal") == 0)
        {
            mp.dm.showSystem = ShowSystem.Decimal;
        }
        else if (check.getText().compareToIgnoreCase("hexadecimal") == 0)
        {
            mp.dm.showSystem = ShowSystem.Hexadecimal;
        }
        // Rebuilds the scroll range and value from the current position before repainting in the
        // new format.
        mp.smallReset();
        mp.repaint();
    }

    private void jCheckTypeActionPerformed(ActionEvent evt)
    {
        typeItems(false);
        JCheckBoxMenuItem check = (JCheckBoxMenuItem) evt.getSource();
        check.setState(true);
        // Same label matching as the number-system handler; a type change can alter items per
        // line, and smallReset below re-derives the scroll bar from it.
        if (check.getText().compareToIgnoreCase("byte") == 0)
        {
            mp.dm.showType = ShowType.Byte;

        }
        else if (check.getText().compareToIgnoreCase("word") == 0)
        {
            mp.dm.showType = ShowType.Word;
        }
        else if (check.getText().compareToIgnoreCase("dword") == 0)
        {
            mp.dm.showType = ShowType.DWord;
        }
        else if (check.getText().compareToIgnoreCase("float") == 0)
        {
            mp.dm.showType = ShowType.Float;
        }
        mp.smallReset();
        mp.repaint();
    }

    private void typeItems(boolean state)
    {
        jCheckByte.setState(state);
        jCheckWord.setState(state);
        jCheckDWord.setState(state);
        jCheckFloat.setState(state);
    }

    private void systemItems(boolean state)
    {
        jCheckDecimal.setState(state);
        jCheckHexadecimal.setState(state);
    }
}
