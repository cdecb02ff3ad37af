/*
 * Mirror of the float-to-integer move: at writeback an integer register's raw 32 bits go into a
 * floating-point register, after decode has gone to partID.
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMovI2FP extends Instruction {

    /**
     * The destination float register comes first and the source integer register second, matching
     * params[0] and params[1] in execute.
     */
    public IMovI2FP(RegisterSet f1, RegisterSet r1) {
	super(new Parse[] { f1, r1 });
    }

    protected IMovI2FP(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) throws MemoryException {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    Register f = (Register) params[0];
	    Register r = (Register) params[1];
	    f.set32(r.get32());
	    return;
	}
    }

    @Override
    public IMovI2FP parse(Parser parser) throws ParserException, MemoryException {
	return new IMovI2FP((Object[]) super.parse(parser));
    }
}
