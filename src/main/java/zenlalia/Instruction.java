/*
 * Base for instructions: a subclass supplies a list of operand parsers, parse runs them in order
 * over the assembler text with commas between them and stores the results in params, and execute
 * does nothing until a subclass overrides it. partID takes a snapshot of the operands into shadow,
 * which toString prefers over the live params, so printed text shows operands as they were at the
 * snapshot. The processor model is a static field and so is shared by every instruction.
 */
package zenlalia;

import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class Instruction implements Parse, Execute, Cloneable {

    private int parseBegin;
    private int parseEnd;
    protected String name =
            getClass().getSimpleName().substring(1).toLowerCase();
    protected Parse[] parsers;
    protected Object[] params;
    protected Object[] shadow;
    protected Register PC;
    protected Register FPSR;
    private static ProcessorModel model;

    public Instruction(Parse[] parsers) {
        this.parsers = parsers;
    }

    protected Instruction(Object[] params) {
        this.params = params;
    }

    public String getName() {
        return name;
    }

    protected Object _parse(Parser parser) throws ParserException, MemoryException {
        // Each call replaces params; a parser that throws leaves the new array only partly filled.
        params = new Object[parsers.length];
        for (int i = 0; i < parsers.length; i++) {
            params[i] = parsers[i].parse(parser);
            // No comma is read after the last operand, so any text after it is left for the
            // caller.
            if (i + 1 < parsers.length) {
                parser.skipTrimComment();
                parser.readChar(',');
            }
        }
        return params;
    }

    public Object parse(Parser parser) throws ParserException, MemoryException {
        return _parse(parser);
    }

    public void execute(String part) throws MemoryException {
    }

    public void setParseInterval(int begin, int end) {
        parseBegin = begin;
        parseEnd = end;
    }

    public int getParseBegin() {
        return parseBegin;
    }

    public int getParseEnd() {
        return parseEnd;
    }

    /**
     * Registers and data addresses are cloned and every other operand is stored by reference;
     * params must already be filled by parse or the protected constructor.
     */
    protected void partID() {
        shadow = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Register) {
                shadow[i] = ((Register) (params[i])).clone();
            } else {
                if (params[i] instanceof DataAddress) {
                    shadow[i] = ((DataAddress) (params[i])).clone();
                } else {
                    shadow[i] = params[i];
                }
            }
        }
    }

    @Override
    public Instruction clone() {
        Instruction ins = null;
        try {
            ins = (Instruction) super.clone();
            // The copy shares the params array, PC and FPSR with the original; super.clone also
            // carries over the shadow reference.
            ins.params = params;
            ins.PC = PC;
            ins.FPSR = FPSR;
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return ins;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getName().toUpperCase());
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                sb.append(", ");
            } else {
                sb.append(' ');
            }
            if (shadow == null) {
                sb.append(params[i].toString());
            } else {
                sb.append(shadow[i].toString());
            }
        }
        return sb.toString();
    }

    public void setProcessor(ProcessorModel procModel) {
        // Writes a static field, so the model changes for every instance at once.
        model = procModel;
    }

    public ProcessorModel getModel() {
        return model;
    }
}
