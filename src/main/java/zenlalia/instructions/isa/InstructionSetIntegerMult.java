/*
 * Builds the "DLX Integer mult" subset: mult and multu, plus nop and trap, looked up by name
 * through procModel.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetIntegerMult extends InstructionSet {

  public InstructionSetIntegerMult(ProcessorModel proc) throws Exception {
    super("DLX Integer mult", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("mult", "multu", "nop", "trap"));
  }
}
