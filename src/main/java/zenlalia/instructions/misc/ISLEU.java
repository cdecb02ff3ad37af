/*
 * Works like the signed set-if-less-or-equal, but compares both registers as unsigned 32-bit
 * values; the 1 or 0 result is written at writeback, after decode has gone to partID.
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLEU extends Instruction {

    public ISLEU(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
	super(new Parse[] { r1, r2, r3 });
    }

    protected ISLEU(Object[] params) {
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
	    // Masking with 0xffffffffL zero-extends each int to long, so -1 counts as 4294967295: -1
	    // <= 0 gives 0 here, where the signed form gives 1.
	    r1.set32(((r2.get32() & 0xffffffffL) <= (r3.get32() & 0xffffffffL)) ? 1 : 0);
	    ((Register) params[0]).set32(r1.get32());
	    return;
	}
    }

    @Override
    public ISLEU parse(Parser parser) throws ParserException, MemoryException {
	return new ISLEU((Object[]) super.parse(parser));
    }
}
