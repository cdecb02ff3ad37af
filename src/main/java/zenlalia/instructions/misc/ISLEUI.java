/*
 * Sets the destination to 1 when a register is at most an immediate, both read as unsigned 32-bit
 * values, else 0; the work happens at writeback after decode goes to partID.
 */
package zenlalia.instructions.misc;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLEUI extends Instruction {

    public ISLEUI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected ISLEUI(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    Register r1 = (Register) shadow[0];
	    Register r2 = (Register) shadow[1];
	    ImmediateValue r3 = (ImmediateValue) shadow[2];
	    // The immediate is zero-extended too, so an immediate of -1 becomes 4294967295, every
	    // register value compares as less than or equal, and the result is 1.
	    r1.set32(((r2.get32() & 0xffffffffL) <= (r3.getValue() & 0xffffffffL)) ? 1 : 0);
	    ((Register) params[0]).set32(r1.get32());
	    return;
	}
    }

    @Override
    public ISLEUI parse(Parser parser) throws ParserException, MemoryException {
	return new ISLEUI((Object[]) super.parse(parser));
    }
}
