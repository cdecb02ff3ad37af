/*
 * Moves a floating-point register's raw 32 bits into an integer register; decode goes to partID,
 * and writeback copies from params[1] into params[0].
 */
package zenlalia.instructions.misc;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMovFP2I extends Instruction {

    public IMovFP2I(RegisterSet r1, RegisterSet f1) {
	super(new Parse[] { r1, f1 });
    }

    protected IMovFP2I(Object[] params) {
	super(params);
    }

    @Override
    public void execute(String part) throws MemoryException {
	if (part == "ID") {
	    partID();
	    return;
	}
	if (part == "WB") {
	    Register r = (Register) params[0];
	    Register f = (Register) params[1];
	    // No float-to-int conversion happens here, so a register holding 1.0f yields its bit
	    // pattern, not the integer 1.
	    r.set32(f.get32());
	    return;
	}
    }

    @Override
    public IMovFP2I parse(Parser parser) throws ParserException, MemoryException {
	return new IMovFP2I((Object[]) super.parse(parser));
    }
}
