/*
 * Assembles the "DLX Store" subset: byte, halfword, word, float and stfpi stores, nop, trap, and
 * the movfp2i move.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetStore extends InstructionSet {

  public InstructionSetStore(ProcessorModel proc) throws Exception {
    super("DLX Store", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("stb", "sth", "stw", "stf", "stfpi", "nop", "trap"));
    addInstructions(procModel.getInstructions("movfp2i"));
  }
}
