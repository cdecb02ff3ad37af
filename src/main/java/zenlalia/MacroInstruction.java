/*
 * Groups the instructions produced by one source statement with the source line range they came
 * from and their position in the code. clone copies the array and clones each instruction, so the
 * copy holds its own instruction objects while, through Instruction.clone, their params arrays
 * stay shared with the originals.
 */
package zenlalia;

/**
 * Macro tvoří jednu či více aritmetických instrukcí.
 */
public class MacroInstruction implements Cloneable {

    private Instruction[] instructions;
    private int beginLine, endLine;
    private int order;

    public MacroInstruction(Instruction[] instructions) {
        this.instructions = instructions;
    }

    public void setParseLineInterval(int begin, int end) {
        beginLine = begin;
        endLine = end;
    }

    public int getLineBegin() {
        return beginLine;
    }

    public int getLineEnd() {
        return endLine;
    }

    public void setCodeOrder(int order) {
        this.order = order;
    }

    public int getCodeOrder() {
        return order;
    }

    @Override
    public MacroInstruction clone() {
        MacroInstruction mins = null;
        try {
            mins = (MacroInstruction) super.clone();
            // A new array is needed because super.clone alone would share it; the field copies
            // that follow repeat what super.clone already did.
            mins.instructions = new Instruction[instructions.length];
            for (int i = 0; i < instructions.length; i++) {
                mins.instructions[i] = instructions[i].clone();
            }
            mins.beginLine = beginLine;
            mins.endLine = endLine;
            mins.order = order;
            return mins;
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return mins;
    }

    public int getCount() {
        return instructions.length;
    }

    public Instruction getInstruction(int index) {
        // An out-of-range index gives null rather than an exception.
        if (index >= 0 && index < instructions.length) {
            return instructions[index];
        }
        return null;
    }
}
