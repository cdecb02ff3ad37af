/*
 * Shows the pipeline drawing beside a vertical scroll bar, and keeps the bar's range and position
 * in step with the number of items drawn. The constructor links the drawing back to this panel so
 * that it can read the scroll position through getScrollValue. Any adjustment of the bar, whether
 * by the user or by the set and increment methods, triggers a repaint of the whole panel.
 */
package zenlalia.gui;

import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class PipelinesPanel extends JPanel {
  DrawPipelines dp;
  JScrollBar scroll;

  ProcessorModel model;

  public PipelinesPanel(ProcessorModel model) {

    this.model = model;
    dp = new DrawPipelines(model);
    scroll = new JScrollBar(JScrollBar.VERTICAL);
    scroll.setSize(16, 100);
    // Repainting on every value change is what makes the drawing follow the bar.
    scroll.addAdjustmentListener(new AL(this));
    setLayout(new BorderLayout());
    this.add(dp,BorderLayout.CENTER);
    this.add(scroll,BorderLayout.EAST);
    this.ResetScrollBar();
    this.SetScrollBar(0,0);
    dp.SetMyPipelinesPanel(this);
  }

  public int getScrollValue() {
    return this.scroll.getValue();
  }

  /**
   * Collapses the bar to an empty range at position 0, with a block step of one item.
   */
  public void ResetScrollBar() {
    scroll.setMinimum(0);
    scroll.setMaximum(0);
    scroll.setValue(0);
    scroll.setVisibleAmount(0);
    scroll.setBlockIncrement(1);
  }

  /** Set ScrollBar values:
   * @param   pocet   - celkový počet položek
   * @param   stranka - velikost viditelné stránky
   */
  public void SetScrollBar(int pocet, int stranka){
    // A negative item count is ignored, and the bar is left unchanged.
    if (pocet < 0){
      return;
    }
    int str = scroll.getVisibleAmount();
    int max = scroll.getMaximum();
    // Nothing is touched when both the count and the page size already match, so no adjustment
    // event fires.
    if ((max == pocet) && (str == stranka)){
      return;
    }
    scroll.setMinimum(0);
    if (max != pocet){
      scroll.setMaximum(pocet);
    }
    if (stranka != str){
      scroll.setVisibleAmount(stranka);
    }
    int val = scroll.getValue();
    // Shifts the position by the change in item count, which keeps the view at the same distance
    // from the end. For example, with a maximum of 10 at value 4, a new count of 12 gives a value
    // of 12-10+4 = 6.
    scroll.setValue(pocet-max+val);
  }

  /** Incrementuj value o count
   */
  public void IncrementScrollBar(int count) {
    // The bar's model clamps the result to its range, so overshooting stops at the ends.
    scroll.setValue(scroll.getValue()+count);
  }

  /** Akce posloupnosti na scroolbaru
   */
  protected class AL implements AdjustmentListener {
    PipelinesPanel pp;
 
    public AL(PipelinesPanel pp) {
      this.pp = pp;
    }
 
    public void adjustmentValueChanged(AdjustmentEvent e) {
      pp.repaint();
    }
  }

}
