package zenlalia.instructions.memory;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * instruction load high immediate
 */
public class ILHI extends Instruction
{
	/**
	 * Create instruction prototype with GPR and data immediate
	 */
	public ILHI(RegisterSet r1, ParseImmediateValue n)
	{
		super(new Parse[]{ r1, n });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILHI(Object[] params)
	{
		super(params);
	}

	public void execute(String part)
	{
		if(part == "ID") {
			partID();
			return;
		}

		// WB writes params[0] itself, not a shadow copy, and only through setH16 using the
		// immediate's value.
		if(part=="WB") {
			((Register)params[0]).setH16(((ImmediateValue)shadow[1]).getValue());
			return;
		}
	}

	public ILHI parse(Parser parser) throws ParserException,
		MemoryException
	{
		return new ILHI((Object[])super.parse(parser));
	}
}
