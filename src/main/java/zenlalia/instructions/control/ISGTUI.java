/*
 * Immediate form of the unsigned greater-than set. At ID it runs partID. At WB it compares the
 * second register with the immediate as unsigned 32-bit values, writes 1 or 0 to the first shadow
 * register and copies that to the register in params[0].
 */
package zenlalia.instructions.control;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISGTUI extends Instruction
{
	public ISGTUI(RegisterSet r1, RegisterSet r2, ParseImmediateValue r3)
	{
		super(new Parse[] { r1, r2, r3 });
	}

	protected ISGTUI(Object[] params)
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
			ImmediateValue r3 = (ImmediateValue) shadow[2];
			// The immediate is masked as well, so an immediate of -1 counts as 4294967295; no
			// register can exceed it, and the result is 0.
			r1.set32((r2.get32() & 0xffffffffL) > (r3.getValue() & 0xffffffffL) ? 1 : 0);
			((Register) params[0]).set32(r1.get32());
		}
	}

	@Override
	public ISGTUI parse(Parser parser) throws ParserException, MemoryException
	{
		// The operands read by the inherited parse are wrapped in a new instance of this class.
		return new ISGTUI((Object[]) super.parse(parser));
	}
}
