/*
 * Base for three-operand instructions with package-level access to params by position. getOperand
 * returns R1 and R2 from get32 and R3 from getValue, widened to long. setOperand writes any of the
 * three through set32.
 */
package zenlalia.instructions.formats;

import zenlalia.Instruction;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public abstract class RTypeInstruction extends Instruction
{
	enum RType
	{
		R1, R2, R3
	};

	public RTypeInstruction(RegisterSet r1, RegisterSet r2, ParseImmediateValue n)
	{
		super(new Parse[] { r1, r2, n });
	}

	public RTypeInstruction(Object[] objs)
	{
		super(objs);
	}

	long getOperand(RType id)
	{
		switch (id)
		{
			case R1:
				// get32 yields an int that is sign-extended into the long, so 0xffffffff comes
				// back as -1, not 4294967295.
				return ((Register) params[0]).get32();
			case R2:
				return ((Register) params[1]).get32();
			case R3:
				return ((Register) params[2]).getValue();
			default:
				throw new RuntimeException("Unsupported operation in "
						+ this.getClass().getSimpleName());
		}
	}

	void setOperand(RType id, int value)
	{
		switch (id)
		{
			case R1:
				((Register) params[0]).set32(value);
				return;
			case R2:
				((Register) params[1]).set32(value);
				return;
			case R3:
				((Register) params[2]).set32(value);
				return;
			default:
		}

		throw new RuntimeException("Unsupported operation in "
				+ this.getClass().getSimpleName());
	}

}
