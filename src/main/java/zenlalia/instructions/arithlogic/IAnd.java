/*
 * Bitwise AND of two registers: on "WB", params[0] gets shadow[1] & shadow[2]. The "ID" stage
 * calls partID, and other stage names change nothing.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAnd extends Instruction {
	public IAnd(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IAnd(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// A result bit is set only where both sources have it, for example 0xF0 & 0x3C gives 0x30.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() &
				((Register) shadow[2]).get32());
		}
	}

	/**
	 * Rebuilds an IAnd from the operand array produced by the inherited parse.
	 */
	@Override
	public IAnd parse(Parser from) throws ParserException, MemoryException {
		return new IAnd((Object[]) super.parse(from));
	}
}
