/*
 * Assembles the "DLX Load" subset: signed and unsigned byte and halfword loads, word, float and
 * ldfpi loads, nop, trap, and the movi2fp move.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetLoad extends InstructionSet {

  public InstructionSetLoad(ProcessorModel proc) throws Exception {
    super("DLX Load", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("ldb", "ldbu", "ldh", "ldhu", "ldw", "ldf", "ldfpi", "nop", "trap"));
    addInstructions(procModel.getInstructions("movi2fp"));
  }
}
