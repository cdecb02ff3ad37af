/*
 * Loads a 32-bit word through a register-held address and also updates that address register,
 * spread over ID, MEM and WB. ID snapshots operands into shadow. MEM takes the address straight
 * from the address operand's register, loads into the shadow destination and writes the address
 * into the shadow register. WB copies the loaded value to the real destination.
 */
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

public class ILDFPI extends Instruction
{
	/**
	 * Create instruction prototype with  GPR and data address
	 */
	public ILDFPI(RegisterSet r1, ParseDataAddress pda)
	{
		super(new Parse[] { r1, pda });
	}

	/**
	 * Create instruction from instruction prototype.
	 * Used by clone()
	 */
	protected ILDFPI(Object[] params)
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
			Register r1= (Register)shadow[0];
			DataAddress da = (DataAddress)shadow[1];
			int addr = (int)da.getRegister().getValue();
			r1.set32(getModel().getProcessorCore().getData().get32(addr));
				da.getRegister().setValue(addr);

			return;
		}
		if(part=="WB") 
		{
			// write back
			((Register)params[0]).setValue(((Register)shadow[0]).getValue());
			DataAddress dataAddress = (DataAddress)params[1];
			DataAddress dataAddress2 = (DataAddress)shadow[1];
			// The real address register in params receives the shadow DataAddress's computed
			// value, so the architectural address changes only at WB.
			dataAddress.getRegister().setValue(dataAddress2.getValue());
			
			return;
		}
	}

	public ILDFPI parse(Parser parser) throws ParserException,MemoryException
	{
		return new ILDFPI((Object[])super.parse(parser));
	}
}
