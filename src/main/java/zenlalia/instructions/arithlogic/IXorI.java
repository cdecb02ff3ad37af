/*
 * XOR with an immediate: given two register sets and an immediate, at "WB" it writes shadow[1] ^
 * the value of the ImmediateValue in shadow[2] into params[0].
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

public class IXorI extends Instruction {
	public IXorI(RegisterSet R1, RegisterSet R2, ParseImmediateValue n) {
		super(new Parse[] {R1, R2, n});
	}

	protected IXorI(Object[] params) {
		super(params);
	}

	@Override
	public void execute(String part) {
		// This flips the bits set in the immediate, so 0x00FF with an immediate of 0x0F0F yields
		// 0x0FF0. Other stages only run partID or nothing.
		if (part == "ID") {
			partID();
		} else if (part == "WB") {
			((Register) params[0]).set32(((Register) shadow[1]).get32() ^
					((ImmediateValue) shadow[2]).getValue());
		}
	}

	@Override
	public IXorI parse(Parser from) throws ParserException, MemoryException {
		return new IXorI((Object[]) super.parse(from));
	}
}
