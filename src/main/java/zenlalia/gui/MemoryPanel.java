/*
 * Pairs a DrawMemory view with a vertical scroll bar whose value counts lines while the view's
 * position counts items, converting between them through getCountPerLine. smallReset sizes the bar
 * from the data memory and syncs it to the view, and reset also returns to the start. The listener
 * moves the view and repaints whenever the bar's value changes.
 */
package zenlalia.gui;

import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import zenlalia.core.ProcessorCore;
import zenlalia.core.memory.DataMemory;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class MemoryPanel extends JPanel
{

    JScrollBar scroll;
    DrawMemory dm;
    ProcessorModel model;

    public MemoryPanel(ProcessorModel model)
    {
        dm = new DrawMemory(model);
        this.model = model;
        scroll = new JScrollBar(JScrollBar.VERTICAL);

        scroll.setSize(16, 100);

        scroll.setMinimum(0);

        scroll.addAdjustmentListener(new AL(this));

        // Needs dm and model assigned first, since smallReset reads both.
        reset();

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        add(dm);
        add(scroll);

        this.setPreferredSize(new Dimension(200, 100));
    }

    public void reset()
    {
        smallReset();
        // Setting the value fires the listener only when it changes, so the view is moved to 0 too.
        scroll.setValue(0);
        setPosition(0);
    }


    public void setPosition(int index)
    {
        dm.setPosition(index);
    }

    public void incrementPosition(int count)
    {
        dm.setPosition(dm.getPosition() + count);
    }

    public int getPosition()
    {
        return dm.getPosition();
    }

    public void smallReset()
    {

        ProcessorCore processorCore = model.getProcessorCore();
        DataMemory data = processorCore.getData();

        // With 1024 items at 16 per line the maximum is 64; with a visible amount of 1 the bar
        // reaches value 63.
        scroll.setMaximum(data.getSize() / dm.getCountPerLine());

        scroll.setVisibleAmount(1);

        scroll.setBlockIncrement(8);

        // Integer division rounds down: position 50 at 16 per line sets value 3, which, if it
        // changes the value, moves the view to item 48.
        scroll.setValue(dm.getPosition() / dm.getCountPerLine());

    }

    protected class AL implements AdjustmentListener
    {

        MemoryPanel mp;

        public AL(MemoryPanel mp)
        {
            this.mp = mp;
        }

        @Override
        public void adjustmentValueChanged(AdjustmentEvent e)
        {
            mp.dm.setPosition(e.getValue() * dm.getCountPerLine());
            mp.repaint();
        }
    }
}
