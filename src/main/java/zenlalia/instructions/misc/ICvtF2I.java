/*
 * Converts a float register to an integer: decode goes to partID, and writeback stores the float
 * read from shadow[1] into params[0].
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ICvtF2I extends Instruction {

    public ICvtF2I(RegisterSet r1, RegisterSet f1) {
	super(new Parse[] { r1, f1 });
    }

    protected ICvtF2I(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    ((Register) params[0]).set32((int) ((Register) shadow[1]).getFloat());
	    return;
	}
    }

    @Override
    public ICvtF2I parse(Parser parser) throws ParserException, MemoryException {
	return new ICvtF2I((Object[]) super.parse(parser));
    }
}
