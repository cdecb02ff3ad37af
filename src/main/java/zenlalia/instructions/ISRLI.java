/*
 * Logical right shift by an immediate: the public constructor declares the operand template of two
 * register sets and an immediate. On "WB", params[0] receives shadow[1] >>> the value of the
 * ImmediateValue held in shadow[2].
 */
package zenlalia.instructions;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISRLI extends Instruction {
	public ISRLI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected ISRLI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// Since the left side is an int, only the low five bits of the count are used, so
		// 0x80000000 shifted by 4 or by 36 both give 0x08000000.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() >>> ((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public ISRLI parse(Parser from) throws ParserException, MemoryException {
		return new ISRLI((Object[]) super.parse(from));
	}
}
