/*
 * Copies one floating-point register into another as raw 32 bits, with no numeric conversion.
 * Decode goes to partID, and writeback reads the source straight from params[1] rather than from
 * shadow.
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMovF extends Instruction {

    public IMovF(RegisterSet f1, RegisterSet f2) {
	super(new Parse[] { f1, f2 });
    }

    protected IMovF(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) throws MemoryException {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    Register f1 = (Register) params[0];
	    Register f2 = (Register) params[1];
	    // Moving through get32/set32 transfers the stored bits unchanged rather than a converted
	    // value.
	    f1.set32(f2.get32());
	    return;
	}
    }

    @Override
    public IMovF parse(Parser parser) throws ParserException, MemoryException {
	return new IMovF((Object[]) super.parse(parser));
    }
}
