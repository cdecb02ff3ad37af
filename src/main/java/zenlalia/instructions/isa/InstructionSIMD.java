/*
 * Instruction set named "DLX SIMD" holding the processor model's instructions for the names paddu8
 * and shuffle8.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSIMD extends InstructionSet
{
	public InstructionSIMD(ProcessorModel proc) throws Exception
	{
		super("DLX SIMD", proc);
		Init();
	}

	private void Init() throws Exception
	{
		// Duplicate names are dropped by addInstruction, which also binds each instruction to
		// procModel.
		addInstructions(
			procModel.getInstructions("paddu8","shuffle8")
		);
	}

}
