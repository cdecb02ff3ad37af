/*
 * Integer multiply of two registers: on "WB", params[0] receives shadow[1] * shadow[2] as a Java
 * int product, while "ID" calls partID.
 */
package zenlalia.instructions.arithlogic;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IMult extends Instruction {
	public IMult(RegisterSet R1, RegisterSet R2, RegisterSet R3) {
		super(new Parse[] {R1, R2, R3});
	}

	protected IMult(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Only the low 32 bits of the product survive, so 0x10000 * 0x10000 stores 0 and
		// 0x7FFFFFFF * 2 stores 0xFFFFFFFE.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32()
					* ((Register) shadow[2]).get32());
		}
	}

	@Override
	public IMult parse(Parser from) throws ParserException, MemoryException {
		return new IMult((Object[]) super.parse(from));
	}
}
