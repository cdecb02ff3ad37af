/*
 * Stores one byte of a register into data memory. ID snapshots the address and source register
 * into shadow, and MEM performs the write. There is no WB step because no register changes. The
 * operand order is address first and register second, the reverse of the loads.
 */
package zenlalia.instructions.memory;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.ProcessorCore;
import zenlalia.core.memory.DataMemory;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

/**
 * MIPS64 store byte
 */
public class ISTB extends Instruction
{
	/**
	 * Create instruction prototype from data address and GPR
	 */
	public ISTB(ParseDataAddress pda, RegisterSet r1)
	{
		super(new Parse[] { pda, r1 });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ISTB(Object[] params)
	{
		super(params);
	}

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
			
			
			ProcessorCore processorCore = getModel().getProcessorCore();
			DataMemory data = processorCore.getData();
			// Only one byte of the register reaches memory, and it is taken from the shadow copy
			// made at ID.
			data.setU8(adresa, r1.getS8());
			
			return;
			
		}
	}

	public ISTB parse(Parser parser) throws ParserException,MemoryException
	{
		return new ISTB((Object[])super.parse(parser));
	}
}
