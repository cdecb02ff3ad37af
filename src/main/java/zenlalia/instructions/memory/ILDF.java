/*
 * Loads a 32-bit word from data memory into a register, split across pipeline stages that must run
 * in the order ID, MEM, WB. ID snapshots the operands into shadow, and MEM reads memory at the
 * shadow address into the shadow register. WB then copies that result into the architectural
 * register held in params.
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
 * MIPS64 load FP
 */
public class ILDF extends Instruction
{
	/**
	 * Create instruction prototype from GPR and data address
	 */
	public ILDF(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}
	
	protected ILDF(Object[] params)
	{
		super(params);
	}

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
			DataMemory data = processorCore.getData();
			// The address comes from the shadow DataAddress, so it reflects operand values as
			// captured at ID, not later changes to params.
			int value = data.get32(adresa);
			r1.set32(value);
			return;
		}
		if(part=="WB") 
		{
			// write back
			 ((Register)params[0]).setValue(((Register)shadow[0]).getValue());
			return;
		}
	}

	public ILDF parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDF((Object[])super.parse(parser));
	}
}
