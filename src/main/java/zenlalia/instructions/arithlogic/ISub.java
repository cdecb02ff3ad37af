/*
 * 32-bit subtraction of registers: at "WB", params[0] gets shadow[1] minus shadow[2], with the
 * second source as the subtrahend.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISub extends Instruction {
	public ISub(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected ISub(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Int subtraction wraps silently, so 0x80000000 - 1 stores 0x7FFFFFFF. "ID" runs partID.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() -
				((Register) shadow[2]).get32());
		}
	}

	@Override
	public ISub parse(Parser from) throws ParserException, MemoryException {
		return new ISub((Object[]) super.parse(from));
	}
}
