/*
 * Sets a register to 1 when one register is at most another as signed 32-bit integers, else 0; the
 * comparison runs at writeback.
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLE extends Instruction {

    public ISLE(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected ISLE(Object[] params) {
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
	    Register r3 = (Register) shadow[2];
	    // The comparison is signed, so -1 <= 0 gives 1. The result goes first into the shadow copy
	    // of r1 and is then copied into the real destination params[0].
	    r1.set32((r2.get32() <= r3.get32()) ? 1 : 0);
	    ((Register) params[0]).set32(r1.get32());
	    return;
	}
    }

    @Override
    public ISLE parse(Parser parser) throws ParserException, MemoryException {
	return new ISLE((Object[]) super.parse(parser));
    }
}
