/*
 * Register subtraction kept to the low 32 bits: at "WB", params[0] receives shadow[1] - shadow[2].
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISubU extends Instruction {
	public ISubU(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected ISubU(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// No borrow is reported, so 0 - 1 stores 0xFFFFFFFF, which reads as 4294967295 unsigned.
		// "ID" calls partID.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() -
				((Register) shadow[2]).get32());
		}
	}

	/**
	 * Rebuilds an ISubU from the inherited parse result.
	 */
	@Override
	public ISubU parse(Parser from) throws ParserException, MemoryException {
		return new ISubU((Object[]) super.parse(from));
	}
}
