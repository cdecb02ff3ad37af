/*
 * AND with an immediate mask: the public constructor lays out two register sets and an immediate.
 * At "WB", params[0] receives shadow[1] masked by the value of the ImmediateValue in shadow[2].
 */
package zenlalia.instructions.arithlogic;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class IAndI extends Instruction {
	public IAndI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected IAndI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// For example, a register holding 0x1234 and an immediate of 0xFF yield 0x34, and an "ID"
		// stage just calls partID.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() &
					((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public IAndI parse(Parser from) throws ParserException, MemoryException {
		return new IAndI((Object[]) super.parse(from));
	}
}
