/*
 * Compares a register against an immediate as signed 32-bit values and writes 1 if it is less than
 * or equal, else 0; decode goes to partID and writeback does the work.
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

public class ISLEI extends Instruction {

    public ISLEI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected ISLEI(Object[] params) {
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
	    // The immediate is read from shadow[2] through getValue; with r2 = 5 and immediate 5 the
	    // result is 1, and with immediate 4 it is 0.
	    r1.set32((r2.get32() <= r3.getValue()) ? 1 : 0);
	    ((Register) params[0]).set32(r1.get32());
	    return;
	}
    }

    @Override
    public ISLEI parse(Parser parser) throws ParserException, MemoryException {
	return new ISLEI((Object[]) super.parse(parser));
    }
}
