/*
 * Instruction set named "DLX Loop" holding whatever instructions the processor model returns for
 * the name bloop.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionLoop extends InstructionSet
{

	public InstructionLoop(ProcessorModel proc) throws Exception
	{
		super("DLX Loop", proc);
		Init();
	}

	private void Init() throws Exception
	{
		// Each returned instruction is bound to procModel, and it is skipped if its name is
		// already present.
		addInstructions(
			procModel.getInstructions("bloop")
		);
	}

}
