/*
 * Instruction set named "DLX Branch" that fetches by name the processor model's branch and jump
 * instructions, plus nop and trap.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetBranch extends InstructionSet
{
	public InstructionSetBranch(ProcessorModel proc)
	{
		super("DLX Branch", proc);
		Init();
	}

	private void Init()
	{
		// Unlike the loop and SIMD sets, this constructor declares no checked exception.
		addInstructions(
			procModel.getInstructions("beqz", "bnez", "beq","bne","j","bfpt","bfpf","jr","jal","jalr", "nop", "trap")
		);
	}

}
