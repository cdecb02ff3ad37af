/*
 * Register add with ordinary int arithmetic: on "WB", params[0] receives shadow[1] + shadow[2],
 * keeping only the low 32 bits.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAddU extends Instruction {
	public IAddU(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IAddU(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Read as unsigned, 0xFFFFFFFF + 1 drops the carry and stores 0, and nothing flags the
		// overflow.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() +
				((Register) shadow[2]).get32());
		}
	}

	/**
	 * parse wraps the inherited parse result in a new IAddU.
	 */
	@Override
	public IAddU parse(Parser from) throws ParserException, MemoryException {
		return new IAddU((Object[]) super.parse(from));
	}
}
