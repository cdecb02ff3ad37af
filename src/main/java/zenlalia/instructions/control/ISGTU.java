/*
 * Sets the first register to 1 when the second exceeds the third as unsigned 32-bit values, else
 * 0. execute runs partID at the ID stage, computes at WB and copies the result into the register
 * in params[0]; any other stage name does nothing.
 */
package zenlalia.instructions.control;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISGTU extends Instruction
{
	public ISGTU(RegisterSet r1, RegisterSet r2, RegisterSet r3)
	{
		super(new Parse[] { r1, r2, r3 });
	}

	protected ISGTU(Object[] params)
	{
		super(params);
	}

	@Override
	public void execute(String part)
	{
		if (part == "ID")
			partID();
		else if (part == "WB")
		{
			Register r1 = (Register) shadow[0];
			Register r2 = (Register) shadow[1];
			Register r3 = (Register) shadow[2];
			// Masking each value into a long drops its sign, so -1 (0xffffffff) reads as
			// 4294967295 and beats 1, giving 1 where a signed compare would give 0.
			r1.set32((r2.get32() & 0xffffffffL) > (r3.get32() & 0xffffffffL) ? 1 : 0);
			((Register) params[0]).set32(r1.get32());
		}
	}

	@Override
	public ISGTU parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISGTU((Object[]) super.parse(parser));
	}
}
