/*
 * Converts an integer register to a float: decode goes to partID, and at writeback the 32-bit
 * value read from shadow[1] is passed to setFloat on the destination in params[0].
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ICvtI2F extends Instruction {

    public ICvtI2F(RegisterSet r1, RegisterSet f1) {
	super(new Parse[] { r1, f1 });
    }

    protected ICvtI2F(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	// Part names other than "ID" and "WB" leave the instruction idle.
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    ((Register) params[0]).setFloat(((Register) shadow[1]).get32());
	    return;
	}
    }

    @Override
    public ICvtI2F parse(Parser parser) throws ParserException, MemoryException {
	return new ICvtI2F((Object[]) super.parse(parser));
    }
}
