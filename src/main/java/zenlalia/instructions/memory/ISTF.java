package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 store floating point value
 */
public class ISTF extends Instruction
{
	/**
	 * Create instruction prototype from data address and FP register
	 */
	public ISTF(ParseDataAddress pda,RegisterSet r1)
	{
		super(new Parse[] { pda, r1 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ISTF(Object[] params)
	{
		super(params);
	}

	/**
	 * Stores write memory in MEM and have no WB step.
	 */
	public void execute(String part) throws MemoryException
	{
		if(part == "ID") {
			partID();
			return;
		}
		if(part == "MEM")
		{
			DataAddress da = (DataAddress)shadow[0];
			Register r1 = (Register)shadow[1];
			int adresa = da.getValue();
		
			// The FP register's raw 32 bits are stored unchanged via get32 and set32.
			getModel().getProcessorCore().getData().set32(adresa, r1.get32());
			return;
		}
	}

	public ISTF parse(Parser parser) throws ParserException,MemoryException
	{
		return new ISTF((Object[])super.parse(parser));
	}
}
