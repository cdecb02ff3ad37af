/*
 * Bitwise exclusive OR of two registers: at "WB", params[0] receives shadow[1] ^ shadow[2], while
 * "ID" calls partID.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IXor extends Instruction {
	public IXor(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IXor(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// A bit is set where exactly one source has it, so 0xFF ^ 0x0F gives 0xF0, and XOR of
		// equal values gives 0.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() ^
					((Register) shadow[2]).get32());
		}
	}

	/**
	 * Builds an IXor from the inherited parse result.
	 */
	@Override
	public IXor parse(Parser from) throws ParserException, MemoryException {
		return new IXor((Object[]) super.parse(from));
	}
}
