/*
 * Paints the processor core's pipelines in a Swing panel, using one of two layouts chosen by
 * style. paint clears the panel to gray and sets a 10-point font. In stream style it then draws
 * one row per pipeline, with each stage shown as its name above the instruction held there. Stairs
 * style is the initial one and hands off to drawStairsStyle, which lays recent macro-instructions
 * out as bands against clock columns. That method passes its scroll range to the PipelinesPanel
 * given through SetMyPipelinesPanel and reads the scroll value back to choose the bands shown.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import zenlalia.MacroInstruction;
import zenlalia.core.Pipeline;
import zenlalia.core.Pipelines;
import zenlalia.core.ProcessorCore;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class DrawPipelines extends JPanel
{

    enum Style
    {
        STREAMSTYLE, STAIRSSTYLE
    }
    private ProcessorCore core;
    private Style style = Style.STAIRSSTYLE;

    public DrawPipelines(ProcessorModel model)
    {
        this.core = model.getProcessorCore();
    }

    public void setStreamStyle()
    {
        style = Style.STREAMSTYLE;
    }

    public void setStairsStyle()
    {
        style = Style.STAIRSSTYLE;
    }

    /**
     * Receives the scroll range computed in stairs style and supplies the scroll offset; it must
     * be set before a stairs-style paint, which calls it directly.
     */
    private PipelinesPanel pipelinesPanel = null;

    public void SetMyPipelinesPanel(PipelinesPanel sb)
    {
        pipelinesPanel = sb;
    }

    public void switchStyle()
    {
        switch (style)
        {
            case STREAMSTYLE:
                style = Style.STAIRSSTYLE;
                break;
            case STAIRSSTYLE:
                style = Style.STREAMSTYLE;
                break;
        }
    }

    @Override
    public void paint(Graphics g)
    {
        // The background is filled before the null check, so a panel with no core still shows as
        // plain gray.
        int width = this.getWidth();
        int height = this.getHeight();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, width, height);
        if (core == null)
        {
            return;
        }
        Font f = g.getFont();
        Font f2 = f.deriveFont(10f);
        g.setFont(f2);
        int h = g.getFontMetrics().getHeight();
        String nothing = "NOP";
        switch (style)
        {
            case STREAMSTYLE:
                MacroInstruction[] mis = core.getMacroInstructions();
                // Each pipeline gets a band three line heights tall starting at y 30; with h 13
                // the rows sit at 30, 69 and 108, and drawPartPipe puts each stage name 16 px
                // above its row.
                for (int i = 0; i < core.getPipelines().count(); i++)
                {
                    Pipeline pip = core.getPipelines().getPipeline(i);
                    int pozY = 30 + i * 3 * h;
                    g.setColor(Color.BLACK);
                    g.drawLine(10, pozY + h / 2 + 2, 70 + (pip.length() - 1) * 120, pozY + h / 2 + 2);
                    drawRecText(g, "Pipeline " + (i + 1), Color.BLACK, Color.ORANGE, 10, pozY);
                    for (int j = 0; j < pip.length(); j++)
                    {
                        String text;
                        // The macro-instruction array is indexed by stage j and its instruction by
                        // pipeline i, so a non-null array needs an entry for every stage of the
                        // longest pipeline; any null level shows as NOP.
                        if (mis == null || mis[j] == null || mis[j].getInstruction(i) == null)
                        {
                            text = nothing;
                        }
                        else
                        {
                            text = mis[j].getInstruction(i).toString();
                        }
                        // Stage boxes start at x 70 and are 120 px apart, so stage 2 lands at 310,
                        // which is also where the track line above ends for a three-stage
                        // pipeline.
                        drawPartPipe(g, pip.stupen(j), text, Color.BLACK, Color.getHSBColor(.7f, .7f, 1f), 70 + j * 120, pozY);
                    }
                }
                break;
            case STAIRSSTYLE:
                drawStairsStyle(g);
                break;
        }

    }

    /**
     * Draws the last macro-instructions as horizontal bands, with index 0 at the bottom and higher
     * indexes above, and one line per pipeline in each band. Each band's stages fill clock columns
     * on the right, and each band up is shifted one column left, so the stages form a staircase.
     */
    private void drawStairsStyle(Graphics g)
    {
        int width = this.getWidth();
        int height = this.getHeight();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, width, height);
        Font f = g.getFont();
        Font f2 = f.deriveFont(10f);
        g.setFont(f2);
        if (core == null)
        {
            return;
        }
        MacroInstruction[] mis = core.getLastMIs();
        if (mis.length == 0)
        {
            return;
        }
        String nothing = "NOP";
        Pipelines pips = core.getPipelines();
        int textLeft = 10;
        int pipeLeft = 230;
        int pipeTop = 25;
        int pipeWidth = 34;
        int pipeHeight = 15;
        int macroPipeSpaceHeight = 3;
        // Height of one band is 15 px per pipeline plus a 3 px gap, so two pipelines give 33.
        int macroPipeHeight = pips.count() * pipeHeight + macroPipeSpaceHeight;
        // For a 500 x 400 panel with two pipelines, ceil(375 / 33) = 12 bands and floor(270 / 34)
        // = 7 columns fit; bands round up so a partly visible band still counts.
        int taktuHeight = (int) Math.ceil((double) (height - pipeTop) / macroPipeHeight);
        int taktuWidth = (int) Math.floor((double) (width - pipeLeft) / pipeWidth);
        // Bands are capped by the number of macro-instructions and columns also by bands; with 20
        // entries this stays 12 bands and 7 columns.
        int maxTaktuHeight = Math.min(mis.length, taktuHeight);
        int maxTaktuWidth = Math.min(taktuWidth, maxTaktuHeight);
        int max = core.getLastMIs().length;
        int topPositionMI;
        // When the bands reach the bottom edge (25 + 12 * 33 = 421 >= 400), the lowest band is
        // aligned to the bottom at 367 and the range grows by one so the cut-off top band can be
        // reached; otherwise the lowest band is placed so the stack starts at pipeTop.
        if (pipeTop + maxTaktuHeight * macroPipeHeight >= height)
        {
            topPositionMI = height - macroPipeHeight;
            max++;
        }
        else
        {
            topPositionMI = pipeTop + (maxTaktuHeight - 1) * macroPipeHeight;
        }
        // With 20 entries the range becomes 21 - (12 - 7) = 16, passed with a visible amount of 7.
        max -= maxTaktuHeight - maxTaktuWidth;
        pipelinesPanel.SetScrollBar(max, maxTaktuWidth);
        // Offset of the first macro-instruction shown: with range 16 and 7 columns, a scroll value
        // of 9 gives 0 and a value of 0 gives 9; it never goes below 0.
        int val = Math.max(0, max - maxTaktuWidth - pipelinesPanel.getScrollValue());
        g.setColor(Color.ORANGE);
        String popisek = Localisation.getString("pipelinesHead");
        g.drawString(popisek, (pipeLeft - g.getFontMetrics().stringWidth(popisek)) / 2, pipeTop - 12);
        g.setColor(Color.BLACK);
        if (maxTaktuWidth > 0)
        {
            g.drawLine(pipeLeft, pipeTop - 10, pipeLeft + maxTaktuWidth * pipeWidth - 1, pipeTop - 10);
            for (int i = 0; i < maxTaktuWidth; i++)
            {
                int xx = pipeLeft + i * pipeWidth;
                g.drawLine(xx, pipeTop - 12, xx, pipeTop - 8);
                g.drawLine(xx + pipeWidth - 1, pipeTop - 12, xx + pipeWidth - 1, pipeTop - 8);
                // Column labels count back from the present: with 7 columns and offset 0 they read
                // -6 through 0, and each step of offset moves them one further back.
                String poradi = "" + (i - maxTaktuWidth + 1 - val);
                g.drawString(poradi, xx + (pipeWidth - g.getFontMetrics().stringWidth(poradi)) / 2, pipeTop - 12);
            }
        }
        // Later drawing is clipped below the heading strip, so bands pushed above pipeTop do not
        // paint over the column numbers.
        g.setClip(0, pipeTop, width, height - pipeTop);
        // The rightmost column is shaded only at offset 0, marking the newest clock.
        if (maxTaktuWidth > 0 && val == 0)
        {
            g.setColor(Color.DARK_GRAY);
            g.fillRect(pipeLeft + (maxTaktuWidth - 1) * pipeWidth, 0, pipeWidth, height);
        }
        // In this copy a point (x, y) lands at (y, -x) on the panel, so drawing at (-(w + yy + 2),
        // 10) puts a string of width w at x 10, running upward from yy + w + 2 to yy + 2.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.rotate(-Math.PI / 2);
        for (int macro = 0; macro < maxTaktuHeight && macro + val < mis.length; macro++)
        {
            int yy = topPositionMI + macroPipeSpaceHeight;
            g.setColor(Color.BLUE);
            g.drawLine(0, yy, 20, yy);
            // The band label is minus the macro-instruction index, matching the backward-counting
            // column labels.
            String poradi = String.valueOf(-(macro + val));
            g2d.setColor(Color.WHITE);
            g2d.drawString(poradi, -(g.getFontMetrics().stringWidth(poradi) + yy + 2), 10);
            g2d.setColor(Color.BLUE);
            g2d.drawString(getMIOrder(mis, macro + val), -(yy + macroPipeHeight * 2 / 3), 10);
            for (int ins = 0; ins < pips.count(); ins++)
            {
                Pipeline pipka = pips.getPipeline(ins);
                int topPositionIns = topPositionMI + ins * pipeHeight;
                Color color;
                // The name's background takes the colour of the stage whose index equals this
                // band's macro-instruction index, or gray when the pipeline has fewer stages.
                if (macro + val < pipka.length())
                {
                    color = hashColor(pipka.stupen(macro + val));
                }
                else
                {
                    color = Color.GRAY;
                }
                String instr = getInstructionName(mis, macro + val, ins, nothing);
                g.setColor(color);
                g.fillRect(textLeft + 3, topPositionIns + 6, g.getFontMetrics().stringWidth(instr), pipeHeight - 4);
                drawText(g, getInstructionName(mis, macro + val, ins, nothing), Color.BLACK, textLeft, topPositionIns);
                for (int stupen = 0; stupen < pipka.length(); stupen++)
                {
                    // The band index shifts a stage left and its stage number shifts it right:
                    // with 7 columns, band 0 shows only stage 0 in column 6, while band 2 shows
                    // stages 0 to 2 in columns 4 to 6; stages outside the grid are skipped.
                    int where = maxTaktuWidth - macro + stupen - 1;
                    if (where >= 0 && where < maxTaktuWidth)
                    {
                        String text = pipka.stupen(stupen);
                        drawRecText(g, text, Color.BLACK, hashColor(text), pipeLeft + where * pipeWidth, topPositionIns, pipeWidth - 1);
                    }
                }
            }
            topPositionMI -= macroPipeHeight;
        }
        g2d.dispose();
    }

    private String getInstructionName(MacroInstruction[] mis, int macroindex, int instindex, String nul)
    {
        if (mis == null || mis[macroindex] == null || mis[macroindex].getInstruction(instindex) == null)
        {
            return nul;
        }
        else
        {
            return mis[macroindex].getInstruction(instindex).toString();
        }
    }

    private String getMIOrder(MacroInstruction[] mis, int macroindex)
    {
        if (mis == null || mis[macroindex] == null)
        {
            return "";
        }
        else
        {
            return String.valueOf(mis[macroindex].getCodeOrder());
        }
    }

    /**
     * The five named stages get fixed colours, and other names starting with EX share a dark red;
     * any other text is hashed, so equal names always get equal colours.
     */
    public static Color hashColor(String text)
    {
        if ("IF".equals(text))
        {
            return Color.YELLOW;
        }
        else if ("ID".equals(text))
        {
            return Color.ORANGE;
        }
        else if ("WB".equals(text))
        {
            return Color.BLUE;
        }
        else if ("MEM".equals(text))
        {
            return Color.GREEN;
        }
        else if ("EX".equals(text))
        {
            return Color.RED;
        }
        else if (text.startsWith("EX"))
        {
            return Color.getHSBColor(10f / 360, 230f / 255, 120f / 255);
        }
        // The hash is kept in a byte and wraps: for "ZZ" it goes to 25, then 25 * 27 + 25 = 700,
        // which wraps to -68 and gives fhod 0.234.
        byte hod = 0;
        for (int i = 0; i < text.length(); i++)
        {
            hod = (byte) (hod * 27 + (text.charAt(i) - 'A'));
        }
        // Maps hod into [0, 1); for example, "A" gives hod 0 and fhod 0.5.
        float fhod = (float) hod / 256 + 0.5f;
        // Hue and brightness follow fhod and saturation its inverse, so low hashes come out dark
        // and strongly coloured and high ones bright and pale.
        return Color.getHSBColor(fhod, 1f - fhod, fhod);

    }

    public void drawPartPipe(Graphics g, String name, String text, Color fore, Color back, int left, int top)
    {
        drawRecText(g, name, fore, hashColor(name), left + 5, top - 16);
        drawRecText(g, text, fore, back, left, top);
    }

    public void drawText(Graphics g, String text, Color fore, int left, int top)
    {
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        g.setColor(fore);
        g.drawString(text, left + 3, top + h);

    }

    public void drawRecText(Graphics g, String text, Color fore, Color back, int left, int top)
    {
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        int w = fm.stringWidth(text);
        g.setColor(back);
        g.fillRect(left, top, w + 5, h + 5);
        g.setColor(fore);
        g.drawRect(left, top, w + 5, h + 5);
        g.drawString(text, left + 3, top + h);
    }

    /**
     * Fixed-width box one line tall with centred text; drawRect covers width + 1 pixels, so
     * passing a column width minus one makes adjacent 34 px boxes meet exactly.
     */
    public static void drawRecText(Graphics g, String text, Color fore, Color back, int left, int top, int width)
    {
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        int w = fm.stringWidth(text);
        g.setColor(back);
        g.fillRect(left, top, width, h);
        g.setColor(fore);
        g.drawRect(left, top, width, h);
        g.drawString(text, left + (width - w) / 2, top + h - 3);
    }
}
