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
 * MIPS64 load word
 */
public class ILDW extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDW(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDW(Object[] params)
	{
		super(params);
	}
	
	/**
	 * ID snapshots operands, MEM loads 32 bits into the shadow register, and WB copies that value
	 * to the register in params.
	 */
	public void execute(String part) throws MemoryException
	{
		if(part == "ID")
		{
			// copy inputs to shadow copy
			partID();

			return;
		}
		if(part=="MEM") 
		{
			DataAddress da = (DataAddress)shadow[1];
			Register r1 = (Register)shadow[0];
			
			int adresa = da.getValue();
			
			// A whole 32-bit word is read at the computed data address.
			r1.set32(getModel().getProcessorCore().getData().get32(adresa));
			return;
		}
		if(part=="WB") 
		{
			// write back
			((Register)params[0]).setValue(((Register)shadow[0]).getValue());
			return;
		}
	}

	public ILDW parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDW((Object[])super.parse(parser));
	}
}
