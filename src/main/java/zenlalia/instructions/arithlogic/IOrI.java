/*
 * OR with an immediate: built from two register sets and an immediate. At "WB", it writes
 * shadow[1] | the value of the ImmediateValue in shadow[2] into params[0].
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

public class IOrI extends Instruction {
	public IOrI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected IOrI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// This sets bits, so a register holding 0x1200 ORed with an immediate of 0x34 becomes
		// 0x1234. "ID" only runs partID.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() |
					((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public IOrI parse(Parser from) throws ParserException, MemoryException {
		return new IOrI((Object[]) super.parse(from));
	}
}
