package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.ProcessorCore;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 load halfword
 */
public class ILDH extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDH(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDH(Object[] params)
	{
		super(params);
	}

	/**
	 * ID snapshots operands, MEM loads the halfword into the shadow register, and WB copies it to
	 * the real register.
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
			// read memory
			
			DataAddress da = (DataAddress)shadow[1];
			Register r1 = (Register)shadow[0];
			int adresa = da.getValue();
			ProcessorCore processorCore = getModel().getProcessorCore();
					// The halfword is read with getS16, the signed form; ILDHU reads the same
					// width with getU16.
					r1.set32(processorCore.getData().getS16(adresa));
			return;
		}
		if(part=="WB") 
		{
			//write back
			((Register)params[0]).setValue(((Register)shadow[0]).getValue());
			return;
		}
	}

	public ILDH parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDH((Object[])super.parse(parser));
	}
}
